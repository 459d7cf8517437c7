/*
 * Maps the VideoCaptureField model onto a Realm table with six persisted fields: a double
 * duration, a boolean audioMute and four strings that reject null. A managed proxy reads and
 * writes each field straight on its Row, using column indices held in VideoCaptureFieldColumnInfo.
 * Static helpers build the expected schema and create objects from a JSONObject or a streaming
 * JsonReader. Others copy plain objects into a Realm, bulk-insert rows through the native table
 * pointer, or build detached copies. A proxy takes its realm, row and column info from the
 * thread-local BaseRealm.objectContext, which newProxyInstance fills just before construction and
 * clears just after. Caches keyed by the source object stop one object from being copied or
 * inserted twice in a single call.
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

/**
 * Realm proxy for VideoCaptureField.
 */
@SuppressWarnings("all")
public class org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy extends org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField
    implements RealmObjectProxy, org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface {

    /**
     * Holds the column index of each persisted field as resolved against the live schema, so
     * accessors index the row directly instead of looking columns up by name on every read or
     * write.
     */
    static final class VideoCaptureFieldColumnInfo extends ColumnInfo {
        long durationIndex;
        long audioMuteIndex;
        long flashModeIndex;
        long devicePositionIndex;
        long instructionsIndex;
        long hintIndex;
        /**
         * Highest column index reported by the object schema; copy passes it to OsObjectBuilder
         * along with the import flags.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each property name to its column index in the "VideoCaptureField" object
         * schema. The 6 given to super equals the number of addColumnDetails calls here and the
         * property count in createExpectedObjectSchemaInfo, so a new field needs all three places
         * changed together.
         */
        VideoCaptureFieldColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VideoCaptureField");
            this.durationIndex = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.audioMuteIndex = addColumnDetails("audioMute", "audioMute", objectSchemaInfo);
            this.flashModeIndex = addColumnDetails("flashMode", "flashMode", objectSchemaInfo);
            this.devicePositionIndex = addColumnDetails("devicePosition", "devicePosition", objectSchemaInfo);
            this.instructionsIndex = addColumnDetails("instructions", "instructions", objectSchemaInfo);
            this.hintIndex = addColumnDetails("hint", "hint", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Backs copy(boolean): after super sets up the base state, copy(src, this) carries over
         * every index field from src.
         */
        VideoCaptureFieldColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VideoCaptureFieldColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VideoCaptureFieldColumnInfo src = (VideoCaptureFieldColumnInfo) rawSrc;
            final VideoCaptureFieldColumnInfo dst = (VideoCaptureFieldColumnInfo) rawDst;
            dst.durationIndex = src.durationIndex;
            dst.audioMuteIndex = src.audioMuteIndex;
            dst.flashModeIndex = src.flashModeIndex;
            dst.devicePositionIndex = src.devicePositionIndex;
            dst.instructionsIndex = src.instructionsIndex;
            dst.hintIndex = src.hintIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every accessor reads its index fields.
     */
    private VideoCaptureFieldColumnInfo columnInfo;
    /**
     * Also null until injection; every getter and setter dereferences it, and realmGet$proxyState
     * hands it out as is.
     */
    private ProxyState<org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField> proxyState;

    @SuppressWarnings("unused")
    org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VideoCaptureFieldColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public double realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.durationIndex);
    }

    /**
     * During construction a value is stored only when acceptDefaultValue is true, and then through
     * the table with a final true argument; when it is false the call returns and the value is
     * dropped. After construction the realm is validated and the value goes through Row.setDouble.
     */
    public void realmSet$duration(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.durationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.durationIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$audioMute() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.audioMuteIndex);
    }

    /**
     * Same two-phase pattern as realmSet$duration, using boolean table and row writes.
     */
    public void realmSet$audioMute(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.audioMuteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.audioMuteIndex, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$flashMode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.flashModeIndex);
    }

    /**
     * Null is refused in both phases, but during construction the check sits after the
     * acceptDefaultValue test, so with that flag false even a null is dropped without an
     * exception. After construction the realm is validated before the null check, so an invalid
     * realm fails first.
     */
    public void realmSet$flashMode(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Rejects null only once a default value is actually going to be stored.
            if (value == null) {
                throw
                    new IllegalArgumentException("Trying to set non-nullable field 'flashMode' to null.");
            }
            row.getTable().setString(columnInfo.flashModeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Reached only after checkIfValid has passed.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'flashMode' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.flashModeIndex, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$devicePosition() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.devicePositionIndex);
    }

    /**
     * Same rules as realmSet$flashMode: null throws in either phase unless a construction-phase
     * call is already dropped because acceptDefaultValue is false.
     */
    public void realmSet$devicePosition(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw
                    new IllegalArgumentException("Trying to set non-nullable field 'devicePosition' to null.");
            }
            row.getTable().setString(columnInfo.devicePositionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'devicePosition' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.devicePositionIndex, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$instructions() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.instructionsIndex);
    }

    /**
     * Same construction-phase and null rules as the other string setters, applied to the
     * instructions column.
     */
    public void realmSet$instructions(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw
                    new IllegalArgumentException("Trying to set non-nullable field 'instructions' to null.");
            }
            row.getTable().setString(columnInfo.instructionsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'instructions' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.instructionsIndex, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$hint() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hintIndex);
    }

    /**
     * Same construction-phase and null rules as the other string setters, applied to the hint
     * column.
     */
    public void realmSet$hint(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw
                    new IllegalArgumentException("Trying to set non-nullable field 'hint' to null.");
            }
            row.getTable().setString(columnInfo.hintIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'hint' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.hintIndex, value);
    }

    /**
     * Builds the schema this class expects for "VideoCaptureField". The 6 equals the number of
     * addPersistedProperty calls that follow, and all six properties are declared with the same
     * three flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VideoCaptureField", 6, 0);
        builder.addPersistedProperty("duration", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("audioMute", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("flashMode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("devicePosition", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("instructions", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("hint", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load rather than rebuilding it on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices for this class against the given schema through the schema
     * constructor of VideoCaptureFieldColumnInfo.
     */
    public static VideoCaptureFieldColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VideoCaptureFieldColumnInfo(schemaInfo);
    }

    /**
     * Same name used as the object schema name and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "VideoCaptureField";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VideoCaptureField";
    }

    @SuppressWarnings("cast")
    public static org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField obj = realm.createObjectInternal(org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField.class, true, Collections.<String> emptyList());
        // JSONObject.getDouble also accepts a numeric string, so "duration": "2.5" stores 2.5,
        // while a non-numeric value throws JSONException.
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$duration((double) json.getDouble("duration"));
            }
        }
        // JSONObject.getBoolean accepts true, false or the strings "true" and "false" in any case;
        // any other value throws JSONException.
        if (json.has("audioMute")) {
            if (json.isNull("audioMute")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'audioMute' to null.");
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$audioMute((boolean) json.getBoolean("audioMute"));
            }
        }
        // JSONObject.getString turns a non-string value into text, so "flashMode": 1 stores "1".
        if (json.has("flashMode")) {
            if (json.isNull("flashMode")) {
                ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$flashMode(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$flashMode((java.lang.String) json.getString("flashMode"));
            }
        }
        if (json.has("devicePosition")) {
            if (json.isNull("devicePosition")) {
                ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$devicePosition(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$devicePosition((java.lang.String) json.getString("devicePosition"));
            }
        }
        if (json.has("instructions")) {
            if (json.isNull("instructions")) {
                ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$instructions(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$instructions((java.lang.String) json.getString("instructions"));
            }
        }
        if (json.has("hint")) {
            if (json.isNull("hint")) {
                ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$hint(null);
            } else {
                ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$hint((java.lang.String) json.getString("hint"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField obj = new org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are compared exactly, so a key with different case falls through to the skip
            // branch.
            if (name.equals("duration")) {
                // The null token is consumed before throwing, so the reader is not left pointing
                // at it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$duration((double) reader.nextDouble());
                }
            } else if (name.equals("audioMute")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'audioMute' to null.");
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$audioMute((boolean) reader.nextBoolean());
                }
            } else if (name.equals("flashMode")) {
                // For string keys a JSON null is consumed and null is passed to that field's
                // setter on the plain object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$flashMode(null);
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$flashMode((java.lang.String) reader.nextString());
                }
            } else if (name.equals("devicePosition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$devicePosition(null);
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$devicePosition((java.lang.String) reader.nextString());
                }
            } else if (name.equals("instructions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$instructions(null);
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$instructions((java.lang.String) reader.nextString());
                }
            } else if (name.equals("hint")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$hint(null);
                } else {
                    ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) obj).realmSet$hint((java.lang.String) reader.nextString());
                }
            } else {
                // Unknown keys have their values skipped so parsing can continue with the next
                // name.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject; it must follow the loop, which has consumed
        // every name and value.
        reader.endObject();
        // The returned object is the managed copy, not the plain object filled from the stream.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by staging the context, constructing, then clearing the
     * context so a later proxy built on this thread cannot pick up this row.
     */
    private static org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy constructor takes its realm, row and column info from the thread-local object context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Stages acceptDefaultValue false and no excluded fields, so any setter called during
        // construction returns without writing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField.class), false, Collections.<String>emptyList());
        org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy obj = new org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by a Realm is returned unchanged when that Realm has the same
     * path. A Realm on another thread throws, and that check comes first, so a same-path object
     * from another thread still throws. Anything else goes through the cache and then copy; for
     * example, a plain object seen for the first time misses the cache and gets a new row.
     */
    public static org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField copyOrUpdate(Realm realm, VideoCaptureFieldColumnInfo columnInfo, org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)cachedRealmObject).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // A managed object from a different path on the same thread falls through and is
                // copied as a new row into this realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Objects already copied earlier in the same operation come back as the same proxy instead
        // of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Repeats the cache check so direct callers also avoid duplicate rows. It then reads all six
     * fields from newObject through the proxy interface, creates the row in one step with
     * OsObjectBuilder, wraps it with newProxyInstance and records it in the cache.
     */
    public static org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField copy(Realm realm, VideoCaptureFieldColumnInfo columnInfo, org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField) cachedRealmObject;
        }

        // The builder collects values by column index and creates nothing until createNewObject is
        // called.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField.class), columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addDouble(columnInfo.durationIndex, ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) newObject).realmGet$duration());
        builder.addBoolean(columnInfo.audioMuteIndex, ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) newObject).realmGet$audioMute());
        // Null values are handed to the builder unchanged here; no null check is made in this
        // method.
        builder.addString(columnInfo.flashModeIndex, ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) newObject).realmGet$flashMode());
        builder.addString(columnInfo.devicePositionIndex, ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) newObject).realmGet$devicePosition());
        builder.addString(columnInfo.instructionsIndex, ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) newObject).realmGet$instructions());
        builder.addString(columnInfo.hintIndex, ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) newObject).realmGet$hint());

        // Create the underlying object and cache it.
        Row row = builder.createNewObject();
        // Wrapped after the row exists, so the new proxy's context points at a real row.
        org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so a later lookup of the same source returns this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the existing row index for an object already managed at this realm's path and writes
     * nothing. Otherwise it creates a row, writes duration and audioMute, and writes each string
     * only when it is non-null, so a null string leaves that column as the new row started. The
     * new row index is returned and also recorded in the cache.
     */
    public static long insert(Realm realm, org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            // Only the path is compared here; no thread check is made in this method.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField.class);
        // Native pointer taken once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        VideoCaptureFieldColumnInfo columnInfo = (VideoCaptureFieldColumnInfo) realm.getSchema().getColumnInfo(org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField.class);
        long rowIndex = OsObject.createRow(table);
        // Records the source-to-row mapping for the caller before any column is written.
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.durationIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$duration(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.audioMuteIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$audioMute(), false);
        String realmGet$flashMode = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$flashMode();
        // Skipping the write for null leaves the column at the value the new row was created with.
        if (realmGet$flashMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flashModeIndex, rowIndex, realmGet$flashMode, false);
        }
        String realmGet$devicePosition = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$devicePosition();
        if (realmGet$devicePosition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicePositionIndex, rowIndex, realmGet$devicePosition, false);
        }
        String realmGet$instructions = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$instructions();
        if (realmGet$instructions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instructionsIndex, rowIndex, realmGet$instructions, false);
        }
        String realmGet$hint = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$hint();
        if (realmGet$hint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hintIndex, rowIndex, realmGet$hint, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole batch. Objects already
     * in the cache are skipped, so repeated entries produce one row: for an iterator over plain
     * objects a, a, b, only a and b get rows. Objects already managed at this path are mapped to
     * their existing row instead of a new one.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField.class);
        long tableNativePtr = table.getNativePtr();
        VideoCaptureFieldColumnInfo columnInfo = (VideoCaptureFieldColumnInfo) realm.getSchema().getColumnInfo(org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField.class);
        org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField object = null;
        while (objects.hasNext()) {
            object = (org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField) objects.next();
            // The cache is shared with the caller, so objects inserted earlier through the same
            // map are also skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // The existing index is cached before continue, so a later repeat of this
                        // object hits the containsKey test.
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // A new row per remaining object, filled with the same rules as the single-object
                // insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetDouble(tableNativePtr, columnInfo.durationIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$duration(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.audioMuteIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$audioMute(), false);
                String realmGet$flashMode = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$flashMode();
                if (realmGet$flashMode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.flashModeIndex, rowIndex, realmGet$flashMode, false);
                }
                String realmGet$devicePosition = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$devicePosition();
                if (realmGet$devicePosition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devicePositionIndex, rowIndex, realmGet$devicePosition, false);
                }
                String realmGet$instructions = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$instructions();
                if (realmGet$instructions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.instructionsIndex, rowIndex, realmGet$instructions, false);
                }
                String realmGet$hint = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$hint();
                if (realmGet$hint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hintIndex, rowIndex, realmGet$hint, false);
                }
            }
        }
    }

    /**
     * Same flow as the single-object insert, except a null string is written explicitly with
     * nativeSetNull. An object not already managed at this path gets a newly created row, whose
     * index is returned and cached.
     */
    public static long insertOrUpdate(Realm realm, org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField.class);
        long tableNativePtr = table.getNativePtr();
        VideoCaptureFieldColumnInfo columnInfo = (VideoCaptureFieldColumnInfo) realm.getSchema().getColumnInfo(org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.durationIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$duration(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.audioMuteIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$audioMute(), false);
        String realmGet$flashMode = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$flashMode();
        if (realmGet$flashMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flashModeIndex, rowIndex, realmGet$flashMode, false);
        } else {
            // A null is stored explicitly instead of leaving the column as created.
            Table.nativeSetNull(tableNativePtr, columnInfo.flashModeIndex, rowIndex, false);
        }
        String realmGet$devicePosition = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$devicePosition();
        if (realmGet$devicePosition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicePositionIndex, rowIndex, realmGet$devicePosition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devicePositionIndex, rowIndex, false);
        }
        String realmGet$instructions = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$instructions();
        if (realmGet$instructions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instructionsIndex, rowIndex, realmGet$instructions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instructionsIndex, rowIndex, false);
        }
        String realmGet$hint = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$hint();
        if (realmGet$hint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hintIndex, rowIndex, realmGet$hint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hintIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert: cached objects
     * are passed over, objects managed at this path map to their own row, and others get a new row
     * with null strings written as null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField.class);
        long tableNativePtr = table.getNativePtr();
        VideoCaptureFieldColumnInfo columnInfo = (VideoCaptureFieldColumnInfo) realm.getSchema().getColumnInfo(org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField.class);
        org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField object = null;
        while (objects.hasNext()) {
            object = (org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField) objects.next();
            // Repeated objects in one batch are written only the first time they appear.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetDouble(tableNativePtr, columnInfo.durationIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$duration(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.audioMuteIndex, rowIndex, ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$audioMute(), false);
                String realmGet$flashMode = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$flashMode();
                if (realmGet$flashMode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.flashModeIndex, rowIndex, realmGet$flashMode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.flashModeIndex, rowIndex, false);
                }
                String realmGet$devicePosition = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$devicePosition();
                if (realmGet$devicePosition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devicePositionIndex, rowIndex, realmGet$devicePosition, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.devicePositionIndex, rowIndex, false);
                }
                String realmGet$instructions = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$instructions();
                if (realmGet$instructions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.instructionsIndex, rowIndex, realmGet$instructions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.instructionsIndex, rowIndex, false);
                }
                String realmGet$hint = ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) object).realmGet$hint();
                if (realmGet$hint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hintIndex, rowIndex, realmGet$hint, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hintIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain copy of a managed object. It returns null for a null input or when
     * currentDepth exceeds maxDepth. The cache maps each source to its copy and the smallest depth
     * it was reached at, so one source yields one shared plain instance.
     */
    public static org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField createDetachedCopy(org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Cache entries hold the copy together with the depth it was first made at.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField)cachedObject.object;
            }
            unmanagedObject = (org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField) cachedObject.object;
            // Lowering minDepth makes later visits at depth 1 or deeper return this copy without
            // copying again.
            cachedObject.minDepth = currentDepth;
        }
        ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) unmanagedObject).realmSet$duration(((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) realmObject).realmGet$duration());
        ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) unmanagedObject).realmSet$audioMute(((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) realmObject).realmGet$audioMute());
        ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) unmanagedObject).realmSet$flashMode(((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) realmObject).realmGet$flashMode());
        ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) unmanagedObject).realmSet$devicePosition(((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) realmObject).realmGet$devicePosition());
        ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) unmanagedObject).realmSet$instructions(((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) realmObject).realmGet$instructions());
        ((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) unmanagedObject).realmSet$hint(((org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface) realmObject).realmGet$hint());
        // All six fields are copied by value; this class has no linked objects, so depth only
        // decides the null cutoff.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is reported as text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VideoCaptureField = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("duration:");
        stringBuilder.append(realmGet$duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("audioMute:");
        stringBuilder.append(realmGet$audioMute());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("flashMode:");
        stringBuilder.append(realmGet$flashMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("devicePosition:");
        stringBuilder.append(realmGet$devicePosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("instructions:");
        stringBuilder.append(realmGet$instructions());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("hint:");
        stringBuilder.append(realmGet$hint());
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

        int result = 17;
        // Starts from 17 and folds each part in with 31; a null path or table name adds 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the upper 32 bits of the index into the lower ones; for row index 5 this adds 5,
        // since 5 >>> 32 is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy otherVideoCaptureField = (org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherVideoCaptureField.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, a single null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherVideoCaptureField.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table equal, the row index alone decides equality.
        return proxyState.getRow$realm().getIndex() == otherVideoCaptureField.proxyState.getRow$realm().getIndex();
    }
}
