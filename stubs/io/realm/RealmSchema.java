// Stand-in for Realm Java (io.realm.RealmSchema): the classes of a store, by simple name, for migrations.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema() {
    }

    /** Null when the class is not in the schema. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (className == null || classes.containsKey(className)) throw new IllegalArgumentException("Class already exists or has no name: " + className);
        RealmObjectSchema s = new RealmObjectSchema(className);
        classes.put(className, s);
        return s;
    }
}
