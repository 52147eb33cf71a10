/*
 * Turns incoming push messages into system notifications, and exposes the notification builder to
 * other callers through the companion. onMessageReceived takes the title and body from the
 * message's notification part and an optional link from its data, then passes them to
 * sendNotification. Every notification is posted to one channel, so createBaseNotificationChannel
 * must run before posting on Android versions that require channels.
 */
package com.selsalix.motionvibe.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selsalix.motionvibe.LoginActivity
import com.selsalix.motionvibe.R
import java.util.Date

class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        private const val BASE_CHANNEL_ID = "reminders"

        /**
         * The same key names the link in the incoming data payload and the extra handed to
         * LoginActivity.
         */
        const val KEY_URL = "link"

        //для первичного создания канала уведомлений
        fun createBaseNotificationChannel(context: Context) {
            // Registering a channel id that already exists keeps the existing channel instead of
            // adding a second one.
            val channel = NotificationChannel(BASE_CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        //для вызова пуш уведомления
        fun sendNotification(context: Context, message: String?, title: String?, url: String?) {
            val openAppWithSpecificLinkPattern = Regex(context.getString(R.string.virtualScheduleNotificationsInBrowserRegex))
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val builder = NotificationCompat.Builder(context, BASE_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(soundUri)

            if (title != null) {
                builder.setContentTitle(title)
            }

            if (message != null) {
                builder.setContentText(message)
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
            }

            // Matching links open in the browser, anything else opens the app
            val intent = if (url != null) {
                // A link matching the pattern from the string resource becomes a plain view intent
                // for whatever app handles it, while any other link is carried to LoginActivity as
                // an extra.
                if (openAppWithSpecificLinkPattern.containsMatchIn(url)) {
                    Intent(Intent.ACTION_VIEW).apply {
                        this.data = Uri.parse(url)
                    }
                } else {
                    Intent(context, LoginActivity::class.java).apply {
                        this.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        this.putExtra(KEY_URL, url)
                    }
                }
            } else {
                Intent(context, LoginActivity::class.java).apply {
                    this.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }

            // The request code is the link's hash, and a null link hashes to 0. Distinct links
            // therefore get separate pending intents, while all link-less notifications share one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setContentIntent(
                    PendingIntent.getActivity(context, url.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)
                )
            } else {
                builder.setContentIntent(
                    PendingIntent.getActivity(context, url.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)
                )
            }

            // The id is the current time in whole seconds, kept below Integer.MAX_VALUE. For
            // example, 5_000 ms gives 5, so two notifications posted within the same second share
            // an id and the later one replaces the earlier.
            val id = (Date().time / 1000L % Integer.MAX_VALUE).toInt()

            NotificationManagerCompat.from(context).notify(id, builder.build())
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val body = remoteMessage.notification?.body
        val title = remoteMessage.notification?.title
        val link = remoteMessage.data[KEY_URL]

        // Data-only messages that carry neither a title nor a body produce no notification.
        if (body != null || title != null) {
            sendNotification(this@MyFirebaseMessagingService, body, title, link)
        }
    }
}
