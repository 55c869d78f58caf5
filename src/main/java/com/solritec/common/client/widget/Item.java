package com.solritec.common.client.widget;

/**
 * 列表弹框的一项，点击时交给 OnItemDialogClickListener。
 */
public class Item {
}
