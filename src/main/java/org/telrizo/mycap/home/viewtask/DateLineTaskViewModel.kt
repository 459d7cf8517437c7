/*
 * Collects one answer string per field of a calendar event's task and saves them as a Result.
 * Answers are keyed by field identifier in resultMap, and each key starts as null so that
 * isResultsComplete stays false until every field has an answer. saveAndFinish writes the Result
 * in an async transaction on the project realm and converts date and time answers to storage
 * formats on the way. When that write succeeds, it queues a SyncItem in the core realm. The
 * project realm opened here stays open until onCleared.
 */
package org.telrizo.mycap.home.viewtask

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import io.realm.Realm
import io.realm.RealmList
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.calendarEventsDao
import org.telrizo.mycap.data.corerealm.SyncItem
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.projectrealm.Result
import org.telrizo.mycap.data.projectrealm.config.Answer
import org.telrizo.mycap.data.utils.PayloadType

class DateLineTaskViewModel(
    private val application: Application,
    internal val myCapRealm: MyCapRealm,
    internal val projectIdentifier: String,
    calendarEventId: String
): ViewModel() {
    /**
     * A null value marks an unanswered field.
     */
    private val resultMap = ArrayMap<String, String?>()
    val realm = myCapRealm.getProjectRealm(projectIdentifier)
    private val calendarEventDao = realm.calendarEventsDao()
    /**
     * The !! throws if no event has this identifier, so creating the ViewModel fails for an
     * unknown id.
     */
    val calendarEvent =
        calendarEventDao.getByIdentifier(calendarEventId)!!

    /**
     * If the task has no fields, the map stays empty and isResultsComplete returns true, because
     * all() is true on an empty collection.
     */
    init {
        val task = calendarEvent.task!!
        for (field in task.fields) {
            resultMap[field.identifier] = null
        }
    }

    /**
     * Any key is accepted, and a key that is not a field still counts in the completeness check.
     */
    fun addToResult(key: String, answer: String) {
        resultMap[key] = answer
    }

    fun isResultsComplete(): Boolean {
        return resultMap.values.all { it != null }
    }

    /**
     * Call this only after isResultsComplete returns true, because resultMap[...]!! throws inside
     * the transaction for any unanswered field.
     */
    fun saveAndFinish() {
        val calendarEventId = calendarEvent.identifier
        // This is assigned inside the background transaction and read by the success callback, and
        // it stays null if the body never reaches that assignment.
        var resultId: String? = null // For SyncItem

        realm.executeTransactionAsync({ realm ->
            val calendarEvent = realm.calendarEventsDao().getByIdentifier(calendarEventId)!!
            val taskResult = Result().apply {
                uuid = UUID.randomUUID().toString()
                taskIdentifier = calendarEvent.task!!.identifier
                startDate = Calendar.getInstance().time
                endDate = Calendar.getInstance().time

                answers = RealmList()
                val fields = calendarEvent.task!!.fields
                val dateLineCard = calendarEvent.task?.card?.dateLineCard!!
                fields.forEach { field ->
                    val resultAnswer = resultMap[field.identifier]!!

                    // Date answers go from month/day/year with slashes to year-month-day with
                    // dashes, and time answers go from 12-hour to 24-hour, so "02:30 PM" becomes
                    // "14:30".
                    val saveResultAnswer = when (field.identifier) {
                        dateLineCard.xDateField -> {
                            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                                SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(resultAnswer)
                            )
                        }
                        dateLineCard.xTimeField -> {
                            SimpleDateFormat("HH:mm", Locale.US).format(
                                SimpleDateFormat("hh:mm aa", Locale.US).parse(resultAnswer)
                            )
                        }
                        else -> resultAnswer
                    }

                    // Both the raw picker text and the converted string are passed to the Answer.
                    val answer = Answer(
                        field.identifier,
                        field.answerFormat,
                        resultAnswer,
                        field.identifier,
                        startDate,
                        endDate,
                        saveResultAnswer
                    )
                    answers!!.add(answer)
                }
            }

            resultId = taskResult.uuid

            // Add the result to the infinite task results
            calendarEvent.infiniteTaskResults.add(realm.copyToRealmOrUpdate(taskResult))
        }, {
            // The captured var is copied to a local so the null check can smart-cast it.
            val id = resultId
            if (id != null) {
                val coreRealm = myCapRealm.getRealmForCore()

                coreRealm.executeTransactionAsync { realm ->
                    val syncItem = SyncItem().apply {
                        payloadType = PayloadType.ResultPayload
                        payloadIdentifier = id
                        projectIdentifier = this@DateLineTaskViewModel.projectIdentifier
                    }

                    realm.insertOrUpdate(syncItem)
                }
                coreRealm.close()
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // This closes the realm opened in the constructor, after which calendarEvent can no longer
        // be read.
        realm.close()
    }
}
