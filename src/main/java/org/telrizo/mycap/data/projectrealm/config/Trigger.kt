package org.telrizo.mycap.data.projectrealm.config

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class Trigger: RealmObject() {
    @PrimaryKey
    lateinit var uuid: String
    lateinit var action: String
    lateinit var condition: String
    lateinit var target: String
    var immutable: Boolean = false

    @Ignore
    lateinit var triggerCondition: TriggerCondition
    @Ignore
    lateinit var triggerAction: TriggerAction

    init {
        uuid = ""
        target = ""
        condition = ".Completed"
        action = ".AutoContinue"

        // Map the stored ".Name" strings to their enum constants
        triggerCondition = TriggerCondition.values().find {  it.name == condition.removePrefix(".") }!!
        // !! throws if a stripped name matches no constant, e.g. ".AutoContinue" becomes
        // AutoContinue.
        triggerAction = TriggerAction.values().find {  it.name == action.removePrefix(".") }!!
    }
}
