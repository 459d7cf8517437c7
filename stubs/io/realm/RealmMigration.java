// Stand-in for Realm Java (io.realm.RealmMigration): schema steps for an older store; the in-memory store starts at the current schema, so it is never called.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
