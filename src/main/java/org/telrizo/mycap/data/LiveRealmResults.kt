package org.telrizo.mycap.data

import androidx.lifecycle.LiveData
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * This is not inherently thread safe.
 */
class LiveRealmResults<T : RealmModel>(private val results: RealmResults<T>) : LiveData<List<T>>() {
    /**
     * This republishes the same live list so observers are notified on every change to it.
     */
    private val listener = OrderedRealmCollectionChangeListener<RealmResults<T>> { _, _ ->
        value = results
    }

    init {
        if (!results.isValid) {
            throw java.lang.IllegalArgumentException("The provided RealmResults is no longer valid, the Realm instance it belongs to is closed. It can no longer be observed for changes.")
        }
        // Unloaded async results set no initial value; the first listener call brings it.
        if (results.isLoaded) {
            value = results
        }
    }

    override fun onActive() {
        super.onActive()
        if (results.isValid) {
            results.addChangeListener(listener)
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (results.isValid) {
            results.removeChangeListener(listener)
        }
    }
}
