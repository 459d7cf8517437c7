/*
 * Builds an in-memory list of CalendarEvent entries from task schedules, all at construction time.
 * The constructor walks each task, picks the zero or join date as the base, shifts it by a
 * positive relativeOffset, and dispatches on schedule type to helpers that append to
 * calendarEvents. The repeating helpers walk a Calendar forward until an end date or an occurrence
 * cap, looking up any stored Result for each event's noon date through the optional ResultDao.
 * Without a ResultDao, every event is built with no result. A missing schedule, base date or
 * required schedule field aborts the whole build with EventGenerationException.
 */
package org.telrizo.mycap.data

import io.realm.RealmList
import io.realm.RealmResults
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.telrizo.mycap.core.getNoonOfDay
import org.telrizo.mycap.data.dao.ResultDao
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.projectrealm.Result
import org.telrizo.mycap.data.projectrealm.config.Schedule
import org.telrizo.mycap.data.projectrealm.config.Task
import timber.log.Timber

/**
 * This class is responsible for generating [CalendarEvent]s based on the [Task]s that we receive.
 * Each task's [Schedule] decides whether its events are relative to the zero date or the join date.
 *
 * The class is responsible for creating a list of calendarEvents. The logic is segmented
 * based on the schedule type: one-time, repeating, infinite or fixed days.
 */
class EventGenerator(
    tasks: List<Task>,
    zeroDate: Date?,
    joinDate: Date?,
    private val resultDao: ResultDao? = null
) {
    /**
     * Filled entirely during init; the no-argument RealmList constructor makes it an unmanaged
     * list that only holds events until a caller copies them into a Realm.
     */
    val calendarEvents = RealmList<CalendarEvent>()

    init {
        for (task in tasks) {
            val schedule = task.schedule
            if (schedule == null) {
                val msg = "Schedule is missing for ${task.identifier}"
                Timber.e(msg)
                throw EventGenerationException(msg)
            }
            // Any relativeTo value other than ".ZeroDate", including an empty or unknown one,
            // resolves to joinDate.
            val relativeDate: Date? =
                if (schedule.relativeTo == ".ZeroDate") zeroDate else joinDate
            if (relativeDate == null) {
                val msg = "Relative date is missing for ${task.identifier}"
                Timber.e(msg)
                throw EventGenerationException(msg)
            }
            var effectiveDate: Date = relativeDate
            // Only positive offsets shift the base, so a zero or negative relativeOffset leaves it
            // at the relative date; an offset of 3 moves it three days later at the same time of
            // day.
            if (schedule.relativeOffset > 0) {
                val offsetCalendar = Calendar.getInstance()
                offsetCalendar.time = effectiveDate
                offsetCalendar.add(Calendar.DATE, schedule.relativeOffset)
                effectiveDate = offsetCalendar.time
            }
            // A type that matches no branch adds no event and raises no error.
            when (schedule.type) {
                ".Infinite" -> {
                    // An infinite task gets one undated event that carries every stored result for
                    // the task, with enableDate set to the shifted base date.
                    val listOfResults = getAllResultsForInfiniteTask(task.identifier)
                    val calendarEvent = makeCalendarEventFromTask(
                        task,
                        null,
                        null,
                        listOfResults,
                        effectiveDate
                    )
                    calendarEvents.add(calendarEvent)
                }
                ".OneTime" -> {
                    // With a null date the lookup is by task alone, so the event picks up the
                    // first stored result from any day, along with its completed flag.
                    val result = getResultForTask(task.identifier, null)
                    calendarEvents.add(
                        makeCalendarEventFromTask(
                            task,
                            null,
                            result,
                            null,
                            effectiveDate
                        )
                    )
                }
                ".Repeating" -> addToEventsBasedOnFrequency(
                    effectiveDate,
                    task,
                    schedule
                )
                ".Fixed" -> addToEventsBasedOnFixedDays(effectiveDate, task, schedule)

            }
        }
    }

    /**
     * Each comma-separated entry is a day offset from the base date, trimmed and parsed as an
     * integer; "0, 7, 14" yields events on the base day and one and two weeks later. A non-integer
     * entry makes toInt throw NumberFormatException. No end date or count cap applies, and these
     * events carry a date but no enableDate.
     */
    private fun addToEventsBasedOnFixedDays(
        relativeDate: Date,
        task: Task,
        schedule: Schedule
    ) {
        val daysFixed = schedule.daysFixed?.split(",")
            ?: throw EventGenerationException("Task ${task.identifier} has an invalid schedule $schedule. No daysOfWeek for repeating event weekly.")
        var count = 0
        daysFixed.forEach {
            val offset = Calendar.getInstance()
            offset.time = relativeDate
            offset.add(Calendar.DATE, (it.trim()).toInt())
            val result = getResultForTask(task.identifier, getNoonOfDay(offset.time))
            calendarEvents.add(
                makeCalendarEventFromTask(task, offset.time, result, null, null )
            )
            count++
            Timber.d("Count till now $count")
        }
    }

    /**
     * Hands the helpers a fresh Calendar set to the base date, so they can move it without
     * touching the caller's Date. A frequency other than the four listed produces no events.
     */
    private fun addToEventsBasedOnFrequency(
        relativeDate: Date,
        task: Task,
        schedule: Schedule
    ) {
        val frequency = schedule.frequency
            ?: throw EventGenerationException("Task ${task.identifier} has an invalid schedule $schedule. No frequency for repeating event.")
        val calendar = Calendar.getInstance()
        calendar.time = relativeDate
        when (frequency) {
            ".Daily" -> {
                addEventsForDailyFrequency(
                    task,
                    schedule,
                    calendar
                )
            }
            ".Weekly" -> {
                addEventsForWeeklyFrequency(task, schedule, calendar)
            }
            ".Monthly" -> {
                addEventsForMonthlyFrequency(task, schedule, calendar)
            }
            ".Yearly" -> {
                // Yearly schedules produce no events.
            }
        }
    }

    /** The caller must explicitly commit any changes and persist to DB!! **/
    private fun makeCalendarEventFromTask(
        task: Task,
        date: Date?,
        result: Result?,
        listOfResults: RealmResults<Result>?,
        enableInfo: Date?
    ): CalendarEvent {
        val event = CalendarEvent()
        event.task = task
        event.taskIdentifier = task.identifier
        event.taskSortOrder = task.sortOrder
        val schedule = task.schedule
        if (schedule != null) {
            event.scheduleType = schedule.type
        }
        if (date != null) {
            // Dated events store the getNoonOfDay value, the same one used as the result lookup
            // key, so an event and its result query share one instant.
            event.date = getNoonOfDay(date)
        }
        if (enableInfo != null) {
            event.enableDate = enableInfo
        }

        // The identifier is computed once task, schedule type, date and enable date are set, and
        // before any result data is attached.
        event.identifier = event.compositeKey()
        if (result != null) {
            event.result = result
            event.completed = result.completed
        }
        if (listOfResults != null) {
            // A new RealmList is assigned before addAll, so the event gets its own list holding
            // every result from the query.
            event.infiniteTaskResults = RealmList()
            event.infiniteTaskResults.addAll(listOfResults)
        }
        return event
    }

    /**
     * The end date or occurrence count is taken from the [Schedule].
     * Without either, two years' worth of events are created.
     */
    private fun addEventsForDailyFrequency(
        task: Task,
        schedule: Schedule,
        startCalendar: Calendar
    ) {
        // Default end is two years after the start.
        var endCalendar: Calendar? = Calendar.getInstance()
        // The end keeps the start's time of day, so the two-year default stops just before that
        // same clock time two years on.
        endCalendar!!.time = startCalendar.time
        endCalendar!!.add(Calendar.YEAR, 2)
        var offset: Int? = null

        when (schedule.ends) {
            ".OnDate" -> {
                endCalendar = Calendar.getInstance()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val endDate = schedule.endDate
                // The parsed end falls at midnight at the start of that day, so the strict < check
                // below always leaves out the end day itself. A null endDate throws
                // NullPointerException and a malformed one throws ParseException, and both
                // propagate out of the constructor.
                endCalendar!!.time = dateFormat.parse(endDate!!)
            }
            ".AfterCountOccurrences" -> offset = schedule.endCount
            ".AfterNDays" -> {
                endCalendar = Calendar.getInstance()
                endCalendar!!.time = startCalendar.time
                // With endAfterDays 3, the end is three days after the start, and the strict <
                // check yields events on days 0, 1 and 2.
                endCalendar!!.add(Calendar.DATE, schedule.endAfterDays)
            }
        }

        val iterationCal = Calendar.getInstance()
        iterationCal.time = startCalendar.time
        var counter = 0
        // A count cap keeps the two-year default end, so whichever limit is reached first stops
        // the loop; with endCount 5, at most five daily events are made.
        while (iterationCal.timeInMillis < endCalendar!!.timeInMillis &&
            (offset == null || counter < offset)
        ) {
            val result = getResultForTask(task.identifier, getNoonOfDay(iterationCal.time))
            calendarEvents.add(
                makeCalendarEventFromTask(
                    task,
                    iterationCal.time,
                    result,
                    null,
                    null
                )
            )
            iterationCal.add(Calendar.DATE, 1)
            counter++
        }

    }

    private fun addEventsForWeeklyFrequency(
        task: Task,
        schedule: Schedule,
        startCalendar: Calendar
    ) {
        var offset: Int? = null
        var endCalendar: Calendar? = Calendar.getInstance()
        // Default end is two years after the start.
        endCalendar!!.time = startCalendar.time
        endCalendar.add(Calendar.YEAR, 2)
        val iterationCal = Calendar.getInstance()
        iterationCal.time = startCalendar.time
        // Captured before startCalendar moves back a day, and used below to restart the search for
        // each weekday.
        val startDay = startCalendar.time
        // This moves back one day after the iteration copy is taken, and ".AfterNDays" counts from it.
        startCalendar.add(Calendar.DATE, -1)
        when (schedule.ends) {
            ".OnDate" -> {
                endCalendar = Calendar.getInstance()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val endDate = schedule.endDate
                endCalendar!!.time = dateFormat.parse(endDate!!)
            }
            ".AfterCountOccurrences" -> offset = schedule.endCount
            ".AfterNDays" -> {
                endCalendar = Calendar.getInstance()
                endCalendar!!.time = startCalendar.time
                // Because startCalendar was moved back a day, endAfterDays 7 puts the end six days
                // after the real start day.
                endCalendar.add(Calendar.DATE, schedule.endAfterDays)
            }
        }

        // Entries are Calendar.DAY_OF_WEEK numbers, 1 for Sunday through 7 for Saturday, and each
        // is parsed as given.
        val days = schedule.daysOfTheWeek?.split(",")
            ?: throw EventGenerationException("Task ${task.identifier} has an invalid schedule $schedule. No daysOfWeek for repeating event weekly.")
        // The count is shared across all listed weekdays, so endCount caps the total. With "2,4"
        // and endCount 3, the first listed weekday can take all three events. Events are appended
        // grouped by weekday, not in date order.
        var count = 0
        days.forEach { day ->
            while (iterationCal.get(Calendar.DAY_OF_WEEK) != day.toInt()) {
                iterationCal.add(Calendar.DATE, 1)
            }
            while (iterationCal.timeInMillis < endCalendar!!.timeInMillis &&
                (offset == null || count < offset)
            ) {
                val result =
                    getResultForTask(task.identifier, getNoonOfDay(iterationCal.time))
                calendarEvents.add(
                    makeCalendarEventFromTask(
                        task,
                        iterationCal.time,
                        result,
                        null,
                        null
                    )
                )
                // Steps whole weeks; an interval of 2 moves 14 days between events of the same
                // weekday.
                iterationCal.add(Calendar.DATE, 7 * schedule.interval)
                count++
            }
            // Resets the position so the next weekday is searched from the original start day
            // again.
            iterationCal.time = startDay
        }
        Timber.d("Total events for this task of week on $count")
    }

    private fun addEventsForMonthlyFrequency(
        task: Task,
        schedule: Schedule,
        startCalendar: Calendar
    ) {
        var offset: Int? = null
        var endCalendar: Calendar? = Calendar.getInstance()
        // Default end is two years after the start.
        endCalendar!!.time = startCalendar.time
        endCalendar.add(Calendar.YEAR, 2)
        val iterationCal = Calendar.getInstance()
        iterationCal.time = startCalendar.time
        when (schedule.ends) {
            ".OnDate" -> {
                endCalendar = Calendar.getInstance()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val endDate = schedule.endDate
                endCalendar!!.time = dateFormat.parse(endDate!!)
            }
            ".AfterCountOccurrences" ->

                offset = schedule.endCount
            ".AfterNDays" -> {
                endCalendar = Calendar.getInstance()
                endCalendar!!.time = startCalendar.time
                endCalendar.add(Calendar.DATE, schedule.endAfterDays)
            }
        }

        // Entries are day-of-month numbers parsed as given, and each one is handled in its own
        // pass over the date range.
        val days = schedule.daysOfTheMonth?.split(",")
            ?: throw EventGenerationException("Task ${task.identifier} has an invalid schedule $schedule. No daysOfWeek for repeating event weekly.")
        // As in the weekly case, one shared count means endCount limits the total across all
        // listed days.
        var count = 0
        Timber.d("Days of Month on $days")
        days.forEach { day ->
            while (iterationCal.get(Calendar.DAY_OF_MONTH) != day.toInt()) {
                iterationCal.add(Calendar.DATE, 1)
            }
            while (iterationCal.timeInMillis < endCalendar!!.timeInMillis &&
                (offset == null || count < offset)
            ) {
                val result =
                    getResultForTask(task.identifier, getNoonOfDay(iterationCal.time))
                calendarEvents.add(
                    makeCalendarEventFromTask(
                        task,
                        iterationCal.time,
                        result,
                        null,
                        null
                    )
                )
                // Calendar.add with MONTH clamps to the last valid day, so from the 31st a step
                // can land on the 30th or earlier, and later steps continue from that clamped day.
                iterationCal.add(Calendar.MONTH, schedule.interval)
                count++
            }
            // Unlike the weekly case, startCalendar was not moved back here, so each day-of-month
            // search restarts at the start date itself.
            iterationCal.time = startCalendar.time
        }
        Timber.d("Total events for this task of month on $count")
    }

    /**
     * Queries by task and noon date, or by task alone when the date is null. It returns the first
     * match, or null when no ResultDao was given or the query found nothing.
     */
    private fun getResultForTask(taskIdentifier: String, noonDate: Date?): Result? {
        val results = if (noonDate != null) {
            resultDao?.getResultForTaskandDate(taskIdentifier, noonDate)
        } else {
            resultDao?.getResultForTask(taskIdentifier)
        }
        return if (results == null || results.size <= 0) null else results.get(0)
    }

    /**
     * Returns null when no ResultDao was given, and the infinite event then gets no results list.
     */
    private fun getAllResultsForInfiniteTask(taskIdentifier: String): RealmResults<Result>? {
        return resultDao?.getResultForTask(taskIdentifier)
    }
}
