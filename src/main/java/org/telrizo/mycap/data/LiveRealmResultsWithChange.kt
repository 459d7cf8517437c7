package org.telrizo.mycap.data

import androidx.lifecycle.LiveData
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Like LiveRealmResults, but each value also carries the change set, so adapters can apply
 * ranges. This is not inherently thread safe.
 */
class LiveRealmResultsWithChange<T : RealmModel>(private val results: RealmResults<T>) :
    LiveData<DataHolder<List<T>>>() {
    private val listener = OrderedRealmCollectionChangeListener<RealmResults<T>> { _, changeSet ->
        value = DataHolder(results, changeSet)
    }

    init {
        if (!results.isValid) {
            throw java.lang.IllegalArgumentException("The provided RealmResults is no longer valid, the Realm instance it belongs to is closed. It can no longer be observed for changes.")
        }
        // A null change set makes adapters refresh fully.
        if (results.isLoaded) {
            value = DataHolder(results)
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
