/*
 * Tests the upload side end to end against a local study server. Finished results travel through
 * the sync queue to the server. Workers fail or succeed depending on their input. User properties
 * reach the server. The periodic full sync retries or skips queue items, and joining restores the
 * results the server holds. SyncAppTest joins by calling MainViewModel directly, finishes tasks
 * through TaskSharedViewModel, and runs workers on its own executor while waitFor idles the main
 * looper. Most tests then poll the server's records and the core realm's sync queue until both
 * settle.
 */
package org.telrizo.mycap

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import io.realm.Realm
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.talberia.backbone.result.FileResult
import org.talberia.backbone.result.StepResult
import org.talberia.backbone.result.TaskResult
import org.talberia.backbone.step.Step
import org.telrizo.mycap.core.AppState
import org.telrizo.mycap.core.MainActivity
import org.telrizo.mycap.core.syncqueue.FullSyncWorker
import org.telrizo.mycap.core.syncqueue.SyncItemWorker
import org.telrizo.mycap.data.MyCapOkHttp
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.PostParameters
import org.telrizo.mycap.data.PostRequest
import org.telrizo.mycap.data.RSTaskResult
import org.telrizo.mycap.data.corerealm.SyncItem
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.projectrealm.Result
import org.telrizo.mycap.data.reponse.PostRequestFile
import org.telrizo.mycap.data.reponse.ResultResponse
import org.telrizo.mycap.data.resultDao
import org.telrizo.mycap.data.syncItemDao
import org.telrizo.mycap.data.utils.ConfigLoadingState
import org.telrizo.mycap.data.utils.PayloadType
import org.telrizo.mycap.data.utils.Utils
import org.telrizo.mycap.home.tasks.TaskSharedViewModel
import org.telrizo.mycap.testing.AppTest
import server.StudyServer

/** The steps the sync and message tests share: join the study, finish a task, read the stores, run a worker. */
abstract class SyncAppTest : AppTest() {
    val koin get() = GlobalContext.get().koin
    val appState: AppState get() = koin.get()

    fun <T> core(block: (Realm) -> T): T = koin.get<MyCapRealm>().getRealmForCore().use(block)

    /**
     * Opens the realm of the project that AppState marks as current, so it is only meaningful
     * after a join.
     */
    fun <T> project(block: (Realm) -> T): T =
        koin.get<MyCapRealm>().getProjectRealm(appState.projectIdentifier).use(block)

    /** The sync queue as detached copies. */
    fun syncItems(): List<SyncItem> = core { it.copyFromRealm(it.syncItemDao().getAll()) }

    /** Joins as the Join screen does once it has read the QR code: MainViewModel.setUpProject, until Finished. */
    fun join(participant: String = PARTICIPANT, on: StudyServer = server, study: String = STUDY): ActivityController<MainActivity> {
        val controller = launch()
        val model = controller.get().mainViewModel
        model.setUpProject(on.qrText(study, participant))
        // Any state other than unset, Active or Finished fails at once, so a join error stops the
        // test instead of waiting out the timeout.
        waitFor {
            val state = model.projectInitStatus.value
            check(state == null || state == ConfigLoadingState.Active || state is ConfigLoadingState.Finished) { "join: $state" }
            state is ConfigLoadingState.Finished
        }
        return controller
    }

    /** Finishes a task as the task screen does: its answers go to TaskSharedViewModel.convertTaskResultToResult. */
    fun complete(activity: MainActivity, task: String, vararg answers: Pair<String, Any>): String {
        // The task's calendar event must already be in the project realm, which a join provides.
        // The first event found for the task is used.
        val event = project { it.where(CalendarEvent::class.java).equalTo("taskIdentifier", task).findFirst()!!.identifier }
        // Each call makes a new random uuid and returns it, so the test can match it with the
        // server's record.
        val result = RSTaskResult(task, UUID.randomUUID().toString()).apply {
            completed = true
            startDate = Date()
            endDate = Date()
            answers.forEach { (step, value) ->
                setStepResultForStepIdentifier(step, StepResult<Any>(Step(step)).apply { setResult(value); endDate = Date() })
            }
        }
        activity.getViewModel<TaskSharedViewModel>().convertTaskResultToResult(result, event)
        return result.uuid
    }

    /** Runs a worker on a background thread, as WorkManager would, idling the main looper meanwhile. */
    fun runWorker(input: Data = Data.EMPTY, make: (WorkerParameters) -> Worker): ListenableWorker.Result {
        // One single-thread executor serves as both the worker's background executor and its task
        // executor. It is shut down even when the worker throws.
        val executor = Executors.newSingleThreadExecutor()
        try {
            // The run attempt count is 1. Progress and foreground requests get futures that are
            // never set.
            val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1,
                executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
                { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
            // doWork runs off the main thread while the test thread keeps idling the looper, so
            // anything the worker posts to the main thread still runs.
            val done = executor.submit(Callable { make(params).doWork() })
            waitFor { done.isDone }
            // get rethrows anything doWork threw, wrapped in an ExecutionException.
            return done.get()
        } finally {
            executor.shutdown()
        }
    }
}

/** Uploads through SyncItemWorker / FullSyncWorker / PayloadSyncer, and the restore on join. */
class SyncJobsTest : SyncAppTest() {

    private val study get() = server.study(STUDY)

    @Test
    fun `a finished task is uploaded with its photo, and leaves the queue`() {
        val activity = join("P002").get()
        // The bytes written as the photo. Later the uploaded file part is compared with them byte
        // for byte.
        val jpeg = byteArrayOf(-1, -40, -1, -32, 7, 8, 9)
        val photo = File(app.filesDir, "box.jpg").apply { writeBytes(jpeg) }
        val uuid = complete(activity, "intake", "in_consent_ok" to true,
            "in_med_photo" to FileResult("in_med_photo", photo, "image/jpeg"))

        // Waits both for the server to hold a result and for the queue to be empty, which shows
        // the item was removed after the upload.
        waitFor { study.results("P002").isNotEmpty() && syncItems().isEmpty() }
        val upload = study.results("P002").single()
        assertEquals(uuid, upload.uuid)
        assertEquals("1", upload.status())
        assertEquals("intake", upload.fields["taskIdentifier"].asString)
        // The boolean answer true arrives as "1".
        assertEquals("1", upload.fields["in_consent_ok"].asString)
        // A file answer's field holds only the file's name. Its bytes travel as a separate file
        // part under the same key.
        assertEquals("box.jpg", upload.fields["in_med_photo"].asString)
        assertEquals(jpeg.toList(), upload.files["in_med_photo"]!!.data.toList())
        // The raw JSON decodes, with the app's own gson, into a Result carrying the same uuid.
        assertEquals(uuid, MyCapOkHttp.gson.fromJson(upload.rawJson, Result::class.java).uuid)
        // Once uploaded, a finished result keeps neither its answers nor its photo on the device.
        waitFor { !photo.exists() && project { it.resultDao().getByIdentifier(uuid)!!.answers.isNullOrEmpty() } }
    }

    @Test
    fun `work without a queued item fails`() {
        // Both runs must end in Failure rather than throw: one has no SYNC_ID in its input, the
        // other names an id that no queue item has.
        assertTrue(runWorker { SyncItemWorker(app, it) } is ListenableWorker.Result.Failure)
        val missing = Data.Builder().putString(SyncItemWorker.SYNC_ID, "no-such-item").build()
        assertTrue(runWorker(missing) { SyncItemWorker(app, it) } is ListenableWorker.Result.Failure)
    }

    @Test
    fun `the join date and a zero date set later are uploaded as user properties`() {
        val activity = join().get()
        // Joining queues the join date itself. The date is checked only after the queue has
        // emptied.
        waitFor { study.joinDate(PARTICIPANT) != null && syncItems().isEmpty() }
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // The join date arrives as "yyyy-MM-dd HH:mm:ss" on today's date in the device's time
        // zone. The message argument shows the actual value if the match fails.
        assertTrue(study.joinDate(PARTICIPANT)!!, study.joinDate(PARTICIPANT)!!.matches(Regex("$today \\d\\d:\\d\\d:\\d\\d")))
        assertNull(study.zeroDate(PARTICIPANT))

        // The participant answers the zero-date card.
        val day = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 3, 12, 0) }.timeInMillis
        val answer = TaskResult("zeroTask").apply {
            // The zero-date answer is given under step question2.
            setStepResultForStepIdentifier("question2", StepResult<Any>(Step("question2")).apply { setResult(day) })
        }
        activity.getViewModel<TaskSharedViewModel>().processZeroDateResultAsync(answer)
        // Only the day part of the answer reaches the server.
        waitFor { study.zeroDate(PARTICIPANT) == "2026-03-03" && syncItems().isEmpty() }
    }

    @Test
    fun `full sync retries a failed upload and skips items queued, spent or of a removed project`() {
        val controller = join("P002")
        // The join's own queue items are cleared first, so later the result is the only item left.
        waitFor { syncItems().isEmpty() }
        val port = server.port()
        // The port is kept so the server can come back on the endpoint the app has already stored.
        server.stop()
        val uuid = complete(controller.get(), "intake", "in_consent_ok" to false)
        // With the server down the upload fails; its try count rises and it is handed back.
        waitFor { syncItems().singleOrNull()?.run { syncTryCount == 1 && !isAddedToWorkManager } == true }
        assertEquals(uuid, syncItems().single().payloadIdentifier)

        controller.pause().stop().destroy()   // the app is closed when the periodic sync runs
        val projectId = appState.projectIdentifier
        // Builds property items that the full sync must leave alone: one still marked as queued,
        // one at 5 tries, and one whose project identifier is not the current project.
        fun item(projectOf: String, tries: Int, queued: Boolean) = SyncItem().apply {
            payloadType = PayloadType.ProjectPropertiesPayload
            payloadIdentifier = projectOf
            projectIdentifier = projectOf
            syncTryCount = tries
            isAddedToWorkManager = queued
        }
        val skipped = listOf(item(projectId, 0, true), item(projectId, 5, false), item("removed-project", 0, false))
        core { realm -> realm.executeTransaction { skipped.forEach { s -> it.insertOrUpdate(s) } } }

        // Restarting on the same port with the same study files makes the stored endpoint reach
        // the server again.
        server = StudyServer.start(File("stubs/server/study"), port)
        // The full sync runs with no input and must succeed.
        assertTrue(runWorker { FullSyncWorker(app, it) } is ListenableWorker.Result.Success)
        assertEquals(listOf(uuid), study.results("P002").map { it.uuid })
        // No saveUserProperties request reached the server, so none of the added property items
        // was sent.
        assertFalse(server.received().any { it.startsWith("saveUserProperties") })
        // Only the three added items remain, each with its try count unchanged. The retried
        // result's item is gone.
        assertEquals(skipped.map { it.identifier to it.syncTryCount }.toSet(),
            syncItems().map { it.identifier to it.syncTryCount }.toSet())
    }

    @Test
    fun `joining restores the results kept on the server, so their tasks are done`() {
        // A result as an earlier install would have sent it. It is serialized with the app's gson
        // and kept by the server under P002.
        val earlier = Result().apply {
            uuid = "earlier-intake"
            taskIdentifier = "intake"
            configVersion = "1"
            endDate = Date()
            percentComplete = 100
            completed = true
        }
        upload("P002", earlier.uuid, MyCapOkHttp.gson.toJson(earlier))
        // This entry's JSON does not parse, yet the join must still succeed.
        upload("P002", "broken", "{\"uuid\": }")   // a malformed entry is skipped

        join("P002")
        // The restore links the kept result to the intake event and marks it completed. The
        // malformed entry leaves no Result behind.
        project { realm ->
            val intake = realm.where(CalendarEvent::class.java).equalTo("taskIdentifier", "intake").findFirst()!!
            assertTrue(intake.completed)
            assertEquals("earlier-intake", intake.result?.uuid)
            assertEquals(listOf("earlier-intake"), realm.where(Result::class.java).findAll().map { it.uuid })
        }
    }

    /** What an earlier install of the app sent for the participant: saveResult with the result's zip. */
    private fun upload(participant: String, uuid: String, json: String) {
        // Builds the same saveResult request the app sends: uuid and status as result fields, plus
        // the result JSON zipped as a file part.
        val post = PostParameters(server.endpoint(), "saveResult", server.accessKey()).apply {
            projectCode = STUDY
            participantCode = participant
            result = "{\"@MC-TASK-UUID\":\"$uuid\",\"@MC-TASK-STATUS\":\"1\"}"
            postRequestFiles = mutableListOf(PostRequestFile(Utils.saveJsonAsZipFile(app, json, uuid)!!,
                "result.zip", "@MC-TASK-SERIALIZEDRESULT", "application/octet-stream"))
        }
        // Posts through the app's PostRequest. A null response fails the test through the double
        // bang, and the server must report success.
        assertTrue(koin.get<PostRequest>().postRequest<ResultResponse>(post)!!.success)
    }
}
