/*
 * Realm holder for an optional PROMIS-specific extended configuration.
 */
package org.telrizo.mycap.data.projectrealm.config

import io.realm.RealmObject

open class ExtendedConfig: RealmObject() {
    var promisExtendedConfig: PromisExtendedConfig? = null
}
