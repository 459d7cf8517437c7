package org.telrizo.mycap.data.projectrealm.config

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Trigger: RealmObject() {
    @PrimaryKey
    lateinit var uuid: String
    lateinit var action: String
    lateinit var condition: String
    lateinit var target: String
    var immutable: Boolean = false

    // Map the stored ".Name" strings to their enum constants, e.g. ".AutoContinue" becomes
    // AutoContinue; a name that matches no constant gives null.
    val triggerCondition: TriggerCondition?
        get() = TriggerCondition.values().find {  it.name == condition.removePrefix(".") }
    val triggerAction: TriggerAction?
        get() = TriggerAction.values().find {  it.name == action.removePrefix(".") }

    init {
        uuid = ""
        target = ""
        condition = ".Completed"
        action = ".AutoContinue"
    }
}
