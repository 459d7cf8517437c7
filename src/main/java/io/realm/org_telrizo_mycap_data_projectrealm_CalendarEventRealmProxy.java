/*
 * Binds the CalendarEvent model to a Realm table. Each proxy instance wraps one table row and
 * sends every field read and write through that row, while the static methods create, copy,
 * insert, import from JSON and detach CalendarEvent objects. Column positions come from
 * CalendarEventColumnInfo, built from the open Realm's schema and handed to each new proxy through
 * the thread-local BaseRealm.objectContext, which callers set just before constructing a proxy and
 * clear right after. Links to Task and Result, and the infiniteTaskResults list, are resolved
 * through the Task and Result proxy classes, with one identity cache passed down so each source
 * object is written only once per operation.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telrizo.mycap.data.projectrealm.CalendarEvent;
import org.telrizo.mycap.data.projectrealm.Result;
import org.telrizo.mycap.data.projectrealm.config.Task;

/**
 * Managed subclass of CalendarEvent. An instance stores no field values of its own, only
 * proxyState (Realm plus row), columnInfo and a lazily built list wrapper, so every accessor reads
 * or writes the live row and needs a valid Realm.
 */
@SuppressWarnings("all")
public class org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy extends CalendarEvent
    implements RealmObjectProxy, org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface {

    /**
     * Maps each of the eleven persisted fields to its column index in the schema of the open Realm
     * file. Columns are looked up by name, so the accessors never depend on column order, and they
     * read these indexes on every call.
     */
    static final class CalendarEventColumnInfo extends ColumnInfo {
        long identifierIndex;
        long taskIndex;
        long taskIdentifierIndex;
        long taskSortOrderIndex;
        long scheduleTypeIndex;
        long dateIndex;
        long enableDateIndex;
        long completedIndex;
        long resultIndex;
        long infiniteTaskResultsIndex;
        long showCompleteAnimationIndex;
        /**
         * Highest column index of the table, taken from the schema rather than counted from the
         * fields above; copy and update use it to size their OsObjectBuilder.
         */
        long maxColumnIndexValue;

        CalendarEventColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 11 matches the eleven addColumnDetails calls below; a new persisted
            // field needs a larger count, its own index field and a line in copy(ColumnInfo,
            // ColumnInfo).
            super(11);
            // The lookup name must equal the internal class name used in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, or no schema
            // info is found for this table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CalendarEvent");
            this.identifierIndex = addColumnDetails("identifier", "identifier", objectSchemaInfo);
            this.taskIndex = addColumnDetails("task", "task", objectSchemaInfo);
            this.taskIdentifierIndex = addColumnDetails("taskIdentifier", "taskIdentifier", objectSchemaInfo);
            this.taskSortOrderIndex = addColumnDetails("taskSortOrder", "taskSortOrder", objectSchemaInfo);
            this.scheduleTypeIndex = addColumnDetails("scheduleType", "scheduleType", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.enableDateIndex = addColumnDetails("enableDate", "enableDate", objectSchemaInfo);
            this.completedIndex = addColumnDetails("completed", "completed", objectSchemaInfo);
            this.resultIndex = addColumnDetails("result", "result", objectSchemaInfo);
            this.infiniteTaskResultsIndex = addColumnDetails("infiniteTaskResults", "infiniteTaskResults", objectSchemaInfo);
            this.showCompleteAnimationIndex = addColumnDetails("showCompleteAnimation", "showCompleteAnimation", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the base class records the mutable flag, then
         * copy(src, this) transfers every index, so the new instance reads the same columns as
         * src.
         */
        CalendarEventColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CalendarEventColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CalendarEventColumnInfo src = (CalendarEventColumnInfo) rawSrc;
            final CalendarEventColumnInfo dst = (CalendarEventColumnInfo) rawDst;
            dst.identifierIndex = src.identifierIndex;
            dst.taskIndex = src.taskIndex;
            dst.taskIdentifierIndex = src.taskIdentifierIndex;
            dst.taskSortOrderIndex = src.taskSortOrderIndex;
            dst.scheduleTypeIndex = src.scheduleTypeIndex;
            dst.dateIndex = src.dateIndex;
            dst.enableDateIndex = src.enableDateIndex;
            dst.completedIndex = src.completedIndex;
            dst.resultIndex = src.resultIndex;
            dst.infiniteTaskResultsIndex = src.infiniteTaskResultsIndex;
            dst.showCompleteAnimationIndex = src.showCompleteAnimationIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo,
     * describing the table layout this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor reads column indexes from it.
     */
    private CalendarEventColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction-time flags; its isUnderConstruction state
     * decides which branch each setter takes.
     */
    private ProxyState<CalendarEvent> proxyState;
    /**
     * Created on the first realmGet$infiniteTaskResults call and reused afterwards, so repeated
     * calls return the same RealmList over the row's link list.
     */
    private RealmList<Result> infiniteTaskResultsRealmList;

    /**
     * The constructor body expects proxyState to be set already; every construction site in this
     * class sets BaseRealm.objectContext first so realm$injectObjectContext can fill it. Marking
     * construction finished switches the setters from their default-value branch to the checked
     * write path.
     */
    org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early when already injected keeps the first row binding instead of taking
        // whatever the context holds on a later call.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CalendarEventColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CalendarEvent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, every setter returns without writing while construction is still in
        // progress, so field initializers of CalendarEvent cannot overwrite data already in the
        // row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields whose defaults must not be written during construction;
        // createOrUpdateUsingJsonObject fills it with the links it is about to set from JSON
        // itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$identifier() {
        // checkIfValid runs before each native read, so a read on a Realm that is no longer usable
        // fails here rather than inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'identifier' cannot be changed after object was created.");
        }
    }

    @Override
    public Task realmGet$task() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link cell is reported as null; otherwise a Task bound to the linked row is
        // returned, obtained with defaults rejected and no excluded fields, as newProxyInstance
        // does for this class.
        if (proxyState.getRow$realm().isNullLink(columnInfo.taskIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Task.class, proxyState.getRow$realm().getLink(columnInfo.taskIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$task(Task value) {
        // Construction-time branch: writes only when defaults are accepted and task is not in the
        // excluded names, so a link that a JSON import or copy is about to set is not created
        // twice.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("task")) {
                return;
            }
            // An unmanaged Task is first copied into this Realm so the link can point at a real
            // row; the copy, not the caller's object, is what gets linked.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.taskIndex);
            } else {
                proxyState.checkValidObject(value);
                // The trailing true marks the write as a default value, the flag every
                // construction-time write in this class passes, unlike the plain Row.setLink of
                // the normal branch.
                row.getTable().setLink(columnInfo.taskIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Normal path: after checking the Realm, null clears the link, and any other Task is
        // validated with checkValidObject before its row index is read; no copyToRealm happens
        // here, unlike the construction branch.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.taskIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.taskIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public String realmGet$taskIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.taskIdentifierIndex);
    }

    @Override
    public void realmSet$taskIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taskIdentifier' to null.");
            }
            // Written through the table with the default flag set, like every other
            // construction-time write.
            row.getTable().setString(columnInfo.taskIdentifierIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'taskIdentifier' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.taskIdentifierIndex, value);
    }

    @Override
    public int realmGet$taskSortOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.taskSortOrderIndex);
    }

    @Override
    public void realmSet$taskSortOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.taskSortOrderIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.taskSortOrderIndex, (long) value);
    }

    @Override
    public String realmGet$scheduleType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.scheduleTypeIndex);
    }

    @Override
    public void realmSet$scheduleType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleType' to null.");
            }
            row.getTable().setString(columnInfo.scheduleTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleType' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.scheduleTypeIndex, value);
    }

    @Override
    public Date realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable column: the isNull check returns null for an empty cell before getDate is
        // called.
        if (proxyState.getRow$realm().isNull(columnInfo.dateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.dateIndex);
    }

    @Override
    public void realmSet$date(Date value) {
        // Unlike the required strings, null is accepted here and stored as an empty cell through
        // setNull, in both the construction and normal branches.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dateIndex, value);
    }

    @Override
    public Date realmGet$enableDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.enableDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.enableDateIndex);
    }

    @Override
    public void realmSet$enableDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.enableDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.enableDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.enableDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.enableDateIndex, value);
    }

    @Override
    public boolean realmGet$completed() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.completedIndex);
    }

    @Override
    public void realmSet$completed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.completedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.completedIndex, value);
    }

    @Override
    public Result realmGet$result() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.resultIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Result.class, proxyState.getRow$realm().getLink(columnInfo.resultIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$result(Result value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("result")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.resultIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.resultIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.resultIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.resultIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public RealmList<Result> realmGet$infiniteTaskResults() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (infiniteTaskResultsRealmList != null) {
            return infiniteTaskResultsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.infiniteTaskResultsIndex);
            infiniteTaskResultsRealmList = new RealmList<Result>(Result.class, osList, proxyState.getRealm$realm());
            return infiniteTaskResultsRealmList;
        }
    }

    @Override
    public void realmSet$infiniteTaskResults(RealmList<Result> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("infiniteTaskResults")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Result> original = value;
                // A new list is filled so the caller's list is left as it was; null items and
                // already managed items are carried over unchanged.
                value = new RealmList<Result>();
                for (Result item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths reach this point; the write works on the OsList for this row's column, and
        // each element passes checkValidObject before its row index is used.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.infiniteTaskResultsIndex);
        // Lists of equal length are overwritten in place, otherwise the list is rebuilt.
        if (value != null && value.size() == osList.size()) {
            // Example: stored rows [4, 7, 9] and a three-item value on rows [9, 4, 7] become [9,
            // 4, 7] slot by slot; when value is this same list, each slot is rewritten with its
            // own row, so nothing is lost the way removeAll first would lose it.
            for (int i = 0, size = value.size(); i < size; i++) {
                Result linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Lengths differ or value is null: the list is emptied first, so null leaves it empty;
            // otherwise the Results are appended in order, e.g. two items written over a
            // three-item list leave exactly those two.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0, size = value.size(); i < size; i++) {
                Result linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public boolean realmGet$showCompleteAnimation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.showCompleteAnimationIndex);
    }

    @Override
    public void realmSet$showCompleteAnimation(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.showCompleteAnimationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showCompleteAnimationIndex, value);
    }

    /**
     * Describes the expected table: the builder gets the class name, eleven persisted properties
     * and no computed ones, and after the type each scalar property carries flags for primary key,
     * indexed and required, in line with which setters accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CalendarEvent", 11, 0);
        // identifier is the only primary key, indexed and required; it is the column that the
        // insert, update and JSON paths search with findFirstString.
        builder.addPersistedProperty("identifier", RealmFieldType.STRING, true, true, true);
        // Link properties take no flags; task and result each hold one optional link, while
        // infiniteTaskResults below is a LIST of Result rows.
        builder.addPersistedLinkProperty("task", RealmFieldType.OBJECT, "Task");
        builder.addPersistedProperty("taskIdentifier", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("taskSortOrder", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("scheduleType", RealmFieldType.STRING, false, false, true);
        // date and enableDate are the only optional scalars, which is why their setters accept
        // null while the string, integer and boolean columns reject it.
        builder.addPersistedProperty("date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("enableDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("completed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("result", RealmFieldType.OBJECT, "Result");
        builder.addPersistedLinkProperty("infiniteTaskResults", RealmFieldType.LIST, "Result");
        builder.addPersistedProperty("showCompleteAnimation", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info from the live schema; callers pass it on to copyOrUpdate, copy and
     * update.
     */
    public static CalendarEventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CalendarEventColumnInfo(schemaInfo);
    }

    /**
     * Internal table name; every occurrence of this string in the class must stay identical for
     * the schema and column lookups to meet.
     */
    public static String getSimpleClassName() {
        return "CalendarEvent";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CalendarEvent";
    }

    /**
     * Creates or updates one managed CalendarEvent from a JSONObject and returns it. With update
     * true and a row whose identifier matches, a proxy is wrapped around that row; otherwise a new
     * object is created with the given primary key. Fields are then applied one by one, and only
     * keys present in the JSON are written, so absent keys keep the row's current or default
     * values.
     */
    public static CalendarEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields that the JSON will set explicitly; the capacity of 3 matches
        // the three link fields task, result and infiniteTaskResults.
        final List<String> excludeFields = new ArrayList<String>(3);
        org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(CalendarEvent.class);
            long pkColumnIndex = ((CalendarEventColumnInfo)realm.getSchema().getColumnInfo(CalendarEvent.class)).identifierIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true for a missing key, so an absent or null identifier skips the
            // lookup, leaves rowIndex at NO_MATCH and falls through to the creation step below.
            if (!json.isNull("identifier")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The row is bound with defaults rejected and nothing excluded, so building
                    // the proxy writes no field; the finally clears the thread-local context even
                    // when construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CalendarEvent.class), false, Collections.<String> emptyList());
                    obj = new io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or the lookup found no row.
        if (obj == null) {
            // Link fields present in the JSON are excluded from default-value writes, so a default
            // Task, Result or list coming from CalendarEvent's initializers is not stored before
            // the JSON values replace it.
            if (json.has("task")) {
                excludeFields.add("task");
            }
            if (json.has("result")) {
                excludeFields.add("result");
            }
            if (json.has("infiniteTaskResults")) {
                excludeFields.add("infiniteTaskResults");
            }
            // createObjectInternal gets the primary key, null included, accepts default values
            // except for the excluded links, and returns the proxy over the new row.
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy) realm.createObjectInternal(CalendarEvent.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy) realm.createObjectInternal(CalendarEvent.class, json.getString("identifier"), true, excludeFields);
                }
            } else {
                // The key is required even when update is true, because a failed lookup falls
                // through to creation, which needs a primary key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'identifier'.");
            }
        }
        // A nested JSON object is created or updated through the Task proxy with the same update
        // flag and then linked; JSON null clears the link.
        if (json.has("task")) {
            if (json.isNull("task")) {
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$task(null);
            } else {
                Task taskObj = org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("task"), update);
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$task(taskObj);
            }
        }
        // Required string: a JSON null is passed on and rejected by realmSet$taskIdentifier with
        // IllegalArgumentException, after the object already exists.
        if (json.has("taskIdentifier")) {
            if (json.isNull("taskIdentifier")) {
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$taskIdentifier(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$taskIdentifier((String) json.getString("taskIdentifier"));
            }
        }
        // Integer and boolean fields reject JSON null here before any setter runs; getInt narrows
        // a fractional number, so 3.7 is stored as 3.
        if (json.has("taskSortOrder")) {
            if (json.isNull("taskSortOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taskSortOrder' to null.");
            } else {
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$taskSortOrder((int) json.getInt("taskSortOrder"));
            }
        }
        if (json.has("scheduleType")) {
            if (json.isNull("scheduleType")) {
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$scheduleType(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$scheduleType((String) json.getString("scheduleType"));
            }
        }
        // A string date is parsed by JsonUtils.stringToDate, any other value is read with getLong
        // as milliseconds since the epoch; e.g. 86400000 becomes one day after the epoch.
        if (json.has("date")) {
            if (json.isNull("date")) {
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$date(null);
            } else {
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("enableDate")) {
            if (json.isNull("enableDate")) {
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$enableDate(null);
            } else {
                Object timestamp = json.get("enableDate");
                if (timestamp instanceof String) {
                    ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$enableDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$enableDate(new Date(json.getLong("enableDate")));
                }
            }
        }
        // Same null rule as taskSortOrder; getBoolean also accepts the strings true and false.
        if (json.has("completed")) {
            if (json.isNull("completed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'completed' to null.");
            } else {
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$completed((boolean) json.getBoolean("completed"));
            }
        }
        if (json.has("result")) {
            if (json.isNull("result")) {
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$result(null);
            } else {
                Result resultObj = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("result"), update);
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$result(resultObj);
            }
        }
        // The managed list is emptied first, then each array element is created or updated through
        // the Result proxy and appended, so the list ends with exactly the array's items in array
        // order; an element that is not an object makes getJSONObject throw.
        if (json.has("infiniteTaskResults")) {
            if (json.isNull("infiniteTaskResults")) {
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$infiniteTaskResults(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmGet$infiniteTaskResults().clear();
                JSONArray array = json.getJSONArray("infiniteTaskResults");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Result resultObj = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmGet$infiniteTaskResults().add(resultObj);
                }
            }
        }
        if (json.has("showCompleteAnimation")) {
            if (json.isNull("showCompleteAnimation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showCompleteAnimation' to null.");
            } else {
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj).realmSet$showCompleteAnimation((boolean) json.getBoolean("showCompleteAnimation"));
            }
        }
        // obj is non-null here: either the matched row's proxy or the newly created object.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged CalendarEvent, then copies it into the
     * Realm and returns the managed copy. Nested Task and Result objects are read by their own
     * proxy classes where they appear in the stream, and any name not listed is skipped, so field
     * order in the input does not matter.
     */
    @TargetApi(11)
    public static CalendarEvent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are collected on a plain CalendarEvent and reach the Realm only through
        // copyToRealm at the end.
        CalendarEvent obj = new CalendarEvent();
        org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface objProxy = (org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$identifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$identifier(null);
                }
                // A null identifier still counts as present, so only a missing key triggers the
                // exception after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("task")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$task(null);
                } else {
                    // The nested call consumes the whole Task object from the reader before the
                    // loop moves on to the next name.
                    Task taskObj = org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$task(taskObj);
                }
            } else if (name.equals("taskIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$taskIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$taskIdentifier(null);
                }
            } else if (name.equals("taskSortOrder")) {
                // The null token is skipped before throwing, so the reader sits past the value;
                // nothing read so far reaches the Realm because copyToRealm is never called.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'taskSortOrder' to null.");
                } else {
                    objProxy.realmSet$taskSortOrder((int) reader.nextInt());
                }
            } else if (name.equals("scheduleType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$scheduleType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$scheduleType(null);
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$date(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("enableDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$enableDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$enableDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$enableDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("completed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'completed' to null.");
                } else {
                    objProxy.realmSet$completed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("result")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$result(null);
                } else {
                    Result resultObj = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$result(resultObj);
                }
            } else if (name.equals("infiniteTaskResults")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$infiniteTaskResults(null);
                } else {
                    // A fresh list is set first, then each array element read as a Result is
                    // appended through the getter, keeping array order.
                    objProxy.realmSet$infiniteTaskResults(new RealmList<Result>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Result resultObj = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$infiniteTaskResults().add(resultObj);
                    }
                    reader.endArray();
                }
            } else if (name.equals("showCompleteAnimation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showCompleteAnimation' to null.");
                } else {
                    objProxy.realmSet$showCompleteAnimation((boolean) reader.nextBoolean());
                }
            } else {
                // Unrecognised names are skipped together with their whole value, nested objects
                // and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed, so a missing key still leaves the
        // reader at the end of the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'identifier'.");
        }
        // copyToRealm turns the unmanaged object into a managed one; callers get the returned
        // reference, not the local instance filled above.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Wraps an existing row in a proxy without writing to it: the context is set with defaults
     * rejected and no exclusions, the constructor injects it, and the context is cleared for the
     * next caller.
     */
    private static org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CalendarEvent.class), false, Collections.<String>emptyList());
        io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy obj = new io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy();
        // Clearing matters because realm$injectObjectContext reads whatever the context holds for
        // the next proxy built on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed CalendarEvent for object: the object itself if it already belongs to this
     * Realm file, a cached result if this operation already handled it, the existing row updated
     * in place when update is true and the identifier matches, or else a new copy. The cache maps
     * source objects to their managed results across the whole recursive copy, so shared or cyclic
     * references end up as one row.
     */
    public static CalendarEvent copyOrUpdate(Realm realm, CalendarEventColumnInfo columnInfo, CalendarEvent object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm instance on another thread is refused; one on the
                // same thread but with a different file path is copied like an unmanaged object.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file: the object is already stored, so nothing is copied or updated even
                // when update is true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already copied or matched earlier in the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CalendarEvent) cachedRealmObject;
        } else {
            org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(CalendarEvent.class);
                // The lookup uses the source's identifier; despite its name, pkColumnIndex holds a
                // row index here, and NO_MATCH turns the update into a plain copy.
                long pkColumnIndex = table.findFirstString(columnInfo.identifierIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$identifier());
                if (pkColumnIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(pkColumnIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy();
                        // Cached before update runs, so a link back to this object met during
                        // update resolves to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update rewrites the matched row from object; copy creates a new row.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged or foreign CalendarEvent and returns its proxy. Scalar
     * fields go into an OsObjectBuilder first, the row is created and cached, and only then are
     * links and the list filled, each linked object taken from the cache or copied recursively
     * through copyOrUpdate with the same update flag.
     */
    public static CalendarEvent copy(Realm realm, CalendarEventColumnInfo columnInfo, CalendarEvent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CalendarEvent) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            Table table = realm.getTable(CalendarEvent.class);
            // Sized by maxColumnIndexValue; flags pass through to the builder unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.identifierIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) newObject).realmGet$identifier());
            builder.addString(columnInfo.taskIdentifierIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) newObject).realmGet$taskIdentifier());
            builder.addInteger(columnInfo.taskSortOrderIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) newObject).realmGet$taskSortOrder());
            builder.addString(columnInfo.scheduleTypeIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) newObject).realmGet$scheduleType());
            builder.addDate(columnInfo.dateIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) newObject).realmGet$date());
            builder.addDate(columnInfo.enableDateIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) newObject).realmGet$enableDate());
            builder.addBoolean(columnInfo.completedIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) newObject).realmGet$completed());
            builder.addBoolean(columnInfo.showCompleteAnimationIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) newObject).realmGet$showCompleteAnimation());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // newProxyInstance binds the new row with defaults rejected, so constructing the proxy
            // writes nothing over the values just built.
            io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            Task taskObj = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) newObject).realmGet$task();
            if (taskObj == null) {
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) realmObjectCopy).realmSet$task(null);
            } else {
                // A cache hit reuses the managed Task already produced in this operation;
                // otherwise the Task proxy copies or updates it using its own column info.
                Task cachetask = (Task) cache.get(taskObj);
                if (cachetask != null) {
                    ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) realmObjectCopy).realmSet$task(cachetask);
                } else {
                    org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.TaskColumnInfo taskColumnInfo = (org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.TaskColumnInfo) realm.getSchema().getColumnInfo(Task.class);
                    Task taskCopy = org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.copyOrUpdate(realm, taskColumnInfo, taskObj, update, cache, flags);
                    ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) realmObjectCopy).realmSet$task(taskCopy);
                }
            }

            // Same cache-then-copyOrUpdate resolution as task, through the Result proxy.
            Result resultObj = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) newObject).realmGet$result();
            if (resultObj == null) {
                ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) realmObjectCopy).realmSet$result(null);
            } else {
                Result cacheresult = (Result) cache.get(resultObj);
                if (cacheresult != null) {
                    ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) realmObjectCopy).realmSet$result(cacheresult);
                } else {
                    org_telrizo_mycap_data_projectrealm_ResultRealmProxy.ResultColumnInfo resultColumnInfo = (org_telrizo_mycap_data_projectrealm_ResultRealmProxy.ResultColumnInfo) realm.getSchema().getColumnInfo(Result.class);
                    Result resultCopy = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.copyOrUpdate(realm, resultColumnInfo, resultObj, update, cache, flags);
                    ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) realmObjectCopy).realmSet$result(resultCopy);
                }
            }

            RealmList<Result> infiniteTaskResultsList = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) newObject).realmGet$infiniteTaskResults();
            // A null source list leaves the new row's list untouched; a non-null one is cleared
            // and refilled in order, each item taken from the cache or copied through the Result
            // proxy.
            if (infiniteTaskResultsList != null) {
                RealmList<Result> infiniteTaskResultsRealmList = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) realmObjectCopy).realmGet$infiniteTaskResults();
                infiniteTaskResultsRealmList.clear();
                for (int i = 0; i < infiniteTaskResultsList.size(); i++) {
                    Result infiniteTaskResultsItem = infiniteTaskResultsList.get(i);
                    Result cacheinfiniteTaskResults = (Result) cache.get(infiniteTaskResultsItem);
                    if (cacheinfiniteTaskResults != null) {
                        infiniteTaskResultsRealmList.add(cacheinfiniteTaskResults);
                    } else {
                        infiniteTaskResultsRealmList.add(org_telrizo_mycap_data_projectrealm_ResultRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_ResultRealmProxy.ResultColumnInfo) realm.getSchema().getColumnInfo(Result.class), infiniteTaskResultsItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes one CalendarEvent as a new row with the native setters, without building proxies, and
     * returns its row index. An object already managed by this Realm file just returns its own row
     * index. An existing row with the same identifier goes to the duplicate-key exception, and
     * null strings, dates and links are not written at all.
     */
    public static long insert(Realm realm, CalendarEvent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        CalendarEventColumnInfo columnInfo = (CalendarEventColumnInfo) realm.getSchema().getColumnInfo(CalendarEvent.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        java.lang.String primaryKeyValue = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$identifier();
        long rowIndex = Table.NO_MATCH;
        // A null identifier skips the search, so createRowWithPrimaryKey is asked for a row keyed
        // by null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A plain insert never reuses a row: a matching identifier is handed to
            // throwDuplicatePrimaryKeyException instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before the links are written, so a Task or Result that leads back to
        // this object finds its row index instead of inserting it again.
        cache.put(object, rowIndex);
        Task taskObj = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$task();
        if (taskObj != null) {
            Long cachetask = cache.get(taskObj);
            if (cachetask == null) {
                // A linked Task not yet seen is inserted through the Task proxy with the same
                // cache, and the returned row index becomes the link target.
                cachetask = org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.insert(realm, taskObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.taskIndex, rowIndex, cachetask, false);
        }
        String realmGet$taskIdentifier = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$taskIdentifier();
        if (realmGet$taskIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taskIdentifierIndex, rowIndex, realmGet$taskIdentifier, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.taskSortOrderIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$taskSortOrder(), false);
        String realmGet$scheduleType = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$scheduleType();
        if (realmGet$scheduleType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scheduleTypeIndex, rowIndex, realmGet$scheduleType, false);
        }
        Date realmGet$date = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            // Dates are stored as their getTime milliseconds, e.g. new Date(1000) writes the
            // timestamp 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        }
        Date realmGet$enableDate = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$enableDate();
        if (realmGet$enableDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.enableDateIndex, rowIndex, realmGet$enableDate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$completed(), false);
        // Same cache-or-insert resolution as task, through the Result proxy.
        Result resultObj = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$result();
        if (resultObj != null) {
            Long cacheresult = cache.get(resultObj);
            if (cacheresult == null) {
                cacheresult = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insert(realm, resultObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.resultIndex, rowIndex, cacheresult, false);
        }
        RealmList<Result> infiniteTaskResultsList = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$infiniteTaskResults();
        if (infiniteTaskResultsList != null) {
            // A native list handle over the new row's column; items are appended in source order,
            // each inserted once because the cache is shared.
            OsList infiniteTaskResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.infiniteTaskResultsIndex);
            for (Result infiniteTaskResultsItem : infiniteTaskResultsList) {
                Long cacheItemIndexinfiniteTaskResults = cache.get(infiniteTaskResultsItem);
                if (cacheItemIndexinfiniteTaskResults == null) {
                    cacheItemIndexinfiniteTaskResults = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insert(realm, infiniteTaskResultsItem, cache);
                }
                infiniteTaskResultsOsList.addRow(cacheItemIndexinfiniteTaskResults);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showCompleteAnimationIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$showCompleteAnimation(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert over an iterator, resolving table and column info once for all objects.
     * Objects already in the cache are skipped, managed objects of this file only record their row
     * index, and every other object follows the single-object insert rules, including the
     * duplicate-key check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        CalendarEventColumnInfo columnInfo = (CalendarEventColumnInfo) realm.getSchema().getColumnInfo(CalendarEvent.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // The cache test also skips objects inserted earlier in this call as links of another
            // CalendarEvent.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                java.lang.String primaryKeyValue = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$identifier();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Task taskObj = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$task();
                if (taskObj != null) {
                    Long cachetask = cache.get(taskObj);
                    if (cachetask == null) {
                        cachetask = org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.insert(realm, taskObj, cache);
                    }
                    // Links here go through table.setLink rather than Table.nativeSetLink, with
                    // the same false default flag.
                    table.setLink(columnInfo.taskIndex, rowIndex, cachetask, false);
                }
                String realmGet$taskIdentifier = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$taskIdentifier();
                if (realmGet$taskIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.taskIdentifierIndex, rowIndex, realmGet$taskIdentifier, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.taskSortOrderIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$taskSortOrder(), false);
                String realmGet$scheduleType = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$scheduleType();
                if (realmGet$scheduleType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scheduleTypeIndex, rowIndex, realmGet$scheduleType, false);
                }
                Date realmGet$date = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                }
                Date realmGet$enableDate = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$enableDate();
                if (realmGet$enableDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.enableDateIndex, rowIndex, realmGet$enableDate.getTime(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$completed(), false);
                Result resultObj = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$result();
                if (resultObj != null) {
                    Long cacheresult = cache.get(resultObj);
                    if (cacheresult == null) {
                        cacheresult = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insert(realm, resultObj, cache);
                    }
                    table.setLink(columnInfo.resultIndex, rowIndex, cacheresult, false);
                }
                RealmList<Result> infiniteTaskResultsList = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$infiniteTaskResults();
                if (infiniteTaskResultsList != null) {
                    OsList infiniteTaskResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.infiniteTaskResultsIndex);
                    for (Result infiniteTaskResultsItem : infiniteTaskResultsList) {
                        Long cacheItemIndexinfiniteTaskResults = cache.get(infiniteTaskResultsItem);
                        if (cacheItemIndexinfiniteTaskResults == null) {
                            cacheItemIndexinfiniteTaskResults = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insert(realm, infiniteTaskResultsItem, cache);
                        }
                        infiniteTaskResultsOsList.addRow(cacheItemIndexinfiniteTaskResults);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showCompleteAnimationIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$showCompleteAnimation(), false);
            }
        }
    }

    /**
     * Writes one CalendarEvent by primary key, updating the matching row or creating one, and
     * returns the row index. Unlike insert there is no duplicate check, and every non-key column
     * is written, with nulls clearing links and cells, so the row ends up mirroring the source
     * object.
     */
    public static long insertOrUpdate(Realm realm, CalendarEvent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        CalendarEventColumnInfo columnInfo = (CalendarEventColumnInfo) realm.getSchema().getColumnInfo(CalendarEvent.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        java.lang.String primaryKeyValue = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$identifier();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing row is created; a match is reused and overwritten below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Task taskObj = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$task();
        if (taskObj != null) {
            Long cachetask = cache.get(taskObj);
            if (cachetask == null) {
                cachetask = org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.insertOrUpdate(realm, taskObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.taskIndex, rowIndex, cachetask, false);
        } else {
            // A null task clears any link the existing row had, rather than leaving it as insert
            // would.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.taskIndex, rowIndex);
        }
        String realmGet$taskIdentifier = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$taskIdentifier();
        if (realmGet$taskIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taskIdentifierIndex, rowIndex, realmGet$taskIdentifier, false);
        } else {
            // A null taskIdentifier is written as null with nativeSetNull rather than skipped,
            // unlike in insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.taskIdentifierIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.taskSortOrderIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$taskSortOrder(), false);
        String realmGet$scheduleType = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$scheduleType();
        if (realmGet$scheduleType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scheduleTypeIndex, rowIndex, realmGet$scheduleType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scheduleTypeIndex, rowIndex, false);
        }
        Date realmGet$date = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        Date realmGet$enableDate = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$enableDate();
        if (realmGet$enableDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.enableDateIndex, rowIndex, realmGet$enableDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enableDateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$completed(), false);
        Result resultObj = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$result();
        if (resultObj != null) {
            Long cacheresult = cache.get(resultObj);
            if (cacheresult == null) {
                cacheresult = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insertOrUpdate(realm, resultObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.resultIndex, rowIndex, cacheresult, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.resultIndex, rowIndex);
        }
        // The stored list is opened before deciding, because its current size selects between
        // overwriting in place and rebuilding.
        OsList infiniteTaskResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.infiniteTaskResultsIndex);
        RealmList<Result> infiniteTaskResultsList = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$infiniteTaskResults();
        if (infiniteTaskResultsList != null && infiniteTaskResultsList.size() == infiniteTaskResultsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = infiniteTaskResultsList.size();
            // Example: a stored list of two rows updated from a two-item source overwrites slots 0
            // and 1; a three-item source instead takes the removeAll branch and appends three.
            for (int i = 0; i < objects; i++) {
                Result infiniteTaskResultsItem = infiniteTaskResultsList.get(i);
                Long cacheItemIndexinfiniteTaskResults = cache.get(infiniteTaskResultsItem);
                if (cacheItemIndexinfiniteTaskResults == null) {
                    cacheItemIndexinfiniteTaskResults = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insertOrUpdate(realm, infiniteTaskResultsItem, cache);
                }
                infiniteTaskResultsOsList.setRow(i, cacheItemIndexinfiniteTaskResults);
            }
        } else {
            // A null source list leaves the stored list empty after removeAll.
            infiniteTaskResultsOsList.removeAll();
            if (infiniteTaskResultsList != null) {
                for (Result infiniteTaskResultsItem : infiniteTaskResultsList) {
                    Long cacheItemIndexinfiniteTaskResults = cache.get(infiniteTaskResultsItem);
                    if (cacheItemIndexinfiniteTaskResults == null) {
                        cacheItemIndexinfiniteTaskResults = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insertOrUpdate(realm, infiniteTaskResultsItem, cache);
                    }
                    infiniteTaskResultsOsList.addRow(cacheItemIndexinfiniteTaskResults);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showCompleteAnimationIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$showCompleteAnimation(), false);
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate: cached objects are skipped, managed objects of this file
     * only get their row index cached, and the rest are matched by identifier or created, then
     * fully rewritten as in the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        CalendarEventColumnInfo columnInfo = (CalendarEventColumnInfo) realm.getSchema().getColumnInfo(CalendarEvent.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                java.lang.String primaryKeyValue = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$identifier();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Task taskObj = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$task();
                if (taskObj != null) {
                    Long cachetask = cache.get(taskObj);
                    if (cachetask == null) {
                        cachetask = org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.insertOrUpdate(realm, taskObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.taskIndex, rowIndex, cachetask, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.taskIndex, rowIndex);
                }
                String realmGet$taskIdentifier = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$taskIdentifier();
                if (realmGet$taskIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.taskIdentifierIndex, rowIndex, realmGet$taskIdentifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.taskIdentifierIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.taskSortOrderIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$taskSortOrder(), false);
                String realmGet$scheduleType = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$scheduleType();
                if (realmGet$scheduleType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scheduleTypeIndex, rowIndex, realmGet$scheduleType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scheduleTypeIndex, rowIndex, false);
                }
                Date realmGet$date = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
                }
                Date realmGet$enableDate = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$enableDate();
                if (realmGet$enableDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.enableDateIndex, rowIndex, realmGet$enableDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.enableDateIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$completed(), false);
                Result resultObj = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$result();
                if (resultObj != null) {
                    Long cacheresult = cache.get(resultObj);
                    if (cacheresult == null) {
                        cacheresult = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insertOrUpdate(realm, resultObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.resultIndex, rowIndex, cacheresult, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.resultIndex, rowIndex);
                }
                OsList infiniteTaskResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.infiniteTaskResultsIndex);
                RealmList<Result> infiniteTaskResultsList = ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$infiniteTaskResults();
                if (infiniteTaskResultsList != null && infiniteTaskResultsList.size() == infiniteTaskResultsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = infiniteTaskResultsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Result infiniteTaskResultsItem = infiniteTaskResultsList.get(i);
                        Long cacheItemIndexinfiniteTaskResults = cache.get(infiniteTaskResultsItem);
                        if (cacheItemIndexinfiniteTaskResults == null) {
                            cacheItemIndexinfiniteTaskResults = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insertOrUpdate(realm, infiniteTaskResultsItem, cache);
                        }
                        infiniteTaskResultsOsList.setRow(i, cacheItemIndexinfiniteTaskResults);
                    }
                } else {
                    infiniteTaskResultsOsList.removeAll();
                    if (infiniteTaskResultsList != null) {
                        for (Result infiniteTaskResultsItem : infiniteTaskResultsList) {
                            Long cacheItemIndexinfiniteTaskResults = cache.get(infiniteTaskResultsItem);
                            if (cacheItemIndexinfiniteTaskResults == null) {
                                cacheItemIndexinfiniteTaskResults = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insertOrUpdate(realm, infiniteTaskResultsItem, cache);
                            }
                            infiniteTaskResultsOsList.addRow(cacheItemIndexinfiniteTaskResults);
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showCompleteAnimationIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) object).realmGet$showCompleteAnimation(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links down to maxDepth. Depth counts link
     * hops from the starting object: links are copied at currentDepth + 1, and anything past
     * maxDepth becomes null. The cache records each copy with the shallowest depth it was reached
     * at, so an object reached again at a lower depth is refilled to copy more of its graph, while
     * deeper repeats reuse the existing copy.
     */
    public static CalendarEvent createDetachedCopy(CalendarEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: a CalendarEvent reached at depth 2 with maxDepth 1 returns null right away, as
        // a null realmObject does.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CalendarEvent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CalendarEvent();
            // A new copy is cached before its fields are filled, so a cycle back to this object
            // returns the copy being built.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at minDepth 1 and reached now at depth 2, the existing copy is
                // returned as is; reached at depth 0, it is refilled below and minDepth becomes 0.
                return (CalendarEvent) cachedObject.object;
            }
            unmanagedObject = (CalendarEvent) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface unmanagedCopy = (org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) unmanagedObject;
        org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface realmSource = (org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) realmObject;
        // unmanagedObject is a plain CalendarEvent, not this proxy, so the primary-key refusal of
        // realmSet$identifier above does not apply to it.
        unmanagedCopy.realmSet$identifier(realmSource.realmGet$identifier());

        // Deep copy of task
        unmanagedCopy.realmSet$task(org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.createDetachedCopy(realmSource.realmGet$task(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$taskIdentifier(realmSource.realmGet$taskIdentifier());
        unmanagedCopy.realmSet$taskSortOrder(realmSource.realmGet$taskSortOrder());
        unmanagedCopy.realmSet$scheduleType(realmSource.realmGet$scheduleType());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$enableDate(realmSource.realmGet$enableDate());
        unmanagedCopy.realmSet$completed(realmSource.realmGet$completed());

        // Deep copy of result
        unmanagedCopy.realmSet$result(org_telrizo_mycap_data_projectrealm_ResultRealmProxy.createDetachedCopy(realmSource.realmGet$result(), currentDepth + 1, maxDepth, cache));

        // Deep copy of infiniteTaskResults
        if (currentDepth == maxDepth) {
            // At maxDepth the list is one hop too far, so it is set to null rather than to an
            // empty list; below that, each Result is detached at the next depth.
            unmanagedCopy.realmSet$infiniteTaskResults(null);
        } else {
            RealmList<Result> managedinfiniteTaskResultsList = realmSource.realmGet$infiniteTaskResults();
            RealmList<Result> unmanagedinfiniteTaskResultsList = new RealmList<Result>();
            // The empty list is attached before it is filled, so items added in the loop show up
            // in the copy.
            unmanagedCopy.realmSet$infiniteTaskResults(unmanagedinfiniteTaskResultsList);
            int nextDepth = currentDepth + 1;
            int size = managedinfiniteTaskResultsList.size();
            for (int i = 0; i < size; i++) {
                Result item = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.createDetachedCopy(managedinfiniteTaskResultsList.get(i), nextDepth, maxDepth, cache);
                unmanagedinfiniteTaskResultsList.add(item);
            }
        }
        unmanagedCopy.realmSet$showCompleteAnimation(realmSource.realmGet$showCompleteAnimation());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject in one builder
     * pass and returns realmObject. Links are resolved from the cache or through copyOrUpdate with
     * update forced to true, so linked objects with matching keys are updated too; a null link
     * writes null and a null list writes an empty list.
     */
    static CalendarEvent update(Realm realm, CalendarEventColumnInfo columnInfo, CalendarEvent realmObject, CalendarEvent newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface realmObjectTarget = (org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) realmObject;
        org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface realmObjectSource = (org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface) newObject;
        Table table = realm.getTable(CalendarEvent.class);
        // Unlike copy, this builder ends in updateExistingObject, so its values replace those
        // already stored.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.identifierIndex, realmObjectSource.realmGet$identifier());

        Task taskObj = realmObjectSource.realmGet$task();
        if (taskObj == null) {
            builder.addNull(columnInfo.taskIndex);
        } else {
            Task cachetask = (Task) cache.get(taskObj);
            if (cachetask != null) {
                builder.addObject(columnInfo.taskIndex, cachetask);
            }
            else {
                org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.TaskColumnInfo taskColumnInfo = (org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.TaskColumnInfo) realm.getSchema().getColumnInfo(Task.class);
                // update is passed as true here whatever the caller's flag was, since this path
                // only runs for an update.
                Task taskCopy = org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.copyOrUpdate(realm, taskColumnInfo, taskObj, true, cache, flags);
                builder.addObject(columnInfo.taskIndex, taskCopy);
            }
        }
        builder.addString(columnInfo.taskIdentifierIndex, realmObjectSource.realmGet$taskIdentifier());
        builder.addInteger(columnInfo.taskSortOrderIndex, realmObjectSource.realmGet$taskSortOrder());
        builder.addString(columnInfo.scheduleTypeIndex, realmObjectSource.realmGet$scheduleType());
        builder.addDate(columnInfo.dateIndex, realmObjectSource.realmGet$date());
        builder.addDate(columnInfo.enableDateIndex, realmObjectSource.realmGet$enableDate());
        builder.addBoolean(columnInfo.completedIndex, realmObjectSource.realmGet$completed());
        Result resultObj = realmObjectSource.realmGet$result();
        if (resultObj == null) {
            builder.addNull(columnInfo.resultIndex);
        } else {
            Result cacheresult = (Result) cache.get(resultObj);
            if (cacheresult != null) {
                builder.addObject(columnInfo.resultIndex, cacheresult);
            }
            else {
                org_telrizo_mycap_data_projectrealm_ResultRealmProxy.ResultColumnInfo resultColumnInfo = (org_telrizo_mycap_data_projectrealm_ResultRealmProxy.ResultColumnInfo) realm.getSchema().getColumnInfo(Result.class);
                Result resultCopy = org_telrizo_mycap_data_projectrealm_ResultRealmProxy.copyOrUpdate(realm, resultColumnInfo, resultObj, true, cache, flags);
                builder.addObject(columnInfo.resultIndex, resultCopy);
            }
        }

        RealmList<Result> infiniteTaskResultsList = realmObjectSource.realmGet$infiniteTaskResults();
        if (infiniteTaskResultsList != null) {
            RealmList<Result> infiniteTaskResultsManagedCopy = new RealmList<Result>();
            for (int i = 0; i < infiniteTaskResultsList.size(); i++) {
                Result infiniteTaskResultsItem = infiniteTaskResultsList.get(i);
                Result cacheinfiniteTaskResults = (Result) cache.get(infiniteTaskResultsItem);
                if (cacheinfiniteTaskResults != null) {
                    infiniteTaskResultsManagedCopy.add(cacheinfiniteTaskResults);
                } else {
                    infiniteTaskResultsManagedCopy.add(org_telrizo_mycap_data_projectrealm_ResultRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_ResultRealmProxy.ResultColumnInfo) realm.getSchema().getColumnInfo(Result.class), infiniteTaskResultsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.infiniteTaskResultsIndex, infiniteTaskResultsManagedCopy);
        } else {
            // A null source list is written as an empty list, clearing any stored entries.
            builder.addObjectList(columnInfo.infiniteTaskResultsIndex, new RealmList<Result>());
        }
        builder.addBoolean(columnInfo.showCompleteAnimationIndex, realmObjectSource.realmGet$showCompleteAnimation());

        // All fields are gathered before this single call, so the row changes only here.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CalendarEvent = proxy[");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task:");
        stringBuilder.append(realmGet$task() != null ? "Task" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskIdentifier:");
        stringBuilder.append(realmGet$taskIdentifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskSortOrder:");
        stringBuilder.append(realmGet$taskSortOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleType:");
        stringBuilder.append(realmGet$scheduleType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enableDate:");
        stringBuilder.append(realmGet$enableDate() != null ? realmGet$enableDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completed:");
        stringBuilder.append(realmGet$completed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{result:");
        stringBuilder.append(realmGet$result() != null ? "Result" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{infiniteTaskResults:");
        // Reading the size goes through the cached live list, so it reflects the current stored
        // entries.
        stringBuilder.append("RealmList<Result>[").append(realmGet$infiniteTaskResults().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showCompleteAnimation:");
        stringBuilder.append(realmGet$showCompleteAnimation());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starting at 17 and multiplying by 31 before adding each part makes the result depend on
        // the order of the parts.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int: 2^32 + 3 XOR 1 gives 2^32 + 2, which the int cast
        // turns into 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact-class test makes any unmanaged CalendarEvent unequal to a proxy.
        if (getClass() != o.getClass()) return false;

        org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy aCalendarEvent = (org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCalendarEvent.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: paths match only if both are null or both are equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCalendarEvent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last; the path and table checks above make sure both indexes refer to the same
        // table.
        if (proxyState.getRow$realm().getIndex() != aCalendarEvent.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
