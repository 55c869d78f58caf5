package com.welbeno.comicapp.notice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.NotificationTarget
import com.bumptech.glide.request.transition.Transition
import com.welbeno.comicapp.R
import com.welbeno.comicapp.utils.BuildUtils
import com.welbeno.comicapp.utils.DisplayUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActiveService : Service() {

    private val notificationId = 200 // 服务的通知专用一个id
    private val mActiveInfo = ActiveInfo(message = "你有一本漫画未读>>", actionUrl = "openApp")

    private lateinit var notificationManager: NotificationManagerCompat
    private lateinit var remoteViews: RemoteViews
    private lateinit var activeNotification: Notification
    private var foreground = false
    private var notifyFirst = true
    private lateinit var cornerTransformation: RoundedCornersTransformation

    val activeInfo: ActiveInfo
        get() = mActiveInfo

    override fun onBind(intent: Intent?): IBinder? {
        return ActiveBinder()
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager = NotificationManagerCompat.from(this)
        remoteViews = RemoteViews(packageName, R.layout.notification_keep_read)
        cornerTransformation = RoundedCornersTransformation(DisplayUtils.dpToPx(2F), 0)

        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setShowWhen(true)
                .setSmallIcon(R.mipmap.ic_lanucher_haokan)
                .setSound(null)
        activeNotification = notificationBuilder
                .setContent(remoteViews)
                .build()

        // The channel must exist before a notification is posted on Oreo and above. It is silent
        // and low importance, and shows on the lock screen.
        if (BuildUtils.isOreoOrAbove()) {
            val channel = NotificationChannel(CHANNEL_ID, "持续阅读", NotificationManager.IMPORTANCE_LOW)
            channel.setSound(null, null)
            channel.enableVibration(false)
            channel.enableLights(false)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        mActiveInfo.title = getString(R.string.app_name)
    }

    /**
     * Removes the ongoing notification together with the foreground state.
     */
    override fun onDestroy() {
        super.onDestroy()
        foreground = false
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Set before updateNotification, which does nothing unless foreground is true. Otherwise
        // the first RemoteViews content would never be filled in.
        foreground = true
        updateNotification()
        try {
            // If startForeground throws, the service stops itself and returns the default start
            // mode, so no data request is made.
            startForeground(notificationId, activeNotification)
        } catch (e: Exception) {
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }
        // Each start command launches a fresh MainScope that is never cancelled. The repository
        // call runs on another dispatcher, and both receivers suspend on rendezvous channels until
        // it sends.
        MainScope().launch {
            val infoChannel = Channel<ActiveInfo>()
            val noticeChannel = Channel<List<NoticeData>>()
            launch(Dispatchers.IO) {
                ActiveRepository.getInstance().requestActiveInfo(infoChannel, noticeChannel)
            }
            receivePersistence(infoChannel)
            receiveExtra(noticeChannel)
        }
        // The system recreates the service and redelivers the intent if it is killed, which
        // repeats the data request.
        return START_REDELIVER_INTENT
    }

    /**
     * When the last client unbinds, the notification switches to a "continue reading" state but
     * keeps the last book and link. Returning true requests onRebind on a later bind.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        mActiveInfo.isActive = false
        mActiveInfo.button = "继续阅读"
        updateNotification(update = true)
        return true
    }

    /**
     * 未激活时等待接收一次数据，然后刷新通知栏
     */
    private fun CoroutineScope.receivePersistence(channel: ReceiveChannel<ActiveInfo>) = launch {
        // Data from the repository is applied only while not actively reading, so a late reply
        // cannot overwrite the reading state set through the binder. The notification is refreshed
        // either way.
        if (!mActiveInfo.isActive) {
            val newActiveInfo = channel.receive()
            mActiveInfo.copyFrom(newActiveInfo)
        }
        updateNotification(update = true)
    }

    /**
     * 接收一次活动推送数据，并逐条显示
     */
    private fun CoroutineScope.receiveExtra(channel: ReceiveChannel<List<NoticeData>>) = launch {
        val notices = channel.receive()
        for (notice in notices) {
            NotificationHelper.showNotice(this@ActiveService, notice)
        }
    }

    /**
     * Refreshes the shared RemoteViews from mActiveInfo. It only posts the notification when
     * update is true; otherwise it just prepares the views for startForeground. It does nothing
     * unless the service is in the foreground.
     */
    private fun updateNotification(id: Int = notificationId, update: Boolean = false) {
        if (!foreground) {
            return
        }
        remoteViews.setTextViewText(R.id.notification_title, mActiveInfo.title)
        remoteViews.setTextViewText(R.id.notification_message, mActiveInfo.message)
        remoteViews.setTextViewText(R.id.notification_button, mActiveInfo.button)

        // The cover size is capped in pixels: 40dp by 56dp, but never more than 80 by 112 px. For
        // example, at a density of 3, 120 by 168 px is capped to 80 by 112.
        val w = kotlin.math.min(DisplayUtils.dpToPx(40F), 80)
        val h = kotlin.math.min(DisplayUtils.dpToPx(56F), 112)
        // Glide posts the notification itself when the image is ready. Exceptions from that post
        // are swallowed so a failed notify cannot crash the service.
        val notificationTarget = object : NotificationTarget(
                this, w, h, R.id.notification_cover, remoteViews, activeNotification, id, null
        ) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    super.onResourceReady(resource, transition)
                } catch (e: Exception) {
                    // ignore exception
                }
            }

            // On failure the loading image is shown, and the notification is re-posted only on an
            // update call, because the initial call relies on startForeground to post it.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                remoteViews.setImageViewResource(R.id.notification_cover, R.mipmap.bg_loading)
                if (update) {
                    try {
                        notificationManager.notify(id, activeNotification)
                    } catch (e: Exception) {
                        // ignore exception
                    }
                }
            }
        }
        // With no image URL the launcher icon is used, and no Glide load starts.
        if (TextUtils.isEmpty(mActiveInfo.imageUrl)) {
            remoteViews.setImageViewResource(R.id.notification_cover, R.mipmap.ic_lanucher_haokan)
        } else {
            mActiveInfo.imageUrl?.let {
                Glide.with(this)
                        .asBitmap()
                        .load(it)
                        .apply(
                                RequestOptions.bitmapTransform(cornerTransformation)
                                        .placeholder(R.mipmap.bg_loading)
                                        .error(R.mipmap.bg_loading)
                        )
                        .into(notificationTarget)
            }
        }

        // Any non-empty action URL other than the "openApp" sentinel opens as a VIEW deep link; an
        // empty URL or "openApp" falls back to the app's launch intent, which can be null, and
        // then no click handler is set.
        val intent: Intent? = if (!TextUtils.isEmpty(mActiveInfo.actionUrl) && !TextUtils.equals(mActiveInfo.actionUrl, "openApp")) {
            val uri = Uri.parse(mActiveInfo.actionUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.putExtra("from", CHANNEL_ID)
            intent.putExtra("EXTRA_TYPE", 1)
            intent.putExtra("action", "click")
            intent.putExtra(Intent.EXTRA_TITLE, mActiveInfo.title)
            intent
        } else {
            packageManager.getLaunchIntentForPackage(packageName)
        }
        intent?.let {
            remoteViews.setOnClickPendingIntent(
                    R.id.notification_cl,
                    PendingIntent.getActivity(this, REQUEST_CODE, it, PendingIntent.FLAG_UPDATE_CURRENT)
            )
        }
        // The notify call's exceptions are ignored, so a failed post leaves the previous
        // notification content in place.
        if (update) {
            try {
                notificationManager.notify(id, activeNotification)
                if (notifyFirst) {
                    notifyFirst = false
                }
            } catch (e: Exception) {
                // ignore exception
            }
        }
    }

    inner class ActiveBinder : Binder() {

        fun getService(): ActiveService {
            return this@ActiveService
        }

        /**
         * 更新阅读状态
         *
         * @param bookId    阅读的漫画
         * @param captId    阅读的章节
         * @param title     阅读的章节name
         * @param updateTxt 阅读的最后位置到多少章
         */
        fun updateReading(bookId: String, captId: String, title: String, updateTxt: String?, imageUrl: String?) {
            //这里判断下基础信息是否有更改。
            if (mActiveInfo.isActive && TextUtils.equals(mActiveInfo.title, title) && TextUtils.equals(mActiveInfo.message, updateTxt)) {
                return
            }
            mActiveInfo.title = title
            mActiveInfo.message = updateTxt
            mActiveInfo.imageUrl = imageUrl
            mActiveInfo.actionUrl = "comic://openbook?bookid=$bookId&captid=$captId&re=4"
            mActiveInfo.button = "正在阅读"
            mActiveInfo.isActive = true
            updateNotification(update = true)
        }
    }

    companion object {
        private const val CHANNEL_ID = "Active"
        private const val REQUEST_CODE = 69

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ActiveService::class.java)
            // startService can throw when called from the background on newer platforms; the
            // failure is ignored and the service is simply not started.
            try {
                context.startService(intent)
            } catch (e: Exception) {
                // ignore exception
            }
        }

        @JvmStatic
        fun stop(context: Context) {
            val intent = Intent(context, ActiveService::class.java)
            context.stopService(intent)
        }

        @JvmStatic
        fun bind(context: Context, conn: ServiceConnection) {
            val intent = Intent(context, ActiveService::class.java)
            context.bindService(intent, conn, Context.BIND_AUTO_CREATE)
        }

        @JvmStatic
        fun unbind(context: Context, conn: ServiceConnection) {
            context.unbindService(conn)
        }
    }
}
