/*
 * Realm-persisted user account with a name, passcode state, its own list of projects and a pointer
 * to the current one.
 */
package org.telrizo.mycap.data.corerealm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class Account(
    @PrimaryKey open var uuid: String = UUID.randomUUID().toString(),
    open var name: String = "",
    open var skippedPasscode: Boolean = false,
    open var passCode: String = NO_PASSCODE
) : RealmObject() {
    open var currentProject: Project? = null
    open var projects: RealmList<Project> = RealmList()

    companion object {
        const val NO_PASSCODE = "-100"
    }

    /**
     * The passcode counts as registered once it differs from the NO_PASSCODE sentinel that new
     * accounts start with.
     */
    val isPassCodeRegistered: Boolean get() = passCode != NO_PASSCODE
}
