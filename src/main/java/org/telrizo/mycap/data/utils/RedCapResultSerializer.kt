/*
 * Turns a RedCapResult into a flat JSON record holding the task identifier and uuid, a numeric
 * status, a supplemental-data block, optional dates and one property per answer. A null source or
 * a null inner result yields an empty object. A deleted result carries only the identifier, uuid,
 * status and a supplemental block with its delete sync date. Any other result also gets the dates
 * and the answers.
 */
package org.telrizo.mycap.data.utils

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.telrizo.mycap.data.reponse.RedCapResult
import org.telrizo.mycap.data.utils.RedCapConstants.TASK_ENDDATE
import org.telrizo.mycap.data.utils.RedCapConstants.TASK_INDENTIFIER
import org.telrizo.mycap.data.utils.RedCapConstants.TASK_SCHEDULEDATE
import org.telrizo.mycap.data.utils.RedCapConstants.TASK_STARTDATE
import org.telrizo.mycap.data.utils.RedCapConstants.TASK_STATUS
import org.telrizo.mycap.data.utils.RedCapConstants.TASK_SUPPLEMENTALDATA
import org.telrizo.mycap.data.utils.RedCapConstants.TASK_UUID

import timber.log.Timber

class RedCapResultSerializer : JsonSerializer<RedCapResult> {

    override fun serialize(src: RedCapResult?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {

        val jsonObject = JsonObject()
        src?.run {

            result?.run {

                // This one formatter serves every date in the record. The fixed US locale keeps
                // the output independent of the device locale.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                jsonObject.addProperty(TASK_INDENTIFIER, taskIdentifier)
                jsonObject.addProperty(TASK_UUID, uuid)

                // The same timestamp becomes either syncdate or deletesyncdate, depending on the
                // branch taken below.
                val now = Calendar.getInstance()
                val utcDate = dateFormat.format(now.time)

                val suplementalData = SuplementalData(configVersion)
                suplementalData.percentComplete =  percentComplete.toString()

                // The deleted flag is checked first, so a result that is both deleted and
                // completed is reported with status 0.
                if (deleted){
                    jsonObject.addProperty(TASK_STATUS, "0") // Status of the task 0 - Deleted
                    suplementalData.deletesyncdate = utcDate
                    // Here the block is nested as a JSON element. With a null context, Gson stores
                    // JSON null under the key.
                    jsonObject.add(TASK_SUPPLEMENTALDATA, context?.serialize(suplementalData))
                }else{

                    if (completed) {
                        jsonObject.addProperty(TASK_STATUS, "1") // Status of the task 1 - Completed
                    } else {
                        jsonObject.addProperty(TASK_STATUS, "2") // Status of the task 2 - In Progress
                    }

                    suplementalData.syncdate = utcDate

                    // Unlike the deleted branch, this stores the block's JSON text as a string
                    // property. With a null context, toString() yields the text "null".
                    jsonObject.addProperty(TASK_SUPPLEMENTALDATA, context?.serialize(suplementalData).toString())

                    startDate?.run {
                        jsonObject.addProperty(TASK_STARTDATE, dateFormat.format(this))
                    }

                    endDate?.run {
                        jsonObject.addProperty(TASK_ENDDATE, dateFormat.format(this))
                    }

                    scheduleDate?.run {
                        jsonObject.addProperty(TASK_SCHEDULEDATE, dateFormat.format(this))
                    }



                    // Answers are written after the fixed keys, and addProperty replaces an
                    // existing key, so an answer whose jsonField matches one of those keys
                    // overwrites its value.
                    answers?.forEach { singleAnswer ->
                        // Special cases for fields that needs to be separated
                        if (singleAnswer.jsonField == ".MultipleChoice") {
                            // A multiple-choice answer expands into one flag field per chosen
                            // value. For identifier q1 and displayValue "[A, b]", the brackets are
                            // stripped, the text is split on commas, and each part is trimmed and
                            // lowercased, giving q1___a = 1 and q1___b = 1.
                            singleAnswer.displayValue.removeSurrounding("[", "]").split(",").forEach { value ->
                                val value = value.trim().toLowerCase()
                                val field = singleAnswer.identifier + "___" + value
                                jsonObject.addProperty(
                                    field, 1
                                )
                            }
                        }else {
                            jsonObject.addProperty(
                                singleAnswer.jsonField,
                                singleAnswer.displayValue
                            )
                        }
                    }
                }
                Timber.d("Result data \n \n %s \n \n",jsonObject)
            }

        }
        return jsonObject
    }

}
