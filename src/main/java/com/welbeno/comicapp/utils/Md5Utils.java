/*
 * Computes MD5 digests of strings, byte arrays, files and app assets and renders them as
 * 32-character hex text. Each method uses MessageDigest with one of two table-based hex encoders,
 * except md5Default, which formats bytes with Integer.toHexString. Casing and failure results
 * differ: upper case for bytes, files and assets, lower case for md5Lower and md5OfPath, and on
 * error null, an empty string or the unhashed input depending on the method.
 */
package com.welbeno.comicapp.utils;

import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static final String TAG = "Md5Utils";

    public static final String ALGORITHM_MD5 = "MD5";
    public static final String ENCODING_UTF8 = "UTF-8";

    /**
     * Lookup tables indexed by a 4-bit value from 0 to 15; toUpperHex and toLowerHex emit two
     * characters per byte from them.
     */
    private static final char hexDigitsUpper[] = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private static final char hexDigitsLower[] = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    public static String md5OfAsset(AssetManager am,String assetPath) {
        InputStream inputStream = null;
        try{
            // The whole asset is buffered in memory before hashing, so memory use grows with the
            // asset size.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            inputStream = am.open(assetPath);
            byte[] buffer = new byte[8192];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            return md5OfBytes(outputStream.toByteArray());
        }catch (Exception e){
            e.printStackTrace();
            // Any failure, including a missing asset, yields null here rather than an empty
            // string.
            return null;
        }finally {
            if (inputStream!=null){
                try {
                    inputStream.close();
                }catch (Exception e){
                }
            }
        }
    }


    public static String md5Upper(String src) {
        try {
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM_MD5);
            digest.update(src.getBytes(ENCODING_UTF8));
            return toUpperHex(digest.digest());
        } catch (Exception e) {
        }
        // If hashing fails, for example on a null src, the input is returned unchanged instead of
        // a digest.
        return src;
    }

    public static String md5Lower(String src) {
        // Null or empty input returns an empty string instead of the digest of zero bytes.
        if (TextUtils.isEmpty(src)){
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM_MD5);
            digest.update(src.getBytes(ENCODING_UTF8));
            return toLowerHex(digest.digest());
        } catch (Exception e) {
        }
        return src;
    }

    public static String md5Default(String plainText) {
        String re_md5 = new String();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Bytes come from the platform default charset rather than the explicit UTF-8 of
            // md5Upper and md5Lower; a null plainText throws because only NoSuchAlgorithmException
            // is caught.
            byte b[] = md.digest(plainText.getBytes());
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Converts the signed byte to 0-255 and pads values below 16: byte -1 becomes 255
                // and prints "ff", byte 10 prints "0a", keeping two characters per byte.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            re_md5 = buf.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            re_md5 = null;
        }
        return re_md5;
    }

    private static String toUpperHex(byte[] array) {
        StringBuilder sb = new StringBuilder();
        for (byte b : array) {
            // Masking with 0xF0 before shifting keeps the index in 0-15 despite sign extension:
            // for byte 0xAB (-85) the high nibble is 160 >> 4 = 10, giving 'A', and the low nibble
            // 11 gives 'B'.
            sb.append(hexDigitsUpper[(b & 0xF0 ) >> 4]);
            sb.append(hexDigitsUpper[b & 0x0F]);
        }
        return sb.toString();
    }

    private static String toLowerHex(byte[] array) {
        StringBuilder sb = new StringBuilder();
        for (byte b : array) {
            sb.append(hexDigitsLower[(b & 0xF0 ) >> 4]);
            sb.append(hexDigitsLower[b & 0x0F]);
        }
        return sb.toString();
    }

    public static String md5OfBytes(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM_MD5);
            digest.update(data);
            return toUpperHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String md5OfPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String md5 = md5OfFile(new File(path));
        if (!TextUtils.isEmpty(md5)) {
            md5 = md5.toLowerCase();
        }
        return md5;
    }

    public static String md5OfFile(File file) {
        long start = System.currentTimeMillis();

        InputStream fis = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            fis = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM_MD5);
            // Reads 1 KB at a time and stops at the first read returning zero or end of stream, so
            // the digest is fed in chunks without holding the whole file.
            while ((len = fis.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            return toUpperHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception, so a missing or unreadable file yields an empty string,
        // never null.
        return "";
    }


    public static boolean checkFileMd5(String path, String md5) {
        boolean checkRet = false;
        if (path.length() > 0) {
            String fileMd5 = md5OfFile(new File(path));
            if (fileMd5 != null && md5 != null) {
                // The comparison ignores case, so the upper-case output of md5OfFile matches a
                // lower-case expected value.
                checkRet = (fileMd5.compareToIgnoreCase(md5) == 0);
            }
        }
        return checkRet;
    }
}
