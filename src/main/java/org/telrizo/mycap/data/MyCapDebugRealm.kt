/*
 * Builds Realm databases without an encryption key, stored under the app's external "MyCap/Db"
 * folder: one shared core database opened with CoreModule, and one database per project
 * identifier. Project configurations are built on first request in getProjectRealm and cached in a
 * map, so getProjectRealmConfig only works for identifiers that have already been opened. Both
 * kinds use SCHEMA_VERSION with their own migration class.
 */
package org.telrizo.mycap.data

import android.app.Application
import android.util.ArrayMap
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import org.telrizo.mycap.KeyStoreUtils
import org.telrizo.mycap.data.corerealm.CoreModule

class MyCapDebugRealm(application: Application, private val keyStoreUtils: KeyStoreUtils) : MyCapRealm {

    private val projectRealmConfigs = ArrayMap<String, RealmConfiguration>()
    /**
     * Null when external storage is unavailable, in which case no folder is created and
     * getProjectRealm cannot build a configuration.
     */
    private val file: File? = application.getExternalFilesDir("/MyCap/Db/")

    init {
        if (file != null && !file.exists()) {
            file.mkdir()
        }
    }

    private val coreConfig by lazy {
        RealmConfiguration.Builder()
                .directory(file)
                .name("core_module.realm")
                .schemaVersion(SCHEMA_VERSION)
                .migration(MyCapCoreRealmMigration())
                .modules(CoreModule())
                .build()
    }

    /**
     * Throws a NullPointerException unless getProjectRealm was called earlier for this identifier.
     */
    override fun getProjectRealmConfig(projectIdentifier: String): RealmConfiguration =
            projectRealmConfigs[projectIdentifier]!!

    override fun getRealmForCore(): Realm {
        return Realm.getInstance(coreConfig)
    }

    override fun getRealmForCoreCloseable(block: (Realm) -> Unit) {
        // use closes the Realm once block returns or throws, so callers must not keep the
        // instance.
        return Realm.getInstance(coreConfig).use {
            block(it)
        }
    }

    override fun getProjectRealm(projectIdentifier: String): Realm {
        var config = projectRealmConfigs[projectIdentifier]
        if (config == null) {
            config = RealmConfiguration.Builder()
                    .directory(file!!)
                    .name("$projectIdentifier.realm")
                    .schemaVersion(SCHEMA_VERSION)
                    .migration(MyCapRealmMigration())
                    .build()
        }

        // Writing back a cached config is harmless and keeps one entry per identifier.
        projectRealmConfigs[projectIdentifier] = config
        return Realm.getInstance(config)
    }

}
