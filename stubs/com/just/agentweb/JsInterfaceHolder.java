/*
 * Stand-in for AgentWeb (com.just.agentweb.JsInterfaceHolder), which no registry here serves:
 * written from the app's callers.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;

/**
 * 把 Java 对象注册给页面脚本
 */
public class JsInterfaceHolder {

    private final WebView mWebView;
    private final AgentWeb.SecurityType mSecurityType;

    JsInterfaceHolder(WebView webView, AgentWeb.SecurityType securityType) {
        this.mWebView = webView;
        this.mSecurityType = securityType;
    }

    /**
     * 页面脚本以 name 访问 object 中带 @JavascriptInterface 的方法；STRICT_CHECK 时没有这样的方法
     * 的对象不注册。
     */
    @SuppressLint("JavascriptInterface")
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        if (mSecurityType == AgentWeb.SecurityType.STRICT_CHECK && !hasJavascriptInterface(object)) {
            throw new IllegalArgumentException(object.getClass().getName() + " has no @JavascriptInterface method");
        }
        mWebView.addJavascriptInterface(object, name);
        return this;
    }

    private static boolean hasJavascriptInterface(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }
}
