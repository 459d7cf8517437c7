/*
 * Checks whether any locally stored project has calendar events scheduled for today, and if so
 * posts one notification that opens MainActivity at a chosen screen. The worker finds the project
 * list in the core realm, then opens each project's realm in turn to query today's events.
 * Whatever it finds, it schedules its own next run for 08:00 the next day under one unique work
 * name. This makes the worker a self-rescheduling daily chain rather than a periodic request.
 */
package org.telrizo.mycap.core.syncqueue

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import java.util.Calendar
import java.util.concurrent.TimeUnit

import org.koin.core.KoinComponent
import org.telrizo.mycap.R
import org.telrizo.mycap.core.MainActivity
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.calendarEventsDao
import org.telrizo.mycap.data.projectDao

import timber.log.Timber

class DailyNotificationWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams), KoinComponent {
    override fun doWork(): Result {
        // Resolved from the Koin root scope on each run, because a Worker is built by WorkManager
        // and cannot take constructor injection.
        val realm: MyCapRealm = this.getKoin().rootScope.get()
        // if there are activities in the calendar show notification
        var hasScheduledActivities = false
        // check Activity for all projects
        val projects: List<String?> = realm.getRealmForCore().use {
            // The core realm is closed by use before the loop, so only plain identifier strings
            // leave this block, not live realm objects.
            projectDao(it).getAllProjects().map { it.identifier }
        }

        projects.forEach { project ->
            realm.getProjectRealm(project!!).use {
                // Passes the current moment, and the DAO decides which events count as that date.
                val scheduledEvents = calendarEventsDao(it).getScheduledEventsForTheDate(Calendar.getInstance().time)
                if (scheduledEvents != null) {
                    if (scheduledEvents.size > 0) {
                        hasScheduledActivities = true
                    }
                }
            }
        }
        if (hasScheduledActivities) {
            // The screen depends on how many projects exist, not how many have events: with two
            // projects and events in only one, the notification still opens the profile screen.
            if (projects.size > 1) {
//                Forward to profile fragment to choose the project
                triggerNotification(R.id.profileFragment)
            } else {
                triggerNotification(R.id.activitiesFragment)
            }

        }
        // Runs whether or not a notification was shown; REPLACE puts this new delayed request in
        // place of anything queued under the same name, so the chain keeps a single next run.
        WorkManager.getInstance()
            .enqueueUniqueWork(
                DAILY_NOTIFICATION_WORKER,
                ExistingWorkPolicy.REPLACE, createDailyNotificationWorker()
            )
        // Reached only if no exception was thrown above.
        return Result.success()
    }



    /**
     * Builds the channel, the tap intent and the notification, then posts it with the screen id as
     * an extra for MainActivity.
     */
    private fun triggerNotification(screenResId: Int) {
        // Create the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val name = applicationContext.getString(R.string.notification_channel)
            val descriptionText = applicationContext.getString(R.string.notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            // Channels exist only from Android O; creating one again with the same CHANNEL_ID
            // reuses that channel.
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
                lightColor = applicationContext.getColor(R.color.colorPrimary)
            }
    // Register the channel with the system
            val notificationManager: NotificationManager =
                applicationContext!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // PendingIntent request code 1 with FLAG_UPDATE_CURRENT means every notification shares
        // one PendingIntent, whose extras are replaced by the newest screen id.
        val intent = Intent(applicationContext, MainActivity::class.java)
        // Pass a parameter with the notification intent to indicate which screen to show
        intent.putExtra(MainActivity.EXTRA_NAVIGATE_TO_RES_ID, screenResId)
        // Create a PendingIntent to wrap the intent
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            1,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The id passed to notify is seconds since the epoch cast to Int, so notifications posted
        // in different seconds do not replace each other.
        val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.logo_black)
            .setContentTitle(applicationContext.getString(R.string.MyCap))
            .setContentText(applicationContext.getString(R.string.activity_to_complete_today))
            .setContentIntent(pendingIntent).setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        // Trigger the notification
        with(NotificationManagerCompat.from(applicationContext)) {
            // notificationId is a unique int for each notification
            notify((System.currentTimeMillis()/1000).toInt(), builder.build())
        }

    }

    companion object {
        const val CHANNEL_ID = "daily_tasks_channel"
        const val DAILY_NOTIFICATION_WORKER = "daily_notification_worker"

        /**
         * Builds the request with no constraints, delayed until 08:00:00.000 local time on the
         * next calendar day.
         */
        fun createDailyNotificationWorker(): OneTimeWorkRequest {


            val constraints =
                Constraints.Builder().build()



            val currentDate = Calendar.getInstance()
            val dueDate = Calendar.getInstance()
            // The day is always advanced, so a run at 02:00 waits 30 hours, not 6; at 21:30 the
            // delay is 10.5 hours, 37800 seconds.
            dueDate.add(Calendar.DATE, 1)
            dueDate.set(Calendar.HOUR_OF_DAY, 8)
            dueDate.set(Calendar.MINUTE, 0)
            dueDate.set(Calendar.SECOND, 0)
            dueDate.set(Calendar.MILLISECOND, 0)
            // Integer division drops any leftover milliseconds.
            val timeDiff = (dueDate.time.time - currentDate.time.time) / 1000;
            Timber.d("Notification in $timeDiff seconds")

            return OneTimeWorkRequest.Builder(DailyNotificationWorker::class.java)
                .setConstraints(constraints).setInitialDelay(timeDiff, TimeUnit.SECONDS).build()

        }
    }
}
