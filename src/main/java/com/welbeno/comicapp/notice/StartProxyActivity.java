package com.welbeno.comicapp.notice;

import android.content.Intent;
import android.net.Uri;

import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.solritec.common.client.utils.Tools;

public class StartProxyActivity extends BaseActivity {
    private static final String TAG = "StartProxyActivity";

    private static final String SCHEME = "comic";
    public static final String HOST_OPEN_BOOK = "openbook";

    @Override
    public void injectDependencies() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {
        handleIntent(getIntent());
    }

    @Override
    public void initViewsAndListener() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void initDagger() {

    }

    /**
     * A new deep link delivered to an existing instance goes through the same handling as
     * initData.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        // A link with another scheme, or a comic link with another host, leaves this activity open
        // without forwarding.
        if (!SCHEME.equals(uri.getScheme())) {
            return;
        }
        String host = uri.getHost();
        if (HOST_OPEN_BOOK.equals(host)) {
            openBook(uri);
        }
    }

    private void openBook(Uri uri) {
        String book_id = uri.getQueryParameter("bookid");
        String capt_id = uri.getQueryParameter("captid");
        if (Tools.isEmptyString(book_id) && Tools.isEmptyString(capt_id)) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("book_id", book_id);
        intent.putExtra("capt_id", capt_id);
        startActivity(intent);
        finish();
    }
}
