/*
 * Returns all Message records as change-aware LiveData from an async query, oldest sentDate first.
 * A single Message can be looked up synchronously by identifier, giving null when it is absent.
 */
package org.telrizo.mycap.data.dao

import io.realm.Realm
import io.realm.Sort
import org.telrizo.mycap.data.LiveRealmResultsWithChange
import org.telrizo.mycap.data.asLiveDataWithChangeInfo
import org.telrizo.mycap.data.projectrealm.Message

class MessagesDao(val realm: Realm) {

    fun getMessages(): LiveRealmResultsWithChange<Message> {
        val messagesAsync =
            realm.where(Message::class.java).sort("sentDate", Sort.ASCENDING).findAllAsync()
        return asLiveDataWithChangeInfo(messagesAsync)
    }

    fun getMessageById(id: String): Message? {
        return realm.where(Message::class.java).equalTo("identifier", id).findFirst()
    }
}
