/*
 * Tests the Activities tab: which cards show on each calendar day, the day markers, the events
 * generated at join from schedules and the zero date, and survey tasks stepped through to their
 * stored results. Each test joins as P002, who has a zero date on the server, or as P001, who has
 * none, then drives the steps with TaskAppTest's helpers. Some tests first edit task rules or
 * event states inside a realm transaction so that one path is taken. Results come from join's
 * change listener, while events and sync items are read as detached copies.
 */
package org.telrizo.mycap.home

import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import org.telrizo.mycap.R
import org.telrizo.mycap.data.calendarEventsDao
import org.telrizo.mycap.data.configDao
import org.telrizo.mycap.data.corerealm.SyncItem
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.syncItemDao
import org.telrizo.mycap.data.taskDao
import org.telrizo.mycap.data.utils.PayloadType

/** The task list, its calendar, and survey tasks from the first step to the stored result. */
class TaskJobsTest : TaskAppTest() {
    private val zeroDay get() = ymd.parse("2026-12-01")!! // P002's zero date on the server

    /**
     * Detached copies, so they stay readable after project closes its realm.
     */
    private fun events(): List<CalendarEvent> = project { it.copyFromRealm(it.where(CalendarEvent::class.java).findAll()) }
    private fun syncItems(): List<SyncItem> = core { it.copyFromRealm(it.syncItemDao().getAll()) }
    /**
     * Sorting yyyy-MM-dd strings as text gives date order.
     */
    private fun days(task: String) = events().filter { it.taskIdentifier == task }.map { ymd.format(it.date!!) }.sorted()

    @Test
    fun activitiesListTheDaysTasksAsCardsAndTheCalendarMovesBetweenDays() {
        join()
        val always = listOf("Getting started", "Daily mood", "Physical function", "Finger tapping", "Weight diary")
        // Filtering keeps only these five titles, so other cards may sit between them while their
        // order is still checked.
        assertEquals("one-time, daily and infinite tasks in sort order", always, titles().filter { it in always })
        assertFalse("a dormant task has no card", "Fatigue (follow-up)" in titles())
        assertEquals("today has pending tasks, tomorrow is to come", listOf(RED, DOT), listOf(marker(Date()), marker(daysFromNow(1))))
        selectDay(daysFromNow(1))
        assertTrue(titles().containsAll(listOf("Daily mood", "Finger tapping")))
        assertTrue("only dated events on other days", titles().none { it in listOf("Getting started", "Physical function", "Weight diary") })
        selectDay(Date())
        assertEquals(always, titles().filter { it in always })
    }

    @Test
    fun joiningGeneratesEventsForEveryScheduleFromTheJoinAndZeroDates() {
        join()
        val project = storedProject()
        assertEquals("the server's zero date, so no zero-date card", "2026-12-01", ymd.format(project.zeroDate!!))
        assertFalse("Your start date" in titles())
        val byTask = events().groupBy { it.taskIdentifier }
        // Exactly these task ids have events after joining; the dormant follow-up task has none.
        assertEquals(setOf("intake", "mood", "health_form", "promis_pf", "promis_fatigue", "promis_sleep", "tapping", "weight_log"), byTask.keys)
        val once = byTask.getValue("intake").single()
        // A one-time task gets a single event whose id ends in _nodate and which is enabled from
        // the join date.
        assertEquals(listOf("intake_nodate", ymd.format(project.joinDate!!)), listOf(once.identifier, ymd.format(once.enableDate!!)))
        assertEquals(".Infinite", byTask.getValue("weight_log").single().scheduleType)
        // Daily mood has 90 events, and the earliest is today.
        assertEquals(listOf(90, ymd.format(Date())), days("mood").let { listOf(it.size, it.first()) })
        assertEquals(30, days("tapping").size)
        // Health form repeats every 14 days from the zero date, three times.
        assertEquals(listOf("2026-12-01", "2026-12-15", "2026-12-29"), days("health_form"))
        val weekly = byTask.getValue("promis_fatigue").map { Calendar.getInstance().apply { time = it.date!! } }
        // The weekly schedule falls only on Mondays and Thursdays and ends no later than 2030.
        assertTrue(weekly.all { it[Calendar.DAY_OF_WEEK] in listOf(Calendar.MONDAY, Calendar.THURSDAY) && it[Calendar.YEAR] <= 2030 })
        val monthly = byTask.getValue("promis_sleep").map { Calendar.getInstance().apply { time = it.date!! }[Calendar.DAY_OF_MONTH] }
        assertTrue(monthly.size == 12 && monthly.all { it == 1 || it == 15 })
        // Each event is linked to its task, and its identifier equals its composite key.
        assertTrue(byTask.values.flatten().all { it.task != null && it.identifier == it.compositeKey() })
    }

    @Test
    fun withoutAZeroDateTheZeroDateCardAsksForItThenTheScheduleIsMade() {
        join("P001")
        assertEquals(listOf("Your start date"), titles())
        assertTrue(events().isEmpty())
        // Sync item ids queued before the date is chosen, so the final await can tell the new
        // properties payload apart.
        val queued = syncItems().map { it.identifier }
        open("Your start date")
        assertTrue(stepTexts().contains("Some activities are planned from the date of your first study visit."))
        next()
        choose("Yes")
        next()
        val chosen = daysFromNow(-10)
        date(chosen)
        next()
        next("Done")
        await { titles().contains("Getting started") }
        assertEquals(ymd.format(chosen), ymd.format(storedProject().zeroDate!!))
        assertFalse("Your start date" in titles())
        // The schedule is rebuilt from the chosen date: events fall on that day and 14 and 28 days
        // after it.
        assertEquals(listOf(0, 14, 28).map { n -> ymd.format(Calendar.getInstance().apply { time = chosen; add(Calendar.DATE, n) }.time) }, days("health_form"))
        // The date's upload is queued, or done.
        await { server.study(STUDY).zeroDate("P001") == ymd.format(chosen) ||
            syncItems().any { it.payloadType == PayloadType.ProjectPropertiesPayload && it.identifier !in queued } }
    }

    @Test
    fun leavingTheZeroDateTaskWithoutADateTakesToday() {
        join("P001")
        open("Your start date")
        next()
        assertTrue("Save for later" in dialogButtons { cancelItem() })
        // Saving for later with no date entered stores today as the zero date.
        press("Save for later")
        await { storedProject().zeroDate != null }
        assertEquals(ymd.format(Date()), ymd.format(storedProject().zeroDate!!))
    }

    @Test
    fun futureAndExpiredTasksAreRefusedWithTheirToasts() {
        join()
        selectDay(daysFromNow(1))
        assertEquals(activity.getString(R.string.future_task_warning), refusedOpen("Daily mood"))
        // Turns off retroactive completion so the zero-day Health form event, already in the past,
        // counts as expired.
        project { r -> r.executeTransaction { r.taskDao().getTaskByIdentifier("health_form")!!.allowsRetroactiveCompletion = false } }
        selectDay(zeroDay)
        assertEquals(activity.getString(R.string.task_expired_error), refusedOpen("Health form"))
    }

    @Test
    fun aFormShowsAllItsFieldsOnOneStepBetweenItsInstructionAndCompletionPages() {
        join()
        selectDay(zeroDay)
        open("Health form")
        assertTrue(stepTexts().containsAll(listOf("Health form", "Please fill in all sections.")))
        next()
        // Each field's text is its section title, a blank line, then the field's label.
        assertTrue(stepTexts().containsAll(listOf("Body\n\nHeight (cm)", "Body\n\nWeight (kg)", "Habits\n\nDo you smoke?",
            "Habits\n\nHow often do you exercise?", "Visits\n\nDate of your last check-up", "Visits\n\nAnything else the study team should know?")))
        // Next with no fields filled is refused, and the step stays showing the message.
        assertTrue("required fields are enforced", refused().contains("An answer is required."))
        // The index picks EditTexts in layout order: height first, then weight.
        type("172", 0)
        type("68.5", 1)
        choose("NO", "Once a week")
        next()
        assertTrue(stepTexts().contains("Thank you for filling in the form."))
        next("Done")
        await { results("health_form").isNotEmpty() }
        val saved = results("health_form").single()
        // Choice answers are stored as codes, and the check-up date, left untouched, is stored as
        // today; the free-text notes are not compared.
        assertEquals(mapOf("hf_height" to "172", "hf_weight" to "68.5", "hf_smoker" to "0", "hf_exercise" to "2", "hf_checkup" to ymd.format(Date())),
            answers(saved).filterKeys { it != "hf_notes" })
        assertEquals(listOf(true, 100, ymd.format(zeroDay)), listOf(saved.completed, saved.percentComplete, ymd.format(saved.scheduleDate!!)))
    }

    @Test
    fun everyAnswerKindWorksInItsStepAndIsStoredAsTheConverterSays() {
        join()
        project { r ->
            r.executeTransaction {
                // Making both fields required is what makes their steps refuse Next without a
                // barcode or a photo.
                r.taskDao().getTaskByIdentifier("intake")!!.fields.filter { f -> f.identifier in listOf("in_kit_barcode", "in_med_photo") }.forEach { f -> f.required = true }
            }
        }
        open("Getting started")
        next()
        assertTrue(refused().contains("An answer is required."))
        choose("YES"); next()
        choose("YES"); next()
        slide(7); next()
        choose("Headache", "Dizziness"); next()
        choose("When standing up"); next()
        choose("NO"); next()
        type("30")
        // 30 is outside the allowed 0..24, so the step refuses it.
        assertTrue(refused().contains("Enter a number from 0 to 24."))
        type("5"); next()
        type("Noise"); next()
        type("72.5"); next()
        choose("Very active"); next()
        // Slider progress 4250 is stored as "42.5", as the answer map below shows.
        slide(4250); next()
        date(ymd.parse("1980-05-17")!!); next()
        date(ymd.parse("2026-11-02")!!); time(9, 45); next()
        time(6, 30); next()
        type("not an email")
        assertTrue(refused().contains("Enter a valid email address."))
        type("p@example.org"); next()
        type("12a")
        assertTrue(refused().contains("This answer is not in the expected format."))
        type("12345"); next()
        choose("YES"); next()
        // The licence stand-in refuses Scandit, so no barcode can be read.
        assertEquals("in_kit_barcode", stepId())
        // A plain click is used here because next() would wait for a step change that never
        // happens.
        button("Next").performClick()
        assertEquals("Please scan a barcode before continuing", ShadowToast.getTextOfLatestToast())
        // Back returns to the kit question; answering NO there skips the barcode step, so the
        // photo step comes next.
        back()
        await { stepId() == "in_has_kit" }
        choose("NO"); next()
        assertEquals("in_med_photo", stepId())
        button("Next").performClick()
        assertEquals("Please take the required image", ShadowToast.getTextOfLatestToast())
        stepView()!!.findViewById<android.view.View>(R.id.imageCaptureButton).performClick()
        await { ShadowToast.getTextOfLatestToast() == "Saved" }
        val photo = app.filesDir.listFiles()!!.single { it.name.endsWith(".jpg") }
        // A JPEG file starts with the bytes FF D8.
        assertEquals("the camera's picture, as a JPEG", listOf(0xFF, 0xD8), photo.readBytes().take(2).map { it.toInt() and 0xFF })
        next()
        next("Done")
        await { results("intake").isNotEmpty() }
        val saved = results("intake").single()
        // Multi-choice answers are stored as a list of codes, YES and NO as 1 and 0, and date-time
        // answers as yyyy-MM-dd HH:mm.
        assertEquals(mapOf("in_consent_ok" to "1", "in_pain" to "1", "in_pain_level" to "7", "in_symptoms" to "[1, 3]", "in_dizzy_when" to "1",
            "in_pain_meds" to "0", "in_sleep_hours" to "5", "in_sleep_reason" to "Noise", "in_weight" to "72.5", "in_activity" to "3",
            "in_energy" to "42.5", "in_birth_date" to "1980-05-17", "in_last_visit" to "2026-11-02 09:45", "in_wake_time" to "06:30",
            "in_email" to "p@example.org", "in_postcode" to "12345", "in_has_kit" to "0", "in_med_photo" to photo.name), answers(saved))
        // The upload names the file; the result's upload is queued.
        assertTrue(saved.answers!!.single { it.identifier == "in_med_photo" }.jsonvalue.contains(photo.path))
        await { uploadQueued(saved.uuid) }
    }

    @Test
    fun stepsWhoseLogicIsFalseAreSkippedAndBackReturnsToTheLastAnsweredStep() {
        join()
        open("Getting started")
        next()
        choose("YES"); next()
        choose("YES"); next()
        assertEquals("in_pain_level", stepId())
        slide(7); next()
        assertEquals("in_symptoms", stepId())
        // Back from in_symptoms goes to in_pain_level, then back again to in_pain.
        back()
        assertEquals("in_pain_level", stepId())
        back()
        // With NO, in_pain_level's logic is false, so next() jumps straight to in_symptoms.
        choose("NO"); next()
        assertEquals("in_symptoms", stepId())
        back()
        assertEquals("the skipped step lost its answer, so back passes it", "in_pain", stepId())
        next()
        dialogButtons { cancelItem() }
        press("Save for later")
        await { results("intake").isNotEmpty() }
        // Saving for later keeps only the answers on the path that was actually taken.
        assertEquals(mapOf("in_consent_ok" to "1", "in_pain" to "0"), answers(results("intake").single()))
    }

    @Test
    fun leavingATaskSavesItForLaterDiscardsItOrStays() {
        join()
        open("Getting started")
        // With no answers yet, Back offers no "Save for later".
        assertEquals("with no answers only cancel and end", listOf("Cancel", "End activity"), dialogButtons { back() })
        press("Cancel")
        next()
        choose("YES"); next()
        assertEquals(listOf("Discard results", "Save for later", "Cancel"), dialogButtons { cancelItem() })
        press("Save for later")
        await { screen() is org.telrizo.mycap.home.tasks.TasksFragment && card("Getting started").findViewById<android.widget.TextView>(R.id.activityPercentage).text == "5%" }
        val partial = results("intake").single()
        // The saved partial is not completed, stands at 5% and resumes at in_pain.
        assertEquals(listOf(false, 5, "in_pain"), listOf(partial.completed, partial.percentComplete, partial.currentStepIdentifier))
        open("Getting started")
        assertEquals("in_pain", stepId())
        choose("NO")
        dialogButtons { cancelItem() }
        press("Discard results")
        await { screen() is org.telrizo.mycap.home.tasks.TasksFragment }
        // Discarding after reopening keeps the same saved result and step, and the unsaved NO is
        // not stored.
        assertEquals(listOf(partial.uuid to "in_pain"), results("intake").map { it.uuid to it.currentStepIdentifier })
        assertNull(answers(results("intake").single())["in_pain"])
    }

    @Test
    fun completingATaskSavesTheResultMarksTheEventDoneAndQueuesTheUpload() {
        join()
        // Marks every other event for today done, so mood is the only pending one and the marker's
        // change below comes from it alone.
        project { r -> r.executeTransaction { r.calendarEventsDao().getScheduledEventsForTheDate(Date())!!.filter { it.taskIdentifier != "mood" }.forEach { it.completed = true } } }
        assertEquals(RED, marker(Date()))
        open("Daily mood")
        choose("Good"); next()
        slide(1); next()
        await { card("Daily mood").findViewById<android.widget.TextView>(R.id.activityPercentage).text == "100%" }
        val saved = results("mood").single()
        val event = events().single { it.identifier == "mood_" + ymd.format(Date()).replace("-", "") }
        // The event points to the new result, and the result records the stored config's version.
        assertEquals(listOf(true, saved.uuid, project { it.configDao().getConfig()!!.version.toString() }), listOf(event.completed, event.result!!.uuid, saved.configVersion))
        await { marker(Date()) == GREEN }
        await { uploadQueued(saved.uuid) }
        // Once completed, the task's card refuses to open again and shows the completed-task
        // toast.
        assertEquals(activity.getString(R.string.complete_task_warning), refusedOpen("Daily mood"))
    }
}
