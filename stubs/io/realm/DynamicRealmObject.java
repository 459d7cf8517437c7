// Stand-in for Realm Java (io.realm.DynamicRealmObject): a row read and written by field name in a migration.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public final class DynamicRealmObject {
    final Map<String, Object> values = new HashMap<>();

    DynamicRealmObject() {
    }

    public String getString(String fieldName) {
        return (String) values.get(fieldName);
    }

    public void setString(String fieldName, String value) {
        values.put(fieldName, value);
    }
}
