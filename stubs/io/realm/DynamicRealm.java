// Stand-in for Realm Java (io.realm.DynamicRealm): the string-keyed view a migration works on.
package io.realm;

public final class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
