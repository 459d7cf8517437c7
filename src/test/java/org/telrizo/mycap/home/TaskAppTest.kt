package org.telrizo.mycap.home

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import io.realm.Realm
import io.realm.RealmResults
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.telrizo.mycap.R
import org.telrizo.mycap.core.MainActivity
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.projectDao
import org.telrizo.mycap.data.syncItemDao
import org.telrizo.mycap.data.corerealm.Project
import org.telrizo.mycap.data.projectrealm.Result
import org.telrizo.mycap.data.utils.ConfigLoadingState
import org.telrizo.mycap.home.horizontalcalendar.adapter.DateViewHolder
import org.telrizo.mycap.home.horizontalcalendar.adapter.DaysAdapter
import org.telrizo.mycap.home.tasks.TasksAdapter
import org.telrizo.mycap.home.tasks.TasksFragment
import org.telrizo.mycap.home.viewtask.ViewTaskFragment
import org.telrizo.mycap.testing.AppTest

/**
 * Joins the study as the program does after a scan, opens the Activities tab and drives the task
 * screens: cards, calendar days, step layouts and the exit dialog. A tall screen shows every card.
 */
@Config(qualifiers = "w411dp-h1800dp")
abstract class TaskAppTest : AppTest() {
    lateinit var activity: MainActivity
    lateinit var participant: String
    val main get() = activity.mainViewModel
    val projectId: String get() = main.appState.projectIdentifier
    val realms: MyCapRealm get() = GlobalContext.get().koin.get()
    val ymd = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /** MainViewModel.setUpProject with the server's QR text, then the Activities tab as the intro's end opens it. */
    fun join(participant: String = "P002") {
        this.participant = participant
        activity = launch().get()
        main.setUpProject(server.qrText(STUDY, participant))
        await { main.projectInitStatus.value is ConfigLoadingState.Finished }
        activity.findNavController(R.id.navHostFragment).navigate(R.id.activitiesFragment)
        await { (screen() as? TasksFragment)?.view != null && cards().isNotEmpty() }
        val realm = realms.getProjectRealm(projectId)
        watched = realm.where(Result::class.java).findAll().apply {
            addChangeListener { all, _ ->
                all.forEach { r -> if ((stored[r.uuid]?.answers?.size ?: 0) <= r.answers!!.size) stored[r.uuid] = realm.copyFromRealm(r) }
            }
        }
    }

    private var watched: RealmResults<Result>? = null
    private val stored = LinkedHashMap<String, Result>()

    /**
     * The task's results as stored on the device, seen as each commit lands: a completed result's
     * answers are removed there once its upload has gone through, which may happen at any time.
     */
    fun results(task: String): List<Result> = stored.values.filter { it.taskIdentifier == task }
    fun answers(r: Result) = r.answers!!.associate { it.identifier to it.displayValue }

    /** Like waitFor, but the main looper's clock moves too, so frames and posted delays run. */
    fun await(timeoutMs: Long = 20_000, condition: () -> Boolean) = waitFor(timeoutMs) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()
    }

    /** The result's upload is queued (a SyncItem for WorkManager), or has already reached the server. */
    fun uploadQueued(uuid: String) = server.study(STUDY).results(participant).any { it.uuid == uuid } ||
        core { it.syncItemDao().getAll().any { item -> item.payloadIdentifier == uuid } }

    fun <T> project(block: (Realm) -> T): T = realms.getProjectRealm(projectId).use(block)
    fun <T> core(block: (Realm) -> T): T = realms.getRealmForCore().use(block)
    fun storedProject(): Project = core { it.copyFromRealm(it.projectDao().getProjectByIdentifier(projectId)!!) }

    fun screen(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.last()

    // ---- the Activities tab ----
    fun cards(): List<View> = screen().view?.findViewById<RecyclerView>(R.id.calendarEventsList)
        ?.takeIf { it.isShown }?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()

    fun title(card: View): String = (card.findViewById<TextView>(R.id.activityTitle) ?: card.findViewById(R.id.taskTitle)).text.toString()
    fun titles() = cards().map { title(it) }
    fun card(title: String) = cards().first { title(it) == title }

    /** Taps a card and waits until the task's first step shows. */
    fun open(title: String) {
        card(title).performClick()
        await { stepId() != null }
    }

    /** Taps a card that refuses to open; gives the toast it shows. */
    fun refusedOpen(title: String): String? {
        card(title).performClick()
        await { true }
        check(screen() is TasksFragment)
        return ShadowToast.getTextOfLatestToast()
    }

    private val calendar get() = (screen().requireView().findViewById<RecyclerView>(R.id.calendarView).adapter as DaysAdapter).horizontalCalendar
    fun daysFromNow(n: Int): Date = Calendar.getInstance().apply { add(Calendar.DATE, n) }.time
    private fun position(day: Date) = (0 until calendar.calendarView!!.adapter!!.itemCount)
        .first { calendar.getDateAt(it)?.let { d -> ymd.format(d.time) } == ymd.format(day) }

    fun selectDay(day: Date) {
        val list = screen().requireView().findViewById<RecyclerView>(R.id.calendarEventsList)
        val before = (list.adapter as TasksAdapter).calendarEvents
        calendar.selectDate(position(day))
        await { (list.adapter as TasksAdapter).calendarEvents !== before && !list.isLayoutRequested }
    }

    /** The colour of the day's marker (green check, red circle or grey dot), or null when none shows. */
    fun marker(day: Date): Int? {
        val pos = position(day)
        val key = calendar.getDateAt(pos)!!.timeInMillis
        // The markers are refreshed 200 ms after a list (re)load, from counts read in the background.
        await { calendar.dateEventMap.containsKey(key) }
        var holder: DateViewHolder? = null
        await { holder = calendar.calendarView!!.findViewHolderForAdapterPosition(pos) as DateViewHolder?; holder != null && !calendar.calendarView!!.isLayoutRequested }
        val image = holder!!.statusImage
        return if (image.visibility == View.VISIBLE) when (val mark = image.background) {
            is GradientDrawable -> mark.color!!.defaultColor
            else -> (mark as BitmapDrawable).bitmap.run { getPixel(width / 2, height / 2) }
        } else null
    }

    // ---- the task screens ----
    fun stepView(): View? = ((screen() as? ViewTaskFragment)?.view as ViewGroup?)?.takeIf { it.childCount > 0 }?.getChildAt(0)
    fun stepId(): String? = stepView()?.getTag(R.id.rsb_step_layout_id) as String?
    fun stepTexts() = texts(stepView()!!)

    private fun <T : View> all(type: Class<T>, root: View?): List<T> = when {
        type.isInstance(root) -> listOf(type.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { all(type, root.getChildAt(it)) }
        else -> emptyList()
    }
    private inline fun <reified T : View> views(): List<T> = all(T::class.java, stepView())

    fun button(text: String): Button = views<Button>().first { it.isShown && it.text.toString() == text }
    fun choose(vararg texts: String) = texts.forEach { t -> views<CompoundButton>().first { it.text.toString().startsWith(t) }.performClick() }
    fun type(text: String, index: Int = 0) = views<EditText>()[index].setText(text)
    fun slide(progress: Int) { views<SeekBar>().single().progress = progress }
    fun date(day: Date) = Calendar.getInstance().apply { time = day }.let { views<DatePicker>().single().updateDate(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH]) }
    fun time(hour: Int, minute: Int) = views<TimePicker>().single().run { this.hour = hour; this.minute = minute }

    /** Next (or Done on the last page); waits until another step or the list shows. */
    fun next(label: String = "Next") {
        val before = stepView()
        button(label).performClick()
        await { stepView() !== before }
    }

    /** Next on a step whose answer is refused: the step stays and shows why. */
    fun refused(): List<String> {
        val before = stepView()
        button("Next").performClick()
        idle()
        check(stepView() === before)
        return stepTexts()
    }

    fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog
    private val dialogKeys = listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)

    /** Opens a dialog (by Back or the toolbar's cancel item) and gives its buttons. */
    fun dialogButtons(open: () -> Unit): List<String> {
        val before = ShadowDialog.getLatestDialog()
        open()
        await { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
        return dialogKeys.mapNotNull { dialog().getButton(it)?.takeIf { b -> b.visibility == View.VISIBLE }?.text?.toString() }
    }

    fun cancelItem() = shadowOf(activity).clickMenuItem(R.id.cancel_action)

    fun press(button: String) {
        dialogKeys.map { dialog().getButton(it) }.first { it.text.toString() == button }.performClick()
        await { !dialog().isShowing }
    }

    fun back() {
        activity.onBackPressed()
        idle()
    }

    companion object {
        const val GREEN = 0xFF2E7D32.toInt()
        const val RED = 0xFFC62828.toInt()
        const val DOT = 0xFF9E9E9E.toInt()
    }
}
