/*
 * Opens the Realm for one project and exposes that project's contacts as LiveData. The Realm stays
 * open for the ViewModel's lifetime.
 */
package org.telrizo.mycap.home.project.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.realm.Realm
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.configDao
import org.telrizo.mycap.data.projectrealm.config.Contact

class SupportViewModel(myCapRealm: MyCapRealm, projectIdentifier: String): ViewModel() {

    val realm: Realm = myCapRealm.getProjectRealm(projectIdentifier)

    var contactsLiveData: LiveData<List<Contact>>? = realm.configDao().getContactsForProject()

    /**
     * This close pairs with the open in the constructor, once per ViewModel.
     */
    override fun onCleared() {
        realm.close()
        super.onCleared()
    }

}
