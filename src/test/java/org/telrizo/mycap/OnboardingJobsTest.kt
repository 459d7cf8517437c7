/*
 * Robolectric tests take the app through its first run: the Application's setup, background work
 * scheduling, the welcome pager, joining a study by QR code, the intro pages, and setting or
 * checking a passcode, plus config updates and the navigation extra. Each test uses the StudySteps
 * helpers (start, restart, join, click, screen, until) against the test server. Results are read
 * back through the core and project realms, WorkManager and Robolectric shadows. Tests of start-up
 * behaviour first build stored state and then call restart(), so a new MainActivity starts over
 * the same data. Waits go through until(...) because the work the app starts finishes
 * asynchronously.
 */
package org.telrizo.mycap

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonArray
import java.io.File
import java.util.Calendar
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.telrizo.mycap.core.MainActivity
import org.telrizo.mycap.core.MyCapApplication
import org.telrizo.mycap.core.VerifyPasscodeDialogFragment
import org.telrizo.mycap.core.logging.ReleaseLogger
import org.telrizo.mycap.core.syncqueue.SyncItemWorker
import org.telrizo.mycap.data.MyCapReleaseRealm
import org.telrizo.mycap.data.accountDao
import org.telrizo.mycap.data.configDao
import org.telrizo.mycap.data.corerealm.SyncItem
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.syncItemDao
import timber.log.Timber

/** The start, joining a study, the intro and the passcode. */
class OnboardingJobsTest : StudySteps() {

    @Test
    fun `the app starts (Application, then MainActivity) and the welcome screen shows its Join button`() {
        // Robolectric creates the Application class named in the manifest, so this check confirms
        // the real MyCapApplication is under test before MainActivity is started.
        assertEquals(MyCapApplication::class.java, app.javaClass)
        start()
        // `here` is the current navigation destination. A first start with no joined study lands
        // on project selection.
        assertEquals(R.id.projectSelectionFragment, here)
        val join = activity.findViewById<MaterialButton>(R.id.buttonJoinProject)
        assertTrue(join.isShown)
        assertEquals("Join a project", join.text.toString())
    }

    @Test
    fun `the Application brings up Koin on the release realm, the crash logger and push`() {
        // These checks run before start(), so they cover only what the Application sets up: the
        // release realm binding, exactly one Timber tree (a ReleaseLogger) and push auto-init.
        assertTrue(myCapRealm is MyCapReleaseRealm)
        assertTrue(Timber.forest().single() is ReleaseLogger)
        assertTrue(FirebaseMessaging.getInstance().isAutoInitEnabled)
        assertTrue(MyCapApplication.ANDROID_ID != "UAVAILAIBLE")
        // No account exists yet. The next test sees exactly one right after start().
        core { assertTrue(it.accountDao().getAccountsList().isEmpty()) }
    }

    @Test
    fun `the main screen schedules the full sync and the daily reminder and queues each new sync item`() {
        start()
        assertEquals(1, core { it.accountDao().getAccountsList().size })  // the legacy account
        // uniqueWork requires exactly one ENQUEUED entry for the name, so a missing schedule and a
        // doubled one both fail here.
        assertEquals(WorkInfo.State.ENQUEUED, uniqueWork("full_sync_id").state)
        assertEquals(WorkInfo.State.ENQUEUED, uniqueWork("daily_notification_worker").state)
        val item = SyncItem()
        // Counts are compared against queuedBefore because WorkManager's store keeps requests from
        // earlier tests.
        val queuedBefore = syncWork()
        core { realm -> realm.executeTransaction { it.insertOrUpdate(item) } }
        // The item is queued asynchronously after the realm write. The test polls its
        // isAddedToWorkManager flag, then checks that exactly one SyncItemWorker request was
        // added.
        until("item queued") { core { it.syncItemDao().getByIdentifier(item.identifier)!!.isAddedToWorkManager } }
        assertEquals(queuedBefore + 1, syncWork())
    }

    @Test
    fun `rules - full sync kept, reminder moved to tomorrow 8 00 on every start, a queued item not queued again`() {
        start()
        val fullSync = uniqueWork("full_sync_id").id
        val reminder = uniqueWork("daily_notification_worker").id
        // restart() builds a new MainActivity. The full sync keeping its id means its request was
        // not replaced, while a new reminder id means the reminder was enqueued again.
        restart()
        assertEquals(fullSync, uniqueWork("full_sync_id").id)
        val moved = uniqueWork("daily_notification_worker")
        assertTrue(moved.id != reminder)
        // The WorkSpec row is read from WorkManager's database on a separate executor thread, and
        // get() blocks until the row is returned.
        val spec = Executors.newSingleThreadExecutor().submit(Callable {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(moved.id.toString())!!
        }).get()
        // The expected first run is tomorrow at 08:00:00 local time. For example, a run on the
        // 10th at 15:30 expects the 11th at 08:00. Milliseconds are not cleared, which the 5 s
        // tolerance absorbs.
        val due = Calendar.getInstance().apply {
            add(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
        }.timeInMillis
        // The first run time is periodStartTime + initialDelay. It must lie within 5000 ms of the
        // expected time on either side.
        assertTrue(Math.abs(spec.periodStartTime + spec.initialDelay - due) < 5_000)

        // An item already flagged isAddedToWorkManager must be skipped. Inserting both items in
        // one transaction must therefore add exactly one request, the one for fresh.
        val queued = SyncItem().apply { isAddedToWorkManager = true }
        val fresh = SyncItem()
        val queuedBefore = syncWork()
        core { realm -> realm.executeTransaction { it.insertOrUpdate(listOf(queued, fresh)) } }
        until("fresh item queued") { core { it.syncItemDao().getByIdentifier(fresh.identifier)!!.isAddedToWorkManager } }
        assertEquals(queuedBefore + 1, syncWork())
    }

    @Test
    fun `the welcome pager shows two pages with dots, and Join opens the Join screen`() {
        start()
        // The pager has two pages and the TabLayout has two tabs, one dot per page.
        assertEquals(2, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).adapter!!.count)
        assertEquals(2, activity.findViewById<TabLayout>(R.id.dots).tabCount)
        assertTrue("Welcome to MyCap" in screen())
        click(R.id.buttonJoinProject)
        assertEquals(R.id.qrCodeFragment, here)
        assertTrue(screen().containsAll(listOf("Scan the QR code you were given to join a project.", "Scan QR code")))
    }

    @Test
    fun `scanning the study's QR code joins the study and opens its intro`() {
        start()
        join()
        val id = projectId()
        // Each received line starts with the request's action name, which substringBefore(' ')
        // keeps. The message argument prints the full list if any expected action is missing.
        val actions = server.received().map { it.substringBefore(' ') }
        assertTrue(actions.toString(), actions.containsAll(listOf("getAccessKey", "authenticateParticipant", "getStudyConfig",
            "getStudyImages", "getStudyFile", "getUserZeroDate", "getResults")))
        // The joined study becomes currentProject and stores the server endpoint and participant
        // code from the scanned QR text.
        val joined = account().currentProject!!
        assertEquals(id, joined.identifier)
        assertEquals("Demo Health Study", joined.title)
        assertEquals(server.endpoint(), joined.endpoint)
        assertEquals(PARTICIPANT, joined.participantCode)
        assertEquals(listOf(id), account().projects.map { it.identifier })
        // project(id) opens the study's own realm. Its config has 3 pages, and the intro test sees
        // exactly those 3 followed by a welcome page.
        assertEquals(3, project(id) { it.configDao().getConfig()!!.pages.size })
        // Study images are written under filesDir/<project id>, while the form file is written at
        // the root of filesDir.
        assertTrue(File(app.filesDir, "$id/logo.png").isFile)
        assertTrue(File(app.filesDir, "PFDEMO.json.PromisForm").isFile)
        assertTrue(STUDY in FirebaseMessaging.getInstance().subscribedTopics)
        // The push token and the join date reach the server only after joining has finished, so
        // both are polled rather than asserted at once.
        until("push token") { server.study(STUDY).pushTokens(PARTICIPANT).isNotEmpty() }
        until("properties uploaded") { server.study(STUDY).joinDate(PARTICIPANT) != null }  // the queued ProjectProperties item
        until("intro page") { introPager().adapter != null }
        assertEquals("Demo Health Study", introPage().first())
    }

    @Test
    fun `refusals - camera denied, no network, not JSON, no endpoint, unknown participant`() {
        start()
        click(R.id.buttonJoinProject)
        click(R.id.scanQRCode)
        // The Activity shadow records the last permission request. Exactly one permission, CAMERA,
        // must have been asked for.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions.single())
        // A denial is fed back through onRequestPermissionsResult. until { true } gives one pass
        // of the wait step before the toast is checked.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        until { true }
        assertTrue(ShadowToast.showedToast("The camera permission is needed to scan a QR code."))
        assertEquals(R.id.qrCodeFragment, here)

        // Clearing the active NetworkInfo makes the app see no connection. The saved NetworkInfo
        // is put back after the toast, so later scans reach the server.
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        scan(server.qrText(STUDY, PARTICIPANT))
        until("no network toast") { ShadowToast.showedToast("No network connection.") }
        connectivity.setActiveNetworkInfo(network)

        // Text that is not JSON gets the "Invalid QR code" dialog. JSON lacking this app's data
        // gets "Wrong QR code".
        refusedWithDialog("join DEMO1 please", "Invalid QR code", "The QR code is missing required data.")
        refusedWithDialog("""{"studyCode":"DEMO1","participantCode":"P001"}""", "Wrong QR code",
            "This QR code is for another app. Please scan the QR code for MyCap.")

        // The server refuses participant P999. The screen stays on QR scanning and the account
        // keeps no project and no current project.
        scan(server.qrText(STUDY, "P999"))
        until("refusal toast") { ShadowToast.showedToast("User not found.") }
        assertEquals(R.id.qrCodeFragment, here)
        assertTrue(account().projects.isEmpty())
        assertNull(account().currentProject)
    }

    /**
     * Scans the text, waits for a dialog whose texts include both title and message, dismisses it
     * and checks the QR screen is still showing.
     */
    private fun refusedWithDialog(qr: String, title: String, message: String) {
        scan(qr)
        until("dialog") { dialogTexts().containsAll(listOf(title, message)) }
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals(R.id.qrCodeFragment, here)
    }

    @Test
    fun `the intro shows the study's pages and a welcome page, then onboarding is complete`() {
        start()
        join()
        until("intro pages") { introPager().adapter != null }
        assertFalse(account().currentProject!!.isOnboardingComplete)
        val titles = mutableListOf<String>()
        // Each pass records the page's first text, presses Next and waits until either the page
        // index changes or the intro is left. The loop ends when Next on the last page navigates
        // away.
        while (here == R.id.introFragment) {
            titles += introPage().first()
            val page = introPager().currentItem
            click(R.id.buttonNext)
            until("next") { here != R.id.introFragment || introPager().currentItem != page }
        }
        // The study's three pages come first, then the welcome page. Only after the last Next is
        // onboarding marked complete and the passcode screen shown.
        assertEquals(listOf("Demo Health Study", "Your activities", "Your privacy", "Welcome aboard"), titles)
        assertTrue(account().currentProject!!.isOnboardingComplete)
        assertEquals(R.id.passcodeFragment, here)
    }

    @Test
    fun `back on the intro goes one page back and leaves only from the first page`() {
        start()
        join()
        until("intro pages") { introPager().adapter != null }
        // Moves to page index 1, so the first Back only pages back within the intro.
        click(R.id.buttonNext)
        until("page 2") { introPager().currentItem == 1 }
        activity.onBackPressed()
        until("page 1") { introPager().currentItem == 0 }
        assertEquals(R.id.introFragment, here)
        activity.onBackPressed()
        until("left the intro") { here != R.id.introFragment }
        assertEquals(R.id.qrCodeFragment, here)
        // Leaving the intro with Back returns to QR scanning. The study stays joined but
        // onboarding stays incomplete.
        assertFalse(account().currentProject!!.isOnboardingComplete)
    }

    @Test
    fun `the same six characters twice set the passcode, then home`() {
        start()
        join()
        finishIntro()
        // The first six characters move to the confirm prompt. The same six characters there store
        // the passcode and go home.
        enterPasscode("123456")
        assertTrue("Confirm your passcode" in screen())
        enterPasscode("123456")
        until("home") { here == R.id.activitiesFragment }
        until("passcode stored") { account().passCode == "123456" }
    }

    @Test
    fun `rules - a short entry is ignored, a mismatch shows the toast and starts over`() {
        start()
        join()
        finishIntro()
        // Five characters do nothing, and the first prompt stays. A different second entry shows
        // the toast and returns to the first prompt, so a full pair is needed again.
        enterPasscode("12345")
        assertTrue("Enter your passcode" in screen())
        enterPasscode("123456")
        enterPasscode("654321")
        assertTrue(ShadowToast.showedToast("Passcode does not match. Please enter the same passcode"))
        assertTrue("Enter your passcode" in screen())
        assertEquals(R.id.passcodeFragment, here)
        enterPasscode("654321")
        enterPasscode("654321")
        until("home") { here == R.id.activitiesFragment }
        until("passcode stored") { account().passCode == "654321" }
    }

    @Test
    fun `Skip on the passcode screen marks the account and goes home, and no passcode is asked on the next start`() {
        // home() without a passcode takes the Skip path, which sets skippedPasscode while no
        // passcode is registered.
        home()
        val acc = account()
        assertTrue(acc.skippedPasscode)
        assertFalse(acc.isPassCodeRegistered)
        restart()
        assertEquals(R.id.activitiesFragment, here)
        // After a skip, no fragment tagged passCodeVerification is added on the next start.
        assertNull(activity.supportFragmentManager.findFragmentByTag("passCodeVerification"))
    }

    /**
     * Polls until the fragment tagged passCodeVerification exists and its view is inflated. A
     * missing fragment makes the safe call yield null, so the wait continues.
     */
    private fun passcodeDialog(): VerifyPasscodeDialogFragment {
        until("passcode dialog") {
            (activity.supportFragmentManager.findFragmentByTag("passCodeVerification") as VerifyPasscodeDialogFragment?)?.view != null
        }
        return activity.supportFragmentManager.findFragmentByTag("passCodeVerification") as VerifyPasscodeDialogFragment
    }

    @Test
    fun `on the next start the passcode dialog refuses a wrong code and opens the app for the right one`() {
        home(passcode = "123456")
        restart()
        val dialog = passcodeDialog()
        // Passing the dialog's view makes enterPasscode type into the dialog's fields rather than
        // the Activity's.
        enterPasscode("000000", dialog.requireView())
        assertTrue(ShadowToast.showedToast("Passcode does not match. Please enter the same passcode"))
        // A wrong code empties the entry field, so the next attempt starts from nothing.
        assertEquals("", dialog.requireView().findViewById<android.widget.EditText>(R.id.passCodeEditText).text.toString())
        enterPasscode("123456", dialog.requireView())
        until("dialog closed") { !dialog.isAdded }
        // The right code only removes the dialog. The Activity keeps running on the Activities
        // screen.
        assertFalse(activity.isFinishing)
        assertEquals(R.id.activitiesFragment, here)
    }

    @Test
    fun `leaving the passcode dialog without the code closes the app`() {
        home(passcode = "123456")
        restart()
        // Back on the dialog itself finishes the Activity, which is polled because finishing is
        // asynchronous.
        passcodeDialog().requireDialog().onBackPressed()
        until("closed") { activity.isFinishing }
    }

    @Test
    fun `a higher config version on the server is stored on the next start and the events are rebuilt`() {
        // serveCopy gives a study folder that this test may edit. The later editConfig changes
        // what the server returns after the study was joined.
        val study = serveCopy()
        home(participant = "P002")
        val id = projectId()
        until("events") { moodEvents(id) > 0 }
        // The edit retitles the study and keeps every task except the one with identifier "mood".
        // The wait below expects version 2 to be stored, so the served config is a higher version.
        editConfig(study) { config ->
            config.addProperty("title", "Demo Health Study, second edition")
            val tasks = JsonArray().apply { config.getAsJsonArray("tasks").filter { it.asJsonObject["identifier"].asString != "mood" }.forEach { add(it) } }
            config.add("tasks", tasks)
        }
        restart()
        until("config 2") { project(id) { it.configDao().getConfig()?.version } == 2 }
        assertEquals("Demo Health Study, second edition", project(id) { it.configDao().getConfig()!!.title })
        // Rebuilding drops every mood event while events for the remaining tasks are created
        // again.
        until("events rebuilt") { moodEvents(id) == 0 && project(id) { it.where(CalendarEvent::class.java).findAll().size } > 0 }
        // A stored config change downloads the study images a second time, so exactly 2 image
        // requests are seen.
        until("images again") { server.received().count { it.startsWith("getStudyImages") } == 2 }
    }

    @Test
    fun `the same config version changes nothing`() {
        home(participant = "P002")
        val id = projectId()
        until("events") { moodEvents(id) > 0 }
        // getParticipantMessages is requested on each start, so its count rising after restart
        // marks the update check as done.
        val messages = server.received().count { it.startsWith("getParticipantMessages") }
        restart()
        until("update check done") { server.received().count { it.startsWith("getParticipantMessages") } > messages }
        runFor(1_000)  // a change would download the images and the zero date again now
        // With an unchanged version, images, zero date and stored version all stay at their first
        // values.
        assertEquals(1, server.received().count { it.startsWith("getStudyImages") })
        assertEquals(1, server.received().count { it.startsWith("getUserZeroDate") })
        assertEquals(1, project(id) { it.configDao().getConfig()!!.version })
    }

    /**
     * Counts the CalendarEvent rows whose taskIdentifier is "mood" in the given study's realm.
     */
    private fun moodEvents(id: String) = project(id) { it.where(CalendarEvent::class.java).equalTo("taskIdentifier", "mood").findAll().size }

    @Test
    fun `the navigate_to_res_id extra opens the profile, and other targets are ignored`() {
        // The profile target in EXTRA_NAVIGATE_TO_RES_ID is followed even on a start with no
        // joined study.
        start(Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_NAVIGATE_TO_RES_ID, R.id.profileFragment))
        until("profile") { here == R.id.profileFragment }
        assertTrue(screen().containsAll(listOf("Passcode", "Join another project")))
        // The activities target is ignored, and the start with no joined study stays on project
        // selection.
        restart(Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_NAVIGATE_TO_RES_ID, R.id.activitiesFragment))
        assertEquals(R.id.projectSelectionFragment, here)
    }

    /**
     * get() blocks on the WorkManager future. single { ... } fails unless exactly one entry for
     * the name is ENQUEUED.
     */
    private fun uniqueWork(name: String): WorkInfo =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single { it.state == WorkInfo.State.ENQUEUED }

    /** SyncItemWorker requests so far (WorkManager's store outlives a test). */
    private fun syncWork() = WorkManager.getInstance(app).getWorkInfosByTag(SyncItemWorker::class.java.name).get().size
}
