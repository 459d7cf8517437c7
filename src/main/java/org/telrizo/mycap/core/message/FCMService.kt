/*
 * Handles Firebase push messages by reading a "projectCode" value from the data payload and asking
 * MessageRepository to refresh messages for that project. Messages without that key do nothing
 * beyond logging, and a new token is only logged, not sent anywhere.
 */
package org.telrizo.mycap.core.message

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.KoinComponent
import org.telrizo.mycap.data.MessageRepository
import timber.log.Timber

class FCMService : FirebaseMessagingService(), KoinComponent {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Timber.d("Refreshed token: ${remoteMessage.data}")

        val projectCodeTopic = remoteMessage.data?.get("projectCode")

        Timber.d("Refreshed New topic ---- : ${projectCodeTopic} ")

        // The repository is looked up from Koin's root scope on every message, so a definition
        // must exist there before any push arrives.
        val messageRepository: MessageRepository = getKoin().rootScope.get()
        projectCodeTopic?.let { messageRepository.refreshMessageForProjectCode(it) }
    }

    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")
    }
}
