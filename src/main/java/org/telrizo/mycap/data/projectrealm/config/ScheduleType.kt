package org.telrizo.mycap.data.projectrealm.config

/**
 * These are utilized for scheduling tasks done during a configuration session for a project.
 */
class ScheduleType {
    /**
     * Values for Schedule.type, which defaults to ONETIME. The leading dot is part of each value,
     * so a type written without it will not equal any of these constants.
     */
    companion object {

        /**
         * The task repeats on the specified schedule during the entire study period in which the user is enrolled.
         * e.g. ScheduleFrequency == WEEKLY, ends == EndAfterDays (100) & daysOFTheWeek = .
         */
        const val REPEATING = ".Repeating"

        /**
         * The task repeats the form indefinitely. Intended for use cases where a form is expected to be taken at a particular time and completed regardless of when the last instance was taken. Most frequently used when the task is a health log or data point using a survey as a form accessor such as a prompt from a health sensor.
         */
        const val INFINITE = ".Infinite"

        /**
         * All other types: such as FITNESSCHECK
         * The task will only appear/be due once during the interval between JoinDate and ZeroDate.
         */
        const val ONETIME = ".OneTime"

        /**
         * The task will be due on the same dates regardless of when the study was joined. Specifically on the days indicated with the options in DaysFixed.
         */
        const val FIXED = ".Fixed"
    }
}
