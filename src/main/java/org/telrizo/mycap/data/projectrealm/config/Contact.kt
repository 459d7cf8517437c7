/*
 * Realm model of a contact entry. Type defaults to the support kind, identifier and name start
 * empty, other details stay optional, and sortOrder starts at 0.
 */
package org.telrizo.mycap.data.projectrealm.config

import io.realm.RealmObject

open class Contact: RealmObject() {
    companion object {
        const val SUPPORT = ".Support"
    }

    var identifier: String
    var type: String
    var name: String
    var title: String? = null
    var phone: String? = null
    var email: String? = null
    var website: String? = null
    var notes: String? = null
    var sortOrder: Int = 0

    init {
        this.identifier = ""
        this.type = SUPPORT
        this.name = ""
    }
}
