/*
 * Realm-stored task settings: both flags start false; the texts and instruction Page start null.
 */
package org.telrizo.mycap.data.projectrealm.config

import io.realm.RealmObject

open class ZeroDateTask: RealmObject() {
    var enabled: Boolean = false
    var title: String? = null
    var question1: String? = null
    var question2: String? = null
    var instructionStep: Page? = null
    var completed: Boolean = false
}
