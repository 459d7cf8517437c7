/*
 * Keeps each project's participant messages in step with that project's server, and handles the
 * device's Firebase push setup. The message methods return at once and do their work in a
 * GlobalScope coroutine. Each opens the core realm to find the Project, and the project's own
 * realm to store Message objects, and closes both through use. Reads go through getMessages, which
 * asks only for messages after the project's lastMessageSyncDate; that mark moves forward after
 * each batch. Writes go through postMessages, and the server's answer decides whether the local
 * copy is updated.
 */
package org.telrizo.mycap.data

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonSyntaxException
import io.realm.Realm
import java.io.IOException
import java.net.UnknownServiceException
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.telrizo.mycap.data.corerealm.Project
import org.telrizo.mycap.data.projectrealm.Message
import org.telrizo.mycap.data.reponse.AccessKeyData
import org.telrizo.mycap.data.reponse.AccessKeyResponse
import org.telrizo.mycap.data.reponse.AuthenticateUserResponse
import org.telrizo.mycap.data.reponse.GetMessageResponse
import org.telrizo.mycap.data.reponse.PostMessageResponse
import timber.log.Timber

/**
 * Needs postRequest to send requests and to supply the gson used to parse replies, and myCapRealm
 * to open the core realm and the per-project realms.
 */
class MessageRepository(
    private val postRequest: PostRequest,
    private val myCapRealm: MyCapRealm
)  {

    /**
     * Lazy, so the Firebase instance is looked up only on first use.
     */
    private val firebaseMessaging: FirebaseMessaging by lazy { FirebaseMessaging.getInstance() }

    /**
     * Subscribes to the Firebase topic named by the project code; the outcome is only logged and
     * not reported to the caller.
     */
    fun subscribeToTopic(projectCode: String) {
        firebaseMessaging.subscribeToTopic(projectCode)
            .addOnCompleteListener { task ->
                Timber.d("subscribed to topic success ${task.isSuccessful}")
            }
    }

    fun updateTokenForProject(projects: List<Project>) {
        // The token arrives asynchronously, and only a success listener is attached, so a failed
        // lookup sends nothing to any server.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult ->

            val newToken = instanceIdResult.token
            Timber.d("printing  firebaseMessaging token: $newToken")
            // The network posts run in a coroutine rather than on the thread that delivers the
            // listener callback.
            GlobalScope.launch {


                // Projects are posted one after another with the same token, and each result is
                // only logged, so a null result for one project does not stop the rest.
                projects.forEach { project ->

                    val pushToken = postPushIdentifier(project, newToken)
                    Timber.d("updateTokenForProject  for project: ${pushToken?.success}")

                }
            }
        }
    }
    /**
     * Looks the project up by identifier; an unknown identifier does nothing.
     */
    fun refreshMessage(projectId: String) {

        // need to do a network call on "refreshMessage", and insert the messages for this project into projectrealm
        GlobalScope.launch {
            myCapRealm.getRealmForCore().use { coreR ->
                val projectDao = coreR.projectDao()
                projectDao.getProjectByIdentifier(projectId)?.let {
                    // Called inside use so coreR stays open: the project is managed by coreR, and
                    // the later write to lastMessageSyncDate needs a transaction on that same open
                    // realm.
                    updateMessageForProject(it, coreR)
                }
            }
        }
    }

   private fun updateMessageForProject(project: Project , coreR: Realm){
        // The request is made before the project realm is opened; a null result skips the whole
        // run block, leaving stored messages and the sync mark as they were.
        val messagesRes = getMessages(project)//actual call to get messages here
        myCapRealm.getProjectRealm(project.identifier).use { realmForProject ->
            messagesRes?.run {
                if (success.not()) {
                    Timber.e("Failed to get messages")
                    // Leaves only the use block, so the project realm is still closed.
                    return@use
                }

                // A null or empty list changes neither realm, so the sync mark moves only when
                // messages actually arrived.
                data?.messages?.let { listOfMessages ->
                    if (listOfMessages.isNotEmpty()) {

                        listOfMessages.forEach { message->
                            val calendar = Calendar.getInstance()
                            // Stored in whole seconds: for example, 5,999 ms becomes 5.
                            message.receivedDate = calendar.timeInMillis / 1000
                        }
                        realmForProject.executeTransaction {
                            // insertOrUpdate overwrites an already stored message with the same
                            // key instead of adding a second copy, so a repeated fetch is
                            // absorbed.
                            realmForProject.insertOrUpdate(listOfMessages)
                            Timber.d("Messages added to realm " + listOfMessages.size)
                        }

                        // This is a separate transaction on the core realm that commits after the
                        // messages. If work stops between the two commits, the messages are stored
                        // but the mark is not moved, and the next fetch returns them again.
                        coreR.executeTransaction {
                            //list of messages sorted desc by sent date
                            project.lastMessageSyncDate = listOfMessages[0]?.sentDate ?: 0
                            Timber.d("Messages added to realm " + project.lastMessageSyncDate)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same path as refreshMessage, but the project is found by its project code instead of its
     * identifier.
     */
    fun refreshMessageForProjectCode(projectCode: String) {

        // need to do a network call on "refreshMessage", and insert the messages for this project into projectrealm
        GlobalScope.launch {
            myCapRealm.getRealmForCore().use { coreR ->
                val projectDao = coreR.projectDao()
                projectDao.getProjectByProjectCode(projectCode)?.let {
                    updateMessageForProject(it, coreR)
                }
            }
        }
     }



    /**
     * Saves a new outgoing message locally first, then posts it, and marks it synced only if the
     * server returns a message.
     */
    fun sendAndSaveMessage(body: String, projectId: String) {
        GlobalScope.launch {
            myCapRealm.getRealmForCore().use { coreR ->
                val projectDao = coreR.projectDao()
                // An unknown project ends the coroutine; because use is inline, coreR is still
                // closed on this return.
                val project = projectDao.getProjectByIdentifier(projectId) ?: return@launch

                // An unmanaged object: from is the participant code, to is the literal ".Server",
                // and needsSync starts true to mark it as not yet accepted by the server.
                val message = Message().apply {
                    from = project.participantCode
                    needsSync = true
                    to = ".Server"
                    this.body = body
                }
                myCapRealm.getProjectRealm(projectId).use { projectRealm ->
                    projectRealm.executeTransaction {
                        // Stored before the network call, so the message survives locally with
                        // needsSync true even if the post throws or returns null.
                        it.insertOrUpdate(message)
                    }
                    // Posted outside any write transaction, so the project realm is not held in a
                    // write while the network request runs.
                    val messageRes = postMessages(project, message)
                    if (messageRes?.data?.message != null) {
                        projectRealm.executeTransaction {
                            // The object is written a second time, marked as synced, only when
                            // the server answered with a message.
                            message.needsSync = false
                            projectRealm.insertOrUpdate(message)
                        }
                    }
                }
            }
        }
    }

    /**
     * For each listed message id, sends a read time to the server and stores it locally only after
     * the server answers with a message.
     */
    fun markTheseMessagesRead(listMessageIds: List<String>, projectId: String) {
        GlobalScope.launch {
            myCapRealm.getRealmForCore().use { coreR ->
                coreR.projectDao().getProjectByIdentifier(projectId)?.let { project ->
                    myCapRealm.getProjectRealm(projectId).use { projectRealm ->
                        val messageDao = projectRealm.messageDao()
                        // Each listed message is posted outside any write transaction, using an
                        // unmanaged copy so nothing is stored before the server accepts it.
                        listMessageIds.forEach {
                            // Ids with no stored message are skipped silently.
                            messageDao.getMessageById(it)?.let { managedMessage ->
                                val message = projectRealm.copyFromRealm(managedMessage)
                                val calendar = Calendar.getInstance()
                                // The read time is in whole seconds since the epoch, the same unit
                                // as receivedDate.
                                message.readDate = calendar.timeInMillis / 1000
                                val messageRes = postMessages(project, message)

                                // Without a message in the answer, the local row keeps its old
                                // readDate, and nothing here retries.
                                if (messageRes?.data?.message != null) {
                                        Timber.d("Marking message as read " + message.identifier + "  " + message.readDate)
                                        projectRealm.executeTransaction {
                                            projectRealm.insertOrUpdate(message)
                                        }

                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the project's endpoint for the participant's messages sent after the current sync mark,
     * newest first.
     */
    private fun getMessages(project: Project): GetMessageResponse? {
        val postParameters =
            PostParameters(
                project.endpoint,
                "getParticipantMessages",
                project.accessKey
            )
        postParameters.projectCode = project.projectCode
        postParameters.participantCode = project.participantCode
        // The sync mark is sent as text: a project that has never synced sends "0".
        postParameters.after = project.lastMessageSyncDate.toString()
        postParameters.sort = ".Desc" // to get recent messages sorted by desc

        // Stays null unless a reply body is parsed, so callers treat null as a failed request.
        var result: GetMessageResponse? = null
        try {
            val response =
                if (postParameters.postRequestFiles == null)
                    postRequest.postRequest(postParameters)
                else
                    postRequest.postRequestWithFile(postParameters)

        Timber.d("Logging post request response %s", response.toString())
            if (response.isSuccessful || GetMessageResponse::class.java != AccessKeyResponse::class.java) {

                // The body is read as a character stream and parsed by the shared gson; use closes
                // the body afterwards.
                result = response?.body()?.use { body ->
                    body.charStream()?.let {
                        postRequest.gson.fromJson(it, GetMessageResponse::class.java)
                    }
                }
            } else {
                result = AccessKeyResponse(false, AccessKeyData("Received unsuccessful response: " + response.code().toString() + ", " + response.message())) as GetMessageResponse
            }
        } catch (e: UnknownServiceException) {
            Timber.e(e, "Failed to get messages")
            if (GetMessageResponse::class.java == AccessKeyResponse::class.java) {
                result = AccessKeyResponse(false, AccessKeyData("Unknown service exception: " + e.localizedMessage)) as GetMessageResponse
            }
        } catch (e: JsonSyntaxException) {
            Timber.e(e, "Failed to get messages")
            if (GetMessageResponse::class.java == AccessKeyResponse::class.java) {
                result = AccessKeyResponse(false, AccessKeyData("Did not receive a JSON response.")) as GetMessageResponse
            }
        } catch (e: IOException) {
            Timber.e(e, "Failed to get messages")
            if (GetMessageResponse::class.java == AccessKeyResponse::class.java) {
                result = AccessKeyResponse(false, AccessKeyData("Server might be down: " + e.localizedMessage)) as GetMessageResponse
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to get messages")
            if (GetMessageResponse::class.java == AccessKeyResponse::class.java) {
                result = AccessKeyResponse(false, AccessKeyData("General error: " + e.localizedMessage)) as GetMessageResponse
            }
        }

        return result
    }

    /**
     * Posts one message to "saveParticipantMessage"; the message's fields are added by
     * setMessageParameter. Both callers decide what to store from data.message in the result.
     */
    private fun postMessages( project: Project,message: Message): PostMessageResponse? {
        val postParameters =
            PostParameters(project.endpoint, "saveParticipantMessage", project.accessKey)
        postParameters.projectCode = project.projectCode
        postParameters.participantCode = project.participantCode
        postParameters.setMessageParameter(message)

        // Stays null unless a reply body is parsed; sendAndSaveMessage and markTheseMessagesRead
        // then leave the local copy unchanged.
        var result: PostMessageResponse? = null
        try {
            val response =
                if (postParameters.postRequestFiles == null)
                    postRequest.postRequest(postParameters)
                else
                    postRequest.postRequestWithFile(postParameters)

            Timber.d("Logging post request response %s", response.toString())
            if (response.isSuccessful|| PostMessageResponse::class.java != AccessKeyResponse::class.java) {

                // Parsed with the same gson and closed by use, as in getMessages.
                result = response?.body()?.use { body ->
                    body.charStream()?.let { postRequest.gson.fromJson(it, PostMessageResponse::class.java) }
                }
            } else {
                result = AccessKeyResponse(false, AccessKeyData("Received unsuccessful response: " + response.code().toString() + ", " + response.message())) as PostMessageResponse
            }
        } catch (e: UnknownServiceException) {
            if (PostMessageResponse::class.java == AccessKeyResponse::class.java) {
                result = AccessKeyResponse(false, AccessKeyData("Unknown service exception: " + e.localizedMessage)) as PostMessageResponse
            }
        } catch (e: JsonSyntaxException) {
            if (PostMessageResponse::class.java == AccessKeyResponse::class.java) {
                result = AccessKeyResponse(false, AccessKeyData("Did not receive a JSON response.")) as PostMessageResponse
            }
        } catch (e: IOException) {
            if (PostMessageResponse::class.java == AccessKeyResponse::class.java) {
                result = AccessKeyResponse(false, AccessKeyData("Server might be down: " + e.localizedMessage)) as PostMessageResponse
            }
        } catch (e: Exception) {
            if (PostMessageResponse::class.java == AccessKeyResponse::class.java) {
                result = AccessKeyResponse(false, AccessKeyData("General error: " + e.localizedMessage)) as PostMessageResponse
            }
        }

        return result
    }

    /**
     * Registers a push token for one project through "saveParticipantPushIdentifier". The only
     * caller logs the result's success flag.
     */
    private fun postPushIdentifier(project: Project,pushId: String): AuthenticateUserResponse? {
        val postParameters = PostParameters(project.endpoint,  "saveParticipantPushIdentifier", project.accessKey)
        postParameters.projectCode = project.projectCode
        postParameters.participantCode = project.participantCode
        // The token travels in pushId alongside the project and participant codes, so each
        // project's server links the token to this participant.
        postParameters.pushId = pushId

        var result: AuthenticateUserResponse? = null
        try {
            val response =
                if (postParameters.postRequestFiles == null)
                    postRequest.postRequest(postParameters)
                else
                    postRequest.postRequestWithFile(postParameters)

            Timber.d("Logging post request response %s", response.toString())
            if (response.isSuccessful|| AuthenticateUserResponse::class.java != AccessKeyResponse::class.java) {

                // Parsed into AuthenticateUserResponse and closed by use, as in getMessages.
                result = response?.body()?.use { body ->
                    body.charStream()?.let { postRequest.gson.fromJson(it, AuthenticateUserResponse::class.java) }
                }
            } else {
                result = AccessKeyResponse(false, AccessKeyData("Received unsuccessful response: " + response.code().toString() + ", " + response.message())) as AuthenticateUserResponse
            }
        } catch (e: UnknownServiceException) {
            if (AuthenticateUserResponse::class.java == AccessKeyResponse::class.java) {
                result = AccessKeyResponse(false, AccessKeyData("Unknown service exception: " + e.localizedMessage)) as AuthenticateUserResponse
            }
        } catch (e: JsonSyntaxException) {
            if (AuthenticateUserResponse::class.java == AccessKeyResponse::class.java) {
                result = AccessKeyResponse(false, AccessKeyData("Did not receive a JSON response.")) as AuthenticateUserResponse
            }
        } catch (e: IOException) {
            if (AuthenticateUserResponse::class.java == AccessKeyResponse::class.java) {
                result = AccessKeyResponse(false, AccessKeyData("Server might be down: " + e.localizedMessage)) as AuthenticateUserResponse
            }
        } catch (e: Exception) {
            if (AuthenticateUserResponse::class.java == AccessKeyResponse::class.java) {
                result = AccessKeyResponse(false, AccessKeyData("General error: " + e.localizedMessage)) as AuthenticateUserResponse
            }
        }

        return result
    }
}
