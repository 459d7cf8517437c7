package org.telrizo.mycap.data.projectrealm.config

/**
 * The date to use as the basis of the beginning date for all RelativeTo is utilized for studies in which
 * different participants can join at different times and still get the same order and rhythm of the study
 *  BUT  some or all of the tasks will have an offset, which cannot be JoinDate. Instead that offset should
 *  be relative to the ZeroDate so everyone that starts will get the offset relative to the ZeroDate when they joined.
 *  This field is optional in the database and defaults to Joindate
 */
class ScheduleRelativeTo {
    /**
     * Stored in Schedule.relativeTo, which defaults to JOINDATE. With JOINDATE, relativeOffset is
     * ignored as documented on Schedule. The leading dot is part of the stored value.
     */
    companion object {
        /**
         * A task is to be repeated relative to when the participant joined the study
         * For example, repeat daily for 3 days each week likely uses JoinDate as it is recommended for ONETIME schedules.
         */
        const val JOINDATE = ".JoinDate"

        /**
         * Use this for cases where the study was created years before the first user joins and the user must follow the study's schedule.
         * This setting is recommended for REPEATING, FIXED and INFINITE schedules.
         */
        const val ZERODATE = ".ZeroDate"
    }
}
