package org.telrizo.mycap

import android.app.Application
import android.content.Context
import android.util.Base64
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.SecureRandom
import timber.log.Timber

/**
 * Holds the 64-byte key that encrypts the core and project realms. The key is made once, stored
 * in private preferences wrapped by a key of the AndroidKeyStore, and read back on every later
 * call, so every process opens the realms with the same bytes.
 *
 * Where the AndroidKeyStore provider does not exist (a desktop JVM), there is nothing to wrap the
 * key with, and it is stored as it is.
 */
abstract class KeyStoreUtils(application: Application) {

    private val preferences =
        application.getSharedPreferences("key_store_utils", Context.MODE_PRIVATE)

    /**
     * Null when the AndroidKeyStore provider is missing.
     */
    protected val keyStore: KeyStore? = try {
        KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
    } catch (e: KeyStoreException) {
        Timber.w(e, "AndroidKeyStore unavailable, the realm key is stored unwrapped")
        null
    }

    @Synchronized
    fun getOrCreateEncryptionKey(): ByteArray {
        preferences.getString(PREF_REALM_KEY, null)?.let {
            val stored = Base64.decode(it, Base64.NO_WRAP)
            return if (keyStore == null) stored else unwrap(keyStore, stored)
        }
        val key = ByteArray(64).also { SecureRandom().nextBytes(it) }
        val stored = if (keyStore == null) key else wrap(keyStore, key)
        preferences.edit().putString(PREF_REALM_KEY, Base64.encodeToString(stored, Base64.NO_WRAP)).commit()
        return key
    }

    /**
     * Encrypts the realm key with this API level's key from the AndroidKeyStore, creating that key
     * on first use.
     */
    protected abstract fun wrap(keyStore: KeyStore, key: ByteArray): ByteArray

    protected abstract fun unwrap(keyStore: KeyStore, stored: ByteArray): ByteArray

    companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val KEY_ALIAS = "mycap_realm_key"
        private const val PREF_REALM_KEY = "realm_key"
    }
}
