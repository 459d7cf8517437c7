/*
 * Robolectric tests cover the part of the app used after joining: the Project tab and its menu,
 * support contacts, the Links tab, deleting and switching studies, passcode preferences, the About
 * texts, the daily reminder worker, crash-report logging and Back handling. Most tests start from
 * home() with a joined study and move between tabs and menu items through the StudySteps helpers.
 * Waits use until(...) because UI and realm updates finish asynchronously. Study variants are made
 * with serveCopy and editConfig before home(), so the app joins an already edited study. Actions
 * that change the current study are followed by followProjectChange() before the account and the
 * core realm are read back.
 */
package org.telrizo.mycap

import android.app.NotificationManager
import android.content.Context
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonArray
import java.io.File
import java.util.Date
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.telrizo.mycap.core.MainActivity
import org.telrizo.mycap.core.syncqueue.DailyNotificationWorker
import org.telrizo.mycap.data.calendarEventsDao
import org.telrizo.mycap.data.configDao
import org.telrizo.mycap.data.projectDao
import org.telrizo.mycap.home.project.ConfirmDeleteDialog
import org.telrizo.mycap.home.viewtask.ConfirmExitDialog
import timber.log.Timber

/** The Project, Links and Profile tabs, switching and deleting studies, the daily reminder. */
class ProjectJobsTest : StudySteps() {

    @Test
    fun `the Project tab shows the study's logo and title, and About project opens its intro page`() {
        // The title and the logo appear asynchronously, so each is polled separately before
        // opening About project.
        home()
        tab(R.id.projectFragment)
        until("title") { "Demo Health Study" in screen() }
        until("logo") { activity.findViewById<ImageView>(R.id.projectImage).drawable != null }
        menuItem(R.id.aboutProject)
        until("about") { here == R.id.introPageFragment }
        // About project shows the study's first intro page, with its title and body text.
        assertTrue(screen().containsAll(listOf("Demo Health Study",
            "Thank you for taking part. The app lists your study activities for each day.")))
    }

    @Test
    fun `a study without pages or links hides About project and the Links tab`() {
        // Empty pages and links arrays are served before joining, so the app never sees any.
        serveCopy { editConfig(it) { config -> config.add("pages", JsonArray()); config.add("links", JsonArray()) } }
        home()
        tab(R.id.projectFragment)
        val about = activity.findViewById<NavigationView>(R.id.navigationMenu).menu.findItem(R.id.aboutProject)
        // The menu item is looked up once and polled, because its visibility is set after the
        // config loads.
        until("about hidden") { !about.isVisible }
        assertNull(activity.findViewById<ImageView>(R.id.projectImage).drawable)
        assertFalse(activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.findItem(R.id.linkFragment).isVisible)
    }

    @Test
    fun `Get support lists the contacts, hides empty fields and links phone numbers`() {
        home()
        tab(R.id.projectFragment)
        menuItem(R.id.getSupport)
        until("support") { here == R.id.supportFragment }
        val contacts = activity.findViewById<RecyclerView>(R.id.contacts)
        // The support list is expected to hold exactly two contacts, the coordinator first.
        until("contacts") { contacts.childCount == 2 }
        val (coordinator, helpDesk) = contacts.getChildAt(0) to contacts.getChildAt(1)
        // texts() returns the row's texts in order. The help desk row has one text fewer because
        // its website field is empty, and that view is GONE.
        assertEquals(listOf("Alex Morgan", "Study coordinator", "555-0100", "coordinator@example.org", "https://example.org/study"), texts(coordinator))
        assertEquals(listOf("Help desk", "Technical help", "555-0199", "help@example.org"), texts(helpDesk))
        assertEquals(View.GONE, helpDesk.findViewById<View>(R.id.website).visibility)
        val phone = coordinator.findViewById<View>(R.id.phone).findViewById<TextView>(R.id.labelInfo).text
        // The displayed phone "555-0100" carries exactly one URLSpan, whose tel: URL keeps only
        // the digits.
        assertEquals("tel:5550100", (phone as Spanned).getSpans(0, phone.length, URLSpan::class.java).single().url)
    }

    /**
     * Opens Delete from the Project tab menu. The fragment tagged "ConfirmExit" must be a
     * ConfirmDeleteDialog whose dialog is showing before its AlertDialog is returned.
     */
    private fun deleteDialog(): AlertDialog {
        tab(R.id.projectFragment)
        menuItem(R.id.delete)
        until("delete dialog") { (dialogFragment("ConfirmExit") as ConfirmDeleteDialog?)?.dialog?.isShowing == true }
        return dialogFragment("ConfirmExit")!!.dialog as AlertDialog
    }

    @Test
    fun `deleting the only study removes it and its realm, and the app restarts on the welcome screen`() {
        home()
        val id = projectId()
        val dialog = deleteDialog()
        // Typing the code enables the positive button, and clicking it deletes the study.
        dialog.findViewById<EditText>(R.id.deleteEditText)!!.setText("DELETE")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Deletion restarts the app, and followProjectChange() moves the test to the new Activity
        // before its state is checked.
        followProjectChange()
        assertEquals(R.id.projectSelectionFragment, here)
        assertTrue(core { it.projectDao().getAllProjects().isEmpty() })
        assertNull(account().currentProject)
        // Reading the deleted study's realm finds no config, so its data is gone.
        assertFalse(project(id) { it.configDao().getConfig() != null })
    }

    @Test
    fun `Delete stays disabled until the code is typed, in any case`() {
        home()
        val dialog = deleteDialog()
        val delete = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val code = dialog.findViewById<EditText>(R.id.deleteEditText)!!
        assertFalse(delete.isEnabled)
        // "DELE" is only a prefix, so Delete stays off. "dElEtE" turns it on, so case is ignored,
        // and shortening the text turns it off again.
        code.setText("DELE")
        assertFalse(delete.isEnabled)
        code.setText("dElEtE")
        assertTrue(delete.isEnabled)
        code.setText("dElE")
        assertFalse(delete.isEnabled)
        // Cancel closes the dialog. until { true } lets the dismissal run, and exactly one project
        // must remain.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        until { true }
        assertEquals(1, core { it.projectDao().getAllProjects().size })
    }

    @Test
    fun `the Links tab lists the study's links and each opens in its own page`() {
        home()
        val linksTab = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.findItem(R.id.linkFragment)
        until("links tab") { linksTab.isVisible }
        tab(R.id.linkFragment)
        val list = activity.findViewById<RecyclerView>(R.id.linksRecyclerView)
        // The list holds exactly two links, in config order.
        until("links") { list.childCount == 2 }
        assertEquals(listOf("Study website", "Questions and answers"), texts(list))
        // Opening the second link loads its URL in the link page and puts its title in the action
        // bar.
        list.getChildAt(1).performClick()
        until("link page") { here == R.id.displayLinkFragment }
        assertEquals("https://example.org/faq", shadowOf(activity.findViewById<WebView>(R.id.linkWebView)).lastLoadedUrl)
        assertEquals("Questions and answers", activity.supportActionBar!!.title)
        val page = activity.findViewById<WebView>(R.id.linkWebView)
        // An error for a resource of the page (isForMainFrame false) still shows the "Cannot load
        // page" toast.
        shadowOf(page).webViewClient.onReceivedError(page, object : WebResourceRequest {  // an image of the page fails
            override fun getUrl() = Uri.parse("https://example.org/faq.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, null)
        assertTrue(ShadowToast.showedToast("Cannot load page"))
    }

    @Test
    fun `a single link opens inline with the study and participant codes`() {
        // Only the first link is kept. With a single link, the Links tab loads it inline, with
        // projectCode and participantCode appended as query parameters.
        serveCopy { editConfig(it) { config -> config.add("links", JsonArray().apply { add(config.getAsJsonArray("links")[0]) }) } }
        home()
        tab(R.id.linkFragment)
        val web = shadowOf(activity.findViewById<WebView>(R.id.linkWebView))
        until("inline link") { web.lastLoadedUrl != null }
        assertEquals("https://example.org/study?projectCode=DEMO1&participantCode=P001", web.lastLoadedUrl)
    }

    /** Joins DEMO1, then from the profile a copy of it named DEMO2 ("Second Study"). */
    private fun joinTwoStudies() {
        // DEMO1's folder is copied to DEMO2, and both the config title and its first page are
        // renamed, so the two studies differ by title.
        serveCopy { dir ->
            File(dir, STUDY).copyRecursively(File(dir, "DEMO2"))
            editConfig(dir, "DEMO2") { config ->
                config.addProperty("title", "Second Study")
                config.getAsJsonArray("pages")[0].asJsonObject.addProperty("title", "Second Study")
            }
        }
        home()
        tab(R.id.profileFragment)
        menuItem(R.id.joinAnotherProject)
        until("join screen") { here == R.id.QRCodeFragment }
        // Joining DEMO2 from the profile, then finishing its intro and skipping its passcode,
        // leaves DEMO2 current.
        join(study = "DEMO2")
        finishIntro()
        skipPasscode()
    }

    @Test
    fun `Join another project joins a second study and makes it current`() {
        joinTwoStudies()
        val acc = account()
        // Projects are listed in the order joined.
        assertEquals(listOf(STUDY, "DEMO2"), acc.projects.map { it.projectCode })
        assertEquals("Second Study", acc.currentProject!!.title)
    }

    @Test
    fun `scanning a study already joined is refused`() {
        home()
        tab(R.id.profileFragment)
        menuItem(R.id.joinAnotherProject)
        until("join screen") { here == R.id.QRCodeFragment }
        // Scanning DEMO1 again is refused with a toast, and the account still holds one project.
        scan(server.qrText(STUDY, PARTICIPANT))
        until("refused") { ShadowToast.showedToast("You have already joined this project.") }
        assertEquals(1, account().projects.size)
    }

    @Test
    fun `picking another study in the profile restarts the app on it`() {
        joinTwoStudies()
        tab(R.id.profileFragment)
        // The study list lives in the header view of the navigation menu.
        val projects = activity.findViewById<NavigationView>(R.id.navigationMenu).getHeaderView(0).findViewById<RecyclerView>(R.id.projects)
        until("studies listed") { projects.childCount == 2 }
        (0 until 2).map { projects.getChildAt(it) }.single { "Demo Health Study" in texts(it) }.performClick()
        followProjectChange()
        assertEquals(STUDY, account().currentProject!!.projectCode)
        assertEquals(R.id.activitiesFragment, here)
        tab(R.id.projectFragment)
        until("title") { "Demo Health Study" in screen() }
        menuItem(R.id.aboutProject)
        until("about") { here == R.id.introPageFragment }
        // screen() is passed as the message so a failure prints what the about page showed.
        assertTrue(screen().toString(), "Demo Health Study" in screen())
    }

    @Test
    fun `deleting one of two studies selects the other`() {
        joinTwoStudies()
        deleteDialog().apply {
            // The lowercase code is accepted. DEMO2, which is current, is deleted and DEMO1
            // becomes current.
            findViewById<EditText>(R.id.deleteEditText)!!.setText("delete")
            getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        followProjectChange()
        assertEquals(listOf(STUDY), core { r -> r.projectDao().getAllProjects().map { it.projectCode } })
        assertEquals(STUDY, account().currentProject!!.projectCode)
    }

    @Test
    fun `the passcode preference turns the passcode on and off and changes it`() {
        home()
        tab(R.id.profileFragment)
        menuItem(R.id.passcode)
        until("preferences") { here == R.id.preferenceFragment }
        assertEquals("Passcode", activity.supportActionBar!!.title)
        // home() skipped the passcode, so the switch starts off.
        assertFalse(activity.findViewById<Switch>(R.id.passcodeSwitch).isChecked)
        activity.findViewById<Switch>(R.id.passcodeSwitch).performClick()
        newPasscode("123456")
        assertTrue(activity.findViewById<Switch>(R.id.passcodeSwitch).isChecked)
        click(R.id.changePassCode)
        newPasscode("654321")
        // The second click on the switch turns the passcode off. After restart, no verification
        // dialog is added.
        activity.findViewById<Switch>(R.id.passcodeSwitch).performClick()
        until("passcode off") { !account().isPassCodeRegistered }
        restart()
        assertNull(activity.supportFragmentManager.findFragmentByTag("passCodeVerification"))
    }

    /**
     * The same code is entered twice on the passcode screen opened from the preferences, which
     * then returns to the preferences with the code stored.
     */
    private fun newPasscode(code: String) {
        until("passcode screen") { here == R.id.passcodeFragmentFromHome }
        enterPasscode(code)
        enterPasscode(code)
        until("back to preferences") { here == R.id.preferenceFragment }
        until("passcode stored") { account().passCode == code }
    }

    @Test
    fun `About shows the version, and the privacy policy and terms of service show their texts`() {
        // The navigation extra opens the profile directly, without joining a study.
        start(android.content.Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_NAVIGATE_TO_RES_ID, R.id.profileFragment))
        menuItem(R.id.aboutMycap)
        until("about") { here == R.id.myCapAboutFragment }
        assertTrue("Version 1.8.1 (75)" in screen())
        for ((row, file, title) in listOf(Triple(R.id.privacyPolicy, R.raw.privacy_policy, "Privacy policy"),
                Triple(R.id.termsOfService, R.raw.terms_of_service, "Terms of service"))) {
            click(row)
            until("text") { here == R.id.displayTextFragment && activity.findViewById<TextView>(R.id.displayText).text.isNotEmpty() }
            // The shown text must equal the raw resource's full content, and the action bar must
            // carry the matching title.
            assertEquals(app.resources.openRawResource(file).reader().readText(), activity.findViewById<TextView>(R.id.displayText).text.toString())
            assertEquals(title, activity.supportActionBar!!.title)
            activity.onBackPressed()
            until("about again") { here == R.id.myCapAboutFragment }
        }
    }

    /**
     * Builds WorkerParameters by hand from WorkManagerImpl's configuration, executors, database
     * and processor, with a random id, empty input, no tags and run attempt 0. doWork() is then
     * called directly, without scheduling.
     */
    private fun runDailyReminder(): ListenableWorker.Result {
        val work = WorkManagerImpl.getInstance(app)
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            work.configuration.executor, work.workTaskExecutor, work.configuration.workerFactory,
            WorkProgressUpdater(work.workDatabase, work.workTaskExecutor),
            WorkForegroundUpdater(work.workDatabase, work.processor, work.workTaskExecutor))
        return DailyNotificationWorker(app, params).doWork()
    }

    /**
     * Returns every notification posted so far, as recorded by the NotificationManager shadow.
     */
    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun `the daily reminder is posted when the study has tasks today, and tapping it opens the app`() {
        home(participant = "P002")
        // P002 has events scheduled today. The wait makes sure they exist before the worker runs.
        until("events today") { project { it.calendarEventsDao().getScheduledEventsForTheDate(Date())!!.size } > 0 }
        assertEquals(ListenableWorker.Result.success(), runDailyReminder())
        val reminder = notifications().single()
        assertEquals("You have activities to complete today.", shadowOf(reminder).contentText)
        // The notification's content intent carries the activities target. Restarting with it
        // opens the Activities screen.
        val tap = shadowOf(reminder.contentIntent).savedIntent
        assertEquals(R.id.activitiesFragment, tap.getIntExtra(MainActivity.EXTRA_NAVIGATE_TO_RES_ID, -1))
        restart(tap)
        assertEquals(R.id.activitiesFragment, here)
    }

    @Test
    fun `no tasks today, no reminder`() {
        home()  // P001 has no zero date yet, so no tasks are scheduled
        // The worker reports success even when it posts nothing.
        assertEquals(ListenableWorker.Result.success(), runDailyReminder())
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun `logs tagged tag_crashlytics reach the crash reporter, other logs do not`() {
        // Only the tagged log reaches the "Crashlytics" tag. It produces two entries, the message
        // and a Non-fatal line for the throwable, and only the first line of each is compared.
        Timber.tag("tag_crashlytics").e(IllegalStateException("sync gave up"), "Update Exception")
        Timber.e("not for the crash reporter")
        val reports = ShadowLog.getLogsForTag("Crashlytics").map { it.msg.lines().first() }
        assertEquals(listOf("Update Exception", "Non-fatal: java.lang.IllegalStateException: sync gave up"), reports)
    }

    @Test
    fun `back on Activities returns to the welcome screen`() {
        home()
        activity.onBackPressed()
        until("welcome") { here == R.id.projectSelectionFragment }
        assertTrue("Welcome to MyCap" in screen())
        // Back from Activities navigates to the welcome screen and does not finish the Activity.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun `back on a task's first step asks before leaving it`() {
        home(participant = "P002")
        val tasks = activity.findViewById<RecyclerView>(R.id.calendarEventsList)
        // The card whose texts contain "Getting started" is polled for, then clicked to open that
        // task.
        until("task cards") { (0 until tasks.childCount).any { "Getting started" in texts(tasks.getChildAt(it)) } }
        (0 until tasks.childCount).map { tasks.getChildAt(it) }.first { "Getting started" in texts(it) }.performClick()
        until("task") { here == R.id.viewTaskFragment }
        activity.onBackPressed()
        // Back on the task's first step shows the ConfirmExitDialog under the tag "ConfirmExit"
        // and stays on the task.
        until("exit dialog") { (dialogFragment("ConfirmExit") as ConfirmExitDialog?)?.dialog?.isShowing == true }
        assertEquals(R.id.viewTaskFragment, here)
    }
}
