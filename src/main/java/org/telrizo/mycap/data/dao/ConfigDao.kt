/*
 * Reads project settings from the first stored Config object: intro pages, contacts, links and the
 * zero-date task. It also marks that task complete. Most methods dereference the Config with !!,
 * so they throw when none exists; getConfig and getLinksAsync return null instead.
 */
package org.telrizo.mycap.data.dao

import androidx.lifecycle.LiveData
import io.realm.Realm
import org.telrizo.mycap.data.LiveRealmResults
import org.telrizo.mycap.data.LiveRealmResultsWithChange
import org.telrizo.mycap.data.asLiveData
import org.telrizo.mycap.data.asLiveDataWithChangeInfo
import org.telrizo.mycap.data.projectrealm.config.Config
import org.telrizo.mycap.data.projectrealm.config.Contact
import org.telrizo.mycap.data.projectrealm.config.Link
import org.telrizo.mycap.data.projectrealm.config.Page
import org.telrizo.mycap.data.projectrealm.config.ZeroDateTask

class ConfigDao(val realm: Realm) {

    fun getIntroPagesAsync(): LiveRealmResultsWithChange<Page> {
        val config: Config = realm.where(Config::class.java).findFirst()!!
        val pagesAsync = config.pages.where().equalTo("type", ".Intro").findAllAsync()
        // Run a background query to find Page objects of type .Intro
        return asLiveDataWithChangeInfo(pagesAsync)
    }

    /**
     * The home intro page is the Page with type ".Intro" and subType ".Home".
     * logoImageNameForProject returns its imageName, or null when no such page exists.
     */
    fun getHomeIntroPage(): Page? {
        val config: Config = realm.where(Config::class.java).findFirst()!!
        return config.pages.where()
            .equalTo("type", ".Intro")
            .and()
            .equalTo("subType", ".Home").findFirst()
    }

    fun logoImageNameForProject(): String? {
        val config: Config = realm.where(Config::class.java).findFirst()!!
        val page = config.pages.where()
            .equalTo("type", ".Intro")
            .and()
            .equalTo("subType", ".Home").findFirst()
        return page?.imageName
    }

    fun getConfig(): Config? {
        return realm.where(Config::class.java).findFirst()
    }

    fun getContactsForProject(): LiveData<List<Contact>>? {
        val config: Config = realm.where(Config::class.java).findFirst()!!
        val resultsAsync = config.contacts.where().findAllAsync()
        return resultsAsync.asLiveData()
    }

    fun getLinksAsync(): LiveRealmResults<Link>? {
        val resultsAsync =
            realm.where(Config::class.java).findFirst()?.links?.where()?.findAllAsync()
        return resultsAsync?.asLiveData()
    }

    fun getZeroDateTask(): ZeroDateTask? {
        val zeroDateTask = realm.where(Config::class.java).findFirst()!!.zeroDateTask

        // Returns the task only when it exists, is enabled and is not yet completed; otherwise it
        // returns null.
        return if (null != zeroDateTask && zeroDateTask.completed.not() && zeroDateTask.enabled)
            zeroDateTask
        else null
    }

    fun markZeroDateTaskComplete() {
        // The transaction runs on a background thread with its own Realm r, so the query must use
        // r rather than this.realm. A read right after this call may still see the old value.
        realm.executeTransactionAsync { r: Realm ->
            val zeroDateTask = r.where(ZeroDateTask::class.java).findFirst()
            zeroDateTask?.completed = true
        }
    }
}
