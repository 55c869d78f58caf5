/*
 * Subclass of ChildHomeActivity whose only addition is an RxBus field that dependency injection
 * fills after construction.
 */
package com.welbeno.comicapp.mvpchildren.childrenhome;

import com.welbeno.comicapp.rxbus.RxBus;

import javax.inject.Inject;

/**
 * 儿童模式首页的第二个入口类, 界面与行为同 ChildHomeActivity; 组件另为它注入 injectedHelper。
 */
public class ChildHomeActivity1 extends ChildHomeActivity {
    @Inject
    RxBus injectedHelper;
}
