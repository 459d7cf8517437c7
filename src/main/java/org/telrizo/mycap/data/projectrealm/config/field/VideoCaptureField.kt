package org.telrizo.mycap.data.projectrealm.config.field

import io.realm.RealmObject

open class VideoCaptureField: RealmObject() {
    var duration: Double = 0.0
    var audioMute: Boolean = false
    lateinit var flashMode: String
    lateinit var devicePosition: String
    lateinit var instructions: String
    lateinit var hint: String

    /**
     * The strings are required, so they start empty rather than unset.
     */
    init {
        flashMode = ""
        devicePosition = ""
        instructions = ""
        hint = ""
    }
}
