package org.telrizo.mycap.data.projectrealm.config

import io.realm.RealmObject

open class DateLineCard: RealmObject() {
    companion object {
        /**
         * Stored values use the first format of each pair; e.g. 2020-12-01 displays as 12/01/2020,
         * and 14:00 as 02:00 PM.
         */
        const val REDCAP_DATE_FORMAT = "yyyy-MM-dd"
        const val DISPLAY_DATE_FORMAT = "MM/dd/yyyy"

        const val REDCAP_TIME_FORMAT = "HH:mm"
        const val DISPLAY_TIME_FORMAT = "hh:mm aa" // mm for minutes with leading zeroes; aa for AM or PM

        const val DISPLAY_CALENDAR_FORMAT = "yyyy-MM-dd hh:mm"
    }

    var xDateField: String // format "yyyy-MM-dd"; e.g., "2020-12-01"
    var xTimeField: String // format "HH:mm"; e.g., "14:00"
    var yNumericField: String

    init {
        xDateField = ""
        xTimeField = ""
        yNumericField = ""
    }
}
