/*
 * Exposes the selected project's messages and forwards send and mark-read requests to the
 * repository for the current project. Each change of the selected project closes the project realm
 * opened before, opens the new one and starts a message refresh. It then resolves the project logo
 * file and switches messages to that realm's message query. The realm stays open until the next
 * switch or until the model is cleared.
 */
package org.telrizo.mycap.home.message

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import io.realm.Realm

import java.io.File

import org.telrizo.mycap.core.AppState
import org.telrizo.mycap.core.CoroutineViewModel
import org.telrizo.mycap.data.DataHolder
import org.telrizo.mycap.data.MessageRepository
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.configDao
import org.telrizo.mycap.data.messageDao
import org.telrizo.mycap.data.projectrealm.Message
import org.telrizo.mycap.data.utils.Utils

class MessagesViewModel(
    private val application: Application,
    private val appState: AppState,
    private val myCapRealm: MyCapRealm, private val messageRepository: MessageRepository
) : CoroutineViewModel() {

    var projectImage: File? = null
    private var projectRealm: Realm? = null

    val messages: LiveData<DataHolder<List<Message>>>

    init {
        messages =
            Transformations.switchMap(appState.selectedProjectLiveData) { identifier ->

                projectRealm?.close()
                projectRealm = myCapRealm.getProjectRealm(identifier)

                messageRepository.refreshMessage(identifier)

                val imageName = projectRealm?.let {
                    it.configDao()?.logoImageNameForProject()
                }

                // Stays null when the config gives no logo image name.
                projectImage =
                    imageName?.let {
                        Utils.getFileForImageName(application, appState.projectIdentifier, it)
                    }

                // Yields null when the realm or its message dao is unavailable.
                projectRealm?.let { projectRealm ->
                    projectRealm.messageDao()?.getMessages()
                }
            }
    }

    fun sendAndSaveMessage(body: String) {
        messageRepository.sendAndSaveMessage(body, appState.projectIdentifier)
    }

    fun markTheseMessagesRead(listMessageIds: List<String>) {
        messageRepository.markTheseMessagesRead(listMessageIds, appState.projectIdentifier)
    }

    override fun onCleared() {
        super.onCleared()

        // Closes the realm opened by the most recent project switch, if any.
        projectRealm?.close()
    }

}
