/*
 * Realm-stored instructions and hint text, both set empty on creation so reads never throw.
 */
package org.telrizo.mycap.data.projectrealm.config.field

import io.realm.RealmObject

open class ImageCaptureField: RealmObject() {
    lateinit var instructions: String
    lateinit var hint: String

    init {
        instructions = ""
        hint = ""
    }
}
