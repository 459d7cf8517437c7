/*
 * Realm-stored message record that defaults to a standard message addressed to the server, keyed
 * by a fresh random UUID and stamped with its send time at creation.
 */
package org.telrizo.mycap.data.projectrealm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Calendar
import java.util.UUID

open class Message : RealmObject() {
    @PrimaryKey
    lateinit var identifier: String
    lateinit var type: String
    lateinit var from: String
    lateinit var to: String
    lateinit var body: String
    var sentDate: Long = 0
    var receivedDate: Long = 0
    var readDate: Long = 0
    var needsSync: Boolean = false

    init {
        identifier = UUID.randomUUID().toString()
        type = MessageType.STANDARD.value
        from = ""
        to = SERVER
        body = ""
        val cal: Calendar = Calendar.getInstance()
        // Times are whole seconds since the epoch; -1 in receivedDate and readDate is the unset
        // value.
        sentDate = cal.getTimeInMillis() / 1000
        receivedDate = -1
        readDate = -1
    }

    companion object {
        const val SERVER = ".Server"
    }
}
