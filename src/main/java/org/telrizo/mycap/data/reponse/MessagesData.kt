/*
 * Holds a nullable Realm list of Message objects, so it may be absent.
 */
package org.telrizo.mycap.data.reponse

import io.realm.RealmList
import org.telrizo.mycap.data.projectrealm.Message

class MessagesData(
    val messages: RealmList<Message>?
)
