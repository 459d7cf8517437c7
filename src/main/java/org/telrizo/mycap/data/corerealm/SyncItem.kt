/*
 * Realm-persisted sync entry for one payload in a project, tracking its retry count, error text
 * and a queued flag.
 */
package org.telrizo.mycap.data.corerealm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.telrizo.mycap.data.utils.PayloadType
import java.util.UUID

open class SyncItem : RealmObject() {
    open var errorMessage: String? = null

    @PrimaryKey
    open var identifier = UUID.randomUUID().toString()
    /**
     * Realm stores the enum as its name string, and payloadType converts it on each access.
     */
    private var internalPayloadType: String? = null

    open var isAddedToWorkManager: Boolean = false
    open var payloadIdentifier: String = ""
    open var projectIdentifier: String = ""
    open var syncTryCount: Int = 0

    var payloadType: PayloadType?
        get() {
            // valueOf throws IllegalArgumentException if the stored string names no PayloadType
            // constant, while null stays null.
            return internalPayloadType?.let { PayloadType.valueOf(it) }
        }
        set(value) {
            internalPayloadType = value?.toString()
        }
}
