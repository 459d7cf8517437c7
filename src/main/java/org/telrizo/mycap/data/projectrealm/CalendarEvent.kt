/*
 * Realm-stored calendar entry that links a task to a scheduled date, with its enable date,
 * completion state, sort order and either one linked result or, for infinite tasks, a list of
 * results.
 */
package org.telrizo.mycap.data.projectrealm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.telrizo.mycap.data.projectrealm.config.Task

open class CalendarEvent : RealmObject() {
    @PrimaryKey
    lateinit var identifier: String
    lateinit var taskIdentifier: String
    lateinit var scheduleType: String
    var task: Task? = null
    var result: Result? = null
    //list of linked results if it is an infinite scheduled task
    lateinit var infiniteTaskResults: RealmList<Result>
    var enableDate: Date? = null
    var date: Date? = null
    var completed = false
    var taskSortOrder = 0
    var showCompleteAnimation = false

    fun compositeKey(): String{
        // The key is taskIdentifier, an underscore, then the date as eight yyyyMMdd digits in the
        // default time zone, or "nodate" when date is null, so two events of one task on the same
        // day share a key.
        val key = if(date != null) SimpleDateFormat("yyyyMMdd", Locale.US).format(date) else "nodate"
        return "${taskIdentifier}_$key"
    }

    init{
        // Defaults give the lateinit fields values at construction, so reading them never throws
        // before callers set real ones.
        identifier = ""
        taskIdentifier = ""
        scheduleType = ".OneTime"
        infiniteTaskResults = RealmList<Result>()
    }

}
