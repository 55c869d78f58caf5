package com.welbeno.comicapp.bean.db;

/**
 * 漫画的下载信息 (comic22/book/down).
 */
public class Comic extends BaseBean {
}
