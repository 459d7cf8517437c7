/*
 * Connects the Task model to one row of the "Task" table in a Realm database. Each
 * realmGet$/realmSet$ accessor reads or writes a column of the row held in ProxyState, using
 * column indices that TaskColumnInfo resolves once from the schema. Static helpers move whole
 * object graphs in and out: JSON objects and streams become managed Tasks, unmanaged graphs are
 * copied or inserted with an identity cache so that shared or circular references end up as one
 * row, and createDetachedCopy turns a managed graph back into plain objects down to a depth limit.
 * Setters behave one way while the proxy is under construction and another way afterwards. Link
 * and list properties recurse into the sibling proxies for Schedule, Card, Page, ExtendedConfig,
 * Field and Trigger.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telrizo.mycap.data.projectrealm.config.Card;
import org.telrizo.mycap.data.projectrealm.config.ExtendedConfig;
import org.telrizo.mycap.data.projectrealm.config.Field;
import org.telrizo.mycap.data.projectrealm.config.Page;
import org.telrizo.mycap.data.projectrealm.config.Schedule;
import org.telrizo.mycap.data.projectrealm.config.Task;
import org.telrizo.mycap.data.projectrealm.config.Trigger;

/**
 * Task subclass whose overridden accessors go to the row in proxyState instead of to Java fields.
 * In this class, instances are created only by newProxyInstance, which arranges for
 * realm$injectObjectContext to fill columnInfo and proxyState. Every accessor, and also equals and
 * hashCode, dereferences proxyState, so an instance is usable only once that has happened.
 */
public class org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy extends Task
    implements RealmObjectProxy, org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface {

    /**
     * Maps each of the 16 persisted Task properties to its native column index, looked up by name
     * once per schema, so accessors can address columns by number. maxColumnIndexValue is the
     * highest column index of the object schema; copy() passes it to OsObjectBuilder together with
     * the table.
     */
    static final class TaskColumnInfo extends ColumnInfo {
        long identifierIndex;
        long titleIndex;
        long formatIndex;
        long allowsSavingIndex;
        long allowsRetroactiveCompletionIndex;
        long estimatedMinutesIndex;
        long dormantIndex;
        long sortOrderIndex;
        long scheduleIndex;
        long cardIndex;
        long instructionStepIndex;
        long completionStepIndex;
        long extendedConfigJsonIndex;
        long extendedConfigIndex;
        long fieldsIndex;
        long triggersIndex;
        long maxColumnIndexValue;

        /**
         * Resolves every column from the "Task" object schema. The capacity given to super is 16,
         * the same count declared in createExpectedObjectSchemaInfo. A new persisted property
         * therefore needs a new index field, a new addColumnDetails line here and a new line in
         * the field-copy method. Each property is passed with the same Java name and stored name,
         * so no property is renamed in storage.
         */
        TaskColumnInfo(OsSchemaInfo schemaInfo) {
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Task");
            this.identifierIndex = addColumnDetails("identifier", "identifier", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.formatIndex = addColumnDetails("format", "format", objectSchemaInfo);
            this.allowsSavingIndex = addColumnDetails("allowsSaving", "allowsSaving", objectSchemaInfo);
            this.allowsRetroactiveCompletionIndex = addColumnDetails("allowsRetroactiveCompletion", "allowsRetroactiveCompletion", objectSchemaInfo);
            this.estimatedMinutesIndex = addColumnDetails("estimatedMinutes", "estimatedMinutes", objectSchemaInfo);
            this.dormantIndex = addColumnDetails("dormant", "dormant", objectSchemaInfo);
            this.sortOrderIndex = addColumnDetails("sortOrder", "sortOrder", objectSchemaInfo);
            this.scheduleIndex = addColumnDetails("schedule", "schedule", objectSchemaInfo);
            this.cardIndex = addColumnDetails("card", "card", objectSchemaInfo);
            this.instructionStepIndex = addColumnDetails("instructionStep", "instructionStep", objectSchemaInfo);
            this.completionStepIndex = addColumnDetails("completionStep", "completionStep", objectSchemaInfo);
            this.extendedConfigJsonIndex = addColumnDetails("extendedConfigJson", "extendedConfigJson", objectSchemaInfo);
            this.extendedConfigIndex = addColumnDetails("extendedConfig", "extendedConfig", objectSchemaInfo);
            this.fieldsIndex = addColumnDetails("fields", "fields", objectSchemaInfo);
            this.triggersIndex = addColumnDetails("triggers", "triggers", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor. The base class receives src and the mutability flag, then copy(src,
         * this) transfers the index fields that are declared only in this subclass.
         */
        TaskColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance instead of this one. The result can have a different mutability
         * from the source while holding the same index values.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TaskColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to TaskColumnInfo, so passing column info for another model
         * class throws ClassCastException. Any index field added to the class must also be copied
         * here. If it is not, the copy keeps the Java default of 0 instead of the resolved index.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TaskColumnInfo src = (TaskColumnInfo) rawSrc;
            final TaskColumnInfo dst = (TaskColumnInfo) rawDst;
            dst.identifierIndex = src.identifierIndex;
            dst.titleIndex = src.titleIndex;
            dst.formatIndex = src.formatIndex;
            dst.allowsSavingIndex = src.allowsSavingIndex;
            dst.allowsRetroactiveCompletionIndex = src.allowsRetroactiveCompletionIndex;
            dst.estimatedMinutesIndex = src.estimatedMinutesIndex;
            dst.dormantIndex = src.dormantIndex;
            dst.sortOrderIndex = src.sortOrderIndex;
            dst.scheduleIndex = src.scheduleIndex;
            dst.cardIndex = src.cardIndex;
            dst.instructionStepIndex = src.instructionStepIndex;
            dst.completionStepIndex = src.completionStepIndex;
            dst.extendedConfigJsonIndex = src.extendedConfigJsonIndex;
            dst.extendedConfigIndex = src.extendedConfigIndex;
            dst.fieldsIndex = src.fieldsIndex;
            dst.triggersIndex = src.triggersIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialized. getExpectedObjectSchemaInfo returns this same
     * object, so the declared property list is built only once.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices of the Realm that owns this object. Assigned only in
     * realm$injectObjectContext and read by every accessor to address columns.
     */
    private TaskColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, the flag that says whether defaults are accepted, and the excluded
     * field names for this object. It is null until realm$injectObjectContext runs, and that
     * method uses the null check to tell whether it has already run.
     */
    private ProxyState<Task> proxyState;
    /**
     * Lazy wrapper around the row's list of Field links. realmGet$fields builds it on the first
     * call and returns it on later calls, so each proxy gives out one list instance.
     */
    private RealmList<Field> fieldsRealmList;
    /**
     * Same lazy caching as fieldsRealmList, for the list of Trigger links.
     */
    private RealmList<Trigger> triggersRealmList;

    /**
     * The body assumes proxyState is already set. realm$injectObjectContext fills it from the
     * thread-local context that newProxyInstance prepares just before construction. Marking
     * construction as finished moves every setter from the construction path to the normal write
     * path, where the Realm is checked and the row is written directly.
     */
    org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the pending thread-local context into this proxy. The early return makes repeated
     * calls harmless: the first context applied stays, even if the thread-local is changed later.
     * The context must hold this object's values when the method runs. newProxyInstance arranges
     * that and clears the context afterwards, so the fields set here are then the only copy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds Task column info, which newProxyInstance supplies
        // through getColumnInfo(Task.class).
        columnInfo = (TaskColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Task>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Stores whether setters called during construction may write. newProxyInstance passes
        // false, so no setter writes while a proxy is being built.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names that link and list setters check during construction. A listed property is left
        // untouched even when defaults are accepted.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter follows this pattern. checkIfValid runs first and throws when the owning Realm
     * can no longer be used on this thread or has been closed. Then the column addressed through
     * columnInfo is read from the proxy's row.
     */
    @Override
    public String realmGet$identifier() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.identifierIndex);
    }

    /**
     * During construction, the setter writes only when the context accepts default values.
     * newProxyInstance passes false, so a model default cannot overwrite a row that copy() has
     * just filled. When defaults are accepted, the value goes through Table.setString with the
     * default flag set. After construction, the Realm is checked and the row is written in place.
     * In both modes null throws IllegalArgumentException, because identifier is declared as a
     * required string.
     */
    @Override
    public void realmSet$identifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'identifier' to null.");
            }
            // The trailing true marks this write as a default value. The direct row write used
            // after construction does not carry that mark.
            row.getTable().setString(columnInfo.identifierIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'identifier' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.identifierIndex, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Same rules as realmSet$identifier. title is a required string, so null throws in either
     * mode, and defaults are written only when the construction context accepts them.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    @Override
    public String realmGet$format() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.formatIndex);
    }

    /**
     * Required string, handled in the same two modes as realmSet$identifier.
     */
    @Override
    public void realmSet$format(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'format' to null.");
            }
            row.getTable().setString(columnInfo.formatIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'format' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.formatIndex, value);
    }

    @Override
    public boolean realmGet$allowsSaving() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.allowsSavingIndex);
    }

    /**
     * A primitive column, so no null check is needed. Otherwise it follows the same pattern: a
     * default-flagged table write during construction, and a direct row write after construction.
     */
    @Override
    public void realmSet$allowsSaving(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.allowsSavingIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.allowsSavingIndex, value);
    }

    @Override
    public boolean realmGet$allowsRetroactiveCompletion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.allowsRetroactiveCompletionIndex);
    }

    /**
     * Same two-mode write as realmSet$allowsSaving, for another required boolean column.
     */
    @Override
    public void realmSet$allowsRetroactiveCompletion(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.allowsRetroactiveCompletionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.allowsRetroactiveCompletionIndex, value);
    }

    /**
     * The column holds a long, and the value is narrowed with an int cast. Values written through
     * realmSet$estimatedMinutes are ints widened to long, so they come back unchanged: 45 is
     * stored as 45L and read back as 45.
     */
    @Override
    public int realmGet$estimatedMinutes() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.estimatedMinutesIndex);
    }

    /**
     * The int is widened to long for the integer column. During construction, defaults are written
     * only when the context accepts them.
     */
    @Override
    public void realmSet$estimatedMinutes(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.estimatedMinutesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.estimatedMinutesIndex, value);
    }

    @Override
    public boolean realmGet$dormant() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.dormantIndex);
    }

    /**
     * Same two-mode write as the other boolean setters.
     */
    @Override
    public void realmSet$dormant(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.dormantIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.dormantIndex, value);
    }

    /**
     * Same long-to-int narrowing as realmGet$estimatedMinutes; a stored 3L is read back as 3.
     */
    @Override
    public int realmGet$sortOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortOrderIndex);
    }

    @Override
    public void realmSet$sortOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortOrderIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sortOrderIndex, value);
    }

    /**
     * A null link returns null without touching the Schedule table. Otherwise getLink gives the
     * index of the linked row, and realm.get wraps that row as a Schedule. It does not accept
     * default values and passes no excluded fields.
     */
    @Override
    public Schedule realmGet$schedule() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.scheduleIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Schedule.class, proxyState.getRow$realm().getLink(columnInfo.scheduleIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction, the setter returns without writing when defaults are not accepted, or
     * when "schedule" is in the excluded names. createOrUpdateUsingJsonObject adds that name
     * whenever its JSON carries the key, so the JSON value replaces the default. An unmanaged
     * Schedule is copied into the Realm first, because a link must point at a stored row. After
     * construction there is no such copy, so the value must already be managed. Null clears the
     * link in either mode.
     */
    @Override
    public void realmSet$schedule(Schedule value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("schedule")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.scheduleIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // The link stores the target's row index, read from the target's own proxy state. The
            // cast to RealmObjectProxy relies on checkValidObject having just accepted the value
            // as a managed object of this proxy's Realm.
            row.getTable().setLink(columnInfo.scheduleIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.scheduleIndex);
            return;
        }
        // checkValidObject rejects a value that is not managed by this proxy's Realm. Nothing is
        // written in that case.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.scheduleIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Card link, read the same way as realmGet$schedule: a null link gives null, otherwise the
     * linked row is wrapped as a Card.
     */
    @Override
    public Card realmGet$card() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.cardIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Card.class, proxyState.getRow$realm().getLink(columnInfo.cardIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$schedule, with the exclusion check under the name "card" and the
     * target table Card.
     */
    @Override
    public void realmSet$card(Card value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("card")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.cardIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.cardIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.cardIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.cardIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * instructionStep and completionStep both link to the Page table. Nothing here prevents both
     * columns from pointing at the same Page row.
     */
    @Override
    public Page realmGet$instructionStep() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.instructionStepIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Page.class, proxyState.getRow$realm().getLink(columnInfo.instructionStepIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same construction and normal-path rules as realmSet$schedule, checked against the excluded
     * name "instructionStep".
     */
    @Override
    public void realmSet$instructionStep(Page value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("instructionStep")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.instructionStepIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.instructionStepIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.instructionStepIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.instructionStepIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Second Page link. It is read the same way as instructionStep but from its own column.
     */
    @Override
    public Page realmGet$completionStep() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.completionStepIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Page.class, proxyState.getRow$realm().getLink(columnInfo.completionStepIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$instructionStep, with the excluded name "completionStep" and its own
     * column.
     */
    @Override
    public void realmSet$completionStep(Page value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("completionStep")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.completionStepIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.completionStepIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.completionStepIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.completionStepIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Unlike the other string columns, this one is optional, so the getter can return null.
     */
    @Override
    public String realmGet$extendedConfigJson() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.extendedConfigJsonIndex);
    }

    /**
     * Optional string. Null is stored as a null cell through setNull in either mode instead of
     * throwing. This matches the expected schema, which leaves the required flag false only for
     * extendedConfigJson.
     */
    @Override
    public void realmSet$extendedConfigJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.extendedConfigJsonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.extendedConfigJsonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.extendedConfigJsonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.extendedConfigJsonIndex, value);
    }

    /**
     * Same null-link check and row wrapping as the other single links, with ExtendedConfig as the
     * target class.
     */
    @Override
    public ExtendedConfig realmGet$extendedConfig() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.extendedConfigIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ExtendedConfig.class, proxyState.getRow$realm().getLink(columnInfo.extendedConfigIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$schedule, with the excluded name "extendedConfig".
     */
    @Override
    public void realmSet$extendedConfig(ExtendedConfig value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("extendedConfig")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.extendedConfigIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.extendedConfigIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.extendedConfigIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.extendedConfigIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the cached wrapper if there is one. Otherwise it wraps the row's list of Field links
     * in a RealmList bound to this Realm and keeps it. The wrapper is a live view of the stored
     * list, so later changes made through realmSet$fields can be seen through a wrapper obtained
     * earlier.
     */
    @Override
    public RealmList<Field> realmGet$fields() {
        proxyState.getRealm$realm().checkIfValid();
        if (fieldsRealmList != null) {
            return fieldsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.fieldsIndex);
            fieldsRealmList = new RealmList<Field>(Field.class, osList, proxyState.getRealm$realm());
            return fieldsRealmList;
        }
    }

    /**
     * During construction, the setter may return early, as the link setters do. An unmanaged list
     * is rebuilt: each unmanaged element is copied into the Realm, while managed and null elements
     * are kept as they are. Unlike the other setters, this branch does not return. Both modes then
     * go through the shared code below, which replaces the stored list contents.
     */
    @Override
    public void realmSet$fields(RealmList<Field> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("fields")) {
                return;
            }
            // Only the rebuilt list is used from here on. The caller's list still holds the
            // unmanaged originals.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Field> original = value;
                value = new RealmList<Field>();
                for (Field item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.fieldsIndex);
        // Example: a stored list [A,B,C] and a value [C,B,A] have the same length, so there are
        // three setRow calls, one per position, and no empty list in between.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Field linkedObject = value.get(i);
                // Each element must be managed by this proxy's Realm. Outside construction nothing
                // copies unmanaged elements in, so an unmanaged element makes checkValidObject
                // throw.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Reached when the lengths differ or the value is null. The stored list is emptied
            // first, so null leaves an empty list, and any other value is appended in its own
            // order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Field linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached live view as realmGet$fields, over the row's list of Trigger links.
     */
    @Override
    public RealmList<Trigger> realmGet$triggers() {
        proxyState.getRealm$realm().checkIfValid();
        if (triggersRealmList != null) {
            return triggersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.triggersIndex);
            triggersRealmList = new RealmList<Trigger>(Trigger.class, osList, proxyState.getRealm$realm());
            return triggersRealmList;
        }
    }

    /**
     * Same construction-time copying and size-based replacement as realmSet$fields, applied to
     * Trigger elements and the triggers column.
     */
    @Override
    public void realmSet$triggers(RealmList<Trigger> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("triggers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Trigger> original = value;
                value = new RealmList<Trigger>();
                for (Trigger item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.triggersIndex);
        // Overwriting by position keeps the result correct when value is the very list stored
        // here. Emptying it first would also empty the source.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Trigger linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Reached for different lengths or a null value: the stored list is cleared and then
            // filled in the value's order, or left empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Trigger linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the shape this class expects for the "Task" table: 16 persisted properties and no
     * computed ones. The last flag of each scalar declaration marks the column as required, which
     * is true for every scalar except extendedConfigJson. Each link property names its target
     * class, and fields and triggers are declared as LIST links. The count and the names must
     * match TaskColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Task", 16, 0);
        builder.addPersistedProperty("identifier", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("format", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("allowsSaving", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("allowsRetroactiveCompletion", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("estimatedMinutes", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("dormant", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("sortOrder", RealmFieldType.INTEGER, false, false, true);
        // Single-object links carry no required flag, which is why every link setter and getter
        // accepts or returns null.
        builder.addPersistedLinkProperty("schedule", RealmFieldType.OBJECT, "Schedule");
        builder.addPersistedLinkProperty("card", RealmFieldType.OBJECT, "Card");
        builder.addPersistedLinkProperty("instructionStep", RealmFieldType.OBJECT, "Page");
        builder.addPersistedLinkProperty("completionStep", RealmFieldType.OBJECT, "Page");
        builder.addPersistedProperty("extendedConfigJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("extendedConfig", RealmFieldType.OBJECT, "ExtendedConfig");
        builder.addPersistedLinkProperty("fields", RealmFieldType.LIST, "Field");
        builder.addPersistedLinkProperty("triggers", RealmFieldType.LIST, "Trigger");
        return builder.build();
    }

    /**
     * Returns the instance built at class initialization, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the Realm's schema info. The constructor resolves every column index at that
     * point, so the result is tied to that schema.
     */
    public static TaskColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TaskColumnInfo(schemaInfo);
    }

    /**
     * The table name in the schema is "Task", not the fully qualified class name.
     */
    public static String getSimpleClassName() {
        return "Task";
    }

    /**
     * Exposes the same table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Task";
    }

    /**
     * Builds a managed Task from a JSONObject. The names of the link and list keys present in the
     * JSON are collected first and passed as excluded fields to createObjectInternal, so default
     * values for those properties are not written when the row is created. Each key that is
     * present is then applied. Absent keys keep whatever creation left. Example:
     * {"title":"Walk","sortOrder":2,"fields":[{},{}]} excludes only "fields", sets title and
     * sortOrder 2, and ends with two Field links.
     */
    public static Task createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 7 matches the seven link and list properties checked below. Only these are
        // excluded, because a link default would be copied into the Realm as a separate object,
        // while a scalar default is simply overwritten.
        final List<String> excludeFields = new ArrayList<String>(7);
        if (json.has("schedule")) {
            excludeFields.add("schedule");
        }
        if (json.has("card")) {
            excludeFields.add("card");
        }
        if (json.has("instructionStep")) {
            excludeFields.add("instructionStep");
        }
        if (json.has("completionStep")) {
            excludeFields.add("completionStep");
        }
        if (json.has("extendedConfig")) {
            excludeFields.add("extendedConfig");
        }
        if (json.has("fields")) {
            excludeFields.add("fields");
        }
        if (json.has("triggers")) {
            excludeFields.add("triggers");
        }
        // Creates and stores a new Task row with defaults accepted, except for the excluded names.
        // A new row is made on every call; the update flag is only forwarded to the nested proxies
        // below.
        Task obj = realm.createObjectInternal(Task.class, true, excludeFields);

        // An explicit JSON null reaches the setter, which throws IllegalArgumentException because
        // identifier is required. An absent key leaves the value set at creation.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // Same handling as identifier: title is required, so an explicit null throws from the
        // setter.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("format")) {
            if (json.isNull("format")) {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$format(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$format((String) json.getString("format"));
            }
        }
        // Boolean and integer properties cannot hold null, so an explicit null throws here before
        // any setter is called. Properties handled earlier in this method have already been
        // written to the new row by then.
        if (json.has("allowsSaving")) {
            if (json.isNull("allowsSaving")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowsSaving' to null.");
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$allowsSaving((boolean) json.getBoolean("allowsSaving"));
            }
        }
        if (json.has("allowsRetroactiveCompletion")) {
            if (json.isNull("allowsRetroactiveCompletion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowsRetroactiveCompletion' to null.");
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$allowsRetroactiveCompletion((boolean) json.getBoolean("allowsRetroactiveCompletion"));
            }
        }
        // json.getInt throws JSONException when the value cannot be turned into an int.
        if (json.has("estimatedMinutes")) {
            if (json.isNull("estimatedMinutes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'estimatedMinutes' to null.");
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$estimatedMinutes((int) json.getInt("estimatedMinutes"));
            }
        }
        if (json.has("dormant")) {
            if (json.isNull("dormant")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dormant' to null.");
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$dormant((boolean) json.getBoolean("dormant"));
            }
        }
        if (json.has("sortOrder")) {
            if (json.isNull("sortOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sortOrder' to null.");
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$sortOrder((int) json.getInt("sortOrder"));
            }
        }
        // The Schedule proxy creates or updates the nested object with the same update flag, and
        // the result is then linked. A JSON null clears the link. Because "schedule" was excluded
        // at creation, no default Schedule was stored beforehand.
        if (json.has("schedule")) {
            if (json.isNull("schedule")) {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$schedule(null);
            } else {
                Schedule scheduleObj = org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("schedule"), update);
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$schedule(scheduleObj);
            }
        }
        // Same nested create-then-link pattern as schedule, through the Card proxy.
        if (json.has("card")) {
            if (json.isNull("card")) {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$card(null);
            } else {
                Card cardObj = org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("card"), update);
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$card(cardObj);
            }
        }
        // Both Page links are filled by the Page proxy. Two JSON objects give two separate calls,
        // even if their contents are equal.
        if (json.has("instructionStep")) {
            if (json.isNull("instructionStep")) {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$instructionStep(null);
            } else {
                Page instructionStepObj = org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("instructionStep"), update);
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$instructionStep(instructionStepObj);
            }
        }
        if (json.has("completionStep")) {
            if (json.isNull("completionStep")) {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$completionStep(null);
            } else {
                Page completionStepObj = org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("completionStep"), update);
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$completionStep(completionStepObj);
            }
        }
        // Optional string, so a JSON null is stored as null instead of throwing.
        if (json.has("extendedConfigJson")) {
            if (json.isNull("extendedConfigJson")) {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$extendedConfigJson(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$extendedConfigJson((String) json.getString("extendedConfigJson"));
            }
        }
        if (json.has("extendedConfig")) {
            if (json.isNull("extendedConfig")) {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$extendedConfig(null);
            } else {
                ExtendedConfig extendedConfigObj = org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("extendedConfig"), update);
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$extendedConfig(extendedConfigObj);
            }
        }
        // A JSON null empties the list through realmSet$fields(null). Otherwise the list is
        // cleared and then refilled in array order, one Field per element, each created by the
        // Field proxy with the same update flag. Every element must be a JSON object, or
        // getJSONObject throws JSONException. An empty array leaves the list empty.
        if (json.has("fields")) {
            if (json.isNull("fields")) {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$fields(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmGet$fields().clear();
                JSONArray array = json.getJSONArray("fields");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Field fieldsItem = org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmGet$fields().add(fieldsItem);
                }
            }
        }
        // Same clear-and-refill handling as fields, for Trigger elements created through the
        // Trigger proxy.
        if (json.has("triggers")) {
            if (json.isNull("triggers")) {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$triggers(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmGet$triggers().clear();
                JSONArray array = json.getJSONArray("triggers");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Trigger triggersItem = org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmGet$triggers().add(triggersItem);
                }
            }
        }
        // The returned object is managed and backed by the row created at the start of this
        // method.
        return obj;
    }

    @TargetApi(11)
    public static Task createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Plain, unmanaged Task. The setters below act on its own fields, not on storage.
        Task obj = new Task();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A JSON null has to be consumed with skipValue, so that the reader has moved past
                // it before the next name is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$title(null);
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("format")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$format(null);
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$format((String) reader.nextString());
                }
            } else if (name.equals("allowsSaving")) {
                // The null token is consumed before the exception is thrown, leaving the reader
                // just past the value. The exception still stops the whole parse.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowsSaving' to null.");
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$allowsSaving((boolean) reader.nextBoolean());
                }
            } else if (name.equals("allowsRetroactiveCompletion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowsRetroactiveCompletion' to null.");
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$allowsRetroactiveCompletion((boolean) reader.nextBoolean());
                }
            } else if (name.equals("estimatedMinutes")) {
                // reader.nextInt throws when the token is not a number that fits in an int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'estimatedMinutes' to null.");
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$estimatedMinutes((int) reader.nextInt());
                }
            } else if (name.equals("dormant")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dormant' to null.");
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$dormant((boolean) reader.nextBoolean());
                }
            } else if (name.equals("sortOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sortOrder' to null.");
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$sortOrder((int) reader.nextInt());
                }
            } else if (name.equals("schedule")) {
                // The nested object is read from the same reader by the Schedule proxy, and the
                // result is then assigned to the unmanaged Task.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$schedule(null);
                } else {
                    Schedule scheduleObj = org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.createUsingJsonStream(realm, reader);
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$schedule(scheduleObj);
                }
            } else if (name.equals("card")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$card(null);
                } else {
                    Card cardObj = org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.createUsingJsonStream(realm, reader);
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$card(cardObj);
                }
            } else if (name.equals("instructionStep")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$instructionStep(null);
                } else {
                    Page instructionStepObj = org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.createUsingJsonStream(realm, reader);
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$instructionStep(instructionStepObj);
                }
            } else if (name.equals("completionStep")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$completionStep(null);
                } else {
                    Page completionStepObj = org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.createUsingJsonStream(realm, reader);
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$completionStep(completionStepObj);
                }
            } else if (name.equals("extendedConfigJson")) {
                // Optional string: a null token is passed on as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$extendedConfigJson(null);
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$extendedConfigJson((String) reader.nextString());
                }
            } else if (name.equals("extendedConfig")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$extendedConfig(null);
                } else {
                    ExtendedConfig extendedConfigObj = org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.createUsingJsonStream(realm, reader);
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$extendedConfig(extendedConfigObj);
                }
            } else if (name.equals("fields")) {
                // A fresh empty list is installed first, so the loop has somewhere to append. The
                // array is then read element by element until hasNext returns false, and endArray
                // consumes the closing bracket. An empty array [] leaves an empty list.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$fields(null);
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$fields(new RealmList<Field>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Field item = org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.createUsingJsonStream(realm, reader);
                        ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmGet$fields().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("triggers")) {
                // Same array reading as fields, with Trigger elements built through the Trigger
                // proxy.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$triggers(null);
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmSet$triggers(new RealmList<Trigger>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Trigger item = org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.createUsingJsonStream(realm, reader);
                        ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) obj).realmGet$triggers().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // An unknown name is skipped together with its whole value, including nested
                // objects or arrays, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the unmanaged Task, and whatever it references in memory, into the Realm and
        // returns the managed result.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy for a row that already exists. The thread-local context is filled just before
     * construction, so realm$injectObjectContext can pick up the Realm, the row and the Task
     * column info. It is cleared right afterwards, so a later construction on this thread cannot
     * pick up the same values. Passing false and an empty exclusion list means every setter called
     * during construction returns without writing.
     */
    private static org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Task.class), false, Collections.<String>emptyList());
        org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy obj = new org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Task for object. A proxy owned by a Realm on another thread is rejected. A
     * proxy owned by a Realm at the same path is returned unchanged, so nothing is copied or
     * updated. Anything else, including proxies of a Realm at a different path, is looked up in
     * cache first and only then copied.
     */
    public static Task copyOrUpdate(Realm realm, TaskColumnInfo columnInfo, Task object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Objects managed on another thread cannot be read here, so they are rejected
                // before any copying starts.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The object is already stored in a Realm at this path, so it is returned as is.
                // The update flag has no effect for such objects.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Looking up the cache before copying means an object reached twice within one graph is
        // copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Task) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies an unmanaged Task graph into new rows. Scalar properties are staged in an
     * OsObjectBuilder and written in one createNewObject call. The resulting proxy goes into cache
     * before any link is resolved. Links and list elements then use a cached copy when one exists,
     * or are copied through the target class's copyOrUpdate.
     */
    public static Task copy(Realm realm, TaskColumnInfo columnInfo, Task newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public, so the cache is checked here as well as in copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Task) cachedRealmObject;
        }

        Table table = realm.getTable(Task.class);
        // maxColumnIndexValue and flags are passed to the builder unchanged; the flags also reach
        // every nested copyOrUpdate below.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.identifierIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$identifier());
        builder.addString(columnInfo.titleIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$title());
        builder.addString(columnInfo.formatIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$format());
        builder.addBoolean(columnInfo.allowsSavingIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$allowsSaving());
        builder.addBoolean(columnInfo.allowsRetroactiveCompletionIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$allowsRetroactiveCompletion());
        builder.addInteger(columnInfo.estimatedMinutesIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$estimatedMinutes());
        builder.addBoolean(columnInfo.dormantIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$dormant());
        builder.addInteger(columnInfo.sortOrderIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$sortOrder());
        builder.addString(columnInfo.extendedConfigJsonIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$extendedConfigJson());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built once the row exists. Its construction writes nothing, so only the
        // setter calls below, made after construction, fill the links and lists.
        org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the unmanaged source object, so a later cache lookup for the same instance
        // returns this proxy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Schedule scheduleObj = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$schedule();
        // A null source link is written as an explicit null link on the new row.
        if (scheduleObj == null) {
            realmObjectCopy.realmSet$schedule(null);
        } else {
            Schedule cachedscheduleObj = (Schedule) cache.get(scheduleObj);
            if (cachedscheduleObj != null) {
                realmObjectCopy.realmSet$schedule(cachedscheduleObj);
            } else {
                realmObjectCopy.realmSet$schedule(org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.ScheduleColumnInfo) realm.getSchema().getColumnInfo(Schedule.class), scheduleObj, update, cache, flags));
            }
        }

        Card cardObj = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$card();
        if (cardObj == null) {
            realmObjectCopy.realmSet$card(null);
        } else {
            Card cachedcardObj = (Card) cache.get(cardObj);
            if (cachedcardObj != null) {
                realmObjectCopy.realmSet$card(cachedcardObj);
            } else {
                realmObjectCopy.realmSet$card(org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.CardColumnInfo) realm.getSchema().getColumnInfo(Card.class), cardObj, update, cache, flags));
            }
        }

        // Example: if instructionStep and completionStep hold the same Page instance, the first
        // copy is found in cache when the second is resolved, as long as the Page proxy registers
        // its copy the way this method registers the Task. Both columns then link to one Page row.
        Page instructionStepObj = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$instructionStep();
        if (instructionStepObj == null) {
            realmObjectCopy.realmSet$instructionStep(null);
        } else {
            Page cachedinstructionStepObj = (Page) cache.get(instructionStepObj);
            if (cachedinstructionStepObj != null) {
                realmObjectCopy.realmSet$instructionStep(cachedinstructionStepObj);
            } else {
                realmObjectCopy.realmSet$instructionStep(org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.PageColumnInfo) realm.getSchema().getColumnInfo(Page.class), instructionStepObj, update, cache, flags));
            }
        }

        Page completionStepObj = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$completionStep();
        if (completionStepObj == null) {
            realmObjectCopy.realmSet$completionStep(null);
        } else {
            Page cachedcompletionStepObj = (Page) cache.get(completionStepObj);
            if (cachedcompletionStepObj != null) {
                realmObjectCopy.realmSet$completionStep(cachedcompletionStepObj);
            } else {
                realmObjectCopy.realmSet$completionStep(org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.PageColumnInfo) realm.getSchema().getColumnInfo(Page.class), completionStepObj, update, cache, flags));
            }
        }

        ExtendedConfig extendedConfigObj = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$extendedConfig();
        if (extendedConfigObj == null) {
            realmObjectCopy.realmSet$extendedConfig(null);
        } else {
            ExtendedConfig cachedextendedConfigObj = (ExtendedConfig) cache.get(extendedConfigObj);
            if (cachedextendedConfigObj != null) {
                realmObjectCopy.realmSet$extendedConfig(cachedextendedConfigObj);
            } else {
                realmObjectCopy.realmSet$extendedConfig(org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.ExtendedConfigColumnInfo) realm.getSchema().getColumnInfo(ExtendedConfig.class), extendedConfigObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list untouched. Otherwise the list is cleared
        // and filled in source order, taking a cached copy or copying each element. Repeated
        // instances therefore become repeated links to one row, as long as that copy is in cache.
        RealmList<Field> fieldsList = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$fields();
        if (fieldsList != null) {
            RealmList<Field> fieldsRealmList = realmObjectCopy.realmGet$fields();
            fieldsRealmList.clear();

            for (int i = 0; i < fieldsList.size(); i++) {
                Field fieldsItem = fieldsList.get(i);
                Field cachefields = (Field) cache.get(fieldsItem);
                if (cachefields != null) {
                    fieldsRealmList.add(cachefields);
                } else {
                    fieldsRealmList.add(org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.FieldColumnInfo) realm.getSchema().getColumnInfo(Field.class), fieldsItem, update, cache, flags));
                }
            }
        }

        // Same clear-and-fill step as fields, for the Trigger list.
        RealmList<Trigger> triggersList = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) newObject).realmGet$triggers();
        if (triggersList != null) {
            RealmList<Trigger> triggersRealmList = realmObjectCopy.realmGet$triggers();
            triggersRealmList.clear();

            for (int i = 0; i < triggersList.size(); i++) {
                Trigger triggersItem = triggersList.get(i);
                Trigger cachetriggers = (Trigger) cache.get(triggersItem);
                if (cachetriggers != null) {
                    triggersRealmList.add(cachetriggers);
                } else {
                    triggersRealmList.add(org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.TriggerColumnInfo) realm.getSchema().getColumnInfo(Trigger.class), triggersItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is managed, and it is the value cached for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes one Task graph directly to the native tables without building proxies, and returns
     * its row index. An object already stored in a Realm with this path returns its existing
     * index. The new row goes into cache before links are followed, so a cycle back to this object
     * resolves to this index. Null strings are skipped, leaving the new row's initial value.
     * Primitives are written on every call. The trailing false on each native call marks the write
     * as an explicit value, not a default.
     */
    public static long insert(Realm realm, Task object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Task.class);
        // The raw native pointer lets the static Table.nativeSet* calls write columns without
        // going through Row objects.
        long tableNativePtr = table.getNativePtr();
        TaskColumnInfo columnInfo = (TaskColumnInfo) realm.getSchema().getColumnInfo(Task.class);
        long rowIndex = OsObject.createRow(table);
        // Registered before any nested insert, so a nested object that refers back to this Task
        // finds this row index instead of inserting another row.
        cache.put(object, rowIndex);
        String realmGet$identifier = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$identifier();
        if (realmGet$identifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
        }
        String realmGet$title = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$format = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$format();
        if (realmGet$format != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatIndex, rowIndex, realmGet$format, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowsSavingIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$allowsSaving(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowsRetroactiveCompletionIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$allowsRetroactiveCompletion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.estimatedMinutesIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$estimatedMinutes(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dormantIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$dormant(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$sortOrder(), false);

        // A link target reuses an index already in cache; otherwise it is inserted recursively
        // first. A null link is simply not written.
        Schedule schedule = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$schedule();
        if (schedule != null) {
            Long cacheschedule = cache.get(schedule);
            if (cacheschedule == null) {
                cacheschedule = org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.insert(realm, schedule, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.scheduleIndex, rowIndex, cacheschedule, false);
        }

        Card card = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$card();
        if (card != null) {
            Long cachecard = cache.get(card);
            if (cachecard == null) {
                cachecard = org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.insert(realm, card, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cardIndex, rowIndex, cachecard, false);
        }

        Page instructionStep = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$instructionStep();
        if (instructionStep != null) {
            Long cacheinstructionStep = cache.get(instructionStep);
            if (cacheinstructionStep == null) {
                cacheinstructionStep = org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.insert(realm, instructionStep, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.instructionStepIndex, rowIndex, cacheinstructionStep, false);
        }

        Page completionStep = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$completionStep();
        if (completionStep != null) {
            Long cachecompletionStep = cache.get(completionStep);
            if (cachecompletionStep == null) {
                cachecompletionStep = org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.insert(realm, completionStep, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.completionStepIndex, rowIndex, cachecompletionStep, false);
        }

        String realmGet$extendedConfigJson = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$extendedConfigJson();
        if (realmGet$extendedConfigJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extendedConfigJsonIndex, rowIndex, realmGet$extendedConfigJson, false);
        }

        ExtendedConfig extendedConfig = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$extendedConfig();
        if (extendedConfig != null) {
            Long cacheextendedConfig = cache.get(extendedConfig);
            if (cacheextendedConfig == null) {
                cacheextendedConfig = org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.insert(realm, extendedConfig, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.extendedConfigIndex, rowIndex, cacheextendedConfig, false);
        }

        // Elements are appended to the new row's list in source order. An element instance that
        // appears twice is inserted once and then linked again through its cached index. A null
        // list leaves the row's list as created.
        RealmList<Field> fieldsList = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$fields();
        if (fieldsList != null) {
            OsList fieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fieldsIndex);
            for (Field fieldsItem : fieldsList) {
                Long cacheItemIndexfields = cache.get(fieldsItem);
                if (cacheItemIndexfields == null) {
                    cacheItemIndexfields = org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.insert(realm, fieldsItem, cache);
                }
                fieldsOsList.addRow(cacheItemIndexfields);
            }
        }

        RealmList<Trigger> triggersList = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$triggers();
        if (triggersList != null) {
            OsList triggersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.triggersIndex);
            for (Trigger triggersItem : triggersList) {
                Long cacheItemIndextriggers = cache.get(triggersItem);
                if (cacheItemIndextriggers == null) {
                    cacheItemIndextriggers = org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.insert(realm, triggersItem, cache);
                }
                triggersOsList.addRow(cacheItemIndextriggers);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert. The table, the pointer and the column info are resolved once for all
     * objects. Every element must be a Task, or the cast throws ClassCastException. Objects
     * already in cache are skipped, so a duplicate in the iterator produces one row. Objects
     * stored in a Realm at this path are cached with their existing index and not copied. The
     * writes for each object match the single insert, except that links are written through
     * table.setLink.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Task.class);
        long tableNativePtr = table.getNativePtr();
        TaskColumnInfo columnInfo = (TaskColumnInfo) realm.getSchema().getColumnInfo(Task.class);
        Task object = null;
        while (objects.hasNext()) {
            object = (Task) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row is created for each Task that is neither cached nor already stored at
                // this path.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$identifier = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$identifier();
                if (realmGet$identifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
                }
                String realmGet$title = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$format = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$format();
                if (realmGet$format != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formatIndex, rowIndex, realmGet$format, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowsSavingIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$allowsSaving(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowsRetroactiveCompletionIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$allowsRetroactiveCompletion(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.estimatedMinutesIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$estimatedMinutes(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dormantIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$dormant(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$sortOrder(), false);

                Schedule schedule = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$schedule();
                if (schedule != null) {
                    Long cacheschedule = cache.get(schedule);
                    if (cacheschedule == null) {
                        cacheschedule = org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.insert(realm, schedule, cache);
                    }
                    table.setLink(columnInfo.scheduleIndex, rowIndex, cacheschedule, false);
                }

                Card card = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$card();
                if (card != null) {
                    Long cachecard = cache.get(card);
                    if (cachecard == null) {
                        cachecard = org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.insert(realm, card, cache);
                    }
                    table.setLink(columnInfo.cardIndex, rowIndex, cachecard, false);
                }

                Page instructionStep = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$instructionStep();
                if (instructionStep != null) {
                    Long cacheinstructionStep = cache.get(instructionStep);
                    if (cacheinstructionStep == null) {
                        cacheinstructionStep = org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.insert(realm, instructionStep, cache);
                    }
                    table.setLink(columnInfo.instructionStepIndex, rowIndex, cacheinstructionStep, false);
                }

                Page completionStep = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$completionStep();
                if (completionStep != null) {
                    Long cachecompletionStep = cache.get(completionStep);
                    if (cachecompletionStep == null) {
                        cachecompletionStep = org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.insert(realm, completionStep, cache);
                    }
                    table.setLink(columnInfo.completionStepIndex, rowIndex, cachecompletionStep, false);
                }

                String realmGet$extendedConfigJson = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$extendedConfigJson();
                if (realmGet$extendedConfigJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extendedConfigJsonIndex, rowIndex, realmGet$extendedConfigJson, false);
                }

                ExtendedConfig extendedConfig = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$extendedConfig();
                if (extendedConfig != null) {
                    Long cacheextendedConfig = cache.get(extendedConfig);
                    if (cacheextendedConfig == null) {
                        cacheextendedConfig = org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.insert(realm, extendedConfig, cache);
                    }
                    table.setLink(columnInfo.extendedConfigIndex, rowIndex, cacheextendedConfig, false);
                }

                // Same in-order append as the single insert: cached indices are reused and
                // uncached Fields are inserted first.
                RealmList<Field> fieldsList = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$fields();
                if (fieldsList != null) {
                    OsList fieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fieldsIndex);
                    for (Field fieldsItem : fieldsList) {
                        Long cacheItemIndexfields = cache.get(fieldsItem);
                        if (cacheItemIndexfields == null) {
                            cacheItemIndexfields = org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.insert(realm, fieldsItem, cache);
                        }
                        fieldsOsList.addRow(cacheItemIndexfields);
                    }
                }

                RealmList<Trigger> triggersList = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$triggers();
                if (triggersList != null) {
                    OsList triggersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.triggersIndex);
                    for (Trigger triggersItem : triggersList) {
                        Long cacheItemIndextriggers = cache.get(triggersItem);
                        if (cacheItemIndextriggers == null) {
                            cacheItemIndextriggers = org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.insert(realm, triggersItem, cache);
                        }
                        triggersOsList.addRow(cacheItemIndextriggers);
                    }
                }

            }
        }
    }

    /**
     * Variant of insert that overwrites instead of skipping: null strings are written as explicit
     * nulls, and null links are cleared. It still creates a new row with OsObject.createRow for
     * each Task that is not already stored at this path. It calls insertOrUpdate on linked
     * objects, so their own update rules apply.
     */
    public static long insertOrUpdate(Realm realm, Task object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Task.class);
        long tableNativePtr = table.getNativePtr();
        TaskColumnInfo columnInfo = (TaskColumnInfo) realm.getSchema().getColumnInfo(Task.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$identifier = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$identifier();
        if (realmGet$identifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
        } else {
            // Where insert leaves the cell untouched, this writes an explicit null.
            Table.nativeSetNull(tableNativePtr, columnInfo.identifierIndex, rowIndex, false);
        }
        String realmGet$title = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$format = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$format();
        if (realmGet$format != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatIndex, rowIndex, realmGet$format, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formatIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowsSavingIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$allowsSaving(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowsRetroactiveCompletionIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$allowsRetroactiveCompletion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.estimatedMinutesIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$estimatedMinutes(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dormantIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$dormant(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$sortOrder(), false);

        Schedule schedule = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$schedule();
        if (schedule != null) {
            Long cacheschedule = cache.get(schedule);
            if (cacheschedule == null) {
                cacheschedule = org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.insertOrUpdate(realm, schedule, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.scheduleIndex, rowIndex, cacheschedule, false);
        } else {
            // Clears the link instead of leaving it untouched, the counterpart of the explicit
            // null written for strings.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.scheduleIndex, rowIndex);
        }

        Card card = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$card();
        if (card != null) {
            Long cachecard = cache.get(card);
            if (cachecard == null) {
                cachecard = org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.insertOrUpdate(realm, card, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cardIndex, rowIndex, cachecard, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.cardIndex, rowIndex);
        }

        Page instructionStep = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$instructionStep();
        if (instructionStep != null) {
            Long cacheinstructionStep = cache.get(instructionStep);
            if (cacheinstructionStep == null) {
                cacheinstructionStep = org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.insertOrUpdate(realm, instructionStep, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.instructionStepIndex, rowIndex, cacheinstructionStep, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.instructionStepIndex, rowIndex);
        }

        Page completionStep = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$completionStep();
        if (completionStep != null) {
            Long cachecompletionStep = cache.get(completionStep);
            if (cachecompletionStep == null) {
                cachecompletionStep = org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.insertOrUpdate(realm, completionStep, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.completionStepIndex, rowIndex, cachecompletionStep, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.completionStepIndex, rowIndex);
        }

        String realmGet$extendedConfigJson = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$extendedConfigJson();
        if (realmGet$extendedConfigJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extendedConfigJsonIndex, rowIndex, realmGet$extendedConfigJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extendedConfigJsonIndex, rowIndex, false);
        }

        ExtendedConfig extendedConfig = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$extendedConfig();
        if (extendedConfig != null) {
            Long cacheextendedConfig = cache.get(extendedConfig);
            if (cacheextendedConfig == null) {
                cacheextendedConfig = org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.insertOrUpdate(realm, extendedConfig, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.extendedConfigIndex, rowIndex, cacheextendedConfig, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.extendedConfigIndex, rowIndex);
        }

        // Lists are reconciled against the stored list. On the row just created the stored list
        // starts empty, so a non-empty source takes the removeAll-and-append branch. For example,
        // three source Fields give removeAll on nothing, then three addRow calls. The equal-length
        // branch runs here only for an empty source, where its loop does nothing.
        OsList fieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fieldsIndex);
        RealmList<Field> fieldsList = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$fields();
        if (fieldsList != null && fieldsList.size() == fieldsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = fieldsList.size();
            for (int i = 0; i < objects; i++) {
                Field fieldsItem = fieldsList.get(i);
                Long cacheItemIndexfields = cache.get(fieldsItem);
                if (cacheItemIndexfields == null) {
                    cacheItemIndexfields = org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.insertOrUpdate(realm, fieldsItem, cache);
                }
                fieldsOsList.setRow(i, cacheItemIndexfields);
            }
        } else {
            // Also reached when the source list is null, which leaves the stored list empty.
            fieldsOsList.removeAll();
            if (fieldsList != null) {
                for (Field fieldsItem : fieldsList) {
                    Long cacheItemIndexfields = cache.get(fieldsItem);
                    if (cacheItemIndexfields == null) {
                        cacheItemIndexfields = org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.insertOrUpdate(realm, fieldsItem, cache);
                    }
                    fieldsOsList.addRow(cacheItemIndexfields);
                }
            }
        }

        // Same reconciliation for triggers, with uncached Trigger elements written through the
        // Trigger proxy's insertOrUpdate.
        OsList triggersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.triggersIndex);
        RealmList<Trigger> triggersList = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$triggers();
        if (triggersList != null && triggersList.size() == triggersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = triggersList.size();
            for (int i = 0; i < objects; i++) {
                Trigger triggersItem = triggersList.get(i);
                Long cacheItemIndextriggers = cache.get(triggersItem);
                if (cacheItemIndextriggers == null) {
                    cacheItemIndextriggers = org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.insertOrUpdate(realm, triggersItem, cache);
                }
                triggersOsList.setRow(i, cacheItemIndextriggers);
            }
        } else {
            triggersOsList.removeAll();
            if (triggersList != null) {
                for (Trigger triggersItem : triggersList) {
                    Long cacheItemIndextriggers = cache.get(triggersItem);
                    if (cacheItemIndextriggers == null) {
                        cacheItemIndextriggers = org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.insertOrUpdate(realm, triggersItem, cache);
                    }
                    triggersOsList.addRow(cacheItemIndextriggers);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same writes for each object and the table and column
     * info resolved once. Thanks to the cache check, a duplicate in the iterator is written once.
     * Every element must be a Task. The list-size locals are named objects_fields and
     * objects_triggers because the name objects is already taken by the iterator parameter.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Task.class);
        long tableNativePtr = table.getNativePtr();
        TaskColumnInfo columnInfo = (TaskColumnInfo) realm.getSchema().getColumnInfo(Task.class);
        Task object = null;
        while (objects.hasNext()) {
            object = (Task) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each Task not already cached and not stored at this path gets a new row.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$identifier = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$identifier();
                if (realmGet$identifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.identifierIndex, rowIndex, false);
                }
                String realmGet$title = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$format = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$format();
                if (realmGet$format != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formatIndex, rowIndex, realmGet$format, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formatIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowsSavingIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$allowsSaving(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowsRetroactiveCompletionIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$allowsRetroactiveCompletion(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.estimatedMinutesIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$estimatedMinutes(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dormantIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$dormant(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$sortOrder(), false);

                Schedule schedule = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$schedule();
                if (schedule != null) {
                    Long cacheschedule = cache.get(schedule);
                    if (cacheschedule == null) {
                        cacheschedule = org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.insertOrUpdate(realm, schedule, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.scheduleIndex, rowIndex, cacheschedule, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.scheduleIndex, rowIndex);
                }

                Card card = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$card();
                if (card != null) {
                    Long cachecard = cache.get(card);
                    if (cachecard == null) {
                        cachecard = org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.insertOrUpdate(realm, card, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.cardIndex, rowIndex, cachecard, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.cardIndex, rowIndex);
                }

                Page instructionStep = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$instructionStep();
                if (instructionStep != null) {
                    Long cacheinstructionStep = cache.get(instructionStep);
                    if (cacheinstructionStep == null) {
                        cacheinstructionStep = org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.insertOrUpdate(realm, instructionStep, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.instructionStepIndex, rowIndex, cacheinstructionStep, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.instructionStepIndex, rowIndex);
                }

                Page completionStep = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$completionStep();
                if (completionStep != null) {
                    Long cachecompletionStep = cache.get(completionStep);
                    if (cachecompletionStep == null) {
                        cachecompletionStep = org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.insertOrUpdate(realm, completionStep, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.completionStepIndex, rowIndex, cachecompletionStep, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.completionStepIndex, rowIndex);
                }

                String realmGet$extendedConfigJson = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$extendedConfigJson();
                if (realmGet$extendedConfigJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extendedConfigJsonIndex, rowIndex, realmGet$extendedConfigJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.extendedConfigJsonIndex, rowIndex, false);
                }

                ExtendedConfig extendedConfig = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$extendedConfig();
                if (extendedConfig != null) {
                    Long cacheextendedConfig = cache.get(extendedConfig);
                    if (cacheextendedConfig == null) {
                        cacheextendedConfig = org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.insertOrUpdate(realm, extendedConfig, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.extendedConfigIndex, rowIndex, cacheextendedConfig, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.extendedConfigIndex, rowIndex);
                }

                // As in the single insertOrUpdate, the list of a just-created row starts empty, so
                // the append branch handles every non-empty source list.
                OsList fieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fieldsIndex);
                RealmList<Field> fieldsList = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$fields();
                if (fieldsList != null && fieldsList.size() == fieldsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objects_fields = fieldsList.size();
                    for (int i = 0; i < objects_fields; i++) {
                        Field fieldsItem = fieldsList.get(i);
                        Long cacheItemIndexfields = cache.get(fieldsItem);
                        if (cacheItemIndexfields == null) {
                            cacheItemIndexfields = org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.insertOrUpdate(realm, fieldsItem, cache);
                        }
                        fieldsOsList.setRow(i, cacheItemIndexfields);
                    }
                } else {
                    fieldsOsList.removeAll();
                    if (fieldsList != null) {
                        for (Field fieldsItem : fieldsList) {
                            Long cacheItemIndexfields = cache.get(fieldsItem);
                            if (cacheItemIndexfields == null) {
                                cacheItemIndexfields = org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.insertOrUpdate(realm, fieldsItem, cache);
                            }
                            fieldsOsList.addRow(cacheItemIndexfields);
                        }
                    }
                }

                OsList triggersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.triggersIndex);
                RealmList<Trigger> triggersList = ((org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) object).realmGet$triggers();
                if (triggersList != null && triggersList.size() == triggersOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objects_triggers = triggersList.size();
                    for (int i = 0; i < objects_triggers; i++) {
                        Trigger triggersItem = triggersList.get(i);
                        Long cacheItemIndextriggers = cache.get(triggersItem);
                        if (cacheItemIndextriggers == null) {
                            cacheItemIndextriggers = org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.insertOrUpdate(realm, triggersItem, cache);
                        }
                        triggersOsList.setRow(i, cacheItemIndextriggers);
                    }
                } else {
                    triggersOsList.removeAll();
                    if (triggersList != null) {
                        for (Trigger triggersItem : triggersList) {
                            Long cacheItemIndextriggers = cache.get(triggersItem);
                            if (cacheItemIndextriggers == null) {
                                cacheItemIndextriggers = org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.insertOrUpdate(realm, triggersItem, cache);
                            }
                            triggersOsList.addRow(cacheItemIndextriggers);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Task, down to maxDepth. A null input, or a
     * currentDepth beyond maxDepth, gives null, so links just past the limit come back as null.
     * cache maps each managed object to its copy and to the shallowest depth at which it was
     * filled. A copy is reused when the object is met again at that depth or deeper. It is
     * refilled when met at a shallower depth, because more levels below it can then be copied.
     */
    public static Task createDetachedCopy(Task realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Task();
            // Registered before any property is copied, so a cycle back to this Task returns this
            // same unmanaged object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, (RealmModel) unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Task)cachedObject.object;
            }
            // Reached from a shallower depth than before. The existing object is refilled in place
            // and its recorded depth lowered, so every other reference to it sees the deeper copy.
            unmanagedObject = (org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface unmanagedCopy = unmanagedObject;
        org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface realmSource = (org_telrizo_mycap_data_projectrealm_config_TaskRealmProxyInterface) realmObject;
        // Scalars are copied at every depth that reaches this point. Only links and lists depend
        // on the remaining depth.
        unmanagedCopy.realmSet$identifier(realmSource.realmGet$identifier());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$format(realmSource.realmGet$format());
        unmanagedCopy.realmSet$allowsSaving(realmSource.realmGet$allowsSaving());
        unmanagedCopy.realmSet$allowsRetroactiveCompletion(realmSource.realmGet$allowsRetroactiveCompletion());
        unmanagedCopy.realmSet$estimatedMinutes(realmSource.realmGet$estimatedMinutes());
        unmanagedCopy.realmSet$dormant(realmSource.realmGet$dormant());
        unmanagedCopy.realmSet$sortOrder(realmSource.realmGet$sortOrder());

        // Deep copy of schedule
        unmanagedCopy.realmSet$schedule(org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.createDetachedCopy(realmSource.realmGet$schedule(), currentDepth + 1, maxDepth, cache));

        // Deep copy of card
        unmanagedCopy.realmSet$card(org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.createDetachedCopy(realmSource.realmGet$card(), currentDepth + 1, maxDepth, cache));

        // Deep copy of instructionStep
        unmanagedCopy.realmSet$instructionStep(org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.createDetachedCopy(realmSource.realmGet$instructionStep(), currentDepth + 1, maxDepth, cache));

        // Deep copy of completionStep
        unmanagedCopy.realmSet$completionStep(org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.createDetachedCopy(realmSource.realmGet$completionStep(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$extendedConfigJson(realmSource.realmGet$extendedConfigJson());

        // Deep copy of extendedConfig
        unmanagedCopy.realmSet$extendedConfig(org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.createDetachedCopy(realmSource.realmGet$extendedConfig(), currentDepth + 1, maxDepth, cache));

        // Deep copy of fields
        if (currentDepth == maxDepth) {
            // At the last allowed depth, the list is set to null rather than to an empty list,
            // because every element would sit at maxDepth + 1 and come back null. Example: with
            // maxDepth 0, the scalars are copied, each single link comes back null, and both lists
            // are null.
            unmanagedCopy.realmSet$fields(null);
        } else {
            RealmList<Field> managedfieldsList = realmSource.realmGet$fields();
            RealmList<Field> unmanagedfieldsList = new RealmList<Field>();
            unmanagedCopy.realmSet$fields(unmanagedfieldsList);
            // Each element is copied at nextDepth, and the element proxy compares that depth with
            // maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedfieldsList.size();
            for (int i = 0; i < size; i++) {
                Field item = org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.createDetachedCopy(managedfieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedfieldsList.add(item);
            }
        }

        // Deep copy of triggers
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$triggers(null);
        } else {
            RealmList<Trigger> managedtriggersList = realmSource.realmGet$triggers();
            RealmList<Trigger> unmanagedtriggersList = new RealmList<Trigger>();
            // The new list is attached before it is filled, so the copy already holds it while
            // nested copies are being made.
            unmanagedCopy.realmSet$triggers(unmanagedtriggersList);
            int nextDepth = currentDepth + 1;
            int size = managedtriggersList.size();
            for (int i = 0; i < size; i++) {
                Trigger item = org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.createDetachedCopy(managedtriggersList.get(i), nextDepth, maxDepth, cache);
                unmanagedtriggersList.add(item);
            }
        }

        return (Task) unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a proxy that can no longer be read, instead of reading columns.
     * Otherwise links are shown only by target class name or "null", and lists by their size, so
     * printing never walks the object graph. For example, a Task with three Fields prints
     * {fields:RealmList<Field>[3]}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Task = proxy[");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{format:");
        stringBuilder.append(realmGet$format());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowsSaving:");
        stringBuilder.append(realmGet$allowsSaving());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowsRetroactiveCompletion:");
        stringBuilder.append(realmGet$allowsRetroactiveCompletion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimatedMinutes:");
        stringBuilder.append(realmGet$estimatedMinutes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dormant:");
        stringBuilder.append(realmGet$dormant());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortOrder:");
        stringBuilder.append(realmGet$sortOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedule:");
        stringBuilder.append(realmGet$schedule() != null ? "Schedule" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{card:");
        stringBuilder.append(realmGet$card() != null ? "Card" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instructionStep:");
        stringBuilder.append(realmGet$instructionStep() != null ? "Page" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completionStep:");
        stringBuilder.append(realmGet$completionStep() != null ? "Page" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extendedConfigJson:");
        // The optional string is printed as its value or as the text "null".
        stringBuilder.append(realmGet$extendedConfigJson() != null ? realmGet$extendedConfigJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extendedConfig:");
        stringBuilder.append(realmGet$extendedConfig() != null ? "ExtendedConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fields:");
        stringBuilder.append("RealmList<Field>[").append(realmGet$fields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{triggers:");
        stringBuilder.append("RealmList<Trigger>[").append(realmGet$triggers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Other proxies read this to get the row index when linking to a Task, just as the setters
     * here do with their own targets.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row, not the field values: the Realm path, the table name
     * and the row index, combined with the multiplier 31. Changing a field therefore leaves the
     * hash unchanged, which is consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index by XOR-ing its high and low halves. For index 5 the high half
        // is 0, so the term adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index in the same table of a Realm at
     * the same path.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an unmanaged Task never equals a proxy, even with identical
        // field values.
        if (o == null || org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.class != o.getClass()) return false;
        org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy aTask = (org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTask.proxyState.getRealm$realm().getPath();
        // A null path is equal only to another null path; the table name is compared the same way
        // below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTask.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aTask.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
