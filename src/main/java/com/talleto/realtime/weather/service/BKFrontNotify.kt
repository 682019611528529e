/*
 * Prepares notification plumbing in a singleton: showNotification looks up the system
 * NotificationManager and builds a NotificationCompat.Builder bound to the "Notifa" channel on API
 * 26 and above. Both are kept in shared object fields, so every call replaces what the previous
 * call stored.
 */
package com.talleto.realtime.weather.service

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.talleto.realtime.weather.R

object BKFrontNotify {

    private var notificationManager: NotificationManager? = null
    private var builder: NotificationCompat.Builder? = null
    private var remoteViews: RemoteViews? = null
    private var notification: Notification? = null

    @JvmStatic
    fun showNotification(application: Application, type: Int? = 0, phoneNumber: String? = null, time: Int? = null) {
        notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager!!.createNotificationChannel(NotificationChannel("Notifa", application.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
            builder = NotificationCompat.Builder(application, "Notifa")
        } else {
            // Before API 26 there are no channels, so the builder is made without a channel id.
            builder = NotificationCompat.Builder(application)
        }
    }
}
