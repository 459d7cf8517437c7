/*
 * Maps the Theme model onto a Realm table of five nullable string columns and lets a Theme
 * instance act as a live view of one row. ThemeColumnInfo looks up each column's index in the open
 * file's schema. realm$injectObjectContext reads a thread-local context to attach the Realm, the
 * row and those indices, and every realmGet$ and realmSet$ accessor then reads or writes that row
 * through them. The static helpers bring outside data in: JSON objects and streams, copyOrUpdate
 * and copy for unmanaged objects, and insert and insertOrUpdate for writes that return row
 * indices. createDetachedCopy goes the other way and builds unmanaged copies. The bulk insert
 * loops, copy and createDetachedCopy consult a cache keyed by source object, so a source that is
 * met twice in one operation is handled once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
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
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.telrizo.mycap.data.projectrealm.config.Theme;

/**
 * Subclass of Theme whose overridden accessors go to the database row instead of plain fields. The
 * columnInfo and proxyState fields stay null until realm$injectObjectContext runs, so every
 * accessor, hashCode and equals assume the instance has already been attached to a row.
 */
@SuppressWarnings("all")
public class org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy extends Theme
    implements RealmObjectProxy, org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface {

    /**
     * Holds the column indices of the five Theme columns as they exist in one particular Realm
     * file. The indices are looked up by column name in that file's schema rather than assumed
     * from declaration order. A copy is therefore only valid for the schema it was built from.
     */
    static final class ThemeColumnInfo extends ColumnInfo {
        long accentColorIndex;
        long darkPrimaryColorIndex;
        long lightBackgroundColorIndex;
        long lightPrimaryColorIndex;
        long primaryColorIndex;
        /**
         * Highest column index in the Theme table's schema. copy passes it to OsObjectBuilder so
         * the builder can size its storage for every column.
         */
        long maxColumnIndexValue;

        ThemeColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 passed to the base class is the number of columns registered just below;
            // adding a persisted field means raising it and adding a matching addColumnDetails
            // call.
            super(5);
            // "Theme" is the internal table name, and it must match
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, or the
            // lookup will not find this class's schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Theme");
            // The first argument is the Java field name and the second is the column name in the
            // file. Here they are identical for all five columns, and the returned value is that
            // column's index in this file.
            this.accentColorIndex = addColumnDetails("accentColor", "accentColor", objectSchemaInfo);
            this.darkPrimaryColorIndex = addColumnDetails("darkPrimaryColor", "darkPrimaryColor", objectSchemaInfo);
            this.lightBackgroundColorIndex = addColumnDetails("lightBackgroundColor", "lightBackgroundColor", objectSchemaInfo);
            this.lightPrimaryColorIndex = addColumnDetails("lightPrimaryColor", "lightPrimaryColor", objectSchemaInfo);
            this.primaryColorIndex = addColumnDetails("primaryColor", "primaryColor", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the base class copies its own state and the mutable flag, then
         * copy(src, this) brings over the six index fields declared here.
         */
        ThemeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ThemeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ThemeColumnInfo src = (ThemeColumnInfo) rawSrc;
            final ThemeColumnInfo dst = (ThemeColumnInfo) rawDst;
            dst.accentColorIndex = src.accentColorIndex;
            dst.darkPrimaryColorIndex = src.darkPrimaryColorIndex;
            dst.lightBackgroundColorIndex = src.lightBackgroundColorIndex;
            dst.lightPrimaryColorIndex = src.lightPrimaryColorIndex;
            dst.primaryColorIndex = src.primaryColorIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Set only by realm$injectObjectContext and read by every accessor to find the column to use.
     */
    private ThemeColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the default-value flag and the excluded fields.
     * realmGet$proxyState exposes it, and copyOrUpdate and insert read it to tell whether an
     * object is already managed and by which file.
     */
    private ProxyState<Theme> proxyState;
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy() {
        // proxyState must already be non-null here, which means realm$injectObjectContext has run
        // during construction. After this call the setters stop taking their under-construction
        // branch and write through the row with a validity check.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection idempotent; a second call would otherwise replace
        // proxyState and columnInfo with whatever the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and is filled by the caller just before the proxy is
        // constructed, as newProxyInstance does. Its values are only meaningful between that set
        // and the following clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ThemeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Theme>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is still under construction
        // reach the row; see realmSet$accentColor.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$accentColor() {
        // Checks that the Realm is still usable before touching the native row. The result can be
        // null because the column is declared nullable.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.accentColorIndex);
    }

    @Override
    public void realmSet$accentColor(String value) {
        // Calls made while the proxy is still under construction take this branch. If the context
        // refused default values, the call is dropped so it cannot overwrite data already in the
        // row. Otherwise the value is written straight to the table, with the final true marking
        // it as a default-value write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accentColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.accentColorIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path once construction has finished: check the Realm, then clear the column on
        // null or store the string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accentColorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.accentColorIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$darkPrimaryColor() {
        // Same validity check and nullable read as realmGet$accentColor, against
        // darkPrimaryColorIndex.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.darkPrimaryColorIndex);
    }

    @Override
    public void realmSet$darkPrimaryColor(String value) {
        // Same two-phase write as realmSet$accentColor: a construction-time write obeys the
        // accept-default flag, and a later write checks the Realm and supports null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.darkPrimaryColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.darkPrimaryColorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.darkPrimaryColorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.darkPrimaryColorIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lightBackgroundColor() {
        // Nullable read of lightBackgroundColor after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lightBackgroundColorIndex);
    }

    @Override
    public void realmSet$lightBackgroundColor(String value) {
        // Construction-time and normal-time writes for lightBackgroundColor follow the rules
        // described for realmSet$accentColor.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lightBackgroundColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lightBackgroundColorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lightBackgroundColorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lightBackgroundColorIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lightPrimaryColor() {
        // Nullable read of lightPrimaryColor after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lightPrimaryColorIndex);
    }

    @Override
    public void realmSet$lightPrimaryColor(String value) {
        // Same two-phase write as the other setters, against lightPrimaryColorIndex.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lightPrimaryColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lightPrimaryColorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lightPrimaryColorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lightPrimaryColorIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$primaryColor() {
        // Nullable read of primaryColor after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryColorIndex);
    }

    @Override
    public void realmSet$primaryColor(String value) {
        // Same two-phase write as the other setters, against primaryColorIndex.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.primaryColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.primaryColorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.primaryColorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.primaryColorIndex, value);
    }

    /**
     * Describes the table as this class expects it: class "Theme" with 5 persisted properties and
     * 0 computed ones. Each property is a STRING whose three flags are false, meaning not a
     * primary key, not indexed and not required. Because none is required, every setter and insert
     * path may store null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Theme", 5, 0);
        builder.addPersistedProperty("accentColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("darkPrimaryColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lightBackgroundColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lightPrimaryColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("primaryColor", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared static instance rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The indices come from the schema passed in, so the result must be built from the schema of
     * the Realm that will use it.
     */
    public static ThemeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ThemeColumnInfo(schemaInfo);
    }

    /**
     * Same name as ClassNameHelper.INTERNAL_CLASS_NAME and the schema builder's class name.
     */
    public static String getSimpleClassName() {
        return "Theme";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Theme";
    }

    @SuppressWarnings("cast")
    public static Theme createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Creates the managed row first, accepting default values (second argument true) and
        // excluding no fields, and then overwrites only the keys present in the JSON. For example,
        // {"accentColor":null} sets accentColor to null and leaves the other four columns as the
        // new row had them.
        final Theme obj = realm.createObjectInternal(Theme.class, true, Collections.<String>emptyList());

        // Each key is handled the same way: an absent key leaves the column untouched, a JSON null
        // stores null, and anything else is stored through json.getString.
        if (json.has("accentColor")) {
            if (json.isNull("accentColor")) {
                ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$accentColor(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$accentColor((String) json.getString("accentColor"));
            }
        }
        if (json.has("darkPrimaryColor")) {
            if (json.isNull("darkPrimaryColor")) {
                ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$darkPrimaryColor(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$darkPrimaryColor((String) json.getString("darkPrimaryColor"));
            }
        }
        if (json.has("lightBackgroundColor")) {
            if (json.isNull("lightBackgroundColor")) {
                ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$lightBackgroundColor(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$lightBackgroundColor((String) json.getString("lightBackgroundColor"));
            }
        }
        if (json.has("lightPrimaryColor")) {
            if (json.isNull("lightPrimaryColor")) {
                ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$lightPrimaryColor(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$lightPrimaryColor((String) json.getString("lightPrimaryColor"));
            }
        }
        if (json.has("primaryColor")) {
            if (json.isNull("primaryColor")) {
                ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$primaryColor(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$primaryColor((String) json.getString("primaryColor"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Theme createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Builds an unmanaged Theme and copies it into the Realm only after the whole object has
        // been read. An IOException thrown while parsing therefore leaves this method before any
        // row is created.
        final Theme obj = new Theme();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("accentColor")) {
                // peek decides the branch. A JSON null token has to be consumed with skipValue
                // before storing null, otherwise the reader would still be positioned on it when
                // the next name is read.
                if (reader.peek() != JsonToken.NULL) {
                    ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$accentColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$accentColor(null);
                }
            } else if (name.equals("darkPrimaryColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$darkPrimaryColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$darkPrimaryColor(null);
                }
            } else if (name.equals("lightBackgroundColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$lightBackgroundColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$lightBackgroundColor(null);
                }
            } else if (name.equals("lightPrimaryColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$lightPrimaryColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$lightPrimaryColor(null);
                }
            } else if (name.equals("primaryColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$primaryColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) obj).realmSet$primaryColor(null);
                }
            } else {
                // Keys that are not Theme fields are skipped together with their whole value,
                // including any nested object or array.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy produced by copyToRealm; the unmanaged obj built above is no
        // longer used.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local context with the Realm, the row, the Theme column info,
     * acceptDefaultValue false and no excluded fields, which the proxy constructor then picks up.
     * Passing false means setter calls during construction cannot overwrite the values that copy
     * has just written into the row. The context is cleared afterwards so the next construction on
     * this thread does not inherit it.
     */
    private static org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Theme.class), false, Collections.<String>emptyList());
        org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy obj = new org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static Theme copyOrUpdate(Realm realm, ThemeColumnInfo columnInfo, Theme object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object from a Realm on another thread is rejected. One from a Realm with the
        // same file path is returned unchanged. An unmanaged object, or one managed by a different
        // file, falls through to be copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // If this source was already copied earlier in the same operation, that copy is returned
        // instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Theme) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static Theme copy(Realm realm, ThemeColumnInfo columnInfo, Theme newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again here because copy can also be called directly, without
        // passing through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Theme) cachedRealmObject;
        }

        org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface realmObjectSource = (org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) newObject;

        Table table = realm.getTable(Theme.class);
        // The builder gathers all five values, including nulls read from the source, and
        // createNewObject then creates the row with them in a single step.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.addString(columnInfo.accentColorIndex, realmObjectSource.realmGet$accentColor());
        builder.addString(columnInfo.darkPrimaryColorIndex, realmObjectSource.realmGet$darkPrimaryColor());
        builder.addString(columnInfo.lightBackgroundColorIndex, realmObjectSource.realmGet$lightBackgroundColor());
        builder.addString(columnInfo.lightPrimaryColorIndex, realmObjectSource.realmGet$lightPrimaryColor());
        builder.addString(columnInfo.primaryColorIndex, realmObjectSource.realmGet$primaryColor());

        org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caches the new proxy under its source, so later references to the same source within
        // this operation reuse it.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the row index for the object. A managed object from a file with the same path
     * returns its existing index and writes nothing; any other object gets a new row.
     */
    public static long insert(Realm realm, Theme object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Theme.class);
        long tableNativePtr = table.getNativePtr();
        ThemeColumnInfo columnInfo = (ThemeColumnInfo) realm.getSchema().getColumnInfo(Theme.class);
        long rowIndex = OsObject.createRow(table);
        // Records source to row index before the columns are filled.
        cache.put(object, rowIndex);
        String realmGet$accentColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$accentColor();
        // Null values are skipped here, so those columns keep whatever createRow gave them. The
        // final false marks these as ordinary writes, not default values.
        if (realmGet$accentColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accentColorIndex, rowIndex, realmGet$accentColor, false);
        }
        String realmGet$darkPrimaryColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$darkPrimaryColor();
        if (realmGet$darkPrimaryColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.darkPrimaryColorIndex, rowIndex, realmGet$darkPrimaryColor, false);
        }
        String realmGet$lightBackgroundColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$lightBackgroundColor();
        if (realmGet$lightBackgroundColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lightBackgroundColorIndex, rowIndex, realmGet$lightBackgroundColor, false);
        }
        String realmGet$lightPrimaryColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$lightPrimaryColor();
        if (realmGet$lightPrimaryColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lightPrimaryColorIndex, rowIndex, realmGet$lightPrimaryColor, false);
        }
        String realmGet$primaryColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$primaryColor();
        if (realmGet$primaryColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primaryColorIndex, rowIndex, realmGet$primaryColor, false);
        }
        return rowIndex;
    }

    /**
     * Fetches the table, native pointer and column info once for the whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Theme.class);
        long tableNativePtr = table.getNativePtr();
        ThemeColumnInfo columnInfo = (ThemeColumnInfo) realm.getSchema().getColumnInfo(Theme.class);
        Theme object = null;
        while (objects.hasNext()) {
            object = (Theme) objects.next();
            // An object already in the cache is skipped, so a source appearing twice in the
            // iterator produces only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    // Managed objects from the same file are only recorded with their existing row
                    // index and are never rewritten.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                // The field writes follow the single-object insert: null values are skipped and
                // others are stored with isDefault false.
                String realmGet$accentColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$accentColor();
                if (realmGet$accentColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accentColorIndex, rowIndex, realmGet$accentColor, false);
                }
                String realmGet$darkPrimaryColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$darkPrimaryColor();
                if (realmGet$darkPrimaryColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.darkPrimaryColorIndex, rowIndex, realmGet$darkPrimaryColor, false);
                }
                String realmGet$lightBackgroundColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$lightBackgroundColor();
                if (realmGet$lightBackgroundColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lightBackgroundColorIndex, rowIndex, realmGet$lightBackgroundColor, false);
                }
                String realmGet$lightPrimaryColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$lightPrimaryColor();
                if (realmGet$lightPrimaryColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lightPrimaryColorIndex, rowIndex, realmGet$lightPrimaryColor, false);
                }
                String realmGet$primaryColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$primaryColor();
                if (realmGet$primaryColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.primaryColorIndex, rowIndex, realmGet$primaryColor, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, except that null values are written explicitly with nativeSetNull. A
     * new row is created through createRow for every object that is not already managed by this
     * file; no existing row is looked up here.
     */
    public static long insertOrUpdate(Realm realm, Theme object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Theme.class);
        long tableNativePtr = table.getNativePtr();
        ThemeColumnInfo columnInfo = (ThemeColumnInfo) realm.getSchema().getColumnInfo(Theme.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$accentColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$accentColor();
        if (realmGet$accentColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accentColorIndex, rowIndex, realmGet$accentColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accentColorIndex, rowIndex, false);
        }
        String realmGet$darkPrimaryColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$darkPrimaryColor();
        if (realmGet$darkPrimaryColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.darkPrimaryColorIndex, rowIndex, realmGet$darkPrimaryColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.darkPrimaryColorIndex, rowIndex, false);
        }
        String realmGet$lightBackgroundColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$lightBackgroundColor();
        if (realmGet$lightBackgroundColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lightBackgroundColorIndex, rowIndex, realmGet$lightBackgroundColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lightBackgroundColorIndex, rowIndex, false);
        }
        String realmGet$lightPrimaryColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$lightPrimaryColor();
        if (realmGet$lightPrimaryColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lightPrimaryColorIndex, rowIndex, realmGet$lightPrimaryColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lightPrimaryColorIndex, rowIndex, false);
        }
        String realmGet$primaryColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$primaryColor();
        if (realmGet$primaryColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primaryColorIndex, rowIndex, realmGet$primaryColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.primaryColorIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It uses the same cache skip and same-file shortcut as the bulk
     * insert, and writes explicit nulls as the single-object version does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Theme.class);
        long tableNativePtr = table.getNativePtr();
        ThemeColumnInfo columnInfo = (ThemeColumnInfo) realm.getSchema().getColumnInfo(Theme.class);
        Theme object = null;
        while (objects.hasNext()) {
            object = (Theme) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$accentColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$accentColor();
                if (realmGet$accentColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accentColorIndex, rowIndex, realmGet$accentColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accentColorIndex, rowIndex, false);
                }
                String realmGet$darkPrimaryColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$darkPrimaryColor();
                if (realmGet$darkPrimaryColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.darkPrimaryColorIndex, rowIndex, realmGet$darkPrimaryColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.darkPrimaryColorIndex, rowIndex, false);
                }
                String realmGet$lightBackgroundColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$lightBackgroundColor();
                if (realmGet$lightBackgroundColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lightBackgroundColorIndex, rowIndex, realmGet$lightBackgroundColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lightBackgroundColorIndex, rowIndex, false);
                }
                String realmGet$lightPrimaryColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$lightPrimaryColor();
                if (realmGet$lightPrimaryColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lightPrimaryColorIndex, rowIndex, realmGet$lightPrimaryColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lightPrimaryColorIndex, rowIndex, false);
                }
                String realmGet$primaryColor = ((org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) object).realmGet$primaryColor();
                if (realmGet$primaryColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.primaryColorIndex, rowIndex, realmGet$primaryColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.primaryColorIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null for a null input or once currentDepth exceeds maxDepth. The cache maps each
     * source to its unmanaged copy and the smallest depth at which that copy was filled.
     */
    public static Theme createDetachedCopy(Theme realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Theme standaloneObject;
        // First visit: a new unmanaged Theme is cached with the current depth and then filled
        // below.
        if (cachedObject == null) {
            standaloneObject = new Theme();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a source first cached at minDepth 2 and met again at depth 3 (3 >=
                // 2) returns the cached copy as it is. Met again at depth 1, it falls to the else
                // branch instead: minDepth drops to 1 and the fields are copied again.
                return (Theme)cachedObject.object;
            } else {
                standaloneObject = (Theme) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // The source reads go to its row, while the writes go to the plain unmanaged object
        // through the same interface.
        org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface standaloneObjectProxy = (org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) standaloneObject;
        org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface realmSource = (org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxyInterface) realmObject;
        standaloneObjectProxy.realmSet$accentColor(realmSource.realmGet$accentColor());
        standaloneObjectProxy.realmSet$darkPrimaryColor(realmSource.realmGet$darkPrimaryColor());
        standaloneObjectProxy.realmSet$lightBackgroundColor(realmSource.realmGet$lightBackgroundColor());
        standaloneObjectProxy.realmSet$lightPrimaryColor(realmSource.realmGet$lightPrimaryColor());
        standaloneObjectProxy.realmSet$primaryColor(realmSource.realmGet$primaryColor());

        return standaloneObject;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" without touching the row when the object is no longer valid,
        // for example after deletion.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds text such as "Theme = proxy[{accentColor:x},{darkPrimaryColor:null},...]". A null
        // column is shown as the word null, and each getter is called twice per field.
        StringBuilder stringBuilder = new StringBuilder("Theme = proxy[");
        stringBuilder.append("{accentColor:");
        stringBuilder.append(realmGet$accentColor() != null ? realmGet$accentColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{darkPrimaryColor:");
        stringBuilder.append(realmGet$darkPrimaryColor() != null ? realmGet$darkPrimaryColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lightBackgroundColor:");
        stringBuilder.append(realmGet$lightBackgroundColor() != null ? realmGet$lightBackgroundColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lightPrimaryColor:");
        stringBuilder.append(realmGet$lightPrimaryColor() != null ? realmGet$lightPrimaryColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{primaryColor:");
        stringBuilder.append(realmGet$primaryColor() != null ? realmGet$primaryColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // copyOrUpdate and insert read this to find the owning Realm and row of a managed object.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity is the file path, the table name and the row index, the same three values
        // equals compares, so equal proxies have equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; for example, 0x100000002 gives a high word of 1
        // XOR a low word of 2, which is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact proxy class, so an unmanaged Theme is never equal to a proxy, even
        // when every field matches.
        if (org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy.class != o.getClass()) return false;

        org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy aTheme = (org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy)o;

        // Two distinct proxy instances over the same row of the same file compare equal. A null
        // path or table name only matches another null.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTheme.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTheme.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aTheme.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
