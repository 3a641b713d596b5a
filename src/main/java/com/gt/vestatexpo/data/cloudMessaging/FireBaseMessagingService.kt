/*
 * Receives Firebase Cloud Messaging events: a new push token goes to Tracker and to the server
 * through userRepo, and each incoming message becomes a system notification. For a message, the
 * channel is registered first, an image URL is read from the data payload, and Glide loads it
 * asynchronously. Either load outcome ends in sendNotification, with or without a picture.
 * sendNotification builds the notification from the notification payload and gets its tap action
 * from getContentIntent, which picks a screen from the login state and the click_action data
 * value. The NotificationManager is fetched once and cached for the instance.
 */
package com.gt.vestatexpo.data.cloudMessaging

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.webkit.URLUtil

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.repo.UserRepo
import com.gt.vestatexpo.ui.auth.LoginActivity
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.ui.main.WebViewActivity
import com.gt.vestatexpo.utils.fromHtml
import com.kochava.base.Tracker

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class FireBaseMessagingService : Hilt_FireBaseMessagingService() {

    @Inject
    lateinit var userRepo: UserRepo

    private val TAG = "FireBaseMessagingService"
    /**
     * Used as the notification id and incremented after each post, so successive notifications
     * from this instance appear side by side instead of replacing one another; it starts at 0 for
     * each instance.
     */
    private var count = 0

    /**
     * Every content PendingIntent uses this one request code, so with FLAG_UPDATE_CURRENT two
     * intents for the same activity share a PendingIntent, and the newest extras replace the older
     * ones on earlier notifications too.
     */
    val RC_CONTENT_INTENT = 1001

    /**
     * Exact click_action value that routes a tap to MainActivity with the auditorium extra.
     */
    val FLAG_AUDITORIUM = "Auditorium"

    /**
     * Shared by the channel created in createNotificationChannel and by every notification built
     * in sendNotification; on Android O and later a notification needs a registered channel.
     */
    private val CHANNEL_ID = "VeStateExpo"

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.i(TAG, "TOKEN : received")
        Tracker.addPushToken(token)
        // The server result is only logged: success logs the response status, failure logs the
        // error message.
        userRepo.setFirebaseToken(token, applicationContext).subscribe({
            Log.i(TAG, "TOKEN STATUS: ${it.status}")
        }, {
            Log.i(TAG, "TOKEN STATUS: ${it.message}")
        })
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.d(TAG, "\nFCM : ${remoteMessage.data}\n")
        // Runs on every message so the channel exists before notify; creating a channel with an id
        // that already exists does not add a second channel.
        createNotificationChannel(this)

        var imageUrl: String? = null
        try {
            val data: Map<String, String>? = remoteMessage.data
            if (data != null) {
                val iUrl = data["image"]
                if (iUrl != null) {
                    imageUrl = iUrl
                }
            }
        } catch (e: Exception) {
            // Fallback when reading the data map throws: the image URL is taken from the
            // notification payload instead, and an error here leaves imageUrl as it was.
            try {
                val notification = remoteMessage.notification
                imageUrl = notification?.imageUrl.toString()
            } catch (ex: Exception) {

            }
        }
        // The notification is posted only from one of the callbacks below, so a failed image load
        // still produces a text-only notification.
        Glide.with(applicationContext).asBitmap().load(imageUrl).fitCenter()
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    sendNotification(remoteMessage, resource) // With Bitmap Image
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    sendNotification(remoteMessage, null)// Without Bitmap Image
                }

                // Nothing to release, because the bitmap is only handed to the notification in
                // onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Blocking load through Glide's get(), sized 160 by 100. Any exception falls back to the
     * decoded app icon, including the one Glide's get() throws when called on the main thread.
     */
    private fun getBitmapImage(ctx: Context, uri: Uri): Bitmap? {
        return try {
            Glide.with(ctx).asBitmap()
                .load(uri)
                .into(160, 100).get()
        } catch (ex: Exception) {
            getBitmapImageRes(ctx, R.drawable.ic_app_icon)
        }
    }

    /**
     * Same as the Uri overload, but for a URL string.
     */
    private fun getBitmapImage(ctx: Context, url: String): Bitmap? {
        return try {
            Glide.with(ctx).asBitmap()
                .load(url)
                .into(160, 100).get()
        } catch (ex: Exception) {
            getBitmapImageRes(ctx, R.drawable.ic_app_icon)
        }
    }

    private fun getBitmapImageRes(ctx: Context, resource: Int): Bitmap {
        return BitmapFactory.decodeResource(ctx.resources, resource)
    }

    private fun sendNotification(
        remoteNotification: RemoteMessage,
        image: Bitmap?,
    ) {
        val builder =
            NotificationCompat.Builder(this, CHANNEL_ID)

        // Vibration and lights use system defaults while the sound is set explicitly below; on
        // Android O and later the channel's settings govern these instead.
        builder.setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
        builder.setSmallIcon(R.drawable.ic_app_icon)
        // Title and body come only from the notification payload, so a data-only message gets no
        // title or text.
        builder.setContentTitle(remoteNotification.notification?.title?.fromHtml())
        builder.setContentText(remoteNotification.notification?.body?.fromHtml())
        builder.setSound(getDefaultSoundUri())
        builder.setContentIntent(getContentIntent(remoteNotification))
        builder.setAutoCancel(true)

        // With an image, it shows as the large icon when collapsed and as the big picture when
        // expanded; bigLargeIcon(null) hides the large icon in the expanded view.
        if (image != null) {
            builder.setLargeIcon(image)
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(image)
                    .bigLargeIcon(null)
            )
        }
        getNotificationManager()!!.notify(count, builder.build())
        count++
    }

    private fun getContentIntent(remoteNotification: RemoteMessage): PendingIntent {
        // Routing order: with no user token, a tap always opens LoginActivity. Otherwise an exact
        // Auditorium match opens MainActivity, and any string URLUtil accepts as a URL opens
        // WebViewActivity. Anything else opens MainActivity with a default extra. Example: a
        // logged-in user and click_action Auditorium give MainActivity with notification_records
        // set to Auditorium.
        val intentUrl: String? = remoteNotification.data["click_action"]
        val intent: Intent
        if (userRepo.getUserToken() == null)
            return PendingIntent.getActivity(
                applicationContext,
                RC_CONTENT_INTENT,
                Intent(applicationContext, LoginActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        if (intentUrl == FLAG_AUDITORIUM) {
            intent = Intent(applicationContext, MainActivity::class.java)
            intent.putExtra("notification_records", FLAG_AUDITORIUM)
            return PendingIntent.getActivity(
                applicationContext,
                RC_CONTENT_INTENT,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // isValidUrl returns false for null, so a missing click_action falls through to the
        // default branch.
        if (URLUtil.isValidUrl(intentUrl)) {
            intent = Intent(applicationContext, WebViewActivity::class.java)
            intent.putExtra("extra-intent", intentUrl)
            return PendingIntent.getActivity(
                applicationContext,
                RC_CONTENT_INTENT,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        intent = Intent(applicationContext, MainActivity::class.java)
        intent.putExtra("notification_records", "Default....")
        return PendingIntent.getActivity(
            applicationContext,
            RC_CONTENT_INTENT,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun getDefaultSoundUri() =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)


    private var notificationManager: NotificationManager? = null
    /**
     * Fetches the system NotificationManager on first use and caches it; later calls return the
     * cached instance.
     */
    private fun getNotificationManager(): NotificationManager? {
        if (notificationManager == null) {
            notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return notificationManager
    }

    private fun createNotificationChannel(context: Context?) {
        // Channels exist only from Android O (API 26); on older versions NotificationCompat
        // ignores the channel id passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context != null) {
            val name = context.getString(R.string.app_name)
            val descriptionText = "channel_description"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.description = descriptionText
            // Register the channel with the system.
            getNotificationManager()!!.createNotificationChannel(channel)
        }
    }

}
