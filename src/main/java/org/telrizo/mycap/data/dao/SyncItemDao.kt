/*
 * Reads SyncItem records by identifier or as a whole set.
 */
package org.telrizo.mycap.data.dao

import io.realm.Realm
import io.realm.RealmResults
import org.telrizo.mycap.data.corerealm.SyncItem

class SyncItemDao(val realm: Realm) {

    fun getByIdentifier(identifier: String): SyncItem? =
        realm.where(SyncItem::class.java).equalTo("identifier", identifier)?.findFirst()

    fun getAllUnSynced(): RealmResults<SyncItem> {
        // findAllAsync returns every SyncItem, but fills the results only after the background
        // query finishes. Check isLoaded or add a change listener before reading them.
        return realm.where(SyncItem::class.java).findAllAsync()
    }

    fun getAll(): RealmResults<SyncItem> {
        return realm.where(SyncItem::class.java).findAll()
    }
}
