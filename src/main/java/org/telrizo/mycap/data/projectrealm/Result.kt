/*
 * Realm-stored record of one task run, holding its timing, percent complete, completion and
 * deletion flags, the collected answers and the current step.
 */
package org.telrizo.mycap.data.projectrealm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import org.telrizo.mycap.data.projectrealm.config.Answer

open class Result : RealmObject() {
    @PrimaryKey
    lateinit var uuid: String
    lateinit var taskIdentifier: String
    lateinit var configVersion: String
    var startDate: Date? = null
    var endDate: Date? = null
    var scheduleDate: Date? = null
    var percentComplete = 0
    var completed = false
    var deleted = false
    var answers: RealmList<Answer>? = null
    var currentStepIdentifier: String? = null

    /**
     * Empty strings set the lateinit fields so a new Result can be read before real values are
     * assigned.
     */
    init {
        uuid = ""
        taskIdentifier = ""
        configVersion = ""
    }
}
