/*
 * Bitmap helpers. compositeImages layers two bitmaps with one centred, getImageFromAssetsFile
 * decodes an asset, and mergeBitmap draws a stretched foreground onto a copy of a background using
 * the private scaleBitmap. Both compositing methods draw into a newly created bitmap rather than
 * onto their inputs.
 */
package com.solritec.common.client.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

public class PhotoUtil {

    /**
     * 将第二张图片居中绘制在第一张图片下层，合成为一张图片
     */
    public static Bitmap compositeImages(Context context, Bitmap bitmap, Bitmap gifDrawable) {
        // size is gifDrawable's width; the destination rectangle below keeps that width.
        int size = gifDrawable.getWidth();
        gifDrawable = Bitmap.createBitmap(gifDrawable, 0, 0, size, gifDrawable.getHeight(), new Matrix(), true);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Paint paint = new Paint();
        Canvas canvas = new Canvas(result);

        // With DST_OVER each draw lands behind what is already present. The centred gifDrawable is
        // drawn first, so it ends up in front, and bitmap fills only the pixels it leaves
        // transparent. This holds when bitmap's config has an alpha channel, so that result starts
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        Rect srcRegion = new Rect(0, 0, gifDrawable.getWidth(), gifDrawable.getHeight());
        // Centres the image horizontally and insets it 10 px at the top and 20 px at the bottom,
        // stretching its height. For example, a 300x400 bitmap with size 100 gives left 100 and a
        // destination Rect(100, 10, 200, 380).
        int left = (bitmap.getWidth() - size) / 2;
        Rect destRegion = new Rect(left, 10, left + size, bitmap.getHeight() - 20);
        canvas.drawBitmap(gifDrawable, srcRegion, destRegion, paint);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return result;
    }


    /**
     * 从assets 中读取图片数据
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        // Returns null when the asset cannot be opened, because the IOException is only printed,
        // or when BitmapFactory cannot decode the stream.
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;

    }

    /**
     * 合并图片
     *
     * @param context
     * @param background  背景图
     * @param frontground 前景图，可为null
     * @return 合并后的图片
     */
    public static Bitmap mergeBitmap(Context context, Bitmap background, Bitmap frontground) {
        // RGB_565 has no alpha channel, so transparent areas of background come out black in
        // result.
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);

        if (frontground != null) {
            // For a 720x1280 background, scaleBitmap first resizes the foreground to right x
            // bottom, 710x1080. drawBitmap with a null source rect then scales it again into
            // destRegion, which is 700x1070 at (10,10).
            int right = background.getWidth() - 10;
            int bottom = background.getHeight() - 200;
            frontground = scaleBitmap(frontground, right, bottom);

            Rect srcRegion = new Rect(0, 0, background.getWidth(), background.getHeight());
            Rect destRegion = new Rect(10, 10, right, bottom);
            Paint paint = null;
            canvas.drawBitmap(frontground, null, destRegion, paint);
        }

        return result;
    }

    private static float sp2px(Context context, float sp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return sp * metrics.scaledDensity;
    }

    /**
     * 将图片缩放到指定宽高
     *
     * @param origin 原图
     * @param width  新图的目标宽
     * @param height 新图的目标高
     * @return new Bitmap
     */
    private static Bitmap scaleBitmap(Bitmap origin, int width, int height) {
        // Each axis gets its own factor, so the aspect ratio is not kept; for example 200x100
        // scaled to 710x1080 gives factors 3.55 and 10.8.
        float scaleWidth = 1.0f;
        int oWidth = origin.getWidth();
        if (oWidth != width) {
            scaleWidth = (width * 1.0f) / oWidth;
        }

        float scaleHeight = 1.0f;
        int oHeight = origin.getHeight();
        if (oHeight != height) {
            scaleHeight = (height * 1.0f) / oHeight;
        }

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // The new bitmap's size is the original size times these factors, rounded. Filtering is
        // off, so large enlargements use unfiltered sampling and can look blocky.
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, false);

        return newBM;

    }
}
