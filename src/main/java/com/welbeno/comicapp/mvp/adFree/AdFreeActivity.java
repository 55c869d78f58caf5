/*
 * Lets a user upload a screenshot of an app-store review, after which the status display shows the
 * ad-free expiry. initData passes the device id to the presenter, whose result comes back through
 * onAdFreeStatus. The upload button checks login, opens an image picker, and the chosen image is
 * read into memory and sent as a multipart form through the presenter. Results come back through
 * onUploadResponse or onUploadFailed, and a successful upload sends the device id to the presenter
 * again.
 */
package com.welbeno.comicapp.mvp.adFree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.AdFreeEntity;
import com.welbeno.comicapp.http.ProgressRequestBody;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.google.gson.Gson;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 好评免广告: 到应用市场好评后上传截图, 审核通过即免广告
 */
public class AdFreeActivity extends BaseActivity<AdFreePresenter> implements AdFreeContract.View2 {

    /**
     * The request code that onActivityResult matches to recognise the picker's reply.
     */
    private static final int REQUEST_PICK_IMAGE = 101;

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_adfree_status)
    TextView tvStatus;
    @BindView(R.id.pb_upload)
    ProgressBar pbUpload;
    @BindView(R.id.btn_upload)
    View btnUpload;

    public static void launch(Context context) {
        ((Activity) context).startActivity(new Intent(context, AdFreeActivity.class));
    }

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_ad_free);
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initToolbar() {
        title.setText("免广告");
    }

    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);
    }

    @Override
    public void initData() {
        // The same call is repeated after a successful upload.
        presenter.setDeviceId(Tools.getDeviceId(this));
    }

    @OnClick({R.id.back_title, R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_upload:
                // 好评截图记在账号上, 先登录
                if (!LocalDataManager.getInstance().isLogin()) {
                    LoginByPasswordActivity.start(this);
                    break;
                }
                // Any image type can be picked; the result arrives in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker, or a reply without a uri, uploads nothing.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadImage(data.getData());
        }
    }

    private void uploadImage(Uri uri) {
        // try-with-resources closes the stream on every path; openInputStream may return null,
        // which just returns.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return;
            }
            // The whole image is copied into memory in 8192-byte chunks before the request body is
            // built.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            RequestBody image = RequestBody.create(MediaType.parse("image/*"), out.toByteArray());
            // The form sends userid, token and imei as fields and the image under "file" with the
            // fixed name haoping.jpg.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userid", Tools.getUidorNull())
                    .addFormDataPart("token", Tools.getTokenorNull())
                    .addFormDataPart("imei", Tools.getDeviceId(this))
                    .addFormDataPart("file", "haoping.jpg", image)
                    .build();
            // The bar is reset and shown only once the body is built, so a read failure never
            // shows it.
            pbUpload.setProgress(0);
            pbUpload.setVisibility(View.VISIBLE);
            // 进度在 OkHttp 的线程上回调
            presenter.startUpload(new ProgressRequestBody(body, (total, progress) -> runOnUiThread(() -> {
                // Progress arrives on an OkHttp thread, so it is posted to the UI thread; total >
                // 0 avoids dividing by zero, and multiplying before dividing keeps the percent,
                // for example 500 of 2000 gives 25.
                if (pbUpload != null && total > 0) {
                    pbUpload.setProgress((int) (progress * 100 / total));
                }
            })));
        } catch (IOException e) {
            // An empty message makes onUploadFailed show its default text.
            onUploadFailed("");
        }
    }

    @Override
    public void onAdFreeStatus(AdFreeEntity entity) {
        // 未上传时保持说明文字; 审核通过后显示免广告到期日, 不再上传
        if (entity != null && entity.getStatus() != null && entity.getStatus() == 1 && entity.getNoadtime() != null) {
            tvStatus.setText("好评审核通过，免广告至" + Tools.getDateFromMilliDay(entity.getNoadtime()));
            btnUpload.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUploadResponse(ResponseBody body) {
        ResponseDateT response = null;
        try {
            // A read error or malformed JSON leaves response null, which is then handled as a
            // failure.
            response = new Gson().fromJson(body.string(), ResponseDateT.class);
        } catch (IOException | RuntimeException e) {
        }
        if (!Tools.isNetSuccess(response)) {
            // For example, a null response passes "", so the default retry message is shown.
            onUploadFailed(response == null ? "" : response.getMsg());
            return;
        }
        showWarning("上传成功");
        // Asks the presenter again, so the status display can switch to the expiry date.
        presenter.setDeviceId(Tools.getDeviceId(this));
    }

    @Override
    public void onUploadError(String msg) {
    }

    @Override
    public void onUploadFailed(String msg) {
        // Hides the progress bar and falls back to a default message when msg is empty.
        pbUpload.setVisibility(View.GONE);
        showWarning(Tools.isEmptyString(msg) ? "上传失败, 请重试" : msg);
    }

    @Override
    public void showError(String msg) {
    }
}
