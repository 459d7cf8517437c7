/*
 * Drives the PROMIS adaptive tasks, the finger tapping task and the Weight diary chart card
 * through their real screens under Robolectric, then checks what each run stored in the project
 * realm. Each test starts with join from TaskAppTest, and results() only sees commits made after
 * join registered its change listener. Tests that change the Physical function config call servePf
 * before join, because join loads the study from the server. The tapping test builds
 * ActiveTaskActivity and ActiveTaskResultService by hand from the intents the app recorded, since
 * Robolectric only records started activities and services.
 */
package org.telrizo.mycap.home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Duration
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.talberia.backbone.ui.ActiveTaskActivity
import org.telrizo.mycap.R
import org.telrizo.mycap.core.syncqueue.ActiveTaskResultService
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.home.tasks.TasksFragment
import org.telrizo.mycap.home.viewtask.ViewTaskFragment

/** PROMIS tasks and their chaining, the tapping task, and the DateLine card. */
class ActiveJobsTest : TaskAppTest() {
    /**
     * Copies the event out of the realm so its fields stay readable after project closes it;
     * throws if no event has that identifier.
     */
    private fun event(id: String): CalendarEvent = project { it.copyFromRealm(it.where(CalendarEvent::class.java).equalTo("identifier", id).findFirst()!!) }
    /**
     * Choices in depth-first layout order, so an index picks the same on-screen position on every
     * item; throws when no step shows.
     */
    private fun choices(): List<CompoundButton> = all(stepView()!!).filterIsInstance<CompoundButton>()
    /**
     * Pre-order walk: the view itself first, then each child's subtree in child order.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Answers the PROMIS items shown while their ids start with prefix, each with the choice at position pick (1-based). */
    private fun answerItems(prefix: String, pick: Int): List<String> {
        // Ids come back in the order asked; if the current step already lacks the prefix, the loop
        // never runs and the list is empty.
        val shown = mutableListOf<String>()
        // stepId is read again on each round because next() has waited for a new step view to
        // replace the old one.
        while (stepId()?.startsWith(prefix) == true) {
            shown += stepId()!!
            assertEquals(5, choices().size)
            // pick is 1-based, so pick 4 clicks index 3.
            choices()[pick - 1].performClick()
            next()
        }
        return shown
    }

    @Test
    fun aGradedPromisTaskAsksTheMostInformativeItemsUntilItsStopRuleAndStoresTheScores() {
        join()
        open("Physical function")
        assertTrue(choices().map { it.text.toString() }.containsAll(listOf("Unable to do", "Without any difficulty")))
        // Index 3 is the same choice that answerItems(…, 4) picks, so every item in this run
        // stores "4".
        choices()[3].performClick()
        next()
        assertEquals("a PROMIS task cannot be saved for later", listOf("Discard results", "Cancel"), dialogButtons { cancelItem() })
        press("Cancel")
        // The first item was answered above, so the loop starts at the second one.
        val items = answerItems("PFD", 4)
        // The result is committed asynchronously and reaches results() through join's listener, so
        // it must be awaited.
        await { results("promis_pf").isNotEmpty() }
        // Adds back the first item, which answerItems did not return.
        val asked = 1 + items.size
        val saved = answers(results("promis_pf").single())
        assertTrue("MinNumItems 2 .. MaxNumItems 4 of 5 items: $asked", asked in 2..4)
        val stderror = saved.getValue("pf_stderror").toFloat()
        assertTrue("stops at 4 items or once SE < 0.3: $saved", asked == 4 || stderror < 3.0f)
        // Matches only the raw item answers such as pfd03, not the derived pf_… keys.
        val answered = saved.keys.filter { it.matches(Regex("pfd0\\d")) }
        assertEquals(asked, answered.size)
        answered.forEach { id ->
            assertEquals("4", saved[id])
            val score = saved.getValue("pf_${id}_tscore").toFloat()
            assertTrue(score in 20f..80f)
            assertTrue(saved.getValue("pf_${id}_qposition").toInt() in 1..asked)
            assertTrue(saved.containsKey("pf_${id}_stderror"))
        }
        // The task's overall T-score must equal the per-item T-score of the item with the highest
        // qposition, that is, the last one asked.
        assertEquals(saved["pf_" + answered.maxByOrNull { saved.getValue("pf_${it}_qposition").toInt() } + "_tscore"], saved["pf_tscore"])
    }

    @Test
    fun aCompletedPromisTaskWithAnAutoContinueTriggerGoesStraightOnToItsTarget() {
        join()
        open("Physical function")
        // Finishing the first task with choice 2 on every item leads straight into the follow-up
        // task's first step.
        answerItems("PFD", 2)
        assertEquals("the dormant follow-up starts at once", "FTD01", stepId())
        // Choice 5 is the fifth of the five choices, which is why ftd03 is stored as "5".
        assertEquals(listOf("FTD01", "FTD02", "FTD03", "FTD04"), answerItems("FTD", 5))
        await { results("promis_fatigue_more").isNotEmpty() }
        val followUp = results("promis_fatigue_more").single()
        assertEquals("5", answers(followUp)["ftd03"])
        assertTrue(answers(followUp).keys.containsAll(listOf("fm_tscore", "fm_stderror", "fm_ftd04_qposition")))
        val first = results("promis_pf").single()
        assertTrue("the finished first task is stored completed", first.completed && first.endDate != null)
        val pf = event("promis_pf_nodate")
        // The first task's own event ends up linked to the follow-up's result uuid.
        assertEquals(listOf(true, followUp.uuid), listOf(pf.completed, pf.result!!.uuid))
        await { "Physical function" !in titles() }
    }

    /** Serves the study with the Physical function task's config changed. */
    private fun servePf(change: (JsonObject) -> Unit) = serveCopy { dir ->
        editConfig(dir) { config -> change(config.getAsJsonArray("tasks").map { it.asJsonObject }.first { it["identifier"].asString == "promis_pf" }) }
    }

    @Test
    fun aCompletedPromisTaskWhoseTriggerHasAnotherActionEndsWithoutStartingItsTarget() {
        // Changes only the first trigger's action, so the trigger still exists but no longer
        // continues into its target.
        servePf { it.getAsJsonArray("triggers")[0].asJsonObject.addProperty("action", ".Unhide") }
        join()
        open("Physical function")
        answerItems("PFD", 2)
        await { screen() is TasksFragment && results("promis_pf").isNotEmpty() }
        assertEquals(emptyList<String>(), results("promis_fatigue_more").map { it.uuid })
    }

    @Test
    fun aPromisTaskWhoseEngineTypeMatchesNoEngineOpensNoStep() {
        // Clicks the card rather than calling open(), because open() waits for a step that never
        // comes here.
        servePf { it.getAsJsonObject("extendedConfigJson").addProperty("engineType", ".Unknown") }
        join()
        card("Physical function").performClick()
        await { (screen() as? ViewTaskFragment)?.view != null }
        // Lets a full second of wall-clock time pass while the looper keeps idling, so a step
        // shown late would still be caught.
        val end = System.currentTimeMillis() + 1_000
        await { System.currentTimeMillis() > end }
        assertEquals(null, stepId())
        back()
        press("End activity")
        await { screen() is TasksFragment }
    }

    /**
     * One tap is a DOWN and an UP 40 ms apart at the same point; the looper then moves on 180 ms
     * so the next tap counts as a separate touch.
     */
    private fun tap(target: View, times: Int) = repeat(times) {
        val now = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        target.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(180))
    }

    @Test
    fun theTappingTaskRecordsEachHandsTapsAndTheServiceStoresThemInTheTasksFields() {
        join()
        // Leaving at the first page delivers nothing.
        card("Finger tapping").performClick()
        // Leaving from the first page finishes the activity and starts no result service.
        Robolectric.buildActivity(ActiveTaskActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get().run {
            onBackPressed()
            assertTrue(isFinishing)
        }
        assertEquals(null, shadowOf(app).nextStartedService)
        card("Finger tapping").performClick()
        val started = shadowOf(activity).nextStartedActivity
        val run = Robolectric.buildActivity(ActiveTaskActivity::class.java, started).setup().get()
        // These local helpers shadow TaskAppTest's screen() and point at the task activity's
        // window, not MainActivity's.
        fun screen() = run.window.decorView
        fun targets() = all(screen()).filterIsInstance<Button>().filter { it.contentDescription?.endsWith("target") == true }
        assertTrue(texts(screen()).contains("Tap the two buttons one after the other with two fingers, as fast as you can."))
        all(screen()).filterIsInstance<Button>().first { it.text == "Next" && it.isShown }.performClick()
        for ((hand, taps) in listOf("left" to 3, "right" to 2)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame lays the targets out
            assertTrue(texts(screen()).contains("Tap with your $hand hand"))
            // Every target gets the hand's tap count: with two targets, 3 taps each gives 6 for
            // the left hand and 2 each gives 4 for the right.
            targets().forEach { tap(it, taps) }
            // Moves the looper clock 10 s on so the hand's page gives way to the next page before
            // the next round or the Done lookup.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        }
        all(screen()).filterIsInstance<Button>().first { it.text == "Done" && it.isShown }.performClick()
        assertTrue(run.isFinishing)
        // Android starts the service the handler asked for.
        val service = shadowOf(app).nextStartedService
        assertEquals(ActiveTaskResultService::class.java.name, service.component!!.className)
        // The service runs only when the test starts it from the recorded intent; 0 is the flags
        // and 1 the start id.
        Robolectric.buildService(ActiveTaskResultService::class.java, service).create().startCommand(0, 1)
        await { results("tapping").isNotEmpty() }
        val saved = results("tapping").single()
        val counts = listOf("tap_left", "tap_right").map { id ->
            JsonParser.parseString(answers(saved).getValue(id)).asJsonArray[0].asJsonObject.let { it["hand"].asString to it["tapCount"].asInt }
        }
        assertEquals(listOf("left" to 6, "right" to 4), counts)
        // Today's event id is the task id plus today's date as yyyyMMdd.
        val today = "tapping_" + ymd.format(Date()).replace("-", "")
        assertEquals(listOf(true, saved.uuid), event(today).let { listOf(it.completed, it.result!!.uuid) })
        await { uploadQueued(saved.uuid) }
        await { card("Finger tapping").findViewById<TextView>(R.id.activityPercentage).text == "100%" }
    }

    @Test
    fun aDateLineCardChartsItsEntriesByDayWeekMonthOrYearAndPlusAddsOne() {
        join()
        fun chart() = card("Weight diary").findViewById<LineChart>(R.id.chart)
        fun points() = chart().data?.dataSets?.flatMap { set -> set.values.map { it.x to it.y } }.orEmpty()
        // Adds one entry through the card's add chip: date step, time step at the given hour and
        // 15 minutes, then the value.
        fun add(day: Date, hour: Int, value: String) {
            card("Weight diary").findViewById<View>(R.id.addButtonChip).performClick()
            await { stepId() == "wl_date" }
            date(day); next()
            time(hour, 15); next()
            type(value); next()
            // The finished entry is unlinked from the card 1.5 s later.
            await { screen() !is ViewTaskFragment && event("weight_log_nodate").result == null }
        }
        assertTrue(points().isEmpty())
        add(Date(), 7, "70")
        // An entry 400 days back lies outside every range below, so only the value 70 is charted
        // in each view.
        add(daysFromNow(-400), 9, "80")
        val now = Calendar.getInstance()
        // Taps a range label and returns the x-axis bounds together with every plotted (x, y)
        // pair.
        fun toggle(label: String): Pair<Pair<Float, Float>, List<Pair<Float, Float>>> {
            all(card("Weight diary")).filterIsInstance<TextView>().first { it.text == label }.performClick()
            return (chart().xAxis.axisMinimum to chart().xAxis.axisMaximum) to points()
        }
        // In the day view x is the hour, so the entry at 7:15 plots at x = 7 on a 0..24 axis.
        assertEquals((0f to 24f) to listOf(7f to 70f), toggle("Day"))
        // Week, month and year views use Calendar's DAY_OF_WEEK (1..7), DAY_OF_MONTH (1..31) and
        // zero-based MONTH (0..11) as x.
        assertEquals((1f to 7f) to listOf(now[Calendar.DAY_OF_WEEK].toFloat() to 70f), toggle("Week"))
        assertEquals((1f to 31f) to listOf(now[Calendar.DAY_OF_MONTH].toFloat() to 70f), toggle("Month"))
        assertEquals((0f to 11f) to listOf(now[Calendar.MONTH].toFloat() to 70f), toggle("Year"))
        val log = event("weight_log_nodate")
        assertEquals("an infinite task stays open and keeps every entry", listOf(false, 2), listOf(log.completed, log.infiniteTaskResults.size))
    }
}
