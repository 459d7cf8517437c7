package org.telrizo.mycap.testing

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.telrizo.mycap.core.MainActivity
import org.telrizo.mycap.core.MyCapApplication
import server.StudyServer
import timber.log.Timber

/**
 * Base of the job tests: the study server stand-in on a free loopback port, the camera stand-in showing
 * a QR code that points at it, and the app started as Android starts it (Application, then MainActivity).
 * Each test starts from empty stores.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StudyServer
    private var studyCopy: File? = null
    val app: MyCapApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        startProcess()
        server = StudyServer.start(File("stubs/server/study"), 0)
        showQr(server.qrText(STUDY, PARTICIPANT))
    }

    @After
    fun tearDown() {
        server.stop()
        studyCopy?.deleteRecursively()
        stopKoin()
        Timber.uprootAll()
        System.clearProperty(CAMERA_IMAGE)
        val stores = Class.forName("io.realm.Store").getDeclaredField("STORES").apply { isAccessible = true }
        (stores.get(null) as MutableMap<*, *>).clear()
    }

    /** The camera stand-in sees a QR code holding text. */
    fun showQr(text: String) {
        val png = File.createTempFile("qr-", ".png").apply { deleteOnExit() }
        StudyServer.writeQr(png, text)
        System.setProperty(CAMERA_IMAGE, png.path)
    }

    /** Serves a copy of the study data (edited by edit) from a new server; returns its folder. */
    fun serveCopy(edit: (File) -> Unit = {}): File {
        val dir = Files.createTempDirectory("study").toFile()
        studyCopy = dir
        File("stubs/server/study").copyRecursively(dir)
        edit(dir)
        server.stop()
        server = StudyServer.start(dir, 0)
        return dir
    }

    fun editConfig(dir: File, study: String = STUDY, change: (JsonObject) -> Unit) {
        val file = File(dir, "$study/config.json")
        val config = JsonParser.parseString(file.readText()).asJsonObject
        change(config)
        file.writeText(config.toString())
    }

    fun launch(intent: Intent = Intent(app, MainActivity::class.java)): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until condition holds (background coroutines and workers run meanwhile). */
    fun waitFor(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    companion object {
        /**
         * Starts the app's process as Android does, with what Robolectric leaves out: the device's clock and ANDROID_ID
         * (MyCapApplication reads it), the manifest's content provider (androidx.startup, which initialises
         * WorkManager) and a validated network. Creates the Application; call it before anything touches the app.
         */
        fun startProcess() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
            // The device's clock shows the JVM's time (Robolectric's starts in 1970).
            SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
            Robolectric.setupContentProvider(InitializationProvider::class.java, "org.telrizo.mycap.androidx-startup")
            // Online as a phone is: Robolectric's network is not validated, which WorkManager's CONNECTED needs.
            val app = ApplicationProvider.getApplicationContext<MyCapApplication>()
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        }

        const val CAMERA_IMAGE = "mycap.camera.image"
        const val STUDY = "DEMO1"
        const val PARTICIPANT = "P001"
    }
}
