/*
 * Realm-stored theme colours as five optional strings, each null until set.
 */
package org.telrizo.mycap.data.projectrealm.config

import io.realm.RealmObject

open class Theme: RealmObject() {
    var accentColor: String? = null
    var darkPrimaryColor: String? = null
    var lightBackgroundColor: String? = null
    var lightPrimaryColor: String? = null
    var primaryColor: String? = null
}
