/*
 * Turns a finished active task result, delivered by the intent that getIntent builds, into a
 * stored Result on the matching calendar event in the project Realm. It then queues a SyncItem in
 * the core Realm and enqueues a WorkManager job for it. Only the ".TwoFingerTappingInterval"
 * format produces a result. About 2.5 seconds later, a coroutine reopens the project Realm to
 * clear the completion animation and, for infinite schedules, reopen the event. IntentService runs
 * onHandleIntent off the main thread, one intent at a time.
 */
package org.telrizo.mycap.core.syncqueue

import android.app.Application
import android.app.IntentService
import android.content.Intent
import androidx.work.WorkManager
import com.google.gson.Gson
import io.realm.Realm
import io.realm.RealmList
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.talberia.backbone.result.TappingIntervalResult
import org.talberia.backbone.result.TaskResult
import org.telrizo.mycap.core.syncqueue.activetaskresultprocessor.TwoFingerTappingIntervalFieldProviderInfo
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.calendarEventsDao
import org.telrizo.mycap.data.configDao
import org.telrizo.mycap.data.corerealm.SyncItem
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.projectrealm.Result
import org.telrizo.mycap.data.projectrealm.config.Answer
import org.telrizo.mycap.data.projectrealm.config.Field
import org.telrizo.mycap.data.utils.PayloadType
import timber.log.Timber

/**
 * Process the active task result stored database
 */
class ActiveTaskResultService : IntentService("ActiveTaskResultService"), KoinComponent {


    /**
     * Supplies both Realms: a project Realm opened per project identifier, and the core Realm that
     * holds the sync queue.
     */
    private val myCapRealm: MyCapRealm by inject()
    private val gson: Gson by inject()

    override fun onCreate() {
        super.onCreate()
        Timber.d("Service creared identifier ")
    }


    override fun onHandleIntent(intent: Intent?) {

        if (intent == null) return

        // Both extras must be present as getIntent sets them; a missing result makes this cast
        // throw, and a missing project identifier fails the !!.
        val taskResult = intent.getSerializableExtra(ACTIVE_TASK_RESULT) as TaskResult
        val projectIdentifier = intent.getStringExtra(PROJECT_IDENTIFIER)!!

        val projectRealm: Realm = myCapRealm.getProjectRealm(projectIdentifier)
        val calendarEventsDao = projectRealm.calendarEventsDao()

        // The task result's identifier doubles as the calendar event identifier.
        val currentCalendarEvent = calendarEventsDao.getByIdentifier(taskResult.identifier)

        // The project Realm is opened above, so every early return closes it first.
        if (currentCalendarEvent == null) {
            projectRealm.close()
            return
        }

        val task = currentCalendarEvent.task

        if (task == null) {
            projectRealm.close()
            return
        }

        // Any other format gives a null result, which skips both the save and the sync item, but
        // the delayed reset below still runs.
        val result = when (task.format) {
            ".TwoFingerTappingInterval" -> {
                Timber.d("Task identifier ${taskResult.identifier}")
                resultForTappingInterval(currentCalendarEvent, taskResult)
            }

            else -> {
                null
            }
        }


        Timber.d("Got Result identifier ${result?.uuid}")

        // Kept as a plain string because the coroutine must reload the event in its own Realm
        // instance; Realm objects stay tied to the instance that loaded them, and projectRealm is
        // closed at the end of this method.
        val identifier = currentCalendarEvent.identifier

        // Written inside the transaction and read later by the coroutine; stays false when there
        // is no result or the schedule is not infinite.
        var isInfiteCalendarEvent = false
        result?.let { result ->
            projectRealm.executeTransaction { realm ->

                currentCalendarEvent.completed = result.completed
                // configVersion comes from the stored config, and the !! throws if the project has
                // no config.
                result.percentComplete = 100
                result.configVersion = realm.configDao().getConfig()!!.version.toString()
                // copyToRealmOrUpdate stores the unmanaged Result and returns the managed copy,
                // which is the object linked to the event.
                currentCalendarEvent.result = realm.copyToRealmOrUpdate(result)

                // An infinite event keeps every result in infiniteTaskResults and is left
                // incomplete so the task can be done again.
                if (currentCalendarEvent.scheduleType == ".Infinite") {
                    isInfiteCalendarEvent = true
                    currentCalendarEvent.infiniteTaskResults.add(currentCalendarEvent.result)
                    currentCalendarEvent.completed = false
                }

                currentCalendarEvent.showCompleteAnimation = true
            }

            // The work request is built from the SyncItem's identifier before the item is
            // inserted, and isAddedToWorkManager is set once it has been enqueued. use closes this
            // Realm handle after the async transaction has been started.
            myCapRealm.getRealmForCore().use { realmForCore ->
                realmForCore.executeTransactionAsync { realm ->
                    val syncItem = SyncItem()
                    syncItem.payloadType = PayloadType.ResultPayload
                    syncItem.payloadIdentifier = result.uuid
                    syncItem.projectIdentifier = projectIdentifier
                    val oneTimeWorkRequest = SyncItemWorker.createOneTimeWorker(syncItem.identifier)
                    oneTimeWorkRequest.let {
                        WorkManager.getInstance().enqueue(it)
                        syncItem.isAddedToWorkManager = true
                        realm.insertOrUpdate(syncItem)
                    }
                }
            }
        }


        // Runs 2500 ms later on the IO dispatcher with a fresh Realm. For infinite events it also
        // resets completed and the result's percentComplete (100 back to 0). The !! requires that
        // the event still exists by then.
        GlobalScope.launch(Dispatchers.IO) {
            delay(2500)
            myCapRealm.getProjectRealm(projectIdentifier).use { realm ->


                realm.executeTransaction {
                    val currentCalendarEvent =
                        it.calendarEventsDao().getByIdentifier(identifier)!!

                    if (isInfiteCalendarEvent) {

                        currentCalendarEvent.completed = false
                        currentCalendarEvent.result?.percentComplete = 0

                    }

                    currentCalendarEvent.showCompleteAnimation = false
                }


            }
        }


        Timber.d("Task identifier ${taskResult.identifier}")
        projectRealm.close()
    }

    /**
     * Builds an unmanaged Result with a random UUID, the task identifier, the task dates, the
     * schedule date, completed = true and an empty answer list. Answers are added only when the
     * task has both a left field and a right field.
     */
    private fun resultForTappingInterval(
        currentCalendarEvent: CalendarEvent,
        taskResult: TaskResult
    ): Result {

        val task = currentCalendarEvent.task!!
        val taskIdentifier = task.identifier
        val scheduleDate = currentCalendarEvent.date
        val result = Result()

        result.uuid = UUID.randomUUID().toString()
        result.taskIdentifier = taskIdentifier
        result.startDate = taskResult.startDate
        result.endDate = taskResult.endDate
        result.scheduleDate = scheduleDate
        result.answers = RealmList()
        result.completed = true

        val length = task.fields.size
        var leftFieldForAnswer: Field? = null
        var rightFieldForAnswer: Field? = null

        // Each field's providerInfo JSON decides its side. When parsing gives null, the field
        // counts as left, and a later field replaces an earlier one on the same side. For example,
        // fields [A: no info, B: ".LeftJson", C: ".RightJson"] give left B and right C.
        task.fields.forEach { field ->
            val twoFingerTappingIntervalFieldProviderInfo = Gson().fromJson(
                field.providerInfo,
                TwoFingerTappingIntervalFieldProviderInfo::class.java
            )
            if (twoFingerTappingIntervalFieldProviderInfo != null) {
                when (twoFingerTappingIntervalFieldProviderInfo.twoFingerTappingIntervalResultProcessorType) {
                    ".LeftJson" -> {
                        leftFieldForAnswer = field
                    }
                    ".RightJson" -> {
                        rightFieldForAnswer = field
                    }
                    else -> {
                        // Do nothing
                    }

                }
            } else {
                leftFieldForAnswer = field
            }
        }


        // If either side has no field, the result is still returned as completed, with no answers.
        if (leftFieldForAnswer != null && rightFieldForAnswer != null) {

            // The same key serves as both the step identifier and the inner result identifier; a
            // missing step or a result of another type makes the safe cast yield null, and that
            // side gets no answer.
            val leftResultForIdentifier =
                taskResult.getStepResult(TappinIntervalStepConstants.LEFT_STEP_KEY)
                    ?.getResultForIdentifier(
                        TappinIntervalStepConstants.LEFT_STEP_KEY
                    ) as? TappingIntervalResult

            leftResultForIdentifier?.let { tappingIntervalResult ->

                val result1List = mutableListOf<TappingIntervalResult>()
                result1List.add(tappingIntervalResult)

                // The single tapping result is serialized as a one-element JSON array. The field
                // identifier and the task start date are each passed in two positions.
                val answer1 = Answer(
                    leftFieldForAnswer!!.identifier,
                    leftFieldForAnswer!!.answerFormat,
                    "",
                    leftFieldForAnswer!!.identifier,
                    taskResult.startDate,
                    taskResult.startDate,
                    gson.toJson(result1List)
                )
                result.answers!!.add(answer1)
            }

            val rightResultForIdentifier =
                taskResult.getStepResult(TappinIntervalStepConstants.RIGHT_STEP_KEY)
                    ?.getResultForIdentifier(
                        TappinIntervalStepConstants.RIGHT_STEP_KEY
                    ) as? TappingIntervalResult

            rightResultForIdentifier?.let { tappingIntervalResult ->

                val result1List = mutableListOf<TappingIntervalResult>()
                result1List.add(tappingIntervalResult)

                val answer1 = Answer(
                    rightFieldForAnswer!!.identifier,
                    rightFieldForAnswer!!.answerFormat,
                    "",
                    rightFieldForAnswer!!.identifier,
                    taskResult.startDate,
                    taskResult.startDate,
                    gson.toJson(result1List)
                )
                result.answers!!.add(answer1)
            }

            // Only the first answer is logged.
            Timber.d("Answers for the results Complete %s", result.answers?.firstOrNull())


        }

        return result


    }

    companion object {

        const val ACTIVE_TASK_RESULT = "active_task_result"
        const val PROJECT_IDENTIFIER = "project_identifier"


        /**
         * Get the intent for the service
         */
        fun getIntent(
            context: Application,
            activeTaskResult: TaskResult,
            projectIdentifier: String
        ) =
            Intent(context.applicationContext, ActiveTaskResultService::class.java)
                .apply {
                    // The TaskResult travels as a Serializable extra and is read back with
                    // getSerializableExtra in onHandleIntent.
                    putExtra(
                        ACTIVE_TASK_RESULT,
                        activeTaskResult
                    )
                    putExtra(
                        PROJECT_IDENTIFIER,
                        projectIdentifier
                    )
                }

    }
}
