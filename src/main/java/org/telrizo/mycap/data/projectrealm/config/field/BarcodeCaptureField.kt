/*
 * Realm object storing a barcode engine as a dot-prefixed string constant, set to DEFAULT when
 * created.
 */
package org.telrizo.mycap.data.projectrealm.config.field

import io.realm.RealmObject

open class BarcodeCaptureField: RealmObject() {
    lateinit var engine: String

    init {
        engine = BarcodeCaptureFieldEngine.DEFAULT
    }

    /**
     * Plain string constants rather than an enum, so stored values stay dot-prefixed text.
     */
    class BarcodeCaptureFieldEngine {
        companion object {
            const val SCANDIT = ".Scandit"
            const val DEFAULT = ".Default"
        }
    }
}
