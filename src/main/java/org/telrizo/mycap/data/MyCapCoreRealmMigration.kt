/*
 * RealmMigration implementation whose equality treats any two RealmMigration instances as equal.
 */
package org.telrizo.mycap.data

import io.realm.DynamicRealm
import io.realm.RealmMigration
import timber.log.Timber

class MyCapCoreRealmMigration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

        val schema = realm.schema
        Timber.d("Running MyCapCoreRealmMigration for verion 18")

        var version = oldVersion


        if (version == 10L) {
            Timber.d("Running MyCapCoreRealmMigration for verion 18")

        }

    }

    override fun equals(other: Any?): Boolean {
        return other is RealmMigration
    }

    /**
     * The constant hash keeps hashCode consistent with equals, since all RealmMigration instances
     * compare equal.
     */
    override fun hashCode(): Int {
        return 9973
    }
}
