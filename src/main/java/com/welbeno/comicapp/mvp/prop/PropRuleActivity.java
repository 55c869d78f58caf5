/*
 * A fixed information screen that explains personalized recommendations in Chinese and offers a
 * back button that closes it. start opens it from an Activity context, injectDependencies sets the
 * layout, and initViewsAndListener fills in the title and body text. PropRuleActivity_ViewBinding
 * wires the fields and the back click.
 */
package com.welbeno.comicapp.mvp.prop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.solritec.common.client.utils.Tools;

public class PropRuleActivity extends BaseActivity  {

    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;

    /**
     * The context must be an Activity because it is cast before startActivity; any other Context
     * throws ClassCastException.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PropRuleActivity.class);
        ((Activity) context).startActivity(starter);
    }

    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);
        // The screen's heading, "personalized recommendation explanation", goes in title. tvTitle
        // below holds the body text, not a title.
        title.setText("个性化推荐说明");
        // The body has five numbered sections: how automated recommendation works, which data it
        // uses (browsing, likes, comments, favorites, viewing time, gender, region, age), how
        // results are personalized, the side effects, and how to turn it off under My > Settings >
        // Personalized recommendation. Each \n starts a new line, and the leading spaces indent
        // the paragraph text.
        tvTitle.setText("1.基本原理\n" +
                " 我们通过自动化决策的方式向您推荐您可能感兴趣的内容，自动化决策是指通过计算机程序自动分析、评估个人的行为习惯、兴趣爱好，并进行决策的活动。这个过程将没有人工参与与决策。\n" +
                "2.用那些数据进行推荐\n" +
                "（1）浏览记录：浏览历史、点赞、评论和收藏记录；\n" +
                "（2）浏览偏好：单项内容浏览时长；\n" +
                "（3）身份信息：性别、所在区域、年龄\n" +
                "3.个性化推荐过程\n" +
                " 当你开始使用本应用，计算机系统将根据您的浏览记\n" +
                " 录、浏览时长、点赞和转发记录来进一步了解您的偏好，并为您展现更加个性化的内容，比如：长时间观看某种类型漫画的用户，将会看到更多符合该类型的漫画。\n" +
                "4.个性化推荐的影响\n" +
                " 在更快为您提供感兴趣内容的同时，个性化推荐可能会导致您所看到的内容越来越趋于同质化，有时被称为”信息茧房”，为了向您展示更加多样化的内容，我们也会穿插展示一些与您兴趣无关或受到大量好评的内容。\n" +
                "5.拒绝个性化推荐\n" +
                " 如您不希望我们基于您的个人信息进行个性化推荐，您可以访问”我的”>”设置”>”个性化推荐”来关闭");
    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Wired to back_title by PropRuleActivity_ViewBinding. Finishing returns to the screen that
     * called start.
     */
    @OnClick(R.id.back_title)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void injectDependencies() {
        // Sets activity_couponrule as the layout. It must contain every id that
        // PropRuleActivity_ViewBinding looks up, because each lookup there is required.
        setContentView(R.layout.activity_couponrule);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initDagger() {
    }
}
