/*
 * Maps the Project model onto one row of a Realm table: each instance of this subclass reads and
 * writes its fields straight from the database row, using column indices held in
 * ProjectColumnInfo, instead of from Java fields. Static helpers around it declare the expected
 * schema, import Project data from a JSONObject or a JsonReader stream, copy or update unmanaged
 * Project objects into a Realm, bulk-insert them through native table calls, and build detached
 * copies of managed ones. A proxy takes its Realm, row and column info from the thread-local
 * BaseRealm.objectContext, which callers set just before constructing it and clear right after.
 * The string field identifier is the primary key; every copy, update and insert path looks it up
 * first to decide between reusing an existing row and creating a new one. The copy paths share an
 * identity cache, so a source object reached twice within one call maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.telrizo.mycap.data.corerealm.Project;

/**
 * Extends Project so a managed object can be used anywhere a Project is expected; every realmGet$
 * and realmSet$ accessor below goes to the bound row rather than to the fields Project itself
 * declares.
 */
@SuppressWarnings("all")
public class org_telrizo_mycap_data_corerealm_ProjectRealmProxy extends Project
    implements RealmObjectProxy, org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface {

    /**
     * Holds, for one opened schema, the table column index of each persisted Project field, so the
     * accessors address cells by number instead of resolving column names on every read or write.
     */
    static final class ProjectColumnInfo extends ColumnInfo {
        long identifierIndex;
        long participantCodeIndex;
        long endpointIndex;
        long accessKeyIndex;
        long titleIndex;
        long isOnboardingCompleteIndex;
        long joinDateIndex;
        long zeroDateIndex;
        long lastEventDateIndex;
        long lastMessageSyncDateIndex;
        long projectCodeIndex;
        /**
         * Highest column index of the Project table; copy and update pass it to OsObjectBuilder
         * together with the per-field indices.
         */
        long maxColumnIndexValue;

        ProjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 is the column count, matching the eleven addColumnDetails calls below and the
            // eleven properties declared in createExpectedObjectSchemaInfo; adding a persisted
            // field means changing all three places together.
            super(11);
            // Looks the table up by the internal name "Project", the same string that
            // getSimpleClassName and ClassNameHelper return, so renaming the class in one place
            // but not the others would fail this lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Project");
            // Each call registers the Java field name and the stored column name, identical here,
            // and returns the column's index in the opened file; the order of these calls does not
            // have to match the schema order because every index is looked up by name.
            this.identifierIndex = addColumnDetails("identifier", "identifier", objectSchemaInfo);
            this.participantCodeIndex = addColumnDetails("participantCode", "participantCode", objectSchemaInfo);
            this.endpointIndex = addColumnDetails("endpoint", "endpoint", objectSchemaInfo);
            this.accessKeyIndex = addColumnDetails("accessKey", "accessKey", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.isOnboardingCompleteIndex = addColumnDetails("isOnboardingComplete", "isOnboardingComplete", objectSchemaInfo);
            this.joinDateIndex = addColumnDetails("joinDate", "joinDate", objectSchemaInfo);
            this.zeroDateIndex = addColumnDetails("zeroDate", "zeroDate", objectSchemaInfo);
            this.lastEventDateIndex = addColumnDetails("lastEventDate", "lastEventDate", objectSchemaInfo);
            this.lastMessageSyncDateIndex = addColumnDetails("lastMessageSyncDate", "lastMessageSyncDate", objectSchemaInfo);
            this.projectCodeIndex = addColumnDetails("projectCode", "projectCode", objectSchemaInfo);
            // Read after all columns are registered so the value reflects the whole object schema
            // of the opened file.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean) to clone this info; the superclass constructor records the
         * mutability flag and copy(src, this) then transfers every index field.
         */
        ProjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh ProjectColumnInfo instead of sharing this one, so a caller can hold
            // a mutable or immutable copy independently of the original.
            return new ProjectColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProjectColumnInfo src = (ProjectColumnInfo) rawSrc;
            final ProjectColumnInfo dst = (ProjectColumnInfo) rawDst;
            // Each index field must be copied here; a field added to the class but left out of
            // this list keeps its default 0 in the copy and would then address column 0 instead of
            // its own.
            dst.identifierIndex = src.identifierIndex;
            dst.participantCodeIndex = src.participantCodeIndex;
            dst.endpointIndex = src.endpointIndex;
            dst.accessKeyIndex = src.accessKeyIndex;
            dst.titleIndex = src.titleIndex;
            dst.isOnboardingCompleteIndex = src.isOnboardingCompleteIndex;
            dst.joinDateIndex = src.joinDateIndex;
            dst.zeroDateIndex = src.zeroDateIndex;
            dst.lastEventDateIndex = src.lastEventDateIndex;
            dst.lastMessageSyncDateIndex = src.lastMessageSyncDateIndex;
            dst.projectCodeIndex = src.projectCodeIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * rather than rebuilding the schema on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until realm$injectObjectContext runs; after that every accessor of this instance uses
     * these indices to reach its cells.
     */
    private ProjectColumnInfo columnInfo;
    /**
     * Bundles the owning Realm, the bound row and the construction flags; it stays null until
     * realm$injectObjectContext fills it.
     */
    private ProxyState<Project> proxyState;

    org_telrizo_mycap_data_corerealm_ProjectRealmProxy() {
        // Dereferences proxyState, so it relies on realm$injectObjectContext having already filled
        // that field from the thread-local context; once this call runs, setters stop taking the
        // construction path and write directly to the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must have been set by the caller just before construction; newProxyInstance,
        // copyOrUpdate and createOrUpdateUsingJsonObject all call objectContext.set right before
        // constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast succeeds only when the context was given the column info of the Project table,
        // which each of those callers takes from realm.getSchema().getColumnInfo(Project.class) or
        // receives as a ProjectColumnInfo.
        columnInfo = (ProjectColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Project>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied from the context: when false, every setter called during construction returns
        // without writing, so an existing row keeps its stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The exclude list is carried along with the rest of the context even though no accessor
        // in this class reads it.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$identifier() {
        // Checks that the Realm can still be used before reading, so a read through a closed Realm
        // raises an exception instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        // During construction the call is ignored, because the key value is supplied when the row
        // is created; createObjectInternal receives it as its second argument in
        // createOrUpdateUsingJsonObject.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field
            return;
        }
        // Validity is checked first, so a closed Realm reports that problem rather than the
        // primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'identifier' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$participantCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.participantCodeIndex);
    }

    @Override
    public void realmSet$participantCode(String value) {
        // Construction path: a value is written only when the context allowed defaults; in that
        // case it goes through the row's table using the row index, and null is still rejected
        // because the column is required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null check comes before any write, so a rejected call leaves the cell unchanged
            // in both paths.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'participantCode' to null.");
            }
            row.getTable().setString(columnInfo.participantCodeIndex, row.getIndex(), value, true);
            return;
        }
        // After construction: check that the Realm is usable, reject null, then write the string
        // straight to the bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'participantCode' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.participantCodeIndex, value);
    }

    @Override
    public String realmGet$endpoint() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.endpointIndex);
    }

    @Override
    public void realmSet$endpoint(String value) {
        // Same pattern as participantCode: skipped during construction unless defaults are
        // accepted, null rejected in both paths because the column is required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endpoint' to null.");
            }
            row.getTable().setString(columnInfo.endpointIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'endpoint' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.endpointIndex, value);
    }

    @Override
    public String realmGet$accessKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.accessKeyIndex);
    }

    @Override
    public void realmSet$accessKey(String value) {
        // Same pattern as the other required string columns: null always throws
        // IllegalArgumentException, and a construction-time call without accepted defaults is a
        // silent no-op.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'accessKey' to null.");
            }
            row.getTable().setString(columnInfo.accessKeyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'accessKey' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.accessKeyIndex, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // Same pattern as the other required string columns; title cannot be cleared to null, only
        // replaced with another string, which may be empty.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
    public boolean realmGet$isOnboardingComplete() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isOnboardingCompleteIndex);
    }

    @Override
    public void realmSet$isOnboardingComplete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isOnboardingCompleteIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isOnboardingCompleteIndex, value);
    }

    @Override
    public Date realmGet$joinDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.joinDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.joinDateIndex);
    }

    @Override
    public void realmSet$joinDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.joinDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.joinDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.joinDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.joinDateIndex, value);
    }

    @Override
    public Date realmGet$zeroDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.zeroDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.zeroDateIndex);
    }

    @Override
    public void realmSet$zeroDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.zeroDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.zeroDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.zeroDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.zeroDateIndex, value);
    }

    @Override
    public Date realmGet$lastEventDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastEventDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastEventDateIndex);
    }

    @Override
    public void realmSet$lastEventDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastEventDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.lastEventDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastEventDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.lastEventDateIndex, value);
    }

    @Override
    public long realmGet$lastMessageSyncDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastMessageSyncDateIndex);
    }

    @Override
    public void realmSet$lastMessageSyncDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastMessageSyncDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastMessageSyncDateIndex, value);
    }

    @Override
    public String realmGet$projectCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.projectCodeIndex);
    }

    @Override
    public void realmSet$projectCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'projectCode' to null.");
            }
            row.getTable().setString(columnInfo.projectCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'projectCode' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.projectCodeIndex, value);
    }

    /**
     * Declares the table layout this class expects; the boolean arguments of addPersistedProperty
     * are primary key, indexed and required, so identifier is the single indexed, required primary
     * key, the three dates are the only optional columns, and everything else is required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Eleven persisted properties and zero computed ones; the count must agree with the
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Project", 11, 0);
        builder.addPersistedProperty("identifier", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("participantCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("endpoint", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("accessKey", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("isOnboardingComplete", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("joinDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("zeroDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("lastEventDate", RealmFieldType.DATE, false, false, false);
        // Declared as INTEGER, which is why lastMessageSyncDate goes through getLong, setLong and
        // addInteger instead of the date calls.
        builder.addPersistedProperty("lastMessageSyncDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("projectCode", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load, not a new builder result per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the column indices of the Project table out of the given schema; the object schema
     * named "Project" must be present in it.
     */
    public static ProjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProjectColumnInfo(schemaInfo);
    }

    /**
     * The name used for the Project table, kept equal to the string passed to the schema builder
     * and to ProjectColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Project";
    }

    /**
     * Exposes the same internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Project";
    }

    /**
     * Imports one JSONObject. With update true, it first looks for a row whose identifier equals
     * the JSON value and binds a proxy to it; otherwise, or when none is found, it creates a new
     * row with that key. Then every key present in the JSON is written through the proxy setters,
     * while absent keys leave the row as it was. An existing row keeps its other values; a new row
     * keeps whatever its creation gave it.
     */
    public static Project createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // Passed to createObjectInternal; the list is empty, so no field is excluded when a new
        // object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        Project obj = null;
        if (update) {
            Table table = realm.getTable(Project.class);
            ProjectColumnInfo columnInfo = (ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class);
            long pkColumnIndex = columnInfo.identifierIndex;
            // Stays NO_MATCH when identifier is null or absent, which skips the lookup and falls
            // through to object creation.
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so both a null and an absent
            // identifier skip the lookup.
            if (!json.isNull("identifier")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so setter calls made while this proxy is
                    // being constructed cannot overwrite the existing row's values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Project.class), false, Collections.<String> emptyList());
                    obj = new org_telrizo_mycap_data_corerealm_ProjectRealmProxy();
                } finally {
                    // Clearing in finally keeps a failing constructor from leaving the context
                    // pointing at this row for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A missing identifier key throws below, but an explicit null is accepted and a row is
            // created with a null primary key.
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    // The third argument true lets the new object accept default values, and the
                    // primary key goes in as the second argument, which is why realmSet$identifier
                    // ignores calls during construction.
                    obj = (org_telrizo_mycap_data_corerealm_ProjectRealmProxy) realm.createObjectInternal(Project.class, null, true, excludeFields);
                } else {
                    obj = (org_telrizo_mycap_data_corerealm_ProjectRealmProxy) realm.createObjectInternal(Project.class, json.getString("identifier"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'identifier'.");
            }
        }
        // Each optional key follows the same shape: skip the key if absent, pass null if JSON
        // null, else pass the value; for required strings the null case makes the setter throw
        // IllegalArgumentException.
        if (json.has("participantCode")) {
            if (json.isNull("participantCode")) {
                ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$participantCode(null);
            } else {
                ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$participantCode((String) json.getString("participantCode"));
            }
        }
        if (json.has("endpoint")) {
            if (json.isNull("endpoint")) {
                ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$endpoint(null);
            } else {
                ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$endpoint((String) json.getString("endpoint"));
            }
        }
        if (json.has("accessKey")) {
            if (json.isNull("accessKey")) {
                ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$accessKey(null);
            } else {
                ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$accessKey((String) json.getString("accessKey"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        // Null for this primitive column is rejected here before any setter call, since a boolean
        // parameter cannot carry null.
        if (json.has("isOnboardingComplete")) {
            if (json.isNull("isOnboardingComplete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOnboardingComplete' to null.");
            } else {
                ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$isOnboardingComplete((boolean) json.getBoolean("isOnboardingComplete"));
            }
        }
        // Dates can arrive either as a string, parsed by JsonUtils.stringToDate, or as a number
        // read as epoch milliseconds; for example, 1500000000000 becomes new Date(1500000000000).
        if (json.has("joinDate")) {
            if (json.isNull("joinDate")) {
                ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$joinDate(null);
            } else {
                // get returns the raw JSON value, so the instanceof test selects string parsing or
                // numeric conversion for this one key.
                Object timestamp = json.get("joinDate");
                if (timestamp instanceof String) {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$joinDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$joinDate(new Date(json.getLong("joinDate")));
                }
            }
        }
        // Same string-or-number date handling as joinDate, for zeroDate.
        if (json.has("zeroDate")) {
            if (json.isNull("zeroDate")) {
                ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$zeroDate(null);
            } else {
                Object timestamp = json.get("zeroDate");
                if (timestamp instanceof String) {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$zeroDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$zeroDate(new Date(json.getLong("zeroDate")));
                }
            }
        }
        // Same string-or-number date handling as joinDate, for lastEventDate.
        if (json.has("lastEventDate")) {
            if (json.isNull("lastEventDate")) {
                ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$lastEventDate(null);
            } else {
                Object timestamp = json.get("lastEventDate");
                if (timestamp instanceof String) {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$lastEventDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$lastEventDate(new Date(json.getLong("lastEventDate")));
                }
            }
        }
        // Like isOnboardingComplete, a JSON null here throws because the column holds a primitive
        // long.
        if (json.has("lastMessageSyncDate")) {
            if (json.isNull("lastMessageSyncDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastMessageSyncDate' to null.");
            } else {
                ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$lastMessageSyncDate((long) json.getLong("lastMessageSyncDate"));
            }
        }
        // Same required-string handling as participantCode: a JSON null reaches the setter and
        // throws there.
        if (json.has("projectCode")) {
            if (json.isNull("projectCode")) {
                ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$projectCode(null);
            } else {
                ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$projectCode((String) json.getString("projectCode"));
            }
        }
        // Returns the managed proxy, either bound to the found row or the newly created one; an
        // exception thrown midway leaves the fields written so far in place.
        return obj;
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static Project createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether identifier was seen anywhere in the object; the check is made only after
        // the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        // A plain Project, not a proxy, so the setter calls below fill the in-memory object and
        // nothing reaches the database until copyToRealm.
        Project obj = new Project();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // peek is used before reading so a JSON null can be consumed with skipValue
                // instead of making nextString throw.
                if (reader.peek() != JsonToken.NULL) {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$identifier(null);
                }
                // Set for both the null and the non-null branch, so an explicit null key still
                // counts as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("participantCode")) {
                // Each string key uses the same peek, read-or-skip shape; null handling is left to
                // the setters of the unmanaged Project.
                if (reader.peek() != JsonToken.NULL) {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$participantCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$participantCode(null);
                }
            } else if (name.equals("endpoint")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$endpoint((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$endpoint(null);
                }
            } else if (name.equals("accessKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$accessKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$accessKey(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$title(null);
                }
            } else if (name.equals("isOnboardingComplete")) {
                // A null here is consumed and then rejected, since the column holds a primitive
                // boolean.
                if (reader.peek() != JsonToken.NULL) {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$isOnboardingComplete((boolean) reader.nextBoolean());
                } else {
                    // skipValue consumes the null token before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOnboardingComplete' to null.");
                }
            } else if (name.equals("joinDate")) {
                // Three cases by token type: null clears the date, a number is taken as epoch
                // milliseconds, and anything else is read as a string and parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$joinDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only values above -1 are applied: 0 becomes new Date(0), while -1 or any
                    // lower number is read and dropped, leaving joinDate as it was.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$joinDate(new Date(timestamp));
                    }
                } else {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$joinDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("zeroDate")) {
                // Same three-way token handling as joinDate, including dropping numeric values of
                // -1 or below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$zeroDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // As with joinDate, a numeric timestamp of -1 or less is consumed without
                    // being applied.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$zeroDate(new Date(timestamp));
                    }
                } else {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$zeroDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("lastEventDate")) {
                // Same three-way token handling as joinDate for lastEventDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$lastEventDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // As with joinDate, a numeric timestamp of -1 or less is consumed without
                    // being applied.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$lastEventDate(new Date(timestamp));
                    }
                } else {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$lastEventDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("lastMessageSyncDate")) {
                // Read as a plain long; a null token throws because the column is primitive.
                if (reader.peek() != JsonToken.NULL) {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$lastMessageSyncDate((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastMessageSyncDate' to null.");
                }
            } else if (name.equals("projectCode")) {
                // Same read-or-skip shape as the other string keys.
                if (reader.peek() != JsonToken.NULL) {
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$projectCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) obj).realmSet$projectCode(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // fields in the input are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is left positioned after this object for the
        // caller.
        reader.endObject();
        // Checked after the loop because the identifier key may appear at any position in the
        // object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'identifier'.");
        }
        // The unmanaged object becomes a managed one only here; the returned Project is the result
        // of copyToRealm, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a fresh proxy to an existing row by setting the thread-local context, constructing,
     * then clearing; acceptDefaultValue is false, so construction writes nothing to the row.
     */
    private static org_telrizo_mycap_data_corerealm_ProjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Project.class), false, Collections.<String> emptyList());
        org_telrizo_mycap_data_corerealm_ProjectRealmProxy proxyObject = new org_telrizo_mycap_data_corerealm_ProjectRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns a managed Project for the given object. An object already managed by a Realm with
     * the same path comes back unchanged, one managed on another thread is rejected, and a cache
     * hit returns the earlier copy. Otherwise, with update true and an existing row for the
     * identifier, that row is overwritten through update; in every other case a new row is created
     * through copy.
     */
    public static Project copyOrUpdate(Realm realm, ProjectColumnInfo columnInfo, Project object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread check comes before the path check, so an object from another thread
                // throws even when both Realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Only the same file path counts as already present; an object managed by a Realm
                // with another path on this thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made earlier in this operation, so
        // one source object yields one row even if it is passed in more than once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Project) cachedRealmObject;
        }

        Project realmObject = null;
        // canUpdate starts as the caller's update flag and is turned off when no row has this
        // identifier, which routes the call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Project.class);
            long pkColumnIndex = columnInfo.identifierIndex;
            String value = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$identifier();
            // Looks up the row by the source object's identifier in the indexed primary-key
            // column.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds the proxy with acceptDefaultValue false so construction does not
                    // overwrite the found row; update then writes the new values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new org_telrizo_mycap_data_corerealm_ProjectRealmProxy();
                    // Cached before update runs, so later lookups of the same source object within
                    // this operation return this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Sends found rows to update and all other cases to copy; copy also receives the update
        // flag but does not read it.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all eleven field values of newObject, wraps it in a proxy and
     * caches it against newObject; a cache hit returns the earlier copy without creating a second
     * row.
     */
    public static Project copy(Realm realm, ProjectColumnInfo columnInfo, Project newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Project) cachedRealmObject;
        }

        Table table = realm.getTable(Project.class);
        // Collects values by column index and creates the row only in createNewObject, with the
        // given import flags passed along.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.identifierIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$identifier());
        // Each value is read through the interface getter, which works for both a plain Project
        // and a proxy from another Realm.
        builder.addString(columnInfo.participantCodeIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$participantCode());
        builder.addString(columnInfo.endpointIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$endpoint());
        builder.addString(columnInfo.accessKeyIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$accessKey());
        builder.addString(columnInfo.titleIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$title());
        builder.addBoolean(columnInfo.isOnboardingCompleteIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$isOnboardingComplete());
        // Date values can be null here; the builder receives them as they are.
        builder.addDate(columnInfo.joinDateIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$joinDate());
        builder.addDate(columnInfo.zeroDateIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$zeroDate());
        builder.addDate(columnInfo.lastEventDateIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$lastEventDate());
        builder.addInteger(columnInfo.lastMessageSyncDateIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$lastMessageSyncDate());
        builder.addString(columnInfo.projectCodeIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$projectCode());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row through newProxyInstance, which sets and clears the thread-local
        // context around construction.
        org_telrizo_mycap_data_corerealm_ProjectRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching after creation means a second call with the same newObject returns this proxy
        // instead of creating a duplicate row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object through low-level table calls and returns its row index, without creating
     * a proxy. An object already managed by this Realm path is not written again and only its row
     * index is returned. An identifier that already exists throws through
     * throwDuplicatePrimaryKeyException, and a null string field is skipped rather than written.
     */
    public static long insert(Realm realm, Project object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Project.class);
        // The native table pointer is fetched once and reused for every nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        ProjectColumnInfo columnInfo = (ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        String primaryKeyValue = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$identifier();
        long rowIndex = Table.NO_MATCH;
        // A null identifier skips the lookup, so rowIndex stays NO_MATCH and a row is created with
        // a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Raises the duplicate-key error, so insert does not overwrite an existing row the way
            // insertOrUpdate does.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source object against its row index before the field writes, so later
        // lookups of the same object find this row.
        cache.put(object, rowIndex);
        String realmGet$participantCode = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$participantCode();
        // A null value is skipped, leaving the freshly created row's cell as it was when the row
        // was made.
        if (realmGet$participantCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.participantCodeIndex, rowIndex, realmGet$participantCode, false);
        }
        String realmGet$endpoint = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$endpoint();
        if (realmGet$endpoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endpointIndex, rowIndex, realmGet$endpoint, false);
        }
        String realmGet$accessKey = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$accessKey();
        if (realmGet$accessKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessKeyIndex, rowIndex, realmGet$accessKey, false);
        }
        String realmGet$title = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        // Primitive columns are written unconditionally, since they have no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOnboardingCompleteIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$isOnboardingComplete(), false);
        java.util.Date realmGet$joinDate = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$joinDate();
        if (realmGet$joinDate != null) {
            // Dates are stored as milliseconds from getTime; for example, new Date(0) is written
            // as 0.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.joinDateIndex, rowIndex, realmGet$joinDate.getTime(), false);
        }
        java.util.Date realmGet$zeroDate = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$zeroDate();
        if (realmGet$zeroDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.zeroDateIndex, rowIndex, realmGet$zeroDate.getTime(), false);
        }
        java.util.Date realmGet$lastEventDate = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$lastEventDate();
        if (realmGet$lastEventDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastEventDateIndex, rowIndex, realmGet$lastEventDate.getTime(), false);
        }
        // The long is written as-is into the INTEGER column.
        Table.nativeSetLong(tableNativePtr, columnInfo.lastMessageSyncDateIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$lastMessageSyncDate(), false);
        String realmGet$projectCode = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$projectCode();
        if (realmGet$projectCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectCodeIndex, rowIndex, realmGet$projectCode, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of the single insert: one table lookup and one column info fetch serve the whole
     * iterator. Objects already in the cache are skipped, and objects managed by this Realm path
     * only get their row index recorded. Every other object gets the same duplicate check and
     * field writes as insert(Realm, Project, Map).
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Project.class);
        long tableNativePtr = table.getNativePtr();
        ProjectColumnInfo columnInfo = (ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        org.telrizo.mycap.data.corerealm.Project object = null;
        while (objects.hasNext()) {
            object = (org.telrizo.mycap.data.corerealm.Project) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator is
            // inserted only once and cannot trigger the duplicate-key error against itself.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing row so later lookups of this object find it, then moves
                    // to the next object without writing.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$identifier();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Throws out of the loop, so objects before this one stay inserted and the
                    // rest of the iterator is not processed.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$participantCode = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$participantCode();
                if (realmGet$participantCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.participantCodeIndex, rowIndex, realmGet$participantCode, false);
                }
                String realmGet$endpoint = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$endpoint();
                if (realmGet$endpoint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endpointIndex, rowIndex, realmGet$endpoint, false);
                }
                String realmGet$accessKey = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$accessKey();
                if (realmGet$accessKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessKeyIndex, rowIndex, realmGet$accessKey, false);
                }
                String realmGet$title = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                // Written unconditionally, as in the single-object insert.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOnboardingCompleteIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$isOnboardingComplete(), false);
                java.util.Date realmGet$joinDate = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$joinDate();
                if (realmGet$joinDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.joinDateIndex, rowIndex, realmGet$joinDate.getTime(), false);
                }
                java.util.Date realmGet$zeroDate = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$zeroDate();
                if (realmGet$zeroDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.zeroDateIndex, rowIndex, realmGet$zeroDate.getTime(), false);
                }
                java.util.Date realmGet$lastEventDate = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$lastEventDate();
                if (realmGet$lastEventDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastEventDateIndex, rowIndex, realmGet$lastEventDate.getTime(), false);
                }
                // Written unconditionally, as in the single-object insert.
                Table.nativeSetLong(tableNativePtr, columnInfo.lastMessageSyncDateIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$lastMessageSyncDate(), false);
                String realmGet$projectCode = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$projectCode();
                if (realmGet$projectCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.projectCodeIndex, rowIndex, realmGet$projectCode, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing identifier reuses its row instead of throwing, and every column
     * is written; null strings and dates turn into explicit nulls, so the row ends up matching the
     * source object field for field.
     */
    public static long insertOrUpdate(Realm realm, Project object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Project.class);
        long tableNativePtr = table.getNativePtr();
        ProjectColumnInfo columnInfo = (ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        String primaryKeyValue = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$identifier();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing identifier creates the row; a found one is reused as is, with no duplicate
        // error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the writes, as in insert.
        cache.put(object, rowIndex);
        String realmGet$participantCode = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$participantCode();
        if (realmGet$participantCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.participantCodeIndex, rowIndex, realmGet$participantCode, false);
        } else {
            // Writes null where insert would skip, so a value left over from an earlier version of
            // the row is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.participantCodeIndex, rowIndex, false);
        }
        String realmGet$endpoint = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$endpoint();
        if (realmGet$endpoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endpointIndex, rowIndex, realmGet$endpoint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endpointIndex, rowIndex, false);
        }
        String realmGet$accessKey = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$accessKey();
        if (realmGet$accessKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessKeyIndex, rowIndex, realmGet$accessKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accessKeyIndex, rowIndex, false);
        }
        String realmGet$title = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        // Primitive columns are overwritten in every case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOnboardingCompleteIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$isOnboardingComplete(), false);
        java.util.Date realmGet$joinDate = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$joinDate();
        if (realmGet$joinDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.joinDateIndex, rowIndex, realmGet$joinDate.getTime(), false);
        } else {
            // A null date clears the stored timestamp rather than keeping the old one.
            Table.nativeSetNull(tableNativePtr, columnInfo.joinDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$zeroDate = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$zeroDate();
        if (realmGet$zeroDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.zeroDateIndex, rowIndex, realmGet$zeroDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zeroDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$lastEventDate = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$lastEventDate();
        if (realmGet$lastEventDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastEventDateIndex, rowIndex, realmGet$lastEventDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastEventDateIndex, rowIndex, false);
        }
        // Overwritten unconditionally, like the boolean column.
        Table.nativeSetLong(tableNativePtr, columnInfo.lastMessageSyncDateIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$lastMessageSyncDate(), false);
        String realmGet$projectCode = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$projectCode();
        if (realmGet$projectCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectCodeIndex, rowIndex, realmGet$projectCode, false);
        } else {
            // Clears the cell when the source object has no projectCode.
            Table.nativeSetNull(tableNativePtr, columnInfo.projectCodeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: cached objects are skipped, objects managed by this Realm path
     * only get their row index recorded, and each remaining object gets its row found or created
     * by identifier, after which all eleven columns are overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Project.class);
        long tableNativePtr = table.getNativePtr();
        ProjectColumnInfo columnInfo = (ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        org.telrizo.mycap.data.corerealm.Project object = null;
        while (objects.hasNext()) {
            object = (Project) objects.next();
            // An object repeated in the iterator is written only the first time it is seen.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing row of an object managed by this Realm and continues
                    // without writing.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$identifier();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // No duplicate error here: a found row is reused and overwritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before the writes, so later lookups of this object find its row.
                cache.put(object, rowIndex);
                String realmGet$participantCode = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$participantCode();
                if (realmGet$participantCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.participantCodeIndex, rowIndex, realmGet$participantCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.participantCodeIndex, rowIndex, false);
                }
                String realmGet$endpoint = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$endpoint();
                if (realmGet$endpoint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endpointIndex, rowIndex, realmGet$endpoint, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endpointIndex, rowIndex, false);
                }
                String realmGet$accessKey = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$accessKey();
                if (realmGet$accessKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessKeyIndex, rowIndex, realmGet$accessKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accessKeyIndex, rowIndex, false);
                }
                String realmGet$title = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                // Primitive columns are overwritten without a null case.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOnboardingCompleteIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$isOnboardingComplete(), false);
                java.util.Date realmGet$joinDate = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$joinDate();
                if (realmGet$joinDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.joinDateIndex, rowIndex, realmGet$joinDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.joinDateIndex, rowIndex, false);
                }
                java.util.Date realmGet$zeroDate = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$zeroDate();
                if (realmGet$zeroDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.zeroDateIndex, rowIndex, realmGet$zeroDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.zeroDateIndex, rowIndex, false);
                }
                java.util.Date realmGet$lastEventDate = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$lastEventDate();
                if (realmGet$lastEventDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastEventDateIndex, rowIndex, realmGet$lastEventDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastEventDateIndex, rowIndex, false);
                }
                // Overwritten unconditionally, like the boolean column.
                Table.nativeSetLong(tableNativePtr, columnInfo.lastMessageSyncDateIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$lastMessageSyncDate(), false);
                String realmGet$projectCode = ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) object).realmGet$projectCode();
                if (realmGet$projectCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.projectCodeIndex, rowIndex, realmGet$projectCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.projectCodeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Project holding the field values of a managed one. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth. The cache remembers each copy with the
     * smallest depth at which it was filled; a repeat visit at the same or a greater depth reuses
     * it, and a visit at a smaller depth fills the same object again and lowers the recorded
     * depth.
     */
    public static Project createDetachedCopy(Project realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0 a call at depth 0 returns a copy, while a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Project standaloneObject;
        if (cachedObject == null) {
            // A plain Project, not a proxy, so the setters below fill an in-memory object detached
            // from the Realm.
            standaloneObject = new org.telrizo.mycap.data.corerealm.Project();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object first copied at depth 2 and met again at depth 3 returns
                // the cached copy unchanged.
                return (Project)cachedObject.object;
            }
            // Met at a smaller depth than before, say 1 after 2, so the same instance is filled
            // again and minDepth drops to 1.
            standaloneObject = (Project) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) standaloneObject).realmSet$identifier(((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) standaloneObject).realmSet$participantCode(((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) realmObject).realmGet$participantCode());
        ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) standaloneObject).realmSet$endpoint(((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) realmObject).realmGet$endpoint());
        ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) standaloneObject).realmSet$accessKey(((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) realmObject).realmGet$accessKey());
        ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) standaloneObject).realmSet$title(((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) realmObject).realmGet$title());
        ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) standaloneObject).realmSet$isOnboardingComplete(((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) realmObject).realmGet$isOnboardingComplete());
        ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) standaloneObject).realmSet$joinDate(((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) realmObject).realmGet$joinDate());
        ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) standaloneObject).realmSet$zeroDate(((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) realmObject).realmGet$zeroDate());
        ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) standaloneObject).realmSet$lastEventDate(((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) realmObject).realmGet$lastEventDate());
        ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) standaloneObject).realmSet$lastMessageSyncDate(((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) realmObject).realmGet$lastMessageSyncDate());
        ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) standaloneObject).realmSet$projectCode(((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) realmObject).realmGet$projectCode());
        // Every field is copied by value; Project has no object-reference fields here, so depth
        // affects only the cache bookkeeping.
        return standaloneObject;
    }

    /**
     * Overwrites the row bound to realmObject with every field of newObject, the primary key
     * included, and returns realmObject as the managed handle; the cache parameter is not read.
     */
    static Project update(Realm realm, ProjectColumnInfo columnInfo, Project realmObject, Project newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Project.class);
        // Collects the new values in a builder so they are applied in one step by
        // updateExistingObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.identifierIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$identifier());
        builder.addString(columnInfo.participantCodeIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$participantCode());
        builder.addString(columnInfo.endpointIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$endpoint());
        builder.addString(columnInfo.accessKeyIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$accessKey());
        builder.addString(columnInfo.titleIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$title());
        builder.addBoolean(columnInfo.isOnboardingCompleteIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$isOnboardingComplete());
        builder.addDate(columnInfo.joinDateIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$joinDate());
        builder.addDate(columnInfo.zeroDateIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$zeroDate());
        builder.addDate(columnInfo.lastEventDateIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$lastEventDate());
        builder.addInteger(columnInfo.lastMessageSyncDateIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$lastMessageSyncDate());
        builder.addString(columnInfo.projectCodeIndex, ((org_telrizo_mycap_data_corerealm_ProjectRealmProxyInterface) newObject).realmGet$projectCode());

        // Applies all collected values to the existing object; realmObject was bound to that row
        // before this call and is returned unchanged.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example one whose row was deleted, gives this fixed text without
        // touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as Project =
        // proxy[{identifier:a},{participantCode:b},...,{projectCode:c}], in schema order.
        StringBuilder stringBuilder = new StringBuilder("Project = proxy[");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{participantCode:");
        stringBuilder.append(realmGet$participantCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endpoint:");
        stringBuilder.append(realmGet$endpoint());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accessKey:");
        stringBuilder.append(realmGet$accessKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOnboardingComplete:");
        stringBuilder.append(realmGet$isOnboardingComplete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{joinDate:");
        // Null dates are printed as the text null, and other dates through Date.toString.
        stringBuilder.append(realmGet$joinDate() != null ? realmGet$joinDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zeroDate:");
        stringBuilder.append(realmGet$zeroDate() != null ? realmGet$zeroDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastEventDate:");
        stringBuilder.append(realmGet$lastEventDate() != null ? realmGet$lastEventDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMessageSyncDate:");
        stringBuilder.append(realmGet$lastMessageSyncDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{projectCode:");
        stringBuilder.append(realmGet$projectCode());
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

        // Standard 17/31 combination; each null component contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; for an index below 2^32, such as 5, the upper
        // half is zero and the term is just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact class, so a plain Project with the same data never equals a proxy.
        if (getClass() != o.getClass()) return false;
        org_telrizo_mycap_data_corerealm_ProjectRealmProxy aProject = (org_telrizo_mycap_data_corerealm_ProjectRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProject.proxyState.getRealm$realm().getPath();
        // Compares file paths with null handling on both sides: two null paths count as equal, and
        // one null path against a non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after the path and table name already match.
        if (proxyState.getRow$realm().getIndex() != aProject.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
