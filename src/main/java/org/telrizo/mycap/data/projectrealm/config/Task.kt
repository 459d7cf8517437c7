package org.telrizo.mycap.data.projectrealm.config

import com.google.gson.Gson
import io.realm.RealmList
import io.realm.RealmObject
import org.telrizo.mycap.core.stripHtml
import org.telrizo.mycap.data.CascadeDelete
import org.telrizo.mycap.data.PostProcessable

/**
 * Realm model. PostProcessable lets gsonPostProcess run after JSON parsing, and CascadeDelete
 * removes the objects this task owns.
 */
open class Task : RealmObject(), PostProcessable, CascadeDelete {
    /**
     * Not persisted by Realm. It is computed from the title.
     */
    val formattedTitle: String
        get() = stripHtml(title) ?: ""

    /**
     * Children are removed before the task itself, because once the task is deleted its links can
     * no longer be read.
     */
    override fun cascadeDeleteFromRealm() {
        // Works on a snapshot because deleting fields while iterating would otherwise shift the
        // live list underneath the loop.
        fields.createSnapshot().forEach { it?.cascadeDeleteFromRealm() }
        card?.deleteFromRealm()
        schedule?.deleteFromRealm()
        extendedConfig?.deleteFromRealm()
        instructionStep?.cascadeDeleteFromRealm()
        completionStep?.cascadeDeleteFromRealm()
        // Deletes the Trigger objects themselves, not just their links from this list.
        triggers.deleteAllFromRealm()
        this@Task.deleteFromRealm()
    }

    /**
     * After this runs extendedConfig is never null, which is what makes the non-null assertion
     * below hold.
     */
    override fun gsonPostProcess(gson: Gson) {

        if (extendedConfig == null) {
            extendedConfig = ExtendedConfig()
        }

        // Only PROMIS reads extendedConfigJson. Other formats keep the empty ExtendedConfig, and a
        // null JSON string leaves it empty as well.
        when (format) {
            TaskFormat.PROMIS -> {
                this.extendedConfigJson?.let {
                    this.extendedConfig!!.promisExtendedConfig = gson.fromJson(it, PromisExtendedConfig::class.java)
                }
            }

        }
    }

    /**
     * [Card]
     */
    var card: Card? = null

    /**
     * If a field identifier is repeated the last is the value of retrieval or if typed into a page. These only appear if there is only one field of this identifier
     */
    lateinit var fields: RealmList<Field>
    /**
     * Holds a TaskFormat constant and defaults to QUESTIONNAIRE.
     */
    lateinit var format: String

    /**
     * The task, fitness check, or form name that is meant to be programatically used throughout the app. e.g. AddMedication? The default is ""
     */
    lateinit var identifier: String

    /**
     * The setting allows a study team to pass in configuration by attempting by an approved study team.
     */
    var allowsRetroactiveCompletion: Boolean = false

    /**
     * Many forms or tasks give users a choice to save or cancel as the last step. This setting allows the study
     * team to remove this so data is saved automatically.
     * (Allowing saving will have the options Back and Save, the task can be cancelled from a configuration view itself.)
     */
    var allowsSaving: Boolean = false
    var dormant: Boolean = false

    /**
     * Fetch for a GsonPostProcess, but not data persisted for display.
     *
     * Only applies to PROMIS format tasks
     */
    var extendedConfigJson: String? = null

    /**
     * A EXTENDEDCONFIG (Format Specific) object
     * The configuration specific to the format - e.g. PROMIS.
     */
    var extendedConfig: ExtendedConfig? = null

    /**
     * The assistance and time involved should be set because should the task not finish, the task should persist the leaving the app until it is finished.
     */
    var estimatedMinutes: Int = 0

    /**
     * For tasks that allow AllowsSaving, use a Step of InstructionStep in an Task that seeks to help the user in completing a task successfully. e.g. "Connect the watch and on the Apple Watch find the reaction app that will be opened where you can start the reaction task."
     * [Step]
     */
    var instructionStep: Page? = null

    /**
     * The completion step after a task is complete, use the Step of CompletionStep object to send the user off [Step]
     */
    var completionStep: Page? = null

    /**
     * [Schedule]
     */
    var schedule: Schedule? = null

    /**
     * If the study wants the user to complete the tasks in a particular order then set an integer here.
     * The default is 0 which means no particular order. Two or move with the same number will be arbitrary for order of presentation.
     */
    var sortOrder: Int = 0

    /**
     * A highly visible title of the task or longer description.
     */
    lateinit var title: String

    /**
     * Optional: Base class for all (triggers) which inform a researcher team as to when a task's completion occurred, or what activity the user may have participated in (such as an event).
     */
    lateinit var triggers: RealmList<Trigger>

    /**
     * Gives the lateinit properties values so a task built through the no-argument constructor can
     * be read without an uninitialized-property error.
     */
    init {
        this.identifier = ""
        this.title = ""
        this.format = TaskFormat.QUESTIONNAIRE
        this.fields = RealmList()
        this.triggers = RealmList()
    }
}
