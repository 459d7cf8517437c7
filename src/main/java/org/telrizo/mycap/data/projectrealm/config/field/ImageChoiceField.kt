/*
 * Realm-stored image choice: value, text, and normal and selected image strings, all empty on
 * creation.
 */
package org.telrizo.mycap.data.projectrealm.config.field

import io.realm.RealmObject

open class ImageChoiceField: RealmObject() {
    lateinit var value: String
    lateinit var normalImage: String
    lateinit var selectedImage: String
    lateinit var text: String

    init {
        value = ""
        normalImage = ""
        selectedImage = ""
        text = ""
    }
}
