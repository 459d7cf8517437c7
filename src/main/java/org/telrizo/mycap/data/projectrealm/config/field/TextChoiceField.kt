package org.telrizo.mycap.data.projectrealm.config.field

import io.realm.RealmObject

open class TextChoiceField: RealmObject() {
    lateinit var text: String
    lateinit var value: String
    lateinit var detailText: String
    var exclusive: Boolean = false

    /**
     * All three strings start empty, so reading any lateinit field never throws.
     */
    init {
        text = ""
        value = ""
        detailText = ""
    }
}
