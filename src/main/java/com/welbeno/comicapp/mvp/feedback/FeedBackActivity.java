/*
 * Collects a contact string and a feedback text, checks that neither is empty, and passes both to
 * the injected FeedBackPresenter. While a submission is pending the submit button is greyed out
 * and made unclickable. When the presenter reports success through onFeedbackSuccess, the button
 * is restored and the screen closes. The layout is installed in injectDependencies, and Butter
 * Knife fills the annotated fields from it.
 */
package com.welbeno.comicapp.mvp.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.solritec.common.client.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.tv_contect)
    TextView tvContect;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private List<Callback> photos = new ArrayList<>();
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_user)
    TextView editUser;
    @BindView(R.id.delete_photo)
    TextView deletePhoto;
    @BindView(R.id.right_title_image)
    ImageView rightTitleImage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    Button extraButton;
    TextView extraTextView;
    ImageView extraImageView;
    /**
     * Opens the screen with a plain intent that carries no extras, so the screen keeps no state
     * between launches.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onFeedbackSuccess(Object data) {
        btnSure.setBackgroundColor(getResources().getColor(R.color.RED_f44236));
        btnSure.setClickable(true);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViewsAndListener() {
        title.setText(R.string.feedback);
        Tools.changeStatusBarTextColor(this, true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void showError(String errorMsg) {

    }


    /**
     * Handles the submit button and the back arrow. Both are wired to this method by the generated
     * binding.
     */
    @OnClick({R.id.btn_sure, R.id.back_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                String phone = edtPhone.getText().toString();
                // The contact field is checked first, so when both fields are empty only the
                // contact warning is shown.
                if (phone.length() == 0) {
                    showWarning("请输入联系方式");
                } else if (edtFeedback.getText().toString().length() == 0) {
                    showWarning("请输入反馈内容");
                } else {
                    // The contact text goes first and the feedback text second, matching the
                    // parameter order of submitFeedback.
                    presenter.submitFeedback(edtPhone.getText().toString(), edtFeedback.getText().toString());
                    // Disabling the button after the request starts blocks a second submit while
                    // the first is pending.
                    btnSure.setBackgroundColor(getResources().getColor(R.color.gray_btn_bg_color));
                    btnSure.setClickable(false);
                }
                break;
            case R.id.back_title:
                this.finish();
                break;

        }
    }

    @Override
    public void injectDependencies() {
        // Inflates the layout that holds every id named in the @BindView fields. Binding against a
        // layout without those ids fails.
        setContentView(R.layout.activity_feedback);

    }
}
