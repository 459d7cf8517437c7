// Stand-in for Realm Java (io.realm.RealmObjectSchema): one class of a migration schema, with its rows.
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Fields map to their type (a Class, or the linked schema); rows are DynamicRealmObjects. */
public final class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private final List<DynamicRealmObject> rows = new ArrayList<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    private RealmObjectSchema put(String name, Object type, Object initial) {
        if (fields.containsKey(name)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + name);
        fields.put(name, type);
        for (DynamicRealmObject row : rows) row.values.put(name, initial instanceof List ? new ArrayList<>() : initial);
        return this;
    }

    /** Existing rows get the type's default: false or 0 for primitives, null otherwise. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // The attributes are ignored, so PRIMARY_KEY, REQUIRED and INDEXED have no effect here,
        // unlike in Realm Java.
        Object initial = fieldType == boolean.class ? Boolean.FALSE : fieldType != null && fieldType.isPrimitive() ? (Object) 0 : null;
        return put(fieldName, fieldType, initial);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return put(fieldName, objectSchema, null);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return put(fieldName, objectSchema, new ArrayList<>());
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (fields.remove(fieldName) == null) throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        for (DynamicRealmObject row : rows) row.values.remove(fieldName);
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject row : rows) function.apply(row);
        return this;
    }
}
