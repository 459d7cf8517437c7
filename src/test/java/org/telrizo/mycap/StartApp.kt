/*
 * Starts the app's launcher activity under Robolectric with native graphics while a local study
 * server runs. It then prints the server endpoint and each visible text, and saves a PNG of the
 * window. AppTest.startProcess runs before the server starts. The finally block stops the server
 * and Koin even when setup throws, so neither outlives the test.
 */
package org.telrizo.mycap

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.telrizo.mycap.testing.AppTest
import server.StudyServer

/**
 * The start (README): Android's part only. Robolectric creates the Application named in the manifest,
 * then this starts the launcher activity and resumes it, with the study server stand-in on loopback
 * (port from the setting mycap.server.port). It prints the visible texts and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        AppTest.startProcess()
        val server = StudyServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            // The launch intent comes from the manifest's launcher entry. The double bang fails
            // the test at once if the package declares none.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<Activity>
            // setup drives the activity through create, start and resume until it is visible.
            // Idling the main looper afterwards runs posted work, such as fragment transactions
            // and layout, before the view tree is read.
            val activity = Robolectric.buildActivity(launcher, launch).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            println("Study server: ${server.endpoint()}")
            visibleTexts(root).forEach { println(it) }
            // A window that was never laid out has a width or height of 0, which createBitmap
            // rejects, so each side is raised to at least 1 pixel.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/start.png")
        } finally {
            server.stop()
            stopKoin()
        }
    }

    /**
     * Walks the tree depth first and keeps child order. A view that is not shown cuts off its
     * whole subtree. A TextView counts only when its text is not blank and some part of it lies on
     * screen.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() && view.getGlobalVisibleRect(Rect()) -> listOf(view.text.toString())
        else -> emptyList()
    }
}
