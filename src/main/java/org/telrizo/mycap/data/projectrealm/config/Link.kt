/*
 * Realm-stored link entry holding a name, image name, URL, sort order and two Boolean append
 * flags.
 */
package org.telrizo.mycap.data.projectrealm.config

import io.realm.RealmObject

open class Link : RealmObject() {
    
    var identifier: String = ""
    var imageName: String = ""
    var name: String = ""
    /**
     * No declared type, so Kotlin infers String from the empty default.
     */
    var url = ""
    var appendProjectCode: Boolean = false
    var appendParticipantCode: Boolean = false
    var sortOrder: Int = 0
}
