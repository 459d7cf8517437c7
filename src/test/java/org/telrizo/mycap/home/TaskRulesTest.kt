/*
 * Checks the task rules: the calendar events that EventGenerator builds from each kind of
 * schedule, the schedules that make it throw, and how TaskSharedViewModel builds an RSTask from
 * the intake questionnaire of the server's config. It then checks branching on that RSTask, the
 * answers ResultConverter saves and restores, and PROMIS item banks run to completion through
 * PromiseEngine. Schedule tests share one fixed join date and zero date through events() and
 * days(). intake() needs the server that AppTest starts before each test and the Koin container
 * held by GlobalContext.
 */
package org.telrizo.mycap.home

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.talberia.backbone.result.StepResult
import org.talberia.backbone.step.Step
import org.telrizo.mycap.data.EventGenerationException
import org.telrizo.mycap.data.EventGenerator
import org.telrizo.mycap.data.MyCapOkHttp
import org.telrizo.mycap.data.PromiseTaskResult
import org.telrizo.mycap.data.RSTaskResult
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.projectrealm.config.Config
import org.telrizo.mycap.data.projectrealm.config.ExtendedConfig
import org.telrizo.mycap.data.projectrealm.config.Field
import org.telrizo.mycap.data.projectrealm.config.PromisExtendedConfig
import org.telrizo.mycap.data.projectrealm.config.Schedule
import org.telrizo.mycap.data.projectrealm.config.Task
import org.telrizo.mycap.data.projectrealm.config.field.TextChoiceField
import org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField
import org.telrizo.mycap.home.tasks.PromiseEngine
import org.telrizo.mycap.home.tasks.TaskSharedViewModel
import org.telrizo.mycap.home.viewtask.ResultConverter
import org.telrizo.mycap.researchstackextension.RSPromiseTask
import org.telrizo.mycap.researchstackextension.RSTask
import org.telrizo.mycap.testing.AppTest

/** The rules under the task jobs: schedules, branching, answer conversion and the PROMIS engines. */
class TaskRulesTest : AppTest() {
    /**
     * Day-only format in the JVM's default time zone, used both to build the fixed dates and to
     * compare generated dates as text.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * The join moment, 09:30 on 5 March 2025; schedules that are not relative to the zero date
     * count from this date.
     */
    private val join: Date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2025-03-05 09:30")!! // a Wednesday
    /**
     * Zero date of 1 February 2025, 32 days before the join; events() passes it unless a test
     * gives another.
     */
    private val zero: Date = day.parse("2025-02-01")!!

    /**
     * Builds a task whose id is also its title; a null schedule lambda leaves the task with no
     * Schedule at all, which the abort test needs.
     */
    private fun task(id: String, format: String = ".Questionnaire", schedule: (Schedule.() -> Unit)?) = Task().apply {
        identifier = id; title = id; this.format = format
        this.schedule = schedule?.let { Schedule().apply(it) }
    }

    /**
     * One generator per call over a single task, so each assertion sees only that task's events.
     */
    private fun events(task: Task, zeroDate: Date? = zero) = EventGenerator(listOf(task), zeroDate, join).calendarEvents.toList()
    /**
     * Sorted day strings of the dated events, so assertions do not depend on generation order; an
     * event without a date, such as a one-time event, fails the !!.
     */
    private fun days(task: Task) = events(task).map { day.format(it.date!!) }.sorted()

    @Test
    fun schedulesGiveEventsFromTheJoinOrZeroDateWithOffsetsAndEnds() {
        // With no type set the schedule is one-time: 5 March plus an offset of 2 gives an enable
        // date of 7 March, no date, and the id with "_nodate" appended.
        val once = events(task("once") { relativeOffset = 2 }).single()
        assertEquals(listOf("once_nodate", ".OneTime", "2025-03-07"), listOf(once.identifier, once.scheduleType, day.format(once.enableDate!!)))
        assertNull(once.date)
        // Only a positive offset moves the start.
        val log = events(task("log") { type = ".Infinite"; relativeOffset = -3 }).single()
        // An offset of -3 is ignored, so the enable date stays on the join day, 5 March.
        assertEquals(listOf("log_nodate", ".Infinite", "2025-03-05"), listOf(log.identifier, log.scheduleType, day.format(log.enableDate!!)))

        fun repeating(ends: String, freq: String = ".Daily", s: Schedule.() -> Unit = {}) =
            task("r") { type = ".Repeating"; frequency = freq; interval = 1; this.ends = ends; s() }
        // The join day counts as the first of the 3 days: 5, 6 and 7 March.
        assertEquals(listOf("2025-03-05", "2025-03-06", "2025-03-07"), days(repeating(".AfterNDays") { endAfterDays = 3 }))
        assertEquals(4, days(repeating(".AfterCountOccurrences") { endCount = 4 }).size)
        // The end date is excluded: ending on 7 March leaves 5 and 6 March.
        assertEquals(listOf("2025-03-05", "2025-03-06"), days(repeating(".OnDate") { endDate = "2025-03-07" }))
        val twoYears = days(repeating(".Never"))
        // A never-ending daily schedule stops after 730 days: 5 March 2025 through 4 March 2027 is
        // 365 + 365 days.
        assertEquals(listOf(730, "2025-03-05", "2027-03-04"), listOf(twoYears.size, twoYears.first(), twoYears.last()))
        // Repeating events are placed at 12:00, not at the 09:30 of the join.
        val noon = Calendar.getInstance().apply { time = events(repeating(".AfterNDays") { endAfterDays = 1 }).single().date!! }
        assertEquals(12, noon.get(Calendar.HOUR_OF_DAY))
        // Dated events get the task id, an underscore and the day as yyyyMMdd.
        assertEquals("r_20250305", events(repeating(".AfterNDays") { endAfterDays = 1 }).single().identifier)

        // Mondays (2) and Thursdays (5); every other week with interval 2.
        assertEquals(listOf("2025-03-06", "2025-03-10", "2025-03-13", "2025-03-17"),
            days(repeating(".OnDate", ".Weekly") { daysOfTheWeek = "2,5"; endDate = "2025-03-20" }))
        // A later weekday searches from the start too: no Tuesday before the Wednesday join.
        assertEquals(listOf("2025-03-10", "2025-03-11"), days(repeating(".OnDate", ".Weekly") { daysOfTheWeek = "2,3"; endDate = "2025-03-12" }))
        // The first Monday after the Wednesday join is 10 March; with interval 2 the next is 24
        // March, and the one after, 7 April, falls past the 1 April end.
        assertEquals(listOf("2025-03-10", "2025-03-24"),
            days(repeating(".OnDate", ".Weekly") { daysOfTheWeek = "2"; interval = 2; endDate = "2025-04-01" }))
        // 1 March comes before the 5 March join, so the first event is 15 March; 1 and 15 of April
        // and May follow, all before the 20 May end.
        assertEquals(listOf("2025-03-15", "2025-04-01", "2025-04-15", "2025-05-01", "2025-05-15"),
            days(repeating(".OnDate", ".Monthly") { daysOfTheMonth = "1,15"; endDate = "2025-05-20" }))
        assertTrue(days(repeating(".Never", ".Yearly")).isEmpty())

        // Fixed days count from the zero date; a zero-date schedule takes its offset too.
        assertEquals(listOf("2025-02-01", "2025-02-15", "2025-03-01"),
            days(task("f") { type = ".Fixed"; relativeTo = ".ZeroDate"; daysFixed = "0, 14, 28" }))
        // Counting from the zero date, 1 Feb plus 7 gives 8 Feb, then 9 Feb for the second of two
        // occurrences; both are generated although they fall before the join. The fixed schedule
        // above also counts from 1 Feb: 0, 14 and 28 days give 1 Feb, 15 Feb and 1 Mar, and the
        // spaces in the list are accepted.
        assertEquals(listOf("2025-02-08", "2025-02-09"),
            days(repeating(".AfterCountOccurrences") { relativeTo = ".ZeroDate"; relativeOffset = 7; endCount = 2 }))
    }

    @Test
    fun aTaskWithoutScheduleStartDateOrFrequencyAbortsGeneration() {
        // Each pair holds a task and the zero date passed with it: no schedule, a zero-date
        // schedule with no zero date, a repeating schedule with no frequency, and a weekly one
        // with no weekdays.
        val broken = listOf(
            task("none", schedule = null) to zero,
            task("z") { relativeTo = ".ZeroDate" } to null,
            task("nofreq") { type = ".Repeating" } to zero,
            task("nodays") { type = ".Repeating"; frequency = ".Weekly"; interval = 1 } to zero)
        broken.forEach { (t, z) ->
            try {
                // fail() throws an AssertionError, which the catch does not take, so a task that
                // builds without throwing ends the test under its own id.
                events(t, z); fail(t.identifier)
            } catch (expected: EventGenerationException) {
            }
        }
    }

    /** The server's intake questionnaire, loaded as the app loads a config, built into its RSTask. */
    private fun intake(): Pair<Task, RSTask> {
        // Parses the config with the app's Gson, as the app does; server is set by AppTest before
        // each test.
        val config = MyCapOkHttp.gson.fromJson(server.study(STUDY).servedConfig(), Config::class.java)
        // first() throws if the config holds no task with the id "intake".
        val task = config.tasks.first { it.identifier == "intake" }
        val vm = GlobalContext.get().koin.get<TaskSharedViewModel>()
        // getRSTaskFromTask suspends, so runBlocking waits for it; the cast fails if the build
        // returns nothing.
        return task to runBlocking { vm.getRSTaskFromTask(task) } as RSTask
    }

    @Test
    fun fieldsWithoutAUsableAnswerFormatAreLeftOutAndAnImageChoiceStopsTheBuild() {
        val (task, _) = intake()
        val vm = GlobalContext.get().koin.get<TaskSharedViewModel>()
        // The fields are added to the task loaded from the config, so every later build in this
        // test includes them too.
        task.fields.add(Field().apply { identifier = "video"; answerFormat = "ORKFileResult"; videoCaptureField = VideoCaptureField() })
        task.fields.add(Field().apply { identifier = "nostyle"; answerFormat = "ORKTextChoiceAnswerFormat"; textChoices.add(TextChoiceField()) })
        task.fields.add(Field().apply { identifier = "noscale"; answerFormat = "ORKContinuousScaleAnswerFormat" })
        val rs = runBlocking { vm.getRSTaskFromTask(task) } as RSTask
        // A file result with a video capture setting, a text choice with one empty choice, and a
        // continuous scale with no settings all give no step, while the rest of the task still
        // builds.
        assertEquals(listOf(null, null, null), listOf("video", "nostyle", "noscale").map { rs.getStepWithIdentifier(it) })
        assertNotNull(rs.getStepWithIdentifier("in_med_photo"))
        // An image choice field makes the next build throw IllegalArgumentException instead of
        // dropping the field.
        task.fields.add(Field().apply { identifier = "pick"; answerFormat = "ORKImageChoiceAnswerFormat" })
        try {
            runBlocking { vm.getRSTaskFromTask(task) }; fail()
        } catch (expected: IllegalArgumentException) {
        }
        // A PROMIS task without an engine type builds nothing.
        val promis = Task().apply { format = ".PROMIS"; extendedConfig = ExtendedConfig().apply { promisExtendedConfig = PromisExtendedConfig().apply { oid = "PFDEMO" } } }
        // The PROMIS config sets only an oid, so no engine type is given and the build returns
        // null.
        assertNull(runBlocking { vm.getRSTaskFromTask(promis) })
    }

    /**
     * Wraps value in a StepResult for a Step of the same id; the tests rely on a later answer to
     * the same id replacing the earlier one.
     */
    private fun <T> answer(result: RSTaskResult, id: String, value: T) =
        result.setStepResultForStepIdentifier(id, StepResult<T>(Step(id)).apply { this.result = value })

    @Test
    fun branchingShowsStepsWhoseLogicHoldsAndSkipsAndClearsTheOthers() {
        val (_, rs) = intake()
        val result = RSTaskResult("intake", "u1")
        // Asks the task for the step that follows from, given the answers so far; null when the
        // task ends.
        fun next(from: String) = rs.getStepAfterStep(rs.getStepWithIdentifier(from), result)?.identifier
        answer(result, "in_pain", true)
        assertEquals("in_pain_level", next("in_pain"))
        answer(result, "in_pain_level", 4)
        answer(result, "in_pain", false)
        assertEquals("in_symptoms", next("in_pain"))
        // Answering no to in_pain after a level of 4 was stored skips in_pain_level and removes
        // that stored 4.
        assertNull("a skipped step loses its answer", result.getStepResult("in_pain_level"))
        // A multiple choice reference is 1 or 0; "and" needs both sides.
        answer(result, "in_symptoms", arrayListOf("1", "3"))
        assertEquals("in_dizzy_when", next("in_symptoms"))
        answer(result, "in_pain", true)
        assertEquals("in_pain_meds", next("in_dizzy_when"))
        answer(result, "in_symptoms", arrayListOf("2"))
        // With only choice 2 selected, the steps that test choices 1 or 3 are skipped, so
        // in_sleep_hours comes next.
        assertEquals("in_sleep_hours", next("in_symptoms"))
        // Gives in_dizzy_when an answer, so the next check can show it being cleared.
        answer(result, "in_dizzy_when", "1")
        // An unanswered reference counts as '', so the steps that test it are skipped and cleared.
        result.setStepResultForStepIdentifier("in_symptoms", null)
        assertEquals("in_sleep_hours", next("in_symptoms"))
        assertNull(result.getStepResult("in_dizzy_when"))
        // A numeric comparison.
        answer(result, "in_sleep_hours", 5)
        // 5 hours shows the follow-up question; 8 hours skips it and goes on to in_weight.
        assertEquals("in_sleep_reason", next("in_sleep_hours"))
        answer(result, "in_sleep_hours", 8)
        assertEquals("in_weight", next("in_sleep_hours"))
        // A missing yes/no reads as "0", so the barcode step is skipped.
        assertEquals("in_med_photo", next("in_has_kit"))
        // A script error or a non-boolean result counts as false.
        val vm = GlobalContext.get().koin.get<TaskSharedViewModel>()
        // A valid true comparison gives true; a script that does not parse and a numeric result
        // both give false.
        assertEquals(listOf(true, false, false), listOf("'1'=='1'", "'1'==", "1+1").map { vm.evaluateLogic(it) })
    }

    @Test
    fun resultConverterKeepsRawDatesWithoutProviderInfoAndDropsWrongTypesAndActiveTasks() {
        val (task, _) = intake()
        val event = CalendarEvent().apply { this.task = task; date = join }
        val result = RSTaskResult("intake", "u2")
        // 14:05 on 4 March in the default zone: midnight plus 845 minutes, or 50,700,000 ms.
        val at = day.parse("2025-03-04")!!.time + (14 * 60 + 5) * 60_000L
        answer(result, "in_consent_ok", true)
        answer(result, "in_birth_date", at)
        val converter = ResultConverter(MyCapOkHttp.gson)
        // Saved now, before the extra fields are added, so the restore below uses only the
        // config's answers.
        val saved = converter.convertTaskResultToResult(result, event, task)!!
        // Without providerInfo a date keeps its milliseconds; a time of the wrong type is dropped.
        task.fields.add(Field().apply { identifier = "d"; answerFormat = "ORKDateAnswerFormat" })
        task.fields.add(Field().apply { identifier = "t"; answerFormat = "ORKTimeIntervalAnswerFormat" })
        answer(result, "d", at)
        answer(result, "t", "14:05")
        // The date answer is saved as its milliseconds in text, and the time answer given as text
        // is dropped, so "d" is the last answer.
        assertEquals("d" to at.toString(), converter.convertTaskResultToResult(result, event, task)!!.answers!!.last().run { identifier to displayValue })
        // An active task has no converter.
        assertNull(converter.convertTaskResultToResult(result, event, Task().apply { format = ".TwoFingerTappingInterval" }))
        // A saved answer comes back as the step result a layout restores.
        val back = converter.convertResultToTaskResult(CalendarEvent().apply { this.task = task; this.result = saved })!!
        assertEquals(listOf(true, at, "u2"), listOf(back.getStepResult("in_consent_ok").result, back.getStepResult("in_birth_date").result, back.uuid))
    }

    /** A PROMIS task on the server's files for the item bank, answered with the choice at position pick(item). */
    private fun promis(oid: String, engine: String, pick: (Int) -> String): Pair<List<String>, PromiseTaskResult> {
        // A relative path, read from the test's working directory.
        val dir = "stubs/server/study/DEMO1/promis"
        val e = PromiseEngine()
        // The engine is given its type, then the item bank's calibration and form files.
        runBlocking { e.initPromiseTask(engine, File("$dir/calibration/$oid.json").inputStream(), File("$dir/form/$oid.json").inputStream()) }
        // The task is made with no steps; every item it shows comes from the engine.
        val task = RSPromiseTask(oid, oid, emptyList()).apply { promiseEngine = e }
        val result = PromiseTaskResult(oid, "p")
        val shown = mutableListOf<String>()
        // A null previous step asks for the first item.
        var step = task.getStepAfterStep(null, result)
        while (step != null) {
            shown += step.identifier
            // pick gets the 1-based count of items shown so far, including this one.
            answer(result, step.identifier, pick(shown.size))
            step = task.getStepAfterStep(step, result)
        }
        // Runs after the last item, before the test reads the final theta score and standard error
        // from the result.
        task.processTaskResult(null, result)
        return shown to result
    }

    @Test
    fun promisEnginesStopByTheirRulesOnEachItemBank() {
        // Sequence: every item in order, unscored.
        val (sleep, _) = promis("SLPDEMO", ".Sequence") { "3" }
        // With every answer "3", the sequence shows all three items in order.
        assertEquals(listOf("SLD01", "SLD02", "SLD03"), sleep)
        // ScoredSequence: every item in order, with a score that follows the answers.
        val (fatigue, low) = promis("FATDEMO", ".ScoredSequence") { "1" }
        val (_, high) = promis("FATDEMO", ".ScoredSequence") { "5" }
        assertEquals(listOf("FTD01", "FTD02", "FTD03", "FTD04"), fatigue)
        // Answering 5 to every item must give a higher theta than answering 1 to every item.
        assertTrue(high.finalThetaScore!! > low.finalThetaScore!!)
        assertEquals(listOf(1, 2, 3, 4), low.items!!.map { it.position })
        // Graded: at most MaxNumItems (4) of the 5 items, or fewer once SE < MaxStdErr (0.3) after MinNumItems (2).
        for (answer in listOf("1", "3", "5")) {
            val (items, r) = promis("PFDEMO", ".Graded") { answer }
            // Every answer pattern stops after 2 to 4 items and never repeats one.
            assertTrue(items.toString(), items.size in 2..4 && items.toSet().size == items.size)
            assertTrue("$items ${r.finalStdError}", items.size == 4 || r.finalStdError!! < 0.3)
            assertNotNull(r.finalThetaScore)
        }
        // An answer that matches no response ends the task.
        assertEquals(listOf("FTD01"), promis("FATDEMO", ".ScoredSequence") { "9" }.first)
        // Theta becomes 50 + 10 × theta with one decimal: 0.5 gives 55.0 and −1.234 gives 37.66,
        // rounded to 37.7; the standard error is multiplied by 10, so 0.347 gives 3.47, rounded to
        // 3.5.
        assertEquals(listOf(55.0f, 37.7f, 3.5f), listOf(ResultConverter.convertThetaValueforRedcap(0.5),
            ResultConverter.convertThetaValueforRedcap(-1.234), ResultConverter.convertStdErrorforRedcap(0.347)))
    }
}
