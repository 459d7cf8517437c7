package org.telrizo.mycap.data.projectrealm.config

import io.realm.RealmObject

/**
 * Realm model, so the class stays open and every field has a default for no-argument construction.
 * Type, ends and relativeTo hold the dot-prefixed constants from ScheduleType, ScheduleEnds and
 * ScheduleRelativeTo, and are matched as exact strings.
 */
open class Schedule : RealmObject() {
    /**
     * The type of schedule:
     * OneTime: The task will only appear/be due once during the interval between JoinDate and ZeroDate.
     * Fixed: The task will be due on the same dates regardless of when the study was joined. Specifically on the days indicated with the options in DaysFixed.
     * Repeating: A generic repeating schedule, the frequency will determine the other attributes such as DaysOfWeek, DayOfTheMonth, etc.
     * Infinite: The task repeats the form indefinitely. Intended for use cases where a form is expected to be taken at a particular time
     * and completed regardless of when the last instance was taken. Most frequently used when the task is a health log or data point
     * using a survey as a form accessor such as a prompt from a health sensor.
     */
    var type: String = ScheduleType.ONETIME

    /**
     * Nullable. Per the type description it is only meaningful for FIXED schedules and may stay
     * null for every other type.
     */
    var daysFixed: String? = null

    /**
     * ex. [1,4,6]
     */
    var daysOfTheMonth: String? = null

    /**
     * ex. [0,3,4,5]
     */
    var daysOfTheWeek: String? = null

    /**
     * Number of days hence from which to add Interval to calculate when the range ends. E.g. 14.
     * all other Ends choices (e.g. Daily, Yearly) can be translated to an equivalent of AFTER_DAYS.
     * ScheduleEnds(EndCount, EndAfterDays, EndDate)
     */
    var endAfterDays: Int = 0

    /**
     * Number of occurrences after which to end the task. E.g. 5. Only used when Ends is AfterCountOccurrences.
     * ScheduleEnds(EndCount, EndAfterDays, EndDate)
     */
    var endCount: Int = 0

    /**
     * A specific date to end the repetition Date, format: "YYYY-MM-DD"
     * ScheduleEnds(EndCount, EndAfterDays, EndDate)
     */
    var endDate: String? = null

    /**
     * How frequently to end the task:
     * Never: The range will repeat indefinitely
     * OnDate: The range will repeat until the EndDate. e.g. "2017-08-03"
     * AfterCountOccurrences: The range will repeat when the count of completions is reached. e.g. Complete 5 times.
     * AfterNDays: Repeat for N Days.e.g. 14 days after the JoinDate.
     * ScheduleEnds(EndCount, EndAfterDays, EndDate)
     */
    var ends: String = ScheduleEnds.NEVER

    /**
     * Holds a ScheduleFrequency constant or null. It gives the unit for interval: WEEKLY with
     * interval 2 means every two weeks.
     */
    var frequency: String? = null

    /**
     * Number of occurrences (See Frequency) between range starts
     */
    var interval: Int = 0

    /**
     * Days or weeks in which to begin the range relative to the RelativeTo field. Ignored if RelativeTo is JOINDATE. Optional field.
     * (Is ignored if the type is Fixed)
     * For example, 14 days after JoinDate or 3 weeks after the ZeroDate.
     */
    var relativeOffset: Int = 0

    /**
     * The date to use as the basis of the beginning date for all RelativeTo is utilized for studies in which
     * different participants can join at different times and still get the same order and rhythm of the study
     *  BUT  some or all of the tasks will have an offset, which cannot be JoinDate. Instead that offset should
     *  be relative to the ZeroDate so everyone that starts will get the offset relative to the ZeroDate when they joined.
     *  Joindate: A task is to be repeated relative to when the participant joined the study. Default is JoinDate.
     *  For example, repeat daily for 3 days each week likely uses JoinDate
     *  ZeroDate: Use this for cases where the study was created years before the first user joins and the user must follow the study's schedule.
     */
    var relativeTo: String = ScheduleRelativeTo.JOINDATE
}
