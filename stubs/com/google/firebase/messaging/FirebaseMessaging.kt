// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging, push messages): no Play services, API keys
// or config files; topic subscriptions are recorded, and a message is delivered by calling the service.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task

class FirebaseMessaging private constructor() {

    var isAutoInitEnabled = false

    private val topics = LinkedHashSet<String>()

    /** The topics subscribed to so far in this process. */
    val subscribedTopics: Set<String>
        get() = synchronized(topics) { topics.toSet() }

    fun subscribeToTopic(topic: String): Task<Void> {
        synchronized(topics) { topics.add(topic) }
        return Task(null, null)
    }

    companion object {
        private val singleton by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = singleton
    }
}

/** A push message; [data] is its key/value payload. */
class RemoteMessage(val data: Map<String, String>)

/** The app's push service; a run or a test delivers a message by calling [onMessageReceived]. */
open class FirebaseMessagingService : Service() {

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
