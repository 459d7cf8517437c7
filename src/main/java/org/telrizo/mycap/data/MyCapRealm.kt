/*
 * Gives callers the shared core Realm, optionally closed after a block, and one Realm plus its
 * configuration per project identifier.
 */
package org.telrizo.mycap.data

import io.realm.Realm
import io.realm.RealmConfiguration

interface MyCapRealm {

    fun getProjectRealmConfig(projectIdentifier: String): RealmConfiguration

    fun getRealmForCore(): Realm

    fun getRealmForCoreCloseable(block: (Realm) -> Unit)

    fun getProjectRealm(projectIdentifier: String): Realm

}
