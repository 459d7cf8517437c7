/*
 * Supplies the profile screen's project list. It opens the core Realm, loads the account as live
 * data and rebuilds the list in a coroutine each time the account changes. For each project it
 * opens that project's realm and reads its home intro page. onCleared closes the core Realm.
 */
package org.telrizo.mycap.home.profile

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import io.realm.Realm
import kotlinx.coroutines.launch
import org.telrizo.mycap.core.CoroutineViewModel
import org.telrizo.mycap.data.LiveRealmObject
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.accountDao
import org.telrizo.mycap.data.asLiveDataObject
import org.telrizo.mycap.data.configDao
import org.telrizo.mycap.data.corerealm.Account
import org.telrizo.mycap.data.utils.Utils
import org.telrizo.mycap.home.profile.projects.ProjectInfo

class ProfileViewModel constructor(
        private val application: Application,
        private val myCapRealm: MyCapRealm,
        accountId: String) : CoroutineViewModel() {

    val realm: Realm = myCapRealm.getRealmForCore()
    /**
     * The !! throws if no account exists for accountId.
     */
    private val accountLiveData: LiveRealmObject<Account> = accountDao(realm).getAccountForId(accountId)!!.asLiveDataObject()
    val projects = MediatorLiveData<List<ProjectInfo>>()

    init{
        projects.addSource(accountLiveData, { account ->
            val projectIds = account?.projects?.map { it.identifier }
            val currentProjectIdentifier = account?.currentProject?.identifier
            viewModelScope.launch {
                projectIds?.run {
                    // mapNotNull drops projects without a home intro page: with three projects and
                    // one lacking a page, the list has two entries.
                    projects.postValue(projectIds.mapNotNull { identifier ->
                        val projectRealm = myCapRealm.getProjectRealm(identifier)
                        // use closes each project realm once its page has been read.
                        projectRealm.use {
                            configDao(projectRealm).getHomeIntroPage()?.let {
                                ProjectInfo(
                                        identifier,
                                        Utils.getFileForImageName(application, identifier, it.imageName),
                                        it.title,
                                        it.content,
                                        identifier == currentProjectIdentifier)
                            }
                        }
                    })
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the core Realm opened at construction, which accountLiveData reads from.
        realm.close()
    }
}
