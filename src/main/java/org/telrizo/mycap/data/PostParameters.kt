/*
 * Collects the form parameters for one server request in a sorted map. The constructor records the
 * action and an expiry timestamp, and it rejects any request other than getAccessKey that has no
 * access key. Each optional property writes its value into the map under its server parameter name
 * when assigned. Assigning null later only clears the property and leaves any earlier map entry in
 * place. setMessageParameter copies every field of a Message into the map at once.
 */
package org.telrizo.mycap.data

import java.security.InvalidParameterException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TreeMap
import org.telrizo.mycap.data.projectrealm.Message
import org.telrizo.mycap.data.reponse.PostRequestFile

class PostParameters(val url: String, val action: String, val accessKey: String? = null) {

    /**
     * Server action names, passed to the constructor as action.
     */
    companion object {
        const val ACCESS_KEY = "getAccessKey"
        const val ZERO_DATE = "getUserZeroDate"
        const val STUDY_CONFIG = "getStudyConfig"
        const val SAVE_RESULT = "saveResult"
        const val GET_RESULTS = "getResults"
        const val AUTHENTICATE_PARTICIPANT = "authenticateParticipant"
        const val GET_PARTICIPANTS_MESSAGE = "getParticipantMessages"
        const val SAVE_PARTICIPANTS_MESSAGE = "saveParticipantMessage"
        const val SAVE_PUSH_IDENTIFIER = "saveParticipantPushIdentifier"
        const val GET_STUDY_FILE = "getStudyFile"
        const val STUDY_IMAGES = "getStudyImages"
        const val SAVE_PROJECT_PROPERTIES = "saveUserProperties"

        const val ACTION_KEY = "action"
    }

    /**
     * TreeMap keeps the parameter names in sorted order, whatever order they were set in.
     */
    val parameters = TreeMap<String, String>()
    /**
     * The US locale keeps the date digits and separators independent of the device language.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val simpleDateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    var postRequestFiles : MutableList<PostRequestFile>? = null

    var projectCode: String? = null
        set(value) {
            value?.also {
                parameters["stu_code"] = value
            }
            field = value
        }

    var participantCode: String? = null
        set(value) {
            value?.also {
                parameters["par_code"] = value
            }
            field = value
        }

    var joinDate: String? = null
        set(value) {
            value?.also {
                parameters["joindate"] = value
            }
            field = value
        }

    var zeroDate: String? = null
        set(value) {
            value?.also {
                parameters["zerodate"] = value
            }
            field = value
        }

    var result: String? = null
        set(value) {
            value?.also {
                parameters["result"] = value
            }
            field = value
        }

    var pushId: String? = null
        set(value) {
            value?.also {
                parameters["par_pushids"] = value
            }
            field = value
        }

    var after: String? = null
        set(value) {
            value?.also {
                parameters["after"] = value
            }
            field = value
        }

    var sort: String? = null
        set(value) {
            value?.also {
                parameters["sort"] = value
            }
            field = value
        }

    var fileName: String? = null
        set(value) {
            value?.also {
                parameters["fil_name"] = it
            }
            field = value
        }

    var filCategory: String? = null
        set(value) {
            value?.also {
                parameters["fil_category"] = it
            }
            field = value
        }

    init {
        // For example, action "getStudyConfig" with a null accessKey throws, while "getAccessKey"
        // with a null accessKey is accepted; the key itself is not added to parameters here.
        if (action != ACCESS_KEY && accessKey == null) {
            throw InvalidParameterException("Missing access key for request $action")
        }
        with(parameters) {
            put(ACTION_KEY, action)
            val calendar = Calendar.getInstance()
            // The current time in epoch milliseconds, written as a decimal string.
            put("expires", "${calendar.time.time}")
        }
    }

    fun setMessageParameter(message: Message) {
        // Overwrites any msg_ entries set by an earlier call; the three dates are sent in their
        // toString form.
        parameters["msg_id"] = message.identifier
        parameters["msg_body"] = message.body
        parameters["msg_from"] = message.from
        parameters["msg_to"] = message.to
        parameters["msg_type"] = message.type
        parameters["msg_sentdate"] = message.sentDate.toString()
        parameters["msg_receiveddate"] = message.receivedDate.toString()
        parameters["msg_readdate"] = message.readDate.toString()
    }
}
