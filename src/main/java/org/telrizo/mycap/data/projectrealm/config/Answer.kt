/*
 * Realm-persisted record of one answer: its identifier, answer format, JSON value and field,
 * optional start and end dates and display value. Every constructor parameter has a default, so
 * Realm can build it with no arguments, and init copies each one into its property.
 */
package org.telrizo.mycap.data.projectrealm.config

import io.realm.RealmObject
import java.util.Date

open class Answer (
    identifier: String = "",
    answerFormat: String = "",
    jsonvalue: String = "",
    jsonField: String = "",
    startDate: Date? = null,
    endDate: Date? = null,
    displayValue: String = ""
): RealmObject() {

    var identifier: String
    var answerFormat: String
    var jsonvalue: String
    var jsonField: String
    var startDate: Date? = null
    var endDate: Date? = null
    var displayValue: String

    init{
        this.identifier = identifier
        this.answerFormat = answerFormat
        this.jsonvalue = jsonvalue
        this.jsonField = jsonField
        this.startDate = startDate
        this.endDate = endDate
        this.displayValue = displayValue
    }

}
