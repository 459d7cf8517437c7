package org.telrizo.mycap.data.projectrealm.config.field

import io.realm.RealmObject

open class TextField: RealmObject() {
    var autocapitalizationType: String? = null
    var autocorrectionType: String? = null
    var invalidMessage: String? = null
    var keyboardType: String? = null
    var spellCheckingType: String? = null
    var validationRegularExpression: String? = null
    var maximumLength: Int = 0
    var multipleLines: Boolean = false
    var secureTextEntry: Boolean = false
}
