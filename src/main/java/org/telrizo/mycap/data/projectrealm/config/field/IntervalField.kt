/*
 * Realm-stored default interval and step strings, both set empty when an object is created.
 */
package org.telrizo.mycap.data.projectrealm.config.field

import io.realm.RealmObject

open class IntervalField: RealmObject() {
    lateinit var defaultInterval: String
    lateinit var step: String

    init {
        defaultInterval = ""
        step = ""
    }
}
