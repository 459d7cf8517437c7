package org.telrizo.mycap.data.projectrealm.config

/**
 * This field is the required to be utilized for any interval > 1 or if the ScheduleType is REPEATING
 * Note some fields in interval are dependant on the options here.
 */
class ScheduleFrequency {
    /**
     * Stored in Schedule.frequency with the leading dot. It sets the unit for Schedule.interval,
     * e.g. DAILY with interval 3 is every three days.
     */
    companion object {

        /**
         * Repeat every n Days after the last range is complete.
         */
        const val DAILY = ".Daily"

        /**
         * Repeat every n Months after the last range is complete.
         */
        const val MONTHLY = ".Monthly"

        /**
         * Repeat every n Weeks after the last range is complete.
         */
        const val WEEKLY = ".Weekly"

        /**
         * Repeat every n Years after the last range is complete.
         */
        const val YEARLY = ".Yearly"
    }
}
