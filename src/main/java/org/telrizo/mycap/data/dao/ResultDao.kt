/*
 * Fetches Result records synchronously, by uuid or by taskIdentifier, optionally narrowed to an
 * exact scheduleDate.
 */
package org.telrizo.mycap.data.dao

import io.realm.Realm
import io.realm.RealmResults
import org.telrizo.mycap.data.projectrealm.Result
import java.util.Date

class ResultDao(val realm: Realm) {

    fun getByIdentifier(identifier: String): Result? =
        realm.where(Result::class.java).equalTo("uuid", identifier)?.findFirst()

    fun getResultForTask(taskId: String): RealmResults<Result>? {
        return realm.where(Result::class.java).equalTo("taskIdentifier", taskId).findAll()
    }

    /**
     * scheduleDate must match exactly, time included, so a Date for another moment of the same day
     * finds nothing.
     */
    fun getResultForTaskandDate(taskId: String, scheduleDate: Date): RealmResults<Result>? {
        return realm.where(Result::class.java).equalTo("taskIdentifier", taskId)
            .and().equalTo("scheduleDate", scheduleDate).findAll()
    }
}
