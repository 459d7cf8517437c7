/*
 * Wraps one RealmObject as LiveData and republishes the same object whenever Realm reports a
 * change while observers are active. The listener is attached in onActive and removed in
 * onInactive, each only while the object is still valid, and construction fails for an object that
 * is already invalid.
 */
package org.telrizo.mycap.data

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmObject

/**
 * This is not inherently thread safe.
 */
class LiveRealmObject<T : RealmObject>(private val result: T) : LiveData<T>() {
    private val listener = RealmChangeListener<T> {
        value = result
    }

    init {
        if (!result.isValid) {
            throw java.lang.IllegalArgumentException("The provided RealmResults is no longer valid, the Realm instance it belongs to is closed. It can no longer be observed for changes.")
        }
        // An object that is not yet loaded starts with no value until its first change
        // notification.
        if (result.isLoaded) {
            // Set the initial value before any listener is added.
            value = result
        }
    }

    override fun onActive() {
        super.onActive()
        if (result.isValid) {
            result.addChangeListener(listener)
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (result.isValid) {
            result.removeChangeListener(listener)
        }
    }
}
