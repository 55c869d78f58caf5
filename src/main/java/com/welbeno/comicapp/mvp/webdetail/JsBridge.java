/*
 * Object exposed to page JavaScript. Each annotated method passes its arguments unchanged to the
 * JsActionListener given through setListener. setListener must run before the page calls any
 * method, because listener stays null until then.
 */
package com.welbeno.comicapp.mvp.webdetail;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

public class JsBridge {
    private AgentWeb agentWeb;
    private Context context;
    JsActionListener listener;

    public JsBridge(AgentWeb agent, Context ctx) {
        agentWeb = agent;
        context = ctx;
    }

    public void setListener(JsActionListener actionListener){
        listener = actionListener;
    }

    @JavascriptInterface
    public void addBookcase(long uid) {
        listener.addBookcase(uid);
    }

    @JavascriptInterface
    public void jump(String uid){
        listener.jump(uid);
    }

    @JavascriptInterface
    public void jump(int type, long uid, long cid){
        listener.jump(type, uid, cid);
    }
}
