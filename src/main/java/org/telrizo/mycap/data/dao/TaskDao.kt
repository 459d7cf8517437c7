/*
 * Queries configured Task records by identifier or by format.
 */
package org.telrizo.mycap.data.dao

import io.realm.Realm
import io.realm.RealmResults
import org.telrizo.mycap.data.projectrealm.config.Task

class TaskDao(val realm: Realm) {

    fun getTaskByIdentifier(identifier: String): Task? =
        realm.where(Task::class.java).equalTo("identifier", identifier)?.findFirst()

    fun getAllNonActiveTasks(): RealmResults<Task>? {
        // Matches ".Questionnaire", ".Form" and ".TwoFingerTappingInterval" tasks, plus ".PROMIS"
        // tasks only when dormant is false. Inside the group, Realm joins the two conditions with
        // an implicit AND.
        return realm.where(Task::class.java)
            .equalTo("format", ".Questionnaire")
            .or()
            .equalTo("format", ".Form")
            .or()
            .beginGroup()
            .equalTo("format", ".PROMIS")    //PROMIS tasks that are not dormant
            .equalTo("dormant", false)
            .endGroup()
            .or()
            .equalTo("format", ".TwoFingerTappingInterval")
            .findAll()
    }

}
