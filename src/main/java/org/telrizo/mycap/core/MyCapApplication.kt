/*
 * Sets up process-wide services once, when the app process starts. It stores the device's Android
 * ID, starts Crashlytics, plants the release Timber tree, enables Firebase Messaging auto-init and
 * initialises Realm and the data logger. Koin then starts with the data source and view model
 * modules. Activities such as MainActivity resolve their dependencies from Koin, so it must be
 * running before any of them is created.
 */
package org.telrizo.mycap.core

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import com.crashlytics.android.Crashlytics
import com.google.firebase.messaging.FirebaseMessaging
import io.fabric.sdk.android.Fabric
import io.realm.Realm
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.talberia.backbone.result.logger.DataLoggerManager
import org.telrizo.mycap.core.logging.ReleaseLogger
import org.telrizo.mycap.di.dataSourceModule
import org.telrizo.mycap.di.viewModelModule
import timber.log.Timber

class MyCapApplication : Application() {

    companion object {
        /**
         * Replaced in onCreate with Settings.Secure.ANDROID_ID and read through the companion.
         */
        var ANDROID_ID: String = "UAVAILAIBLE"
    }

    @SuppressLint("HardwareIds")
    override fun onCreate() {
        super.onCreate()

        ANDROID_ID = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID)

        Fabric.with(this, Crashlytics())

        Timber.plant(ReleaseLogger())

        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.isAutoInitEnabled = true

        Realm.init(this)

        DataLoggerManager.initialize(this)

        startKoin {
            androidContext(this@MyCapApplication)
            modules(listOf(dataSourceModule, viewModelModule))
        }
    }
}
