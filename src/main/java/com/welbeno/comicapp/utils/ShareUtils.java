/*
 * Shares images or web pages to social platforms through ShareAction and signs out of a stored
 * third-party login. Both popup methods stop at once when there is no network. Otherwise they
 * build a SelectPicPopupWindow, dim the activity window to alpha 0.7 and show the popup at the
 * bottom centre, and a row click then picks the target and shares. The current popup and the
 * chosen target live in static fields shared with ShareClickListener and ShareBitmapCallback, so
 * each popup call replaces the one before. Every path casts the Context to Activity.
 */
package com.welbeno.comicapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.welbeno.comicapp.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.PhotoUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SelectPicPopupWindow;

import java.util.Map;

public class ShareUtils {
    /**
     * Replaced on each popup call. The click handlers dismiss whatever popup this holds when they
     * run.
     */
    static SelectPicPopupWindow popupWindow;
    /**
     * Set by a row click and read again when the share is sent. For a loaded image that read
     * happens only after the download finishes.
     */
    static SHARE_MEDIA shareMedia;

    /**
     * 分享     图片
     *
     * @param context
     * @param bitmap   //通过view生成的bitmap
     * @param url      //图片的url
     * @param desc     描述
     * @param title
     * @param listener
     */
    public static void shareImage(final Context context, final Bitmap bitmap, String url, String desc, String title,
                                  final SHARE_MEDIA shareMedia, final UMShareListener listener) {
        // The shareMedia parameter shadows the static field, so this method neither reads nor
        // changes the popup's stored target. An empty url shares the local "share" mipmap without
        // merging in the bitmap.
        if (Tools.isEmptyString(url)) {
            UMImage shareImage = new UMImage((Activity) context, context.getResources()
                    .getIdentifier("share", "mipmap", context.getPackageName()));
            new ShareAction((Activity) context)
                    .withMedia(shareImage)
                    .setPlatform(shareMedia)
                    .setCallback(listener).share();
        } else {
            final UMImage[] shareImage = new UMImage[1];
            // Loading is asynchronous. The share starts only when the loader delivers the bitmap,
            // which is then merged with the caller's bitmap.
            ImageLoaderUtil.getBitmap(context, url, new ImageLoaderUtil.GlideLoadBitmapCallback() {
                @Override
                public void getBitmapCallback(Bitmap resource) {
                    Bitmap decode = PhotoUtil.mergeBitmap(context, bitmap, resource);
                    shareImage[0] = new UMImage((Activity) context, decode);
                    new ShareAction((Activity) context)
                            .withMedia(shareImage[0])
                            .setPlatform(shareMedia)
                            .setCallback(listener).share();
                }
            });
        }
    }

    /**
     * 分享  网页
     *
     * @param context
     * @param view
     * @param URL      网页url
     * @param headIcon 缩略图url
     * @param title
     */
    public static void sharePopupWeb(final Context context, View view, final String URL, final String headIcon, final String title, final String content, final UMShareListener listener) {
        // With no connection the method returns without showing a popup or calling the listener.
        if (!Tools.isConnected(context)) {
            return;//无网络
        }
        popupWindow = new SelectPicPopupWindow(context, new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                int i = v.getId();
                if (i == R.id.rl_share_weixin) {//微信
                    shareMedia = SHARE_MEDIA.WEIXIN;
                } else if (i == R.id.rl_pengyouquan) {//朋友圈
                    shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                } else if (i == R.id.rl_qq) {//QQ
                    shareMedia = SHARE_MEDIA.QQ;
                } else if (i == R.id.rl_qqzone) {//QQ空间
                    shareMedia = SHARE_MEDIA.QZONE;
                } else if (i == R.id.rl_weibo) {//微博
                    shareMedia = SHARE_MEDIA.SINA;
                }

                // An empty URL dismisses the popup and shares nothing, whichever row was tapped.
                if (!Tools.isEmptyString(URL)) {
                    String mUrl = URL;
                    UMWeb web = new UMWeb(mUrl);
                    if (!Tools.isEmptyString(title)) {
                        web.setTitle(title);//标题
                    }
                    if (!Tools.isEmptyString(content)) {
                        web.setDescription(content);//描述
                    }
                    // With no thumbnail URL, the local ic_lanucher_haokan mipmap is used.
                    // Otherwise the thumbnail comes from the headIcon URL.
                    if (Tools.isEmptyString(headIcon)) {
                        web.setThumb(new UMImage((Activity) context, context.getResources().getIdentifier("ic_lanucher_haokan", "mipmap", context.getPackageName())));  //本地缩略图
                    } else {
                        web.setThumb(new UMImage((Activity) context, headIcon));  //缩略图
                    }
                    new ShareAction((Activity) context)
                            .withMedia(web)
                            .setPlatform(shareMedia)
                            .setCallback(listener).share();
                }
            }
        });
        ((Activity) context).getWindowManager().getDefaultDisplay();
        popupWindow.setAnimationStyle(R.style.Anim_alpha);
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // Lowers the whole activity window's alpha to 0.7 to dim it behind the popup.
        lp.alpha = 0.7f;
        ((Activity) context).getWindow().setAttributes(lp);
        // Anchored to view's window at the bottom, centred horizontally, with zero offsets.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 分享     图片
     *
     * @param context
     * @param view
     * @param bitmap   //通过view生成的bitmap
     * @param title
     * @param icon     图片url
     * @param titleUrl
     * @param content
     */
    public static void sharePopupBitmap(final Context context, View view, final Bitmap bitmap, String title, final String icon, String titleUrl, String content, final UMShareListener listener) {
        if (!Tools.isConnected(context)) {
            return;//无网络
        }
        // Click handling lives in ShareClickListener. Only icon, context, listener and bitmap are
        // passed to it.
        popupWindow = new SelectPicPopupWindow(context,new ShareClickListener(icon,context,listener,bitmap));
        ((Activity) context).getWindowManager().getDefaultDisplay();
        popupWindow.setAnimationStyle(R.style.Anim_alpha);
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.7f;
        ((Activity) context).getWindow().setAttributes(lp);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public static void logoutThirdPlatform(Activity activity) {
        // Runs only when a platform name is stored. That name is cleared locally before the
        // asynchronous deleteOauth call, so the local record is gone whatever the callback
        // reports.
        if (!Tools.isEmptyString(LocalDataManager.getInstance().getThirdPlatForm())) {
            String platForm = LocalDataManager.getInstance().getThirdPlatForm();
            LocalDataManager.getInstance().clearThirdPlatForm();
            // convertToEmun maps the stored platform name back to its SHARE_MEDIA constant.
            UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.convertToEmun(platForm), new UMAuthListener() {
                // None of the callbacks do anything, so the outcome of the revocation is not acted
                // on.
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
        }
    }
}
