package org.telrizo.mycap.core

import androidx.lifecycle.MutableLiveData
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.accountDao

/**
 * The project the app shows. It starts from the current project stored for the account, so it is
 * valid from the start of the process, and follows every later selection.
 */
class AppState(myCapRealm: MyCapRealm) {

    /**
     * Holds the stored current project from the start, or no value when none is stored. Made with
     * an initial value rather than setValue, so it may be created off the main thread.
     */
    val selectedProjectLiveData: MutableLiveData<String> =
        myCapRealm.getRealmForCore().use { realm ->
            realm.accountDao().getCurrentProjectForCurrentAccount()?.identifier
        }?.let { MutableLiveData(it) } ?: MutableLiveData()

    /**
     * The selected project's identifier, or "" while no project is selected.
     */
    val projectIdentifier: String
        get() = selectedProjectLiveData.value.orEmpty()
}
