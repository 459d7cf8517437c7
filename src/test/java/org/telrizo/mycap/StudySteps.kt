/*
 * Drives MainActivity the way a participant would: start it, scan a study's QR code, page through
 * the intro, then set or skip the passcode. After each action comes until, which advances the main
 * looper's clock in 50 ms slices until the app settles. Steps therefore run one after another on
 * the test thread. The controller in main is the shared state: start sets it, stopApp and
 * followProjectChange tear it down, and activity, nav and here read through it.
 */
package org.telrizo.mycap

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import io.realm.Realm
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.telrizo.mycap.core.MainActivity
import org.telrizo.mycap.core.ProjectChangeActivity
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.accountDao
import org.telrizo.mycap.data.corerealm.Account
import org.telrizo.mycap.testing.AppTest

/** The steps the job tests share: start the app, join a study, go through the intro, set or skip the passcode. */
abstract class StudySteps : AppTest() {
    /**
     * Set by start. Reading activity, nav or here before the first start throws, because the
     * lateinit is still unset.
     */
    lateinit var main: ActivityController<MainActivity>

    val activity: MainActivity get() = main.get()
    val nav: NavController get() = activity.findNavController(R.id.navHostFragment)
    /**
     * Null until the nav graph has picked its first destination, which start waits for.
     */
    val here: Int? get() = nav.currentDestination?.id
    val myCapRealm: MyCapRealm get() = GlobalContext.get().koin.get()

    /**
     * Each call opens a realm and closes it when read returns, so read must copy out any object it
     * returns; account does this with copyFromRealm.
     */
    fun <T> core(read: (Realm) -> T): T = myCapRealm.getRealmForCore().use(read)
    fun <T> project(id: String = projectId(), read: (Realm) -> T): T = myCapRealm.getProjectRealm(id).use(read)
    fun account(): Account = core { it.copyFromRealm(it.accountDao().getCurrentAccount()!!) }
    /**
     * The account uuid and the study code are joined by " _ ", so account u1 in study S gives "u1
     * _ S".
     */
    fun projectId(study: String = STUDY) = "${account().uuid} _ $study"

    /** Runs the main looper, with its clock, until the condition holds. */
    fun until(what: String = "condition", timeoutMs: Long = 20_000, condition: () -> Boolean) {
        // The deadline is real time, not looper time. Each pass advances the looper 50 ms, then
        // sleeps 10 ms so background threads also make progress. The condition is checked only
        // after idling, so a condition that already holds still runs one slice.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** Runs the main looper, with its clock, for a short real time. */
    fun runFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        // Uses a wall-clock condition, so the looper keeps advancing in 50 ms slices until ms of
        // real time have passed.
        until { System.currentTimeMillis() >= end }
    }

    fun start(intent: Intent = Intent(app, MainActivity::class.java)) {
        main = launch(intent)
        until("first screen") { here != null }
    }

    fun stopApp() {
        // Drives the rest of the lifecycle, so the next start begins after a destroyed activity,
        // as on a real relaunch.
        main.pause().stop().destroy()
    }

    fun restart(intent: Intent = Intent(app, MainActivity::class.java)) {
        stopApp()
        start(intent)
    }

    fun screen(): List<String> = texts(activity.window.decorView)
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { texts(it.window!!.decorView) }.orEmpty()

    fun click(id: Int) {
        // performClick returns false when the view has no click listener, so check rejects a click
        // that would do nothing. until { true } then runs one looper slice for the click's work.
        check(activity.findViewById<View>(id).performClick())
        until { true }
    }

    fun tab(id: Int) {
        // Setting selectedItemId does what a tap on the bottom bar does. The wait expects the
        // tab's menu item id to be its destination id.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = id
        until("tab") { here == id }
    }

    /** Taps an item of the side menu of the Project or Profile screen. */
    fun menuItem(id: Int) {
        // The side menu can appear after its screen does, so the test waits for it before tapping.
        until("menu") { activity.findViewById<NavigationView?>(R.id.navigationMenu) != null }
        activity.findViewById<NavigationView>(R.id.navigationMenu).menu.performIdentifierAction(id, 0)
        until { true }
    }

    /**
     * The nav host keeps its screens in its child fragment manager under the same container id, so
     * the shown screen is looked up there.
     */
    fun shownFragment(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        .childFragmentManager.findFragmentById(R.id.navHostFragment)!!

    fun dialogFragment(tag: String): DialogFragment? =
        shownFragment().parentFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** From the welcome or Join screen: the camera sees a QR code holding qr. */
    fun scan(qr: String) {
        showQr(qr)
        // From project selection, Join must be tapped before the scan button can be reached.
        if (here == R.id.projectSelectionFragment) click(R.id.buttonJoinProject)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        var cameraSeen = false
        // The camera screen can open and close within one looper slice, so a listener records
        // whether it was ever the destination. The scan counts as done once the camera was seen
        // and the app has moved away from it.
        val seen = NavController.OnDestinationChangedListener { _, d, _ -> cameraSeen = cameraSeen || d.id == R.id.QRCodeCamera }
        nav.addOnDestinationChangedListener(seen)
        click(R.id.scanQRCode)
        // On timeout, the error says whether the camera was reached and gives the current
        // destination's resource name, with the timeout as its cause.
        runCatching { until("scan") { cameraSeen && here != R.id.QRCodeCamera } }.onFailure {
            throw IllegalStateException("scan: camera seen $cameraSeen, at ${here?.let(app.resources::getResourceEntryName)}", it)
        }
        // The listener is removed so it does not stay on the controller for later steps.
        nav.removeOnDestinationChangedListener(seen)
    }

    fun join(participant: String = PARTICIPANT, study: String = STUDY) {
        scan(server.qrText(study, participant))
        // Joining downloads the study, so this wait gets 60 s instead of the default 20 s.
        until("intro", 60_000) { here == R.id.introFragment }
    }

    fun introPager(): ViewPager = activity.findViewById(R.id.introViewPager)

    /** The texts of the intro page in view. */
    fun introPage(): List<String> {
        val pager = introPager()
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so the
        // page in view is found by that tag in the intro screen's child manager.
        val page = shownFragment().childFragmentManager.findFragmentByTag("android:switcher:${R.id.introViewPager}:${pager.currentItem}")
        return texts(page!!.requireView())
    }

    fun finishIntro() {
        // Until the adapter is set, currentItem tells nothing about the pages.
        until("intro pages") { introPager().adapter != null }
        while (here == R.id.introFragment) {
            val page = introPager().currentItem
            click(R.id.buttonNext)
            // Each Next must either leave the intro or change the page. A click that does neither
            // times out instead of looping forever.
            until("next page") { here != R.id.introFragment || introPager().currentItem != page }
        }
    }

    /** Types code into the passcode field and presses Done. */
    fun enterPasscode(code: String, root: View = activity.window.decorView) {
        val field = root.findViewById<EditText>(R.id.passCodeEditText)
        field.setText(code)
        // Sends Done through the field's editor action, as the keyboard would.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        until { true }
    }

    fun setPasscode(code: String) {
        // The code is entered twice, once as the entry and once as the confirmation. Reaching home
        // and storing the code on the account are awaited separately.
        enterPasscode(code)
        enterPasscode(code)
        until("home") { here == R.id.activitiesFragment }
        until("passcode stored") { account().passCode == code }
    }

    fun skipPasscode() {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The skip item may be missing or hidden at first, and performing it then would do
        // nothing.
        until("skip menu") { toolbar.menu.findItem(R.id.action_skip)?.isVisible == true }
        toolbar.menu.performIdentifierAction(R.id.action_skip, 0)
        until("home") { here == R.id.activitiesFragment }
    }

    /** Start, join the study and go through the intro; then set the passcode, or skip it when passcode is null. */
    fun home(participant: String = PARTICIPANT, study: String = STUDY, passcode: String? = null) {
        start()
        join(participant, study)
        finishIntro()
        if (passcode == null) skipPasscode() else setPasscode(passcode)
    }

    /** Follows ProjectChangeActivity, which the app started, to the MainActivity it restarts. */
    fun followProjectChange() {
        // The app starts ProjectChangeActivity through the application, so the test reads it from
        // the started-activity queue. Peeking leaves the intent there, and nextStartedActivity
        // then takes it off.
        until("project change started") { shadowOf(app).peekNextStartedActivity() != null }
        val change = shadowOf(app).nextStartedActivity
        check(change.component!!.className == ProjectChangeActivity::class.java.name) { "started $change" }
        // The activity may already be destroyed, and a destroyed controller must not be driven
        // again.
        if (!activity.isDestroyed) stopApp()  // the task is cleared
        val changer = Robolectric.buildActivity(ProjectChangeActivity::class.java, change).setup()
        // ProjectChangeActivity finishes itself when its work is done. The next started activity
        // is then the MainActivity to launch.
        until("project change") { changer.get().isFinishing }
        changer.pause().stop().destroy()
        start(shadowOf(app).nextStartedActivity)
    }
}
