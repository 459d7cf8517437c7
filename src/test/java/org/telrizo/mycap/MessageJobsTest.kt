package org.telrizo.mycap

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import org.telrizo.mycap.core.MainActivity
import org.telrizo.mycap.core.message.FCMService
import org.telrizo.mycap.data.projectDao
import org.telrizo.mycap.data.projectrealm.Message
import org.telrizo.mycap.data.utils.ConfigLoadingState
import server.StudyServer

/** The Messages tab, sending, push-triggered fetches and push registration. */
class MessageJobsTest : SyncAppTest() {

    private val study get() = server.study(STUDY)
    private val welcome = "Welcome to the Demo Health Study. Reply here if you have any questions."
    private val center get() = app.getString(R.string.message_center)
    private val you get() = app.getString(R.string.you)

    /** Joins, ends onboarding as the intro pages do, opens the app again and taps the Messages tab. */
    private fun openMessages(): MainActivity {
        val first = join()
        core { it.projectDao().updateOnboardingStatus(appState.projectIdentifier, true) }
        first.pause().stop().destroy()
        val activity = launch().get()
        activity.findViewById<View>(R.id.messageFragment)!!.performClick()
        idle()
        return activity
    }

    /** The rows of the message list as "sender: body", top to bottom. */
    private fun rows(activity: MainActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.messageView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }.map {
            it.findViewById<TextView>(R.id.messageSender).text.toString() + ": " +
                it.findViewById<TextView>(R.id.messageBody).text
        }
    }

    private fun serverMessages() = study.messagesFor(PARTICIPANT, 0, true).map { it.asJsonObject }

    private fun fetches(on: StudyServer = server) = on.received().count { it.startsWith("getParticipantMessages") }

    @Test
    fun `the Messages tab lists messages oldest first by sender and marks them read`() {
        study.postMessage(PARTICIPANT, mapOf("msg_id" to "asked", "msg_body" to "When is my visit?",
            "msg_from" to PARTICIPANT, "msg_to" to ".Server", "msg_sentdate" to "1764600000"))
        study.addMessage(PARTICIPANT, ".Standard", "Next Monday.")
        val activity = openMessages()

        waitFor { rows(activity).size == 3 }
        assertEquals(listOf("$center: $welcome", "$you: When is my visit?", "$center: Next Monday."), rows(activity))
        waitFor { serverMessages().all { it["readDate"].asLong > 0 } }
    }

    @Test
    fun `Send posts the typed message, lists it and clears the field, and sends nothing when empty`() {
        val activity = openMessages()
        waitFor { rows(activity) == listOf("$center: $welcome") }
        val field = activity.findViewById<TextInputEditText>(R.id.messageInputView)!!
        val send = activity.findViewById<View>(R.id.messageSendButton)!!
        val toasts = ShadowToast.shownToastCount()

        send.performClick()
        idle()
        assertEquals(toasts, ShadowToast.shownToastCount())

        field.setText("Can I skip today?")
        send.performClick()
        idle()
        assertEquals("", field.text.toString())
        assertEquals("Sending message", ShadowToast.getTextOfLatestToast())
        waitFor { rows(activity).lastOrNull() == "$you: Can I skip today?" }
        waitFor { serverMessages().any { it["from"].asString == PARTICIPANT } }
        assertEquals(listOf("Can I skip today?"),
            serverMessages().filter { it["from"].asString == PARTICIPANT }.map { it["body"].asString })
    }

    @Test
    fun `a push with the study's projectCode fetches its messages, other pushes are ignored`() {
        join()
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        val before = fetches()
        service.onMessageReceived(RemoteMessage(mapOf("title" to "hello")))
        service.onMessageReceived(RemoteMessage(mapOf("projectCode" to "OTHER")))
        service.onMessageReceived(RemoteMessage(mapOf("projectCode" to STUDY)))

        waitFor { project { it.where(Message::class.java).findAll().map { m -> m.body } } == listOf(welcome) }
        assertEquals(before + 1, fetches())
    }

    @Test
    fun `the push token is registered and the topic subscribed for every study`() {
        val data = Files.createTempDirectory("studies").toFile()
        listOf("PUSHA", "PUSHB").forEach { File("stubs/server/study/DEMO1").copyRecursively(File(data, it)) }
        val a = StudyServer.start(data, 0)
        val b = StudyServer.start(data, 0)
        try {
            val first = join(on = a, study = "PUSHA")
            val model = first.get().mainViewModel
            model.setUpProject(b.qrText("PUSHB", PARTICIPANT))   // Join another project
            waitFor { (model.projectInitStatus.value as? ConfigLoadingState.Finished)?.identifier?.endsWith("PUSHB") == true }
            var token = ""
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { token = it.token }
            waitFor { token != "" && b.study("PUSHB").pushTokens(PARTICIPANT).isNotEmpty() }
            assertEquals(listOf(token), a.study("PUSHA").pushTokens(PARTICIPANT))
            assertEquals(listOf(token), b.study("PUSHB").pushTokens(PARTICIPANT))
            assertTrue(FirebaseMessaging.getInstance().subscribedTopics.containsAll(listOf("PUSHA", "PUSHB")))

            // On the next start every study is sent the token again; one that fails does not stop the rest.
            a.stop()
            first.pause().stop().destroy()
            launch()
            waitFor { b.received().count { it.startsWith("saveParticipantPushIdentifier") } == 2 }
        } finally {
            runCatching { a.stop() }
            b.stop()
            data.deleteRecursively()
        }
    }
}
