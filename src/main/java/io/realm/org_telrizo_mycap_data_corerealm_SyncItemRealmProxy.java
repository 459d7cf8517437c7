/*
 * Maps the SyncItem model onto a Realm table of seven columns: a string primary key `identifier`,
 * two required strings, two nullable strings, an integer retry count and a boolean flag. A managed
 * instance reads and writes its row through the `realmGet$`/`realmSet$` accessors, using column
 * indexes held in SyncItemColumnInfo. Those indexes reach the instance through
 * `realm$injectObjectContext`, which copies realm, row and column info from the thread-local
 * `BaseRealm.objectContext`; each creation site here sets that context just before constructing a
 * proxy and clears it right after. Static entry points bring data into the table in several ways:
 * from JSON objects or streams, through OsObjectBuilder in `copyOrUpdate`/`copy`/`update`, or
 * through direct native writes in `insert`/`insertOrUpdate`. `createDetachedCopy` goes the other
 * way and produces unmanaged copies. `equals` and `hashCode` identify a proxy by realm path, table
 * name and row index rather than by field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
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
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.telrizo.mycap.data.corerealm.SyncItem;

/**
 * This is the Realm proxy of the SyncItem class.
 */
@SuppressWarnings("all")
public class org_telrizo_mycap_data_corerealm_SyncItemRealmProxy extends SyncItem
    implements RealmObjectProxy, org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface {

    /**
     * Holds the runtime column index of each SyncItem field, looked up by name in the opened
     * schema, so the accessors never depend on a fixed column position.
     */
    static final class SyncItemColumnInfo extends ColumnInfo {
        long identifierIndex;
        long projectIdentifierIndex;
        long internalPayloadTypeIndex;
        long payloadIdentifierIndex;
        long errorMessageIndex;
        long syncTryCountIndex;
        long isAddedToWorkManagerIndex;
        long maxColumnIndexValue;

        SyncItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 passed to the base class matches the seven addColumnDetails calls below;
            // adding or removing a persisted field means changing both.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SyncItem");
            this.identifierIndex = addColumnDetails("identifier", "identifier", objectSchemaInfo);
            this.projectIdentifierIndex = addColumnDetails("projectIdentifier", "projectIdentifier", objectSchemaInfo);
            this.internalPayloadTypeIndex = addColumnDetails("internalPayloadType", "internalPayloadType", objectSchemaInfo);
            this.payloadIdentifierIndex = addColumnDetails("payloadIdentifier", "payloadIdentifier", objectSchemaInfo);
            this.errorMessageIndex = addColumnDetails("errorMessage", "errorMessage", objectSchemaInfo);
            this.syncTryCountIndex = addColumnDetails("syncTryCount", "syncTryCount", objectSchemaInfo);
            this.isAddedToWorkManagerIndex = addColumnDetails("isAddedToWorkManager", "isAddedToWorkManager", objectSchemaInfo);
            // Kept so copy and update can hand it to each OsObjectBuilder they create.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the base class receives the mutable flag, then
         * every index is transferred by copy(src, this).
         */
        SyncItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SyncItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SyncItemColumnInfo src = (SyncItemColumnInfo) rawSrc;
            final SyncItemColumnInfo dst = (SyncItemColumnInfo) rawDst;
            dst.identifierIndex = src.identifierIndex;
            dst.projectIdentifierIndex = src.projectIdentifierIndex;
            dst.internalPayloadTypeIndex = src.internalPayloadTypeIndex;
            dst.payloadIdentifierIndex = src.payloadIdentifierIndex;
            dst.errorMessageIndex = src.errorMessageIndex;
            dst.syncTryCountIndex = src.syncTryCountIndex;
            dst.isAddedToWorkManagerIndex = src.isAddedToWorkManagerIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads, describing the schema this proxy expects for SyncItem;
     * getExpectedObjectSchemaInfo hands out this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both columnInfo and proxyState stay null until realm$injectObjectContext runs, and the
     * accessors, toString, hashCode and equals dereference them.
     */
    private SyncItemColumnInfo columnInfo;
    @SuppressWarnings("rawtypes")
    private ProxyState<SyncItem> proxyState;

    /**
     * Relies on proxyState being set before this body runs; if it is null, this line throws
     * NullPointerException. Marking construction finished moves the setters off their
     * under-construction branch and onto the validated row writes.
     */
    org_telrizo_mycap_data_corerealm_SyncItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the state already injected instead of rebinding to whatever context
        // the thread holds now.
        if (this.proxyState != null) {
            return;
        }

        // The context belongs to the current thread and is filled by the caller right before
        // construction, so these values describe the row being wrapped. Callers clear it
        // immediately afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (SyncItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SyncItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$identifier() {
        // Validates the owning Realm before touching the row, so a read through an unusable Realm
        // fails here rather than deep inside native code.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        // During construction the key is ignored, because the row was created with its key
        // already. Once construction is over, any call throws, even one passing the current value.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'identifier' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$projectIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.projectIdentifierIndex);
    }

    @Override
    public void realmSet$projectIdentifier(String value) {
        // While under construction, the write happens only if the context accepted default values.
        // Wrappers built with acceptDefaultValue false (newProxyInstance and the JSON update
        // lookup) therefore leave the row's existing value untouched.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The column is required, so null is rejected on both the construction path and
                // the normal path.
                throw new IllegalArgumentException("Trying to set non-nullable field 'projectIdentifier' to null.");
            }
            // Writes through the table with the row index; the trailing true marks this as a
            // default-value write.
            row.getTable().setString(columnInfo.projectIdentifierIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'projectIdentifier' to null.");
        }
        // Normal path: validity is checked first, then null is rejected before the row write.
        proxyState.getRow$realm().setString(columnInfo.projectIdentifierIndex, value);
    }

    @Override
    public String realmGet$internalPayloadType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.internalPayloadTypeIndex);
    }

    @Override
    public void realmSet$internalPayloadType(String value) {
        // Nullable column: null is stored with setNull instead of being rejected, on both paths.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.internalPayloadTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.internalPayloadTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.internalPayloadTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.internalPayloadTypeIndex, value);
    }

    @Override
    public String realmGet$payloadIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.payloadIdentifierIndex);
    }

    /**
     * Same rules as projectIdentifier: required column, null throws IllegalArgumentException, and
     * during construction the write depends on acceptDefaultValue.
     */
    @Override
    public void realmSet$payloadIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'payloadIdentifier' to null.");
            }
            row.getTable().setString(columnInfo.payloadIdentifierIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'payloadIdentifier' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.payloadIdentifierIndex, value);
    }

    @Override
    public String realmGet$errorMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.errorMessageIndex);
    }

    @Override
    public void realmSet$errorMessage(String value) {
        // Nullable like internalPayloadType; passing null clears the stored message.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.errorMessageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.errorMessageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.errorMessageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.errorMessageIndex, value);
    }

    @Override
    public int realmGet$syncTryCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and is narrowed to int here, so a value outside int range keeps
        // only its low 32 bits; for example, 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.syncTryCountIndex);
    }

    @Override
    public void realmSet$syncTryCount(int value) {
        // A primitive int cannot be null, so this setter has no null branch; the value widens to
        // long on the write.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.syncTryCountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.syncTryCountIndex, value);
    }

    @Override
    public boolean realmGet$isAddedToWorkManager() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isAddedToWorkManagerIndex);
    }

    /**
     * Primitive boolean, so there is no null branch; otherwise the same construction and validity
     * rules as the other setters.
     */
    @Override
    public void realmSet$isAddedToWorkManager(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isAddedToWorkManagerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isAddedToWorkManagerIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The expected class has seven persisted properties and no computed ones; the property
        // order below matches SyncItemColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SyncItem", 7, 0);
        // arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("identifier", RealmFieldType.STRING, true, true, true);
        // Required but neither key nor indexed; this matches the setter, which throws on null.
        builder.addPersistedProperty("projectIdentifier", RealmFieldType.STRING, false, false, true);
        // Not required, so nullable; this matches the setter's setNull branch.
        builder.addPersistedProperty("internalPayloadType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("payloadIdentifier", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("errorMessage", RealmFieldType.STRING, false, false, false);
        // INTEGER is 64-bit in the table even though the Java field is int, which is why the
        // getter narrows.
        builder.addPersistedProperty("syncTryCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isAddedToWorkManager", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static SyncItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SyncItemColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name as INTERNAL_CLASS_NAME and the schema lookups above.
     */
    public static String getSimpleClassName() {
        return "SyncItem";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SyncItem";
    }

    /**
     * With update true, looks up an existing row by identifier and wraps it without accepting
     * defaults; otherwise, or when no row matches, it creates a new object keyed by the JSON
     * identifier. Only keys present in the JSON are then applied. For example, with update true,
     * {"identifier":"a","syncTryCount":3} and an existing row "a", only syncTryCount becomes 3 and
     * the other columns keep their values.
     */
    @SuppressWarnings("cast")
    public static SyncItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        org_telrizo_mycap_data_corerealm_SyncItemRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(SyncItem.class);
            SyncItemColumnInfo columnInfo = (SyncItemColumnInfo) realm.getSchema().getColumnInfo(SyncItem.class);
            long pkColumnIndex = columnInfo.identifierIndex;
            // Stays NO_MATCH when identifier is absent or JSON null, because JSONObject.isNull is
            // true in both cases; no lookup is made and the create branch below handles it.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("identifier")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The finally clears the thread-local context even if construction throws, so
                    // it cannot leak into the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SyncItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched; an absent identifier key throws,
            // while an explicit JSON null is allowed through.
            if (!json.has("identifier")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'identifier'.");
            }
            if (json.isNull("identifier")) {
                // An explicit null identifier creates an object whose primary key is null.
                obj = (io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy) realm.createObjectInternal(SyncItem.class, null, true, excludeFields);
            } else {
                obj = (io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy) realm.createObjectInternal(SyncItem.class, json.getString("identifier"), true, excludeFields);
            }
        }
        // has() and isNull() split two cases: an absent key leaves the column as it is, while a
        // present null goes to the setter, which throws for the required string columns.
        if (json.has("projectIdentifier")) {
            if (json.isNull("projectIdentifier")) {
                obj.realmSet$projectIdentifier(null);
            } else {
                obj.realmSet$projectIdentifier((String) json.getString("projectIdentifier"));
            }
        }
        if (json.has("internalPayloadType")) {
            if (json.isNull("internalPayloadType")) {
                obj.realmSet$internalPayloadType(null);
            } else {
                obj.realmSet$internalPayloadType((String) json.getString("internalPayloadType"));
            }
        }
        if (json.has("payloadIdentifier")) {
            if (json.isNull("payloadIdentifier")) {
                obj.realmSet$payloadIdentifier(null);
            } else {
                obj.realmSet$payloadIdentifier((String) json.getString("payloadIdentifier"));
            }
        }
        if (json.has("errorMessage")) {
            if (json.isNull("errorMessage")) {
                obj.realmSet$errorMessage(null);
            } else {
                obj.realmSet$errorMessage((String) json.getString("errorMessage"));
            }
        }
        // The null case throws here directly, because a primitive int setter cannot receive null.
        if (json.has("syncTryCount")) {
            if (json.isNull("syncTryCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'syncTryCount' to null.");
            } else {
                // JSONObject.getInt accepts numbers and numeric strings and truncates fractions,
                // so 3.9 is stored as 3.
                obj.realmSet$syncTryCount((int) json.getInt("syncTryCount"));
            }
        }
        if (json.has("isAddedToWorkManager")) {
            if (json.isNull("isAddedToWorkManager")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAddedToWorkManager' to null.");
            } else {
                // getBoolean also accepts the strings "true" and "false", case-insensitively;
                // other values throw JSONException.
                obj.realmSet$isAddedToWorkManager((boolean) json.getBoolean("isAddedToWorkManager"));
            }
        }
        return obj;
    }

    /**
     * Reads the fields into an unmanaged SyncItem first, then copies it into the Realm in one
     * step. Unknown names are skipped, and the primary key must appear by name, even with a null
     * value, or the method throws after reading.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static SyncItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is a plain SyncItem rather than this proxy, so values are only collected in memory
        // and reach the table at copyToRealm.
        final SyncItem obj = new SyncItem();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Both branches set the flag: a present null key counts as present, matching
                    // the JSON-object path.
                    jsonHasPrimaryKey = true;
                    obj.realmSet$identifier((String) reader.nextString());
                } else {
                    jsonHasPrimaryKey = true;
                    // skipValue consumes the null token, leaving the reader on the next name;
                    // calling nextString on a null would throw instead.
                    reader.skipValue();
                    obj.realmSet$identifier(null);
                }
            } else if (name.equals("projectIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$projectIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$projectIdentifier(null);
                }
            } else if (name.equals("internalPayloadType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$internalPayloadType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$internalPayloadType(null);
                }
            } else if (name.equals("payloadIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$payloadIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$payloadIdentifier(null);
                }
            } else if (name.equals("errorMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$errorMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$errorMessage(null);
                }
            } else if (name.equals("syncTryCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$syncTryCount((int) reader.nextInt());
                } else {
                    // The null token is consumed before throwing, since the int field cannot hold
                    // null.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'syncTryCount' to null.");
                }
            } else if (name.equals("isAddedToWorkManager")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isAddedToWorkManager((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAddedToWorkManager' to null.");
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the key may appear anywhere in the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'identifier'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy with acceptDefaultValue false. This stops SyncItem's
     * field initializers, which run during construction, from overwriting the row through the
     * setters.
     */
    private static org_telrizo_mycap_data_corerealm_SyncItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SyncItem.class), false, Collections.<String> emptyList());
        io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy obj = new io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument itself if it is already managed by a Realm at the same path. It rejects
     * objects managed on another thread and reuses any copy already recorded in cache during this
     * operation. With update true, it overwrites the row whose identifier matches; otherwise it
     * creates a new row.
     */
    public static SyncItem copyOrUpdate(Realm realm, SyncItemColumnInfo columnInfo, SyncItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path comparison, so an object from the same
                // file but opened on another thread is still rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies created for them in this operation, so a
        // repeated source yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SyncItem) cachedRealmObject;
        }

        io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy realmObjectCopy = null;
        if (update) {
            Table table = realm.getTable(SyncItem.class);
            long pkColumnIndex = columnInfo.identifierIndex;
            String value = object.realmGet$identifier();
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy();
                    // The proxy is cached before update runs, so later encounters of the same
                    // source within this operation reuse it.
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            } else {
                // When no row has that key, the call becomes a plain create through copy.
                update = false;
            }
        }

        // For example, if identifier "x" already has a row, update rewrites all seven columns from
        // object; if not, copy inserts a new row.
        return update ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads every field through the proxy interface and stages it in an OsObjectBuilder.
     * createNewObject then adds the row, newProxyInstance wraps it, and the wrapper is cached
     * under the source object.
     */
    public static SyncItem copy(Realm realm, SyncItemColumnInfo columnInfo, SyncItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SyncItem) cachedRealmObject;
        }

        // If newObject does not implement the proxy interface, this cast throws
        // ClassCastException.
        org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface realmObjectSource = (org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) newObject;

        Table table = realm.getTable(SyncItem.class);
        // The import flags go straight to the builder, which applies them when writing.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.identifierIndex, realmObjectSource.realmGet$identifier());
        builder.addString(columnInfo.projectIdentifierIndex, realmObjectSource.realmGet$projectIdentifier());
        builder.addString(columnInfo.internalPayloadTypeIndex, realmObjectSource.realmGet$internalPayloadType());
        builder.addString(columnInfo.payloadIdentifierIndex, realmObjectSource.realmGet$payloadIdentifier());
        builder.addString(columnInfo.errorMessageIndex, realmObjectSource.realmGet$errorMessage());
        builder.addInteger(columnInfo.syncTryCountIndex, realmObjectSource.realmGet$syncTryCount());
        builder.addBoolean(columnInfo.isAddedToWorkManagerIndex, realmObjectSource.realmGet$isAddedToWorkManager());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the existing row index for an object already managed in this Realm. Otherwise it
     * creates a row for the object's key and writes the fields with native calls. A key that
     * already exists throws, and null strings are skipped rather than written.
     */
    public static long insert(Realm realm, SyncItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SyncItem.class);
        long tableNativePtr = table.getNativePtr();
        SyncItemColumnInfo columnInfo = (SyncItemColumnInfo) realm.getSchema().getColumnInfo(SyncItem.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        String primaryKeyValue = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$identifier();
        long rowIndex = Table.NO_MATCH;
        // With a null key the lookup is skipped and a row with a null primary key is created.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // This call throws, so insert does not reach the field writes when the key already
            // exists.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is recorded before the fields are written, so the cache reflects the row
        // as soon as it exists.
        cache.put(object, rowIndex);
        String realmGet$projectIdentifier = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$projectIdentifier();
        // A null string is not written, so the column keeps whatever value the new row started
        // with.
        if (realmGet$projectIdentifier != null) {
            // The trailing false marks an ordinary write rather than a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.projectIdentifierIndex, rowIndex, realmGet$projectIdentifier, false);
        }
        String realmGet$internalPayloadType = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$internalPayloadType();
        if (realmGet$internalPayloadType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.internalPayloadTypeIndex, rowIndex, realmGet$internalPayloadType, false);
        }
        String realmGet$payloadIdentifier = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$payloadIdentifier();
        if (realmGet$payloadIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payloadIdentifierIndex, rowIndex, realmGet$payloadIdentifier, false);
        }
        String realmGet$errorMessage = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$errorMessage();
        if (realmGet$errorMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorMessageIndex, rowIndex, realmGet$errorMessage, false);
        }
        // The int count widens to long for the native column.
        Table.nativeSetLong(tableNativePtr, columnInfo.syncTryCountIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$syncTryCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddedToWorkManagerIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$isAddedToWorkManager(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are resolved once for the
     * loop. Objects already in cache are skipped, so a source repeated in the iterator is handled
     * once. A duplicate key on a later object throws partway through, and rows made for earlier
     * objects are not removed by this method.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SyncItem.class);
        long tableNativePtr = table.getNativePtr();
        SyncItemColumnInfo columnInfo = (SyncItemColumnInfo) realm.getSchema().getColumnInfo(SyncItem.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        SyncItem object = null;
        while (objects.hasNext()) {
            object = (SyncItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this Realm is only recorded with its existing row
                    // index; nothing is written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$identifier();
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
                String realmGet$projectIdentifier = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$projectIdentifier();
                if (realmGet$projectIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.projectIdentifierIndex, rowIndex, realmGet$projectIdentifier, false);
                }
                String realmGet$internalPayloadType = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$internalPayloadType();
                if (realmGet$internalPayloadType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.internalPayloadTypeIndex, rowIndex, realmGet$internalPayloadType, false);
                }
                String realmGet$payloadIdentifier = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$payloadIdentifier();
                if (realmGet$payloadIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payloadIdentifierIndex, rowIndex, realmGet$payloadIdentifier, false);
                }
                String realmGet$errorMessage = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$errorMessage();
                if (realmGet$errorMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.errorMessageIndex, rowIndex, realmGet$errorMessage, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.syncTryCountIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$syncTryCount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddedToWorkManagerIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$isAddedToWorkManager(), false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused and overwritten instead
     * of throwing. Null strings are written as null rather than skipped. For example, if row "k"
     * holds errorMessage "timeout" and object "k" has errorMessage null, the row is reused and its
     * message cleared.
     */
    public static long insertOrUpdate(Realm realm, SyncItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SyncItem.class);
        long tableNativePtr = table.getNativePtr();
        SyncItemColumnInfo columnInfo = (SyncItemColumnInfo) realm.getSchema().getColumnInfo(SyncItem.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        String primaryKeyValue = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$identifier();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Reached only when no row holds the key, including the case where the key is null.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$projectIdentifier = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$projectIdentifier();
        if (realmGet$projectIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectIdentifierIndex, rowIndex, realmGet$projectIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.projectIdentifierIndex, rowIndex, false);
        }
        String realmGet$internalPayloadType = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$internalPayloadType();
        if (realmGet$internalPayloadType != null) {
            // Both branches write the column, so a value left by an earlier row state does not
            // survive the update.
            Table.nativeSetString(tableNativePtr, columnInfo.internalPayloadTypeIndex, rowIndex, realmGet$internalPayloadType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.internalPayloadTypeIndex, rowIndex, false);
        }
        String realmGet$payloadIdentifier = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$payloadIdentifier();
        if (realmGet$payloadIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payloadIdentifierIndex, rowIndex, realmGet$payloadIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payloadIdentifierIndex, rowIndex, false);
        }
        String realmGet$errorMessage = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$errorMessage();
        if (realmGet$errorMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorMessageIndex, rowIndex, realmGet$errorMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.errorMessageIndex, rowIndex, false);
        }
        // The number and the flag are written unconditionally, like the strings above.
        Table.nativeSetLong(tableNativePtr, columnInfo.syncTryCountIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$syncTryCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddedToWorkManagerIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$isAddedToWorkManager(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing one table lookup and one column info across the loop.
     * Sources already in cache are skipped, so a repeated object is written only once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SyncItem.class);
        long tableNativePtr = table.getNativePtr();
        SyncItemColumnInfo columnInfo = (SyncItemColumnInfo) realm.getSchema().getColumnInfo(SyncItem.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        SyncItem object = null;
        while (objects.hasNext()) {
            object = (SyncItem) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from this Realm is mapped to its current row without writing
                // anything.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$identifier();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Reached only when no row holds the key yet, so existing rows keep their
                    // index and are overwritten below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$projectIdentifier = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$projectIdentifier();
                if (realmGet$projectIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.projectIdentifierIndex, rowIndex, realmGet$projectIdentifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.projectIdentifierIndex, rowIndex, false);
                }
                String realmGet$internalPayloadType = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$internalPayloadType();
                if (realmGet$internalPayloadType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.internalPayloadTypeIndex, rowIndex, realmGet$internalPayloadType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.internalPayloadTypeIndex, rowIndex, false);
                }
                String realmGet$payloadIdentifier = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$payloadIdentifier();
                if (realmGet$payloadIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payloadIdentifierIndex, rowIndex, realmGet$payloadIdentifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payloadIdentifierIndex, rowIndex, false);
                }
                String realmGet$errorMessage = ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$errorMessage();
                if (realmGet$errorMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.errorMessageIndex, rowIndex, realmGet$errorMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.errorMessageIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.syncTryCountIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$syncTryCount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddedToWorkManagerIndex, rowIndex, ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) object).realmGet$isAddedToWorkManager(), false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. The cache maps each managed object to its
     * unmanaged copy and to the shallowest depth at which it was copied. SyncItem has no object
     * references, so depth matters only for the top-level call: with maxDepth 0, depth 0 gives a
     * copy and depth 1 gives null.
     */
    public static SyncItem createDetachedCopy(SyncItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SyncItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SyncItem();
            // The copy is cached before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SyncItem)cachedObject.object;
            }
            unmanagedObject = (SyncItem)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The setters here belong to the plain SyncItem instance, and the getters read the managed
        // row.
        unmanagedObject.realmSet$identifier(realmObject.realmGet$identifier());
        unmanagedObject.realmSet$projectIdentifier(realmObject.realmGet$projectIdentifier());
        unmanagedObject.realmSet$internalPayloadType(realmObject.realmGet$internalPayloadType());
        unmanagedObject.realmSet$payloadIdentifier(realmObject.realmGet$payloadIdentifier());
        unmanagedObject.realmSet$errorMessage(realmObject.realmGet$errorMessage());
        unmanagedObject.realmSet$syncTryCount(realmObject.realmGet$syncTryCount());
        unmanagedObject.realmSet$isAddedToWorkManager(realmObject.realmGet$isAddedToWorkManager());
        return unmanagedObject;
    }

    /**
     * Stages all seven values from newObject, identifier included, into a builder made for the
     * table. updateExistingObject writes them into the row with that key, and the realmObject
     * passed in is returned as the result.
     */
    static SyncItem update(Realm realm, SyncItemColumnInfo columnInfo, SyncItem realmObject, SyncItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(SyncItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.identifierIndex, ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) newObject).realmGet$identifier());
        builder.addString(columnInfo.projectIdentifierIndex, ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) newObject).realmGet$projectIdentifier());
        builder.addString(columnInfo.internalPayloadTypeIndex, ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) newObject).realmGet$internalPayloadType());
        builder.addString(columnInfo.payloadIdentifierIndex, ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) newObject).realmGet$payloadIdentifier());
        builder.addString(columnInfo.errorMessageIndex, ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) newObject).realmGet$errorMessage());
        builder.addInteger(columnInfo.syncTryCountIndex, ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) newObject).realmGet$syncTryCount());
        builder.addBoolean(columnInfo.isAddedToWorkManagerIndex, ((org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface) newObject).realmGet$isAddedToWorkManager());
        // The builder has no row handle, so the target row is located by the staged identifier
        // value.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Rendering an invalid object as "Invalid object" keeps the getters below, which validate
        // the Realm, from throwing inside toString.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as SyncItem =
        // proxy[{identifier:a},{projectIdentifier:p},{internalPayloadType:null},{payloadIdentifier:q},{errorMessage:null},{syncTryCount:2},{isAddedToWorkManager:false}].
        StringBuilder stringBuilder = new StringBuilder("SyncItem = proxy[");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{projectIdentifier:");
        stringBuilder.append(realmGet$projectIdentifier() != null ? realmGet$projectIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{internalPayloadType:");
        stringBuilder.append(realmGet$internalPayloadType() != null ? realmGet$internalPayloadType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payloadIdentifier:");
        stringBuilder.append(realmGet$payloadIdentifier() != null ? realmGet$payloadIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorMessage:");
        stringBuilder.append(realmGet$errorMessage() != null ? realmGet$errorMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncTryCount:");
        stringBuilder.append(realmGet$syncTryCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAddedToWorkManager:");
        stringBuilder.append(realmGet$isAddedToWorkManager());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null if realm$injectObjectContext has not run yet.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and row index, the same three parts that equals
     * compares, so equal proxies hash equally. Starting at 17, each part is folded in as 31 *
     * result + part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low 32 bits lets both halves of the long row index affect the int
        // hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity and null are checked first, before anything touches proxyState.
        if (this == o) return true;
        if (o == null) return false;
        // An exact class match is required, so a plain unmanaged SyncItem is never equal to a
        // proxy.
        if (org_telrizo_mycap_data_corerealm_SyncItemRealmProxy.class != o.getClass()) return false;

        org_telrizo_mycap_data_corerealm_SyncItemRealmProxy aSyncItem = (org_telrizo_mycap_data_corerealm_SyncItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSyncItem.proxyState.getRealm$realm().getPath();
        // Null-safe comparison of file paths: proxies over different Realm files are unequal even
        // if their rows match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSyncItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Identity is location only: two separately obtained proxies over the same row of the same
        // file are equal regardless of field values.
        if (proxyState.getRow$realm().getIndex() != aSyncItem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
