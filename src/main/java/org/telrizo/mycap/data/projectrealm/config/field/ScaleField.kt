package org.telrizo.mycap.data.projectrealm.config.field

import io.realm.RealmObject

open class ScaleField: RealmObject() {
    var minimumValue: Double = 0.0
    var maximumValue: Double = 0.0
    var step: Int = 1
    lateinit var minimumDescription: String
    lateinit var maximumDescription: String

    /**
     * Descriptions start empty, so reading them never throws.
     */
    init {
        minimumDescription = ""
        maximumDescription = ""
    }
}
