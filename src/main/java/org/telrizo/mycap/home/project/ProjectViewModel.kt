/*
 * Supplies the project screen's data from the realm of the project named by
 * appState.projectIdentifier. One async query of intro pages feeds two mapped LiveData. One holds
 * the image file of the first page whose subType is ".Home", and the other holds the first page
 * whose type is ".Intro". Each is null when the list is null or nothing matches. onCleared closes
 * the realm.
 */
package org.telrizo.mycap.home.project

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import io.realm.Realm
import java.io.File
import org.telrizo.mycap.core.AppState
import org.telrizo.mycap.core.CoroutineViewModel
import org.telrizo.mycap.data.LiveRealmResultsWithChange
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.configDao
import org.telrizo.mycap.data.corerealm.Project
import org.telrizo.mycap.data.projectDao
import org.telrizo.mycap.data.projectrealm.config.Page
import org.telrizo.mycap.data.utils.Utils

class ProjectViewModel(
    application: Application,
    private val appState: AppState,
    private val myCapRealm: MyCapRealm
) : CoroutineViewModel() {

    /**
     * Opened once at construction for the project current at that moment; a later change to
     * appState.projectIdentifier does not reopen it, though currentProjectId reads the new value.
     */
    private var projectRealm: Realm = myCapRealm.getProjectRealm(appState.projectIdentifier)

    private val configDao = projectRealm.configDao()

    private val pagesLiveData: LiveRealmResultsWithChange<Page> =
            configDao.getIntroPagesAsync()

    val logoImageFileForPage: LiveData<File?> = Transformations.map(pagesLiveData) {

        val pages = it.list
        if (pages != null) {
            // For example, pages with subTypes ".Intro" and ".Home" yield the second page's image
            // file, resolved under this project's identifier.
            val pagesFiltered = pages.filter { page -> page.subType == ".Home" }
            if (!pagesFiltered.isEmpty()) {
                Utils.getFileForImageName(
                    application,
                    appState.projectIdentifier,
                    pagesFiltered[0].imageName
                )
            } else {
                null
            }
        } else null
    }

    val introPage: LiveData<Page?> = Transformations.map(pagesLiveData) {

        val pages = it.list
        if (pages != null) {
            val pagesFiltered = pages.filter { page -> page.type == ".Intro" }
            if (!pagesFiltered.isEmpty()) {
                pagesFiltered[0]
            } else {
                null
            }
        } else null
    }

    /**
     * Queried from the core realm on every read, passing the current project id so the DAO can
     * choose a different project.
     */
    val nextProjectID: Project?
        get() {
                return myCapRealm.getRealmForCore().projectDao()
                    .getNextProjectToSwitch(currentProjectId)
        }

    val currentProjectId: String
        get() = appState.projectIdentifier

    override fun onCleared() {
        projectRealm.close()
        super.onCleared()
    }
}
