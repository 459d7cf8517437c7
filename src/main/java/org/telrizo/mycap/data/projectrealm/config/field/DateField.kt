/*
 * Realm object holding date input settings, where style is a dot-prefixed DateFieldStyle string,
 * set to DateAndTime on creation, and every other setting is an optional string starting null.
 */
package org.telrizo.mycap.data.projectrealm.config.field

import io.realm.RealmObject

open class DateField: RealmObject() {
    lateinit var style: String
    var defaultDate: String? = null
    var minimumDate: String? = null
    var maximumDate: String? = null
    var calendar: String? = null
    var dateDisplayFormat: String? = null
    var timeDisplayFormat: String? = null

    init {
        style = DateFieldStyle.DateAndTime
    }

    class DateFieldStyle {
        companion object {
            const val Date = ".Date"
            const val DateAndTime = ".DateAndTime"
        }
    }
}
