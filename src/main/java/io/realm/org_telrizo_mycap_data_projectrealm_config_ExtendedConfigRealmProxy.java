/*
 * Maps the ExtendedConfig model, which holds a single link to a PromisExtendedConfig, onto a Realm
 * table and back. An instance of this proxy stands for a stored row: newProxyInstance fills the
 * thread-local object context around construction so that realm$injectObjectContext can take the
 * realm, row and column info from it. The getter and setter then read and write the link column
 * through that row. The static methods cover the other directions: building objects from JSON,
 * copying an unmanaged object graph in (copyOrUpdate, copy), bulk insert by row index (insert,
 * insertOrUpdate), and copying a stored object back out (createDetachedCopy). The copy, insert and
 * detach paths pass the nested object to the matching static method of the PromisExtendedConfig
 * proxy with the same identity cache, so an object met twice maps to one result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.telrizo.mycap.data.projectrealm.config.ExtendedConfig;
import org.telrizo.mycap.data.projectrealm.config.PromisExtendedConfig;

@SuppressWarnings("all")
public class org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy extends org.telrizo.mycap.data.projectrealm.config.ExtendedConfig
    implements RealmObjectProxy, org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface {

    /**
     * Holds the column index of the one link column for the current schema, so the accessors
     * address it by index rather than by name; maxColumnIndexValue sizes the OsObjectBuilder used
     * in copy.
     */
    static final class ExtendedConfigColumnInfo extends ColumnInfo {
        long maxColumnIndexValue;
        long promisExtendedConfigIndex;

        /**
         * super(1) reserves room for one column, and the index is looked up by the name
         * promisExtendedConfig in the ExtendedConfig object schema, so these names must match the
         * ones in createExpectedObjectSchemaInfo.
         */
        ExtendedConfigColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExtendedConfig");
            this.promisExtendedConfigIndex = addColumnDetails("promisExtendedConfig", "promisExtendedConfig", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): copy(src, this) transfers both values, so the new instance
         * addresses the same columns and differs only in mutability.
         */
        ExtendedConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ExtendedConfigColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume src and dst are ExtendedConfigColumnInfo; any other ColumnInfo
            // subtype throws ClassCastException here.
            final ExtendedConfigColumnInfo src = (ExtendedConfigColumnInfo) rawSrc;
            final ExtendedConfigColumnInfo dst = (ExtendedConfigColumnInfo) rawDst;
            dst.promisExtendedConfigIndex = src.promisExtendedConfigIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are set only by realm$injectObjectContext and stay null until then, so every
     * accessor, as well as equals and hashCode, depends on that injection having run.
     */
    private ExtendedConfigColumnInfo columnInfo;
    private ProxyState<org.telrizo.mycap.data.projectrealm.config.ExtendedConfig> proxyState;

    /**
     * Package-private, so proxies are created through newProxyInstance; the body needs proxyState
     * to be set already and marks construction finished, which moves later setter calls from the
     * under-construction branch to the managed branch.
     */
    org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance: a second call keeps the existing state instead of
        // rebinding to whatever context is current.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that newProxyInstance sets just before constructing the
        // proxy and clears right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ExtendedConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<org.telrizo.mycap.data.projectrealm.config.ExtendedConfig>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public PromisExtendedConfig realmGet$promisExtendedConfig() {
        // Checks that the Realm instance is still usable before touching the row; a null link
        // yields null instead of a proxy.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.promisExtendedConfigIndex)) {
            return null;
        }
        // The linked row is turned into a PromisExtendedConfig object through the Realm, with
        // default values rejected (false) and no excluded fields.
        return (PromisExtendedConfig) proxyState.getRealm$realm().get(PromisExtendedConfig.class, proxyState.getRow$realm().getLink(columnInfo.promisExtendedConfigIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$promisExtendedConfig(PromisExtendedConfig value) {
        // A write made during construction is kept only if the context accepts default values and
        // the field is not excluded. newProxyInstance passes false for defaults, so writes made
        // while such a proxy is constructed are dropped; the JSON path excludes the field so its
        // default is not applied before the parsed value is set.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("promisExtendedConfig")) {
                return;
            }
            // A link can only point at a stored row, so an unmanaged value is first copied into
            // this Realm and the copy is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.promisExtendedConfigIndex);
            } else {
                proxyState.checkValidObject(value);        row.getTable().setLink(columnInfo.promisExtendedConfigIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // Managed write: after the validity check, null clears the link and any other value
            // must pass checkValidObject before its row index is stored; unlike the construction
            // branch, an unmanaged value is not copied in here.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.promisExtendedConfigIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.promisExtendedConfigIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this proxy expects: class ExtendedConfig with one persisted property
     * (the 1) and no computed ones (the 0), that property being an OBJECT link to
     * PromisExtendedConfig.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ExtendedConfig", 1, 0);
        builder.addPersistedLinkProperty("promisExtendedConfig", RealmFieldType.OBJECT, "PromisExtendedConfig");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds fresh column info from the given schema, resolving the index by name.
     */
    public static ExtendedConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExtendedConfigColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ExtendedConfig";
    }

    public static final class ClassNameHelper {
        /**
         * Same name string as getSimpleClassName and the schema builder; all three must agree.
         */
        public static final String INTERNAL_CLASS_NAME = "ExtendedConfig";
    }

    @SuppressWarnings("cast")
    public static ExtendedConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // When the JSON carries the key, the field is excluded from default values so
        // createObjectInternal does not set it before the parsed value is written; the capacity of
        // 1 matches the single property.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("promisExtendedConfig")) {
            excludeFields.add("promisExtendedConfig");
        }
        // The schema defines only the link property and no primary key, so this always creates a
        // new row and update only reaches the nested PromisExtendedConfig call. Example:
        // {"promisExtendedConfig": null} creates a row with the link nulled, while {} leaves the
        // field as createObjectInternal set it.
        org.telrizo.mycap.data.projectrealm.config.ExtendedConfig obj = realm.createObjectInternal(org.telrizo.mycap.data.projectrealm.config.ExtendedConfig.class, true, excludeFields);
        if (json.has("promisExtendedConfig")) {
            if (json.isNull("promisExtendedConfig")) {
                ((org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface) obj).realmSet$promisExtendedConfig(null);
            } else {
                org.telrizo.mycap.data.projectrealm.config.PromisExtendedConfig promisExtendedConfigObj = org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("promisExtendedConfig"), update);
                ((org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface) obj).realmSet$promisExtendedConfig(promisExtendedConfigObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged ExtendedConfig, skipping unknown keys, and copies it
     * into the Realm only after endObject, so a reader error before then leaves this object
     * unstored. Example: {"other": 1, "promisExtendedConfig": null} skips other and stores a row
     * with a null link.
     */
    @TargetApi(11)
    public static ExtendedConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ExtendedConfig obj = new ExtendedConfig();
        final org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface objProxy = (org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("promisExtendedConfig")) {
                // A JSON null must still be consumed with skipValue so the reader moves on to the
                // next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$promisExtendedConfig(null);
                } else {
                    org.telrizo.mycap.data.projectrealm.config.PromisExtendedConfig promisExtendedConfigObj = org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$promisExtendedConfig(promisExtendedConfigObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * The context holds this realm and row only for the duration of the constructor, with no
     * excluded fields, and is cleared afterwards so a later construction on this thread cannot
     * pick up this row.
     */
    private static org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(org.telrizo.mycap.data.projectrealm.config.ExtendedConfig.class), false, Collections.<String> emptyList());
        org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy obj = new org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm with the same path, and throws
     * if it belongs to a Realm on another thread; otherwise a copy already recorded in cache for
     * this object is reused, and only after that is a new one made by copy.
     */
    public static org.telrizo.mycap.data.projectrealm.config.ExtendedConfig copyOrUpdate(Realm realm, ExtendedConfigColumnInfo columnInfo, org.telrizo.mycap.data.projectrealm.config.ExtendedConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (org.telrizo.mycap.data.projectrealm.config.ExtendedConfig) realmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Unlike copyOrUpdate, this skips the thread and same-Realm checks and goes straight to the
     * cache, relying on the caller for them.
     */
    public static org.telrizo.mycap.data.projectrealm.config.ExtendedConfig copy(Realm realm, ExtendedConfigColumnInfo columnInfo, org.telrizo.mycap.data.projectrealm.config.ExtendedConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (org.telrizo.mycap.data.projectrealm.config.ExtendedConfig) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(org.telrizo.mycap.data.projectrealm.config.ExtendedConfig.class), columnInfo.maxColumnIndexValue, flags);
        org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface realmObjectSource = (org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface) newObject;
        // Create the underlying object and cache it before setting any object/objectlist references.
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // The link is written through realmObjectCopy's managed setter, which does not copy
        // unmanaged values in, so the linked object is resolved to its stored copy first: from the
        // cache when already copied in this pass, otherwise through the PromisExtendedConfig
        // copyOrUpdate with the shared cache.
        PromisExtendedConfig promisExtendedConfigObj = realmObjectSource.realmGet$promisExtendedConfig();
        if (promisExtendedConfigObj == null) {
            realmObjectCopy.realmSet$promisExtendedConfig(null);
        } else {
            PromisExtendedConfig cachepromisExtendedConfig = (PromisExtendedConfig) cache.get(promisExtendedConfigObj);
            if (cachepromisExtendedConfig != null) {
                realmObjectCopy.realmSet$promisExtendedConfig(cachepromisExtendedConfig);
            } else {
                realmObjectCopy.realmSet$promisExtendedConfig(org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.PromisExtendedConfigColumnInfo) realm.getSchema().getColumnInfo(PromisExtendedConfig.class), promisExtendedConfigObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes straight to the native table without building a proxy and returns the new row index;
     * an object already stored in a Realm with the same path just returns its existing index. The
     * row is put in cache before the link is followed, so a nested insert sharing this cache can
     * find it instead of creating it again.
     */
    public static long insert(Realm realm, org.telrizo.mycap.data.projectrealm.config.ExtendedConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(org.telrizo.mycap.data.projectrealm.config.ExtendedConfig.class);
        long tableNativePtr = table.getNativePtr();
        ExtendedConfigColumnInfo columnInfo = (ExtendedConfigColumnInfo) realm.getSchema().getColumnInfo(org.telrizo.mycap.data.projectrealm.config.ExtendedConfig.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        PromisExtendedConfig promisExtendedConfigObj = ((org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface) object).realmGet$promisExtendedConfig();
        // A null link is left unwritten on the fresh row, whereas insertOrUpdate nulls it
        // explicitly.
        if (promisExtendedConfigObj != null) {
            Long cachepromisExtendedConfig = cache.get(promisExtendedConfigObj);
            if (cachepromisExtendedConfig == null) {
                cachepromisExtendedConfig = org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.insert(realm, promisExtendedConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.promisExtendedConfigIndex, rowIndex, cachepromisExtendedConfig, false);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once for the
     * whole iterator, and objects already in cache are skipped, so an object listed twice gets one
     * row. Example: iterating [a, a] with an empty cache creates one row and maps a to it.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(org.telrizo.mycap.data.projectrealm.config.ExtendedConfig.class);
        long tableNativePtr = table.getNativePtr();
        ExtendedConfigColumnInfo columnInfo = (ExtendedConfigColumnInfo) realm.getSchema().getColumnInfo(org.telrizo.mycap.data.projectrealm.config.ExtendedConfig.class);
        org.telrizo.mycap.data.projectrealm.config.ExtendedConfig object = null;
        while (objects.hasNext()) {
            object = (org.telrizo.mycap.data.projectrealm.config.ExtendedConfig) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A same-Realm object is recorded with its existing index, so later links to
                    // it resolve without a new row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                PromisExtendedConfig promisExtendedConfigObj = ((org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface) object).realmGet$promisExtendedConfig();
                if (promisExtendedConfigObj != null) {
                    Long cachepromisExtendedConfig = cache.get(promisExtendedConfigObj);
                    if (cachepromisExtendedConfig == null) {
                        cachepromisExtendedConfig = org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.insert(realm, promisExtendedConfigObj, cache);
                    }
                    table.setLink(columnInfo.promisExtendedConfigIndex, rowIndex, cachepromisExtendedConfig, false);
                }
            }
        }
    }

    /**
     * With no primary key there is nothing to match and update in place: like insert, this adds a
     * new row for each object not already stored here, but nested objects go through
     * insertOrUpdate and a null field nulls the link.
     */
    public static long insertOrUpdate(Realm realm, org.telrizo.mycap.data.projectrealm.config.ExtendedConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(org.telrizo.mycap.data.projectrealm.config.ExtendedConfig.class);
        long tableNativePtr = table.getNativePtr();
        ExtendedConfigColumnInfo columnInfo = (ExtendedConfigColumnInfo) realm.getSchema().getColumnInfo(org.telrizo.mycap.data.projectrealm.config.ExtendedConfig.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        PromisExtendedConfig promisExtendedConfigObj = ((org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface) object).realmGet$promisExtendedConfig();
        if (promisExtendedConfigObj != null) {
            Long cachepromisExtendedConfig = cache.get(promisExtendedConfigObj);
            if (cachepromisExtendedConfig == null) {
                cachepromisExtendedConfig = org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.insertOrUpdate(realm, promisExtendedConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.promisExtendedConfigIndex, rowIndex, cachepromisExtendedConfig, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.promisExtendedConfigIndex, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache-based skipping of repeated and
     * already-stored objects as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(org.telrizo.mycap.data.projectrealm.config.ExtendedConfig.class);
        long tableNativePtr = table.getNativePtr();
        ExtendedConfigColumnInfo columnInfo = (ExtendedConfigColumnInfo) realm.getSchema().getColumnInfo(org.telrizo.mycap.data.projectrealm.config.ExtendedConfig.class);
        org.telrizo.mycap.data.projectrealm.config.ExtendedConfig object = null;
        while (objects.hasNext()) {
            object = (org.telrizo.mycap.data.projectrealm.config.ExtendedConfig) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                PromisExtendedConfig promisExtendedConfigObj = ((org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface) object).realmGet$promisExtendedConfig();
                if (promisExtendedConfigObj != null) {
                    Long cachepromisExtendedConfig = cache.get(promisExtendedConfigObj);
                    if (cachepromisExtendedConfig == null) {
                        cachepromisExtendedConfig = org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.insertOrUpdate(realm, promisExtendedConfigObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.promisExtendedConfigIndex, rowIndex, cachepromisExtendedConfig, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.promisExtendedConfigIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Copies a stored object into a plain ExtendedConfig and passes currentDepth + 1 to the nested
     * copy, so the depth budget shrinks along the link. A null realmObject returns null, and so
     * does a call past the budget: currentDepth 1 with maxDepth 0 returns null at once.
     */
    public static org.telrizo.mycap.data.projectrealm.config.ExtendedConfig createDetachedCopy(org.telrizo.mycap.data.projectrealm.config.ExtendedConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        org.telrizo.mycap.data.projectrealm.config.ExtendedConfig unmanagedObject;
        // The cache stores each copy with the shallowest depth it was reached at: reached again at
        // that depth or deeper, the existing copy is returned as is; reached shallower, its
        // minDepth is lowered and its link is copied again with the larger remaining depth budget.
        if (cachedObject == null) {
            unmanagedObject = new org.telrizo.mycap.data.projectrealm.config.ExtendedConfig();
            // Caching before the link is copied lets a cycle back to this object resolve to the
            // same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (org.telrizo.mycap.data.projectrealm.config.ExtendedConfig)cachedObject.object;
            }
            unmanagedObject = (org.telrizo.mycap.data.projectrealm.config.ExtendedConfig)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface unmanagedCopy = (org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface) unmanagedObject;
        org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface realmSource = (org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface) realmObject;

        // Deep copy of promisExtendedConfig
        unmanagedCopy.realmSet$promisExtendedConfig(org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.createDetachedCopy(realmSource.realmGet$promisExtendedConfig(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed text instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ExtendedConfig = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("promisExtendedConfig:");
        // The linked object is not expanded: the output is ExtendedConfig =
        // proxy[{promisExtendedConfig:PromisExtendedConfig}] or ExtendedConfig =
        // proxy[{promisExtendedConfig:null}].
        stringBuilder.append(realmGet$promisExtendedConfig() != null ? "PromisExtendedConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the stored row, not the field values: the hash mixes the Realm path, table name
     * and row index with the usual 17/31 scheme, folding the 64-bit index into 32 bits by xor of
     * its halves (index 5 contributes 5). It matches equals, which compares the same three parts.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal, so an unmanaged ExtendedConfig
        // never equals a proxy, even with the same link.
        if (o == null || getClass() != o.getClass()) return false;
        org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy aExtendedConfig = (org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aExtendedConfig.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aExtendedConfig.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aExtendedConfig.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
