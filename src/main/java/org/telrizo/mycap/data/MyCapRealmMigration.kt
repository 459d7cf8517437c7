/*
 * Upgrades an existing project Realm schema step by step up to SCHEMA_VERSION. Each step handles
 * exactly one old version and then advances the local counter, so the steps chain. For example, a
 * file at version 15 gets Trigger and the new Task fields, then enableDate at 16, then the barcode
 * field at 17. A file at version 10 runs every step in order. Files below 10 match no step.
 */
package org.telrizo.mycap.data

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.projectrealm.config.Field
import org.telrizo.mycap.data.projectrealm.config.Task
import org.telrizo.mycap.data.projectrealm.config.Trigger
import org.telrizo.mycap.data.projectrealm.config.field.BarcodeCaptureField
import timber.log.Timber

/**
 * Shared by both realm variants; raising it requires a new step in migrate.
 */
const val SCHEMA_VERSION = 18L

class MyCapRealmMigration : RealmMigration {

    /**
     * The constant hash and loose equals make any two migration objects compare equal, so
     * configurations built with separate instances of this class stay equal.
     */
    override fun hashCode(): Int {
        return 9967
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return if (other === this) true else other is RealmMigration
    }

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        Timber.d("Running migration for verion $SCHEMA_VERSION")
        var version = oldVersion
        // DynamicRealm exposes an editable schema
        if (version == 10L) {
            // The safe call skips the step when the class is absent from the schema, but the
            // version still advances.
            val schema2 = schema[CalendarEvent::class.simpleName!!]
            schema2?.addField("showCompleteAnimation", Boolean::class.javaPrimitiveType)
            Timber.d("Running migration for version added filed showCompleteAnimation")
            version++
        }

        if (version == 11L) {
            val schema2 = schema[Field::class.simpleName!!]
            schema2?.removeField("branchExpectedAnswer")
            val schema3 = schema[Field::class.simpleName!!]
            schema3?.removeField("branchedFieldIdentifier")
            version++
        }

        if (version == 12L) {
            val schema2 = schema[Field::class.simpleName!!]
            // Rewrites each stored branchingLogic string through Field.processBranchingLogic; null
            // values are left alone.
            schema2?.transform { obj ->
                obj.getString("branchingLogic")?.let {
                    Timber.d("Processing branching logic")
                    obj.setString("branchingLogic", Field.processBranchingLogic(it))
                }
            }

            version++
        }

        // Versions 13 and 14 need no schema change and only advance the counter.
        if (version == 13L) {
            version++
        }

        if (version == 14L) {
            version++
        }

        if (version == 15L) {

            schema.create(Trigger::class.simpleName)
                    .addField("uuid", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("target", String::class.java, FieldAttribute.REQUIRED)
                    .addField("condition", String::class.java, FieldAttribute.REQUIRED)
                    .addField("action", String::class.java, FieldAttribute.REQUIRED)
                    .addField("immutable", Boolean::class.javaPrimitiveType)

            // Trigger must be created above before Task can gain a list of it.
            schema[Task::class.simpleName]?.apply {
                addField("dormant", Boolean::class.javaPrimitiveType)
                        .addRealmListField("triggers", schema[Trigger::class.simpleName]!!)
            }
            version++
        }

        if (version == 16L) {
            val schema2 = schema[CalendarEvent::class.simpleName!!]
            schema2?.addField("enableDate", Date::class.java)

            version++
        }

        // The last step does not advance the counter because no step follows it.
        if (version == 17L) {
            schema.create(BarcodeCaptureField::class.simpleName)
                    .addField("engine", String::class.java, FieldAttribute.REQUIRED)

            schema[Field::class.simpleName!!]?.addRealmObjectField("barcodeCaptureField", schema[BarcodeCaptureField::class.simpleName])
        }
    }
}
