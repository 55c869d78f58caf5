/*
 * A mutable value shared by notice code; copyFrom lets one instance take another's contents
 * without replacing the reference.
 */
package com.welbeno.comicapp.notice

/**
 * 常驻通知栏与通知弹窗显示的内容: 标题、说明、点击链接、封面与按钮文字;
 * isActive 为 true 表示正在阅读。
 */
data class ActiveInfo(
        var title: String? = null,
        var message: String? = null,
        var actionUrl: String? = null,
        var imageUrl: String? = null,
        var button: String? = "继续阅读",
        var isActive: Boolean = false
) {
    /**
     * Overwrites all six fields, nulls included, so nothing of the previous contents survives.
     */
    fun copyFrom(other: ActiveInfo) {
        title = other.title
        message = other.message
        actionUrl = other.actionUrl
        imageUrl = other.imageUrl
        button = other.button
        isActive = other.isActive
    }
}
