/*
 * Loads the selected project's intro pages and records onboarding completion. switchMap runs the
 * query again each time the selected project changes. It closes the previous project Realm, opens
 * the new one and keeps it open while the async results are observed, until onCleared. A null
 * project returns no source, so no new page list is emitted. updateOnBoardingStatus opens the core
 * Realm only for its write.
 */
package org.telrizo.mycap.onboarding.intro

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import io.realm.Realm
import org.telrizo.mycap.core.AppState
import org.telrizo.mycap.data.DataHolder
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.configDao
import org.telrizo.mycap.data.projectDao
import org.telrizo.mycap.data.projectrealm.config.Page

/**
 * IntroFragment View Model
 */
class IntroFragmentViewModel(
    private val myCapRealm: MyCapRealm,
    val appState: AppState
) : ViewModel() {

    /**
     * Assigned once in init and never reassigned afterwards.
     */
    var introPagesLiveData: LiveData<DataHolder<List<Page>>>

    private var projectRealm: Realm? = null

    init {
        introPagesLiveData = Transformations.switchMap(appState.selectedProjectLiveData) {
            projectIdentifier ->
                projectIdentifier?.let {
                    // The project realm stays open while the async query results are observed. It is
                    // closed when another project is selected, or by onCleared.
                    projectRealm?.close()
                    projectRealm = myCapRealm.getProjectRealm(projectIdentifier)
                    projectRealm!!.configDao().getIntroPagesAsync()
                }
        }
    }

    fun updateOnBoardingStatus(isComplete: Boolean) {
        // use closes the core Realm after the update, including when the update throws.
        myCapRealm.getRealmForCore().use {
            it.projectDao().updateOnboardingStatus(appState.projectIdentifier, isComplete)
        }
    }

    override fun onCleared() {
        projectRealm?.close()
        super.onCleared()
    }
}
