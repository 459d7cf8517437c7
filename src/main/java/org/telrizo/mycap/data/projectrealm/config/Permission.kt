/*
 * Realm-stored permission entry giving a permission type, its content text and whether it is
 * required, with type defaulting to the notifications constant.
 */
package org.telrizo.mycap.data.projectrealm.config

import io.realm.RealmObject

open class Permission : RealmObject() {
    
    class PermissionType {
        companion object {
            const val GEOLOCATION = ".Geolocation"
            const val MICROPHONE = ".Microphone"
            const val MOTION = ".Motion"
            const val NOTIFICATIONS = ".Notifications"
        }
    }
    
    var type: String = PermissionType.NOTIFICATIONS
    var content: String = ""
    var required: Boolean = false
    
}
