/*
 * Converts between a calendar event's stored Result and the in-memory task result objects, in both
 * directions. Reading back, each stored Answer's JSON value is decoded into a step result map,
 * using number types chosen by the answer format, and the step results are attached to a new
 * RSTaskResult. Writing, the task format picks one of two paths that build a fresh Result holding
 * a RealmList of Answers. The Question/Form path uses the step results. The PROMIS path uses
 * per-item scores. Each Answer gets both a JSON encoding and a flattened string value. The
 * injected Gson is the only state the methods share, and the companion helpers rescale PROMIS
 * scores.
 */
package org.telrizo.mycap.home.viewtask

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import io.realm.RealmList

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

import org.talberia.backbone.result.FileResult
import org.talberia.backbone.result.StepResult
import org.talberia.backbone.step.Step
import org.talberia.backbone.utils.TextUtils
import org.telrizo.mycap.core.logging.ReleaseLogger
import org.telrizo.mycap.data.PromiseTaskResult
import org.telrizo.mycap.data.RSTaskResult
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.projectrealm.Result
import org.telrizo.mycap.data.projectrealm.config.Answer
import org.telrizo.mycap.data.projectrealm.config.Field
import org.telrizo.mycap.data.projectrealm.config.Task
import org.telrizo.mycap.data.utils.AnswerTypeFormat
import org.telrizo.mycap.data.utils.FileResultValue

import timber.log.Timber

/**
 * Apart from the Gson instance used for every JSON encode and decode, the converter keeps no state
 * between calls.
 */
class ResultConverter(private val gson: Gson) {

    /**
     * Returns null when the event has no stored result. When a result exists, the event's task
     * must be set, or the non-null assertion throws. Answers that fail to convert are skipped, so
     * one bad answer does not drop the whole task result.
     */
    fun convertResultToTaskResult(calendarEvent: CalendarEvent): RSTaskResult? {
        val result = calendarEvent.result
        if (result != null) {
            val task = calendarEvent.task!!
            val rsTaskResult = RSTaskResult(task.identifier, result.uuid)
            rsTaskResult.startDate = result.startDate
            rsTaskResult.endDate = result.endDate
            rsTaskResult.currentStepIdentifier = result.currentStepIdentifier
            if (result.answers != null) {
                for (answer in result.answers!!) {
                    val stepResult = convertAnswerToStepResult(answer)
                    if (stepResult != null) {
                        rsTaskResult.setStepResultForStepIdentifier(stepResult.identifier, stepResult)
                    }
                }
            }
            return rsTaskResult
        }
        return null
    }

    /**
     * Any exception, such as malformed JSON or a number that does not fit the chosen type, is
     * logged and turned into null so the caller skips this answer. An empty jsonvalue still yields
     * a step result that carries only the dates.
     */
    private fun convertAnswerToStepResult(answer: Answer): StepResult<Any>? {
        try {
            val stepResult = StepResult<Any>(Step(answer.identifier))
            stepResult.startDate = answer.startDate
            stepResult.endDate = answer.endDate

            if (!TextUtils.isEmpty(answer.jsonvalue)) {

                val answerFormat = answer.answerFormat
                // Dates and time intervals are read with a Long-valued map type so that a
                // millisecond value comes back as a Long. An untyped Gson map would turn every
                // JSON number into a Double, and the date branch of getAnswerFromTaskResult casts
                // its result to Long.
                if (answerFormat == AnswerTypeFormat.ORKDateAnswerFormat.name || answerFormat == AnswerTypeFormat.ORKTimeIntervalAnswerFormat.name) {
                    val type = object : TypeToken<Map<String, Long>>() {

                    }.type
                    stepResult.results = gson.fromJson<Map<*, Any>>(answer.jsonvalue, type)
                } else if (answerFormat == AnswerTypeFormat.ORKNumericAnswerFormat.name) {
                    // Numeric answers are decoded as Int, so a fractional number in the stored
                    // JSON fails to parse and ends in the catch below.
                    val type = object : TypeToken<Map<String, Int>>() {

                    }.type
                    stepResult.results = gson.fromJson<Map<*, Any>>(answer.jsonvalue, type)
                } else {
                    // Every other format is decoded without element types, so any JSON numbers in
                    // it come back as Double.
                    stepResult.results = gson.fromJson(answer.jsonvalue, Map::class.java)
                }
            }

            return stepResult
        } catch (e: Exception) {
            Timber.tag(ReleaseLogger.CRASHLYTICS_TAG).e(e, "Result conversion error")
            return null
        }

    }

    /**
     * Only ".Form", ".Questionnaire" and ".PROMIS" produce a Result, and any other format returns
     * null. The PROMIS branch casts, so it needs a PromiseTaskResult.
     */
    fun convertTaskResultToResult(taskResult: RSTaskResult, currentCalendarEvent: CalendarEvent, task: Task): Result? {
        val format = task.format
        when (format) {
            ".Form", ".Questionnaire" -> {
                return convertTaskResultForQuestionTask(taskResult, currentCalendarEvent)
            }
            ".PROMIS" -> return convertTaskResultForPromisTask(taskResult as PromiseTaskResult, currentCalendarEvent, task)
            else -> return null
        }

    }

    /**
     * Unlike the question path, this path gives every conversion a new random uuid. It also
     * requires both the extended config and its PROMIS config to be present.
     */
    private fun convertTaskResultForPromisTask(taskResult: PromiseTaskResult, currentCalendarEvent: CalendarEvent, task: Task): Result {

        val identifier = task.identifier
        val date = currentCalendarEvent.date
        val promisExtendedConfig = task.extendedConfig!!.promisExtendedConfig!!
        val result = Result()
        result.uuid = UUID.randomUUID().toString()
        result.taskIdentifier = identifier
        result.startDate = taskResult.startDate
        result.endDate = taskResult.endDate
        val answers = RealmList<Answer>()
        Timber.d("Final Task result std error " + taskResult.finalStdError)

        // The final overall scores are written only for engines other than ".Sequence" and only
        // when the matching field identifier is configured. The matching final value must then be
        // non-null. Their start and end dates are the time of conversion, not step times.
        if (promisExtendedConfig.engineType != ".Sequence") {
            promisExtendedConfig.finalStdErrorFieldIdentifier?.let {
                var convertStdErrorforRedcap = convertStdErrorforRedcap(taskResult.finalStdError!!)
                // The scaled Float is stored twice, once as a JSON number and once as its string
                // form.
                answers.add(Answer(it, AnswerTypeFormat.ORKNumericAnswerFormat.name, gson.toJson(convertStdErrorforRedcap), it, Calendar.getInstance().time, Calendar.getInstance().time, convertStdErrorforRedcap.toString()))
            }
            promisExtendedConfig.finalTscoreFieldIdentifier?.let {
                var convertThetaValueforRedcap = convertThetaValueforRedcap(taskResult.finalThetaScore!!)
                answers.add(Answer(it, AnswerTypeFormat.ORKNumericAnswerFormat.name, gson.toJson(convertThetaValueforRedcap), it, Calendar.getInstance().time, Calendar.getInstance().time, convertThetaValueforRedcap.toString()))
            }
        }

        // For each administered item, fields are matched either by the prefix
        // "<fieldPrefix>_<formID>_", lowercased and compared ignoring case, or by a section title
        // equal to the formID. For example, a prefix of "pf" and a formID of "PFA11" give
        // "pf_pfa11_". Each field is checked once, so a field that meets both tests is added only
        // once.
        taskResult.items?.forEach { item ->

            val prefix = (promisExtendedConfig.fieldPrefix + "_"
                    + item.formID + "_").toLowerCase()
            var stepResult = taskResult.getStepResult(item.formID)
            val filteredFields = ArrayList<Field>()
            task.fields.forEach { field ->
                if (field.identifier.startsWith(prefix, true) || field.sectionTitle.equals(item.formID)) {
                    filteredFields.add(field)
                }
            }
            filteredFields.forEach { promisField ->
                Timber.d("Processing Field for promise " + promisField.identifier)
                // The branches are tried in order. A field whose identifier contains "tscore",
                // "qposition" or "stderror" gets that item score even if its section title also
                // matches. A matched field that fits no branch adds nothing.
                when {
                    promisField.identifier.contains("tscore") -> {
                        // Item theta and standard error go through the same scaling helpers as the
                        // final scores. The position is stored as it is.
                        val thetaScore = convertThetaValueforRedcap(item.theta)
                        answers.add(Answer(promisField.identifier, promisField.answerFormat, gson.toJson(thetaScore), promisField.identifier, stepResult.startDate, stepResult.endDate, thetaScore.toString()))
                    }
                    promisField.identifier.contains("qposition") -> {
                        answers.add(Answer(promisField.identifier, promisField.answerFormat, gson.toJson(item.position), promisField.identifier, stepResult.startDate, stepResult.endDate, item.position.toString()))
                    }
                    promisField.identifier.contains("stderror") -> {
                        val stdError = convertStdErrorforRedcap(item.se)
                        answers.add(Answer(promisField.identifier, promisField.answerFormat, gson.toJson(stdError), promisField.identifier, stepResult.startDate, stepResult.endDate, stdError.toString()))
                    }
                    promisField.sectionTitle == item.formID -> {
                        //Actual stepResult
                        answers.add(Answer(promisField.identifier, promisField.answerFormat, gson.toJson(stepResult.result), promisField.identifier, stepResult.startDate, stepResult.endDate, stepResult.result.toString()))
                    }
                }
            }
        }

        // PROMIS results always report 100 percent, whatever the completed flag says.
        with(result) {
            scheduleDate = date
            this.answers = answers
            completed = taskResult.completed
            percentComplete = 100
        }
        return result
    }

    /**
     * The uuid comes from the task result, so converting the same attempt again keeps its
     * identity.
     */
    private fun convertTaskResultForQuestionTask(taskResult: RSTaskResult, currentCalendarEvent: CalendarEvent): Result {
        val task = currentCalendarEvent.task!!
        val identifier = task.identifier
        val totalAnswerCount = task.fields.size
        val date = currentCalendarEvent.date
        val result = Result()
        result.uuid = taskResult.uuid
        result.taskIdentifier = identifier
        result.startDate = taskResult.startDate
        result.endDate = taskResult.endDate
        val answers = RealmList<Answer>()
        // In a Questionnaire, each field is its own step, keyed by the field identifier. In a
        // Form, a single step keyed by the task identifier holds a nested result for each field.
        // In both cases, fields with no result are skipped.
        if (task.format == ".Questionnaire") {
            for (field in task.fields) {
                val stepResult = taskResult.getStepResult(field.identifier) ?: continue
                val answer = getAnswerFromTaskResult(stepResult, field)
                if (answer != null) {
                    answers.add(answer)
                }
            }
        } else if (task.format == ".Form") {
            val stepResult = taskResult.getStepResult(identifier) as StepResult<Any>
            for (field in task.fields) {
                val answerStepResult = stepResult.getResultForIdentifier(field.identifier) as? StepResult<Any> ?: continue
                val answer = getAnswerFromTaskResult(answerStepResult, field)
                if (answer != null) {
                    answers.add(answer)
                }
            }
        }

        with(result) {
            scheduleDate = date
            this.answers = answers
            completed = taskResult.completed
            // An incomplete result keeps the step to resume at, and its percent is answered fields
            // over total fields, truncated. For example, 3 of 8 gives 37.5, which becomes 37. With
            // no fields, 0/0 is NaN, which toInt() turns into 0.
            if (!completed) {
                currentStepIdentifier = taskResult.currentStepIdentifier
                percentComplete = (answers.size.toFloat() / totalAnswerCount * 100).toInt()
            } else {
                percentComplete = 100
            }
        }

        Timber.d("Percent Complete %s", result.percentComplete)

        return result
    }

    /**
     * Returns null when the step has no result. The field's answerFormat must be the name of an
     * AnswerTypeFormat constant, or valueOf throws, and nothing in this method catches that. The
     * JSON value always holds the whole results map, while dataValue is rewritten for each format.
     */
    private fun getAnswerFromTaskResult(stepResult: StepResult<Any>, field: Field): Answer? {

        if (field.answerFormat == "ORKFileResult") {
            return getAnswerFromFileResult(stepResult, field)
        }

        var fieldIdentifier: String = field.identifier
        if (stepResult.result != null) {
            var dataValue: String = stepResult.result.toString()
            val answerTypeFormat = AnswerTypeFormat.valueOf(field.answerFormat)
            val jsonValue = gson.toJson(stepResult.results)
            when (answerTypeFormat) {
                // Booleans are flattened to "1" or "0". Any result whose string form is not
                // exactly "true" becomes "0".
                AnswerTypeFormat.ORKBooleanAnswerFormat -> dataValue = if (stepResult.result.toString() == "true") "1" else "0"

                AnswerTypeFormat.ORKTextChoiceAnswerFormat -> {
                    val choiceAnswerStyle = field.choiceAnswerStyle
                    if (choiceAnswerStyle != null) {

                        // A single choice keeps the field identifier. Any other style swaps in the
                        // ".MultipleChoice" marker. A null style leaves the default identifier and
                        // the string value unchanged.
                        if (choiceAnswerStyle == ".SingleChoice") {
                            dataValue = stepResult.result.toString()
                            fieldIdentifier = field.identifier
                        } else {
                            dataValue = stepResult.result.toString()
                            fieldIdentifier = ".MultipleChoice"
                        }
                    }
                }
                // The result must be a Long of epoch milliseconds. The providerInfo JSON must
                // contain a string "redcapFormat", which selects the pattern: "datetime" gives
                // minutes, "datetimeseconds" gives seconds, and anything else gives the date only.
                // The device's default time zone is used. Without providerInfo, the raw
                // millisecond string is kept.
                AnswerTypeFormat.ORKDateAnswerFormat -> {
                    val providerInfo = field.providerInfo
                    if (providerInfo != null) {
                        val redcapFormat = gson.fromJson(providerInfo, JsonObject::class.java).get("redcapFormat").asString
                        val calendar = Calendar.getInstance()
                        val result = stepResult.result as Long
                        calendar.timeInMillis = result
                        val date = calendar.time
                        val format = when (redcapFormat) {
                            "datetime" -> SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                            "datetimeseconds" -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                            else -> SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        }
                        dataValue = format.format(date)
                    }
                }
                // A Long or a Double is accepted, since an untyped decode yields Double. The value
                // is read as epoch milliseconds and formatted as hours and minutes in the default
                // time zone. Any other type is logged and drops the whole answer.
                AnswerTypeFormat.ORKTimeIntervalAnswerFormat -> {
                    //Store the milliseconds value in the json and the time stamp value in the result
                    val calendar = Calendar.getInstance()
                    val result = stepResult.result
                    when (result) {
                        is Long -> calendar.timeInMillis = result
                        is Double -> calendar.timeInMillis = result.toLong()
                        else -> {
                            Timber.tag(ReleaseLogger.CRASHLYTICS_TAG).e(TypeCastException("Wrong type for ORKTimeIntervalAnswerFormat"), "Wrong type for ORKTimeIntervalAnswerFormat %s ", result?.javaClass)
                            return null
                        }
                    }
                    dataValue = SimpleDateFormat("HH:mm", Locale.US).format(calendar.time)
                    Timber.d("Redcap value %s", dataValue)
                }
                else -> dataValue = stepResult.result.toString()
            }

            // The answer's identifier comes from the step. The field identifier may be the
            // multiple-choice marker set above.
            return Answer(stepResult.identifier, field.answerFormat, jsonValue, fieldIdentifier, stepResult.startDate, stepResult.endDate, dataValue)
        }
        return null
    }

    /**
     * Returns null unless the step's result is a FileResult. The JSON records the content type,
     * file name, path and field identifier, while the plain value is only the file name.
     */
    private fun getAnswerFromFileResult(stepResult: StepResult<Any>, field: Field): Answer? {
        val fileResult = stepResult.result as? FileResult
        if (fileResult != null) {
            val fileResultValue = FileResultValue(fileResult.contentType,
                    fileResult.file.name,
                    fileResult.file.path,
                    field.identifier)
            return Answer(stepResult.identifier, field.answerFormat, gson.toJson(fileResultValue), field.identifier, stepResult.startDate, stepResult.endDate, fileResult.file.name)
        }
        return null
    }

    companion object {

        // Converts a theta value to the T-score scale, rounded to one decimal
        fun convertThetaValueforRedcap(d: Double): Float {
            // Going through the double's decimal string lets BigDecimal round the printed value
            // rather than its exact binary expansion. For example, a theta of 1.25 gives 62.5.
            return BigDecimal((d * 10 + 50).toString()).setScale(1, RoundingMode.HALF_UP).toFloat()
        }

        /**
         * Scales a standard error by 10 and rounds it half-up to one decimal, using the same
         * string-based BigDecimal rounding. For example, 0.25 becomes 2.5.
         */
        fun convertStdErrorforRedcap(d: Double): Float {
            return BigDecimal((d * 10).toString()).setScale(1, RoundingMode.HALF_UP).toFloat()
        }
    }
}
