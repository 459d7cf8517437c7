// Stand-in for Realm Java (io.realm.RealmConfiguration): names the store and limits its classes.
package io.realm;

import io.realm.annotations.RealmModule;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The name picks the store; modules, when given, limit the classes it may hold. */
public final class RealmConfiguration {
    final File directory;
    final String name;
    final byte[] key;
    final long schemaVersion;
    final RealmMigration migration;
    /** Classes of the given modules, or null for every model class. */
    final Set<Class<?>> schema;

    private RealmConfiguration(Builder b) {
        directory = b.directory;
        name = b.name;
        key = b.key;
        schemaVersion = b.schemaVersion;
        migration = b.migration;
        schema = b.schema == null ? null : Collections.unmodifiableSet(b.schema);
    }

    public static class Builder {
        private File directory;
        private String name = "default.realm";
        private byte[] key;
        private long schemaVersion;
        private RealmMigration migration;
        private Set<Class<?>> schema;

        /**
         * Realm Java's Builder constructor throws an IllegalStateException unless Realm.init has
         * run before; this one needs nothing.
         */
        public Builder() {
        }

        /**
         * A null directory is kept here, where Realm Java rejects it with an
         * IllegalArgumentException.
         */
        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            this.name = filename;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != 64) throw new IllegalArgumentException("The provided key must be 64 bytes.");
            this.key = key.clone();
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            // Negative versions pass here, unlike Realm Java, which rejects them.
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            schema = new HashSet<>();
            add(baseModule);
            for (Object m : additionalModules) add(m);
            return this;
        }

        private void add(Object m) {
            RealmModule module = m == null ? null : m.getClass().getAnnotation(RealmModule.class);
            if (module == null) throw new IllegalArgumentException(m + " is not a RealmModule. Add @RealmModule to the class definition.");
            schema.addAll(Arrays.asList(module.classes()));
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
