/*
 * Turns stored project task definitions into runnable task objects, stores what a participant
 * answers, and queues those answers for sync. Each loader opens its own project Realm, looks up a
 * calendar event, task or zero-date config, builds the runnable task and posts it to
 * rsTaskLiveData for the screen to observe. Saved answers go through resultConverter into the
 * long-lived projectRealm, then a SyncItem is queued in the core Realm, and a delayed coroutine
 * later resets the event's animation and infinite-schedule state. The zero-date flow records the
 * chosen date on the project and regenerates calendar events. Branching logic in questionnaires is
 * evaluated by the shared Duktape context.
 */
package org.telrizo.mycap.home.tasks

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.squareup.duktape.Duktape
import io.realm.Realm
import java.io.File
import java.io.FileInputStream
import java.util.Calendar
import kotlin.collections.emptyList
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.talberia.backbone.answerformat.AnswerFormat
import org.talberia.backbone.answerformat.BooleanAnswerFormat
import org.talberia.backbone.answerformat.DateAnswerFormat
import org.talberia.backbone.result.TaskResult
import org.talberia.backbone.step.CompletionStep
import org.talberia.backbone.step.FormStep
import org.talberia.backbone.step.InstructionStep
import org.talberia.backbone.step.QuestionStep
import org.talberia.backbone.step.Step
import org.talberia.backbone.task.factory.HandTaskOptions
import org.talberia.backbone.task.factory.TappingTaskFactory
import org.telrizo.mycap.R
import org.telrizo.mycap.core.AppState
import org.telrizo.mycap.core.CoroutineViewModel
import org.telrizo.mycap.data.RSTaskResult
import org.telrizo.mycap.data.Repository
import org.telrizo.mycap.data.calendarEventsDao
import org.telrizo.mycap.data.configDao
import org.telrizo.mycap.data.projectDao
import org.telrizo.mycap.data.taskDao
import org.telrizo.mycap.data.corerealm.SyncItem
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.projectrealm.config.Task
import org.telrizo.mycap.data.projectrealm.config.ZeroDateTask
import org.telrizo.mycap.data.utils.PayloadType
import org.telrizo.mycap.data.utils.Utils
import org.telrizo.mycap.home.viewtask.ResultConverter
import org.telrizo.mycap.researchstackextension.EvaluatesLogic
import org.telrizo.mycap.researchstackextension.ImageCaptureStep
import org.telrizo.mycap.researchstackextension.RSFormTask
import org.telrizo.mycap.researchstackextension.RSPromiseTask
import org.telrizo.mycap.researchstackextension.RSStep
import org.telrizo.mycap.researchstackextension.RSTask
import org.telrizo.mycap.researchstackextension.customstep.vumcscanditbarcodescanner.VumcScanditBarcodeCaptureStep
import timber.log.Timber

/**
 * Builds TalbeRia tasks from project config and stores their results. It implements
 * EvaluatesLogic so branching logic is evaluated by Duktape.
 */
class TaskSharedViewModel(
    private val application: Application,
    private val repository: Repository,
    private val appState: AppState,
    private val resultConverter: ResultConverter
) : CoroutineViewModel(), EvaluatesLogic {

    /**
     * Realm for the selected project, replaced whenever the selection changes and closed in
     * onCleared; convertTaskResultToResult writes through it, so it must be open before results
     * are saved.
     */
    private var projectRealm: Realm? = null

    /**
     * Receives the built task from every loader via postValue, so loaders may run off the main
     * thread; a lookup that finds nothing posts nothing and leaves the previous value.
     */
    val rsTaskLiveData = MutableLiveData<org.talberia.backbone.task.Task?>()
    /**
     * Set to false when zero-date event generation starts and true once it finishes.
     */
    val eventGeneratingProgress = MutableLiveData<Boolean>()

    /**
     * One JavaScript context, created on first use and shared by every evaluateLogic call.
     */
    private val duckTape: Duktape by lazy {
        Duktape.create()
    }

    /**
     * Reopens projectRealm for appState.projectIdentifier rather than the emitted value, and only
     * when the emitted value is non-null.
     */
    private val projectIdentifierObserver = Observer<String> { projectIdentifier ->
        projectIdentifier?.let {
            // The old Realm is closed first so switching projects does not leave it open.
            this.projectRealm?.close()
            this.projectRealm = repository.getNewProjectRealm(appState.projectIdentifier)
        }
    }

    /**
     * observeForever has no lifecycle owner, so the matching removeObserver in onCleared is what
     * ends the subscription.
     */
    init {
        appState.selectedProjectLiveData.observeForever(
            projectIdentifierObserver
        )
    }

    /**
     * Releases the observer, the project Realm and the JavaScript context together when the view
     * model is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        // Without this the forever-observer would keep the view model reachable after it is
        // cleared.
        appState.selectedProjectLiveData.removeObserver(projectIdentifierObserver)
        projectRealm?.close()
        duckTape.close()
    }

    /**
     * Uses a short-lived Realm of its own, so the task is built and posted before `use` closes it.
     */
    fun loadRsTaskForCalendarEvent(calendarEventId: String) = viewModelScope.launch {
        val realm = repository.getNewProjectRealm(appState.projectIdentifier)
        realm.use {
            // An unknown event id or an event without a task ends the coroutine silently.
            val calendarEvent = realm.calendarEventsDao().getByIdentifier(calendarEventId) ?: return@launch
            val task = calendarEvent.task ?: return@launch
            rsTaskLiveData.postValue(getRSTaskFromTask(task))
        }
    }

    /**
     * Same flow as the calendar-event loader, but looks the task up directly by its identifier.
     */
    fun loadRsTaskFoTaskId(taskId: String) = viewModelScope.launch {
        val realm = repository.getNewProjectRealm(appState.projectIdentifier)
        realm.use {
            val task = realm.taskDao().getTaskByIdentifier(taskId) ?: return@launch
            rsTaskLiveData.postValue(getRSTaskFromTask(task))
        }
    }

    /**
     * Runs on the IO dispatcher and suspends the caller until the task has been posted; an unknown
     * event id returns without posting.
     */
    suspend fun loadActiveTaskforCalendarEvent(calendarEventId: String) = withContext(Dispatchers.IO) {
        val realm = repository.getNewProjectRealm(appState.projectIdentifier)
        realm.use {
            val calendarEvent = realm.calendarEventsDao().getByIdentifier(calendarEventId) ?: return@withContext
            val task = calendarEvent.task!!
            rsTaskLiveData.postValue(getRSTaskFromTask(task))
        }
    }

    /**
     * Posts nothing when the project config has no zero-date task.
     */
    fun loadRsTaskForZeroDateTask() = viewModelScope.launch {
        val realm = repository.getNewProjectRealm(appState.projectIdentifier)
        realm.use {
            val config = realm.configDao().getZeroDateTask()

            config?.let {
                rsTaskLiveData.postValue(getRSTaskFromZeroTask(it))
            }
        }
    }

    suspend fun getActiveTaskFromTask(calendarEvent: CalendarEvent): org.talberia.backbone.task.Task? {
        val task = calendarEvent.task
        when (task?.format) {
            ".TwoFingerTappingInterval" -> {
                TappingTaskFactory.twoFingerTappingIntervalTask(application, task.identifier, "herllo", 10, HandTaskOptions.Hand.BOTH, emptyList())
            }
        }

        return null
    }

    /**
     * Each config format maps to a TalbeRia task type. Any other format returns null. Fields
     * with no TalbeRia answer format are logged and skipped.
     */
    suspend fun getRSTaskFromTask(task: Task): org.talberia.backbone.task.Task? {
        // Each branch returns the built task as the value of the `when`, apart from early returns
        // inside the PROMIS branch.
        return when (task.format) {
            ".Form" -> {
                // Order of the form task: optional instruction, one form step holding every field,
                // optional completion step.
                val formSteps: ArrayList<Step> = arrayListOf()

                // Add added instruction if needed
                task.instructionStep?.let {
                    formSteps.add(
                        InstructionStep(it.identifier, it.formattedTitle, it.content)
                    )
                }

                // Fields become question steps nested inside a single form step, not separate
                // pages.
                val fieldSteps: MutableList<Step> = mutableListOf()
                task.fields.forEach { field ->
                    Timber.d("AnswerFormat %s", field.answerFormat)
                    val answerFormat = field.rsAnswerFormat
                    // A section title is prepended with a blank line, e.g. section "Diet" and
                    // title "Meals?" give "Diet\n\nMeals?".
                    val title = field.sectionTitle?.run {
                        "$this\n\n${field.formattedTitle}"
                    } ?: field.formattedTitle
                    answerFormat?.let {
                        val step = QuestionStep(field.identifier, title, answerFormat)
                        // A field that is not required becomes an optional step the user may skip.
                        step.isOptional = !field.required
                        fieldSteps += step
                    } ?: run {
                        Timber.e("Answer format is null")
                    }
                }

                // The form step itself is always mandatory even when all its fields are optional.
                FormStep(task.identifier, task.formattedTitle, "").let {
                    it.formSteps = fieldSteps
                    it.isOptional = false
                    formSteps += it
                }

                // Add added completion step if needed
                if (task.completionStep != null) {
                    formSteps.add(
                        CompletionStep(
                            task.completionStep!!.identifier,
                            task.completionStep!!.formattedTitle,
                            task.completionStep!!.content
                        )
                    )
                }
                // allowsSaving from the config is passed on to the form task.
                RSFormTask(task.identifier, task.formattedTitle, formSteps, task.allowsSaving)
            }
            ".Questionnaire" -> {
                // Build questions from fields
                val questions = mutableListOf<RSStep>()

                // Add added instruction if needed
                task.instructionStep?.let {
                    val step =
                        InstructionStep(it.identifier, it.formattedTitle, it.content)
                    questions.add(RSStep(step))
                }

                // Unlike the form branch, each field becomes its own step wrapped in RSStep
                // together with its branchingLogic, which the task evaluates through
                // evaluateLogic.
                task.fields.forEach { field ->
                    Timber.d("AnswerFormat %s", field.answerFormat)
                    // File-result fields produce a step only when an image-capture config is
                    // present; otherwise the field is dropped without a log.
                    if (field.answerFormat == "ORKFileResult") {
                        if (field.imageCaptureField != null) {
                            val step: Step =
                                ImageCaptureStep(field.identifier)
                            step.isOptional = !field.required
                            questions += RSStep(
                                step,
                                field.branchingLogic
                            )
                        }
                    } else {
                        val answerFormat = field.rsAnswerFormat
                        answerFormat?.let {
                            // A barcode field uses the capture step instead of a question step,
                            // but still needs a non-null answer format to be included.
                            val step = if (field.barcodeCaptureField != null) {
                                var qrcodeField = VumcScanditBarcodeCaptureStep(field.identifier)
                                qrcodeField.title = field.formattedTitle
                                qrcodeField
                            } else {
                                QuestionStep(
                                    field.identifier,
                                    field.formattedTitle,
                                    answerFormat
                                )
                            }
                            step.isOptional = !field.required
                            // The branching logic string travels with the step so the task can
                            // decide whether to show it.
                            questions += RSStep(
                                step,
                                field.branchingLogic
                            )
                        } ?: run {
                            Timber.e("Answer format is null")
                        }
                    }
                }

                // Add added completion step if needed
                task.completionStep?.let {
                    val completionStep =
                        org.talberia.backbone.step.CompletionStep(it.identifier, it.formattedTitle, it.content)
                    questions.add(RSStep(completionStep))
                }

                // Passing this as the logic evaluator ties branching in the returned task to this
                // view model's JavaScript context.
                RSTask(
                    task.identifier,
                    task.formattedTitle,
                    questions,
                    this,
                    task.allowsSaving
                )
            }
            ".PROMIS" -> {
                // The engine is created per task and handed to the built task below.
                val engine = PromiseEngine()

                // Read form and calibration file
                val promisExtendedConfig = task.extendedConfig!!.promisExtendedConfig!!
                // Both file names derive from the config oid, e.g. oid "ABC" gives
                // "ABC.json.PromisForm" and "ABC.json.PromisCalibration" under the PROMIS file
                // directory.
                val formFileName =
                    promisExtendedConfig.oid + ".json.PromisForm"
                val calibrationFileName =
                    promisExtendedConfig.oid + ".json.PromisCalibration"

                val formFile =
                    File(Utils.getPromisFilePath(application), formFileName)
                val calibrationFile =
                    File(Utils.getPromisFilePath(application), calibrationFileName)

                // With no engine type there is nothing to initialise, so no task is built.
                if (promisExtendedConfig.engineType == null) {
                    return null
                }
                // Activate promise engine
                promisExtendedConfig.engineType?.let { engineType ->
                    if (!engine.initPromiseTask(
                        engineType,
                        FileInputStream(calibrationFile),
                        FileInputStream(formFile)
                    )) return null
                }

                // copyFromRealm yields unmanaged trigger objects, so the task can use them after
                // the Realm that loaded them is closed.
                val triggers = task.realm.copyFromRealm(task.triggers)
                RSPromiseTask(task.identifier, task.formattedTitle, triggers).apply {
                    promiseEngine = engine
                }
            }
            else -> null
        }
    }

    /**
     * Builds a fixed-shape questionnaire: optional instruction, up to two questions, and a
     * completion step explaining that events were generated.
     */
    private fun getRSTaskFromZeroTask(zeroTask: ZeroDateTask): RSTask {
        // Build questions from fields
        val questions = mutableListOf<RSStep>()

        // Add instruction if needed
        zeroTask.instructionStep?.let {
            val step =
                InstructionStep(it.identifier, it.formattedTitle, it.content)
            questions.add(RSStep(step))
        }

        zeroTask.question1?.let {
            // The step id "question1" fixes where this yes/no answer appears in the result map.
            questions += RSStep(QuestionStep("question1", it, BooleanAnswerFormat("Yes", "NO")))
        }
        zeroTask.question2?.let {
            // processZeroDateResultAsync reads the date from the step id "question2"; the picker's
            // default date is the current time.
            questions += RSStep(QuestionStep("question2", it, DateAnswerFormat(AnswerFormat.DateAnswerStyle.Date, Calendar.getInstance().time, null, null)))
        }

        // The completion step is always added, so even a zero task with no questions has one step.
        val completionStep = org.talberia.backbone.step.CompletionStep(
            "ZeroDateTaskCardCompletionStep",
            application.getString(R.string.complete),
            application.getString(R.string.schedule_events_generated_based_on_date)
        )
        questions.add(RSStep(completionStep))

        val identifier = "zeroTask"
        // A missing title falls back to "Task".
        return RSTask(identifier, zeroTask.title ?: "Task", questions, this)
    }

    /**
     * Saving is asynchronous: the Realm write and the sync queueing happen later, and the method
     * returns before either is done.
     */
    fun convertTaskResultToResult(
        taskResult: RSTaskResult,
        calendarEventId: String,
        taskId: String? = null,
        currentStepId: String? = null
    ) {
        var resultId: String? = null

        var isInfiniteCalendarEvent = false
        projectRealm?.executeTransactionAsync({ realm ->
            val calendarEvent = realm.calendarEventsDao().getByIdentifier(calendarEventId)!!

            // Records the config version with the result; an empty string when there is no config
            // or no version.
            val version = realm.configDao().getConfig()?.version?.toString().orEmpty()

            // An explicit taskId wins over the task attached to the calendar event.
            val task = if (taskId != null) {
                realm.taskDao().getTaskByIdentifier(taskId)
            } else {
                calendarEvent.task
            }

            // If the converter returns null, nothing on the event is changed and no sync item is
            // queued because resultId stays null.
            resultConverter.convertTaskResultToResult(taskResult, calendarEvent, task!!)?.let { taskResult ->
                resultId = taskResult.uuid
                taskResult.currentStepIdentifier = currentStepId
                taskResult.configVersion = version
                calendarEvent.completed = taskResult.completed
                calendarEvent.result = realm.copyToRealmOrUpdate(taskResult)
                // For infinite schedules the result is also kept in infiniteTaskResults and the
                // event is forced back to not completed so it can be done again.
                if (calendarEvent.scheduleType == ".Infinite") {
                    // Set proper completed status if this is infinite task
                    isInfiniteCalendarEvent = true
                    calendarEvent.infiniteTaskResults.add(calendarEvent.result)
                    calendarEvent.completed = false
                }
                // Lets the UI play the completion animation; the delayed coroutine below clears
                // it.
                calendarEvent.showCompleteAnimation = true
            }
        }, Realm.Transaction.OnSuccess {
            // Runs only after the project write has committed, so the queued sync item points at a
            // stored result.
            resultId?.let { id ->
                repository.getNewCoreRealm().use { realm ->
                    realm.executeTransactionAsync { transactionRealm ->
                        val syncItem = SyncItem()
                        syncItem.payloadType = PayloadType.ResultPayload
                        syncItem.payloadIdentifier = id
                        syncItem.projectIdentifier = appState.selectedProjectLiveData.value!!
                        transactionRealm.insertOrUpdate(syncItem)
                    }
                }
            }
        })

        // Runs about 1.5 seconds after the call, independent of the view model's lifetime, with
        // its own Realm.
        GlobalScope.launch(Dispatchers.IO) {
            // Update completed status and remove result from realm after sometime
            delay(1500)
            repository.getNewProjectRealm(appState.projectIdentifier).use { realm ->
                realm.executeTransaction {
                    val calendarEvent =
                        realm.calendarEventsDao().getByIdentifier(calendarEventId)!!

                    // For infinite events a fully complete result, percentComplete of 100 or more,
                    // is detached so the next attempt starts fresh; a partial one is kept.
                    if (isInfiniteCalendarEvent) {
                        calendarEvent.completed = false
                        calendarEvent.result?.let {
                            if (it.percentComplete >= 100) {
                                calendarEvent.result = null
                            }
                        }
                    }

                    calendarEvent.showCompleteAnimation = false
                }
            }
        }
    }

    /**
     * Returns null for an unknown event id; otherwise the stored result converted back to a task
     * result.
     */
    suspend fun getTaskResultFromCalendarEvent(calendarEventId: String) = withContext(Dispatchers.IO) {
        val realm = repository.getNewProjectRealm(appState.projectIdentifier)
        realm.use {
            val calendarEvent = realm.calendarEventsDao().getByIdentifier(calendarEventId) ?: return@withContext null
            resultConverter.convertResultToTaskResult(calendarEvent)
        }
    }

    /**
     * Returns a Deferred that callers can await; it runs outside viewModelScope, so it is not
     * cancelled when the view model is cleared.
     */
    fun processZeroDateResultAsync(taskResult: TaskResult?) = GlobalScope.async {
        eventGeneratingProgress.postValue(false)
        val projectIdentifier = appState.projectIdentifier
        // The date comes from the "question2" answer only when it is a Long of epoch millis, e.g.
        // 86400000 gives one day after the epoch; a missing answer or any other type falls back to
        // now.
        val date = taskResult?.results?.get("question2")?.result?.run {
            this as? Long
        }?.run {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = this
            calendar.time
        } ?: run {
            Calendar.getInstance().time
        }
        // Update realm entity
        repository.getNewCoreRealm().use {
            // The zero date and a project-properties sync item are written in one transaction so
            // the change is queued for upload.
            val project = it.projectDao().getProjectByIdentifier(projectIdentifier)
            it.executeTransaction {
                project?.zeroDate = date
                val syncItem = SyncItem()
                syncItem.payloadType = PayloadType.ProjectPropertiesPayload
                syncItem.payloadIdentifier = projectIdentifier
                syncItem.projectIdentifier = projectIdentifier
                it.insertOrUpdate(syncItem)
            }
            // Event generation runs after the transaction commits so it sees the new zero date.
            repository.generateCalendarEventsForTasks(project!!)
        }
        // Posted only after generation returns, signalling observers that events are ready.
        eventGeneratingProgress.postValue(true)
    }

    /**
     * Runs on the calling thread with a short-lived Realm.
     */
    fun markZeroDateCompleted() {
        repository.getNewProjectRealm(appState.projectIdentifier).use {
            it.configDao().markZeroDateTaskComplete()
        }
    }

    /**
     * Any exception, including a result that is not a Boolean, is logged and treated as false, so
     * a failing branching condition hides its step.
     */
    override fun evaluateLogic(logic: String): Boolean {
        return try {
            duckTape.evaluate(logic) as Boolean
        } catch (exception: Exception) {
            Timber.e(exception)
            false
        }
    }
}
