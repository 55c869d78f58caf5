/*
 * Wraps the platform DownloadManager as a lazily created, process-wide single instance.
 * startDownload enqueues an APK download into the app's external Downloads folder and returns its
 * id, and getDownloadPath and getDownloadStatus look that id up again. DownLoadBroadcastReceiver
 * acts only on a broadcast whose download id equals the id stored in default SharedPreferences
 * under the EXTRA_DOWNLOAD_ID key. In that case it resolves the file's Uri and starts a
 * package-install viewer. The id must be saved under that key before the download completes,
 * because startDownload only returns it.
 */
package com.solritec.common.client.utils;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

/**
 * 系统下载管理器的包装类
 */
public class FileDownloadManager {
    //系统下载管理
    private DownloadManager downloadManager;
    //一般使用ApplicationContext context参数，防止内存泄露
    private Context context;
    /**
     * Created on the first getInstance call; later calls ignore their context argument and return
     * this same object.
     */
    private static FileDownloadManager instance;

    private FileDownloadManager(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.context = context.getApplicationContext();
    }

    /**
     * 获取实例
     */
    public static FileDownloadManager getInstance(Context context) {
        // The context passed to the first call decides which DownloadManager the instance holds.
        if (null == instance) {
            instance = new FileDownloadManager(context);
        }
        return instance;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * Starts the installer only for the download whose id was saved in default SharedPreferences;
     * broadcasts for any other id are ignored.
     */
    public static class DownLoadBroadcastReceiver extends BroadcastReceiver {

        @SuppressLint("NewApi")
        @Override
        public void onReceive(Context context, Intent intent) {
            // get the refid from the download manager
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // 获取上次保存的 下载id
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
            // Defaults to 0 when nothing was saved, while a missing intent extra reads as -1, so
            // the two defaults can never match each other.
            long localReferenceId = shared.getLong(DownloadManager.EXTRA_DOWNLOAD_ID, 0L);

            // 收到通知广播
            if (localReferenceId == referenceId) {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                // Read on every Android version for the log line, but used as the Uri only before
                // Android N.
                String refernece = FileDownloadManager.getInstance(context).getDownloadPath(referenceId);
                KLog.e("refernece=3=" + refernece);
                Uri apkUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? downloadManager.getUriForDownloadedFile(referenceId)
                        : (refernece == null ? null : Uri.parse(refernece));
                // A null Uri, meaning the download is unknown or did not succeed, ends handling
                // without launching anything.
                if (apkUri == null) {
                    return;
                }
                intent1.setDataAndType(apkUri, "application/vnd.android.package-archive");
                // NEW_TASK is required because a receiver's context is not an Activity, and the
                // read grant lets the installer open the content Uri.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent1);
            }
        }
    }

    /**
     * 开始下载
     *
     * @param url         下载链接
     * @param title       下载显示标题
     * @param description 下载显示描述
     * @param fileName    下载文件名字
     * @return 当前下载任务的ID
     */
    public long startDownload(String url, String title, String description, String fileName) {
        // The Request constructor throws IllegalArgumentException for a url that is not http or
        // https. The request allows only Wi-Fi, so on mobile data the download waits. ".apk" is
        // always appended to fileName, so fileName should be given without an extension.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //指定下载网络
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        //在通知栏中显示下载进度，完成后保留通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //指定下载路径和下载文件名
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName + ".apk");
        request.setTitle(title);
        request.setDescription(description);
        // The returned id is the value the receiver compares against the saved preference.
        return downloadManager.enqueue(request);
    }


    public Uri getDownloadUri(long id) {
        return downloadManager.getUriForDownloadedFile(id);
    }

    /**
     * 根据下载任务ID获取下载文件路径
     *
     * @param id 下载任务ID
     * @return 下载文件路径，未找到时返回null
     */
    public String getDownloadPath(long id) {
        // Returns the COLUMN_LOCAL_URI string of the first matching row, which is a URI and not a
        // plain path. It returns null when the query gives no cursor or no row matches the id.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI);
                    // 下载的文件路径
                    return cursor.getString(columnIndex);
                }
            } finally {
                // The finally block closes the cursor even when the method returns from inside the
                // try.
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns the COLUMN_STATUS value, one of the DownloadManager.STATUS_* constants, or -1 when
     * no row matches; -1 equals none of those constants.
     */
    public int getDownloadStatus(long id) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
        Cursor c = downloadManager.query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
                    return c.getInt(columnIndex);
                }
            } finally {
                c.close();
            }
        }
        return -1;
    }
}
