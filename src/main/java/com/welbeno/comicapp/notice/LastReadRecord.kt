package com.welbeno.comicapp.notice

/**
 * 上次阅读的漫画, 以 JSON 存在 "SP_LAST_COMIC_DATA" 偏好项里, 供通知栏"继续阅读"使用
 */
data class LastReadRecord(
        var bookId: String? = null,
        var chapterId: String? = null,
        var title: String? = null,
        var brief: String? = null,
        var imageUrl: String? = null
)
