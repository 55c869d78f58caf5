package com.welbeno.comicapp.notice

import android.text.TextUtils
import com.welbeno.comicapp.NEWSApplication
import com.welbeno.comicapp.R
import com.welbeno.comicapp.utils.PrefsManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Consumer
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ActiveRepository private constructor() {

    companion object {
        private const val LOCAL_NOTICE_KEY = "LocalNotice"

        @JvmStatic
        val instance: ActiveRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActiveRepository() }

        @JvmStatic
        var notices: List<NoticeData>? = null

        @JvmStatic
        fun clear() {
            notices = null
            // Removing the cached key makes the next requestActiveInfo fetch from
            // NoticeRepository again.
            PrefsManager.getInstance().remove(LOCAL_NOTICE_KEY)
        }
    }

    suspend fun requestActiveInfo(persistence: SendChannel<ActiveInfo>, extra: SendChannel<List<NoticeData>>) = coroutineScope {
        // ========== 步骤1: 提取续阅书籍 ==========
        val g = Gson()
        val lastReadRecord: LastReadRecord? = g.fromJson<LastReadRecord>(
            PrefsManager.getInstance().getString("SP_LAST_COMIC_DATA"),
            LastReadRecord::class.java
        )

        lastReadRecord?.let {
            // A missing title falls back to the app name so the active info always has one.
            if (it.title == null) {
                it.title = NEWSApplication.getInstance().getString(R.string.app_name)
            }
            val active = ActiveInfo(
                it.title,
                it.brief,
                "comic://openbook?bookid=" + it.bookId + "&captid=" + it.chapterId + "&re=4",
                it.imageUrl,
                "继续阅读"
            )
            persistence.send(active)
        }
        // ========== 步骤1完成 ==========

        // Without a last-read record the first type-1 notice becomes the active info;
        // notices whose popTime is not "0" are kept for later display.
        fun send(list: List<NoticeData>) {
            // runBlocking lets the non-suspend callback call persistence.send, blocking the
            // caller's thread until the channel accepts.
            runBlocking {
                // A last-read record already produced the active info, so a notice must not send a
                // second one.
                if (lastReadRecord == null) {
                    val firstNotice = list.firstOrNull { it.noticeType == 1.toByte() }
                    firstNotice?.let {
                        val active = ActiveInfo(
                            it.title, it.brief,
                            it.actionUrl, it.imageUrl
                        )
                        persistence.send(active)
                    }
                }

                notices = list.filter {
                    !TextUtils.equals(it.popTime, "0")
                }
            }
        }

        val prefs = PrefsManager.getInstance()
        // Cached notices skip the network and never feed extra; only a fresh fetch sends to it.
        if (prefs.contains(LOCAL_NOTICE_KEY)) {
            val str = prefs.getString(LOCAL_NOTICE_KEY)
            val decoder = Gson()
            val data = decoder.fromJson<List<NoticeData>>(str, object : TypeToken<List<NoticeData>>() {}.type)
            send(data)
        } else {
            val rep = NoticeRepository.getInstance()
            rep.fetchNotices().toObservable().blockingSubscribe(Consumer<List<NoticeData>> { data ->
                // 写入缓存
                PrefsManager.getInstance().putString(LOCAL_NOTICE_KEY, Gson().toJson(data))
                // The send is launched in the coroutineScope because the subscribe callback is not
                // a suspend context; blockingSubscribe runs the callback on this coroutine's thread
                // before the scope ends, so the scope waits for it before requestActiveInfo returns.
                launch {
                    // Only non-type-1 notices with popTime "0" go to extra; send() below keeps the
                    // complementary popTime set in notices.
                    val filteredExtra = data.filter { it.noticeType != 1.toByte() && TextUtils.equals(it.popTime, "0") }
                    extra.send(filteredExtra)
                }
                // Runs after the cache write, so the next call takes the cached branch and skips
                // fetchNotices.
                send(data)
            }, Consumer<Throwable> { })
        }
    }
}
