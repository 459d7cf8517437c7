package org.telrizo.mycap.data.projectrealm.config

/**
 * The ending occurrences the task or form. This field is optional in the database and defaults to Never
 * Note some fields in Schedule are dependant on the options here.
 */
class ScheduleEnds {
    /**
     * Values are stored verbatim in Schedule.ends, leading dot included, and Schedule defaults to
     * NEVER. Each option names the extra Schedule field it relies on.
     */
    companion object {

        /**
         * The range ends after a number of occurrences.
         * fields: interval, endCount
         */
        const val AFTER_COUNT = ".AfterCountOccurrences"

        /**
         * The range has an end at the end of 14 days from the enrollment day.
         * fields: interval, endAfterDays
         */
        const val AFTER_DAYS = ".AfterNDays"

        /**
         * The range will repeat indefinitely
         * fields: interval
         */
        const val NEVER = ".Never"

        /**
         * The range has an end date. e.g. "2017-08-03"
         * fields: interval, endDate
         */
        const val ON_DATE = ".OnDate"
    }
}
