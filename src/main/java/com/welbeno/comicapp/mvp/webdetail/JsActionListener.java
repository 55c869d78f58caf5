/*
 * Callbacks that JsBridge forwards page JavaScript calls to: a bookcase add and two jump forms.
 */
package com.welbeno.comicapp.mvp.webdetail;

import android.webkit.JavascriptInterface;

public interface JsActionListener {

     @JavascriptInterface
     void addBookcase(long uid);

     @JavascriptInterface
     void jump(String uid);

     @JavascriptInterface
     void jump(int type, long uid, long cid);
}
