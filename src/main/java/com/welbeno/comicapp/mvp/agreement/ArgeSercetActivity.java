/*
 * Shows either the privacy text or the agreement text from bundled assets, choosing which one from
 * an intent extra, and finishes when the back arrow is tapped. start() packs the title and type
 * into the intent. The layout is set in injectDependencies, and initViewsAndListener then reads
 * the extras, loads the matching asset through readAssetText and readStream, and fills the bound
 * text views. Both extras are optional; if either is missing, the matching view keeps its layout
 * text.
 */
package com.welbeno.comicapp.mvp.agreement;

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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class ArgeSercetActivity extends BaseActivity {

    public static final String TITLE_KEY = "title";
    public static final String TYPE_KEY = "type";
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
    private String titleText;
    private String type;

    /**
     * Returns null if the asset cannot be opened, and callers treat that null as nothing to show.
     */
    public String readAssetText(String fileName) {
        String text = null;
        try {
            InputStream is = getAssets().open(fileName);
            text = readStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }

    private String content;

    /**
     * The context is cast to Activity, so passing an application or service context throws
     * ClassCastException.
     */
    public static void start(Context context, String title, String type) {
        Intent intent = new Intent(context, ArgeSercetActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(TYPE_KEY, type);
        ((Activity) context).startActivity(intent);
    }


    @Override
    public void initDagger() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViewsAndListener() {
        // The literal "title" is the same key as TITLE_KEY, which start() writes.
        titleText = getIntent().getStringExtra("title");

        type = getIntent().getStringExtra(TYPE_KEY);
        Tools.changeStatusBarTextColor(this, true);
        if (title != null && titleText != null) {
            title.setText(titleText);
        }

        // The text shown is loaded from a bundled asset chosen by the type extra
        if (type != null && type.equals("secret")) {
            // Any type other than "secret" or "arge", or a missing type, leaves content null, and
            // nothing is written to tvTitle.
            content = readAssetText("secret.txt");
        } else if (type != null && type.equals("arge")) {
            content = readAssetText("argeement.txt");
        }
        if (tvTitle != null && content != null) {
            tvTitle.setText(content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public void injectDependencies() {
        // The layout is set here rather than in onCreate, so the bound views exist before
        // initViewsAndListener uses them.
        setContentView(R.layout.activity_argesecret);

    }

    @Override
    public void showError(String msg) {

    }

    @OnClick(R.id.back_title)
    public void onViewClicked() {
        finish();
    }

    /**
     * Reads the stream line by line and appends "\n" after each line, so "a\r\nb" becomes
     * "a\nb\n". An IOException partway through returns the text read so far.
     */
    public static String readStream(InputStream is) {
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(is, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader bufReader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer("");
        try {
            String str;
            while ((str = bufReader.readLine()) != null) {
                buffer.append(str);
                buffer.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }
}
