package com.welbeno.comicapp.mvpchildren.childrenChapter;

/**
 * 儿童模式阅读页的第二个入口类, 界面与行为同 ChildChapterActivity; 组件经
 * ChildChapterActivity1MembersInjector 为它注入 presenter 与 mBus。
 */
public class ChildChapterActivity1 extends ChildChapterActivity {
}
