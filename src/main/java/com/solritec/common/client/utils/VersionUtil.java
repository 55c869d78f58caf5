/*
 * Decides whether a server-reported app version is newer than the fixed version "2.5.8" by
 * comparing dot-separated parts as integers. It also shows a dialog saying the app is already the
 * latest version and can clear a static dialog reference.
 */
package com.solritec.common.client.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.solritec.common.client.R;
import com.solritec.common.client.bean.UpdateInfoEntity;
import com.solritec.common.client.widget.dialog.UpdateCustomDialog;

public class VersionUtil {


    private  static UpdateCustomDialog UpdateVersionDialog ;
    private static float density;
    private static int height;
    private static int showHeight;
    private static int statusHeight;
    private static int width;


    public static boolean isNeedUpdate(Context context, UpdateInfoEntity updateReqEntity) {
        if (updateReqEntity == null) return false;
        if (updateReqEntity.getApp_version() == null) {
            return false;
        }
        if (Tools.isEmptyString("2.5.8")) {
            return false;
        }
        // 旧版本
        String oldVerson = "2.5.8".replace(".", ";");
        // 最新获取的版本
        String newVerson = updateReqEntity.getApp_version().replace(".", ";");

        String[] oldVersion = oldVerson.split(";");
        String[] newVersion = newVerson.split(";");
        // Loops over the new version's parts, treating parts missing from the old version as 0;
        // a part that is not a number throws NumberFormatException.
        for (int i = 0; i < newVersion.length; i++) {
            int oldPart = i < oldVersion.length ? Integer.parseInt(oldVersion[i]) : 0;
            // With new version 2.6, part 0 ties and 5 < 6 gives true; 2.5.8 ties everywhere and
            // falls through to false; 2.5 also gives false because the old version's extra part is
            // never checked.
            if (oldPart < Integer.parseInt(newVersion[i])) {
                return true;
            } else if (oldPart > Integer.parseInt(newVersion[i])) {
                return false;
            }
        }
        return false;

    }

    public static void destory(){
        // Drops the static dialog reference so it is not held across screens.
        if (UpdateVersionDialog!=null) {
            UpdateVersionDialog = null;
        }
    }

    public static void showIsnewestDialog(Context mContext){
        // The positive button's empty listener still closes the dialog, as alert dialog buttons
        // dismiss by default.
        new AlertDialog.Builder(mContext, R.style.AlertDialog_white)
            .setTitle("提示")
            .setMessage("已经是最新版")
            .setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog0, int which) {
                        }
                    }).show();
    }


}
