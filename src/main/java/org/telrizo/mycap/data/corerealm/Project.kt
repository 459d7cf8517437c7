/*
 * Realm-persisted project record for one account, with connection details, onboarding state and
 * event timestamps.
 */
package org.telrizo.mycap.data.corerealm

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Project(
    @Ignore val accountId: String = "",
    projectCode: String = ""
) : RealmObject() {
    open var projectCode: String = projectCode

    /**
     * Built once during construction from accountId and the constructor's projectCode, so "a1" and
     * "p9" give "a1 _ p9". Setting projectCode later leaves the key unchanged.
     */
    @PrimaryKey
    open var identifier = compositeKey()
    open var participantCode: String = ""
    open var endpoint: String = ""
    open var accessKey: String = ""
    open var title: String = ""
    open var isOnboardingComplete: Boolean = false
    open var joinDate: Date? = null
    open var zeroDate: Date? = null
    open var lastEventDate: Date? = null
    open var lastMessageSyncDate: Long = 0L

    private fun compositeKey(): String {
        return "$accountId _ $projectCode"
    }
}
