/*
 * Builds encrypted Realm databases in Realm's default location, with a key taken from
 * keyStoreUtils: one shared core database opened with CoreModule, and one database per project
 * identifier. Project configurations are created on first use in getProjectRealm and cached by
 * identifier, so getProjectRealmConfig depends on that earlier call. The core configuration is
 * built lazily, so the key is fetched only when the core Realm is first opened.
 */
package org.telrizo.mycap.data

import android.util.ArrayMap
import io.realm.Realm
import io.realm.RealmConfiguration
import org.telrizo.mycap.KeyStoreUtils
import org.telrizo.mycap.data.corerealm.CoreModule

class MyCapReleaseRealm(private val keyStoreUtils: KeyStoreUtils) : MyCapRealm {

    private val projectRealmConfigs = ArrayMap<String, RealmConfiguration>()

    private val coreConfig by lazy {
        RealmConfiguration.Builder()
                .encryptionKey(keyStoreUtils.getOrCreateEncryptionKey())
                .name("core_module.realm")
                .schemaVersion(SCHEMA_VERSION)
                .modules(CoreModule())
                .migration(MyCapCoreRealmMigration())
                .build()
    }

    /**
     * Throws a NullPointerException for an identifier not yet opened through getProjectRealm.
     */
    override fun getProjectRealmConfig(projectIdentifier: String): RealmConfiguration =
            projectRealmConfigs[projectIdentifier]!!

    override fun getRealmForCore(): Realm {
        return Realm.getInstance(coreConfig)
    }

    override fun getRealmForCoreCloseable(block: (Realm) -> Unit) {
        // The Realm is closed when block finishes, even if it throws.
        return Realm.getInstance(coreConfig).use {
            block(it)
        }
    }

    override fun getProjectRealm(projectIdentifier: String) : Realm {
        var config = projectRealmConfigs.get(projectIdentifier)
        if (config == null) {
            // Each project's first call asks keyStoreUtils for the key again, and later calls
            // reuse the cached configuration.
            config = RealmConfiguration.Builder()
                    .encryptionKey(keyStoreUtils.getOrCreateEncryptionKey())
                    .name("$projectIdentifier.realm")
                    .schemaVersion(SCHEMA_VERSION)
                    .migration(MyCapRealmMigration())
                    .build()
        }

        projectRealmConfigs[projectIdentifier] = config
        return Realm.getInstance(config)
    }
}
