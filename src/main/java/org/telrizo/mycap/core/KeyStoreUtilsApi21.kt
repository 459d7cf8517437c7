package org.telrizo.mycap.core

import android.app.Application
import android.security.KeyPairGeneratorSpec
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal
import org.telrizo.mycap.KeyStoreUtils

/**
 * Before Android M the AndroidKeyStore holds only key pairs, so the realm key is wrapped with the
 * public key of an RSA pair made there.
 */
class KeyStoreUtilsApi21(private val application: Application) : KeyStoreUtils(application) {

    private fun getOrCreateKeyPair(keyStore: KeyStore): KeyStore.PrivateKeyEntry {
        if (!keyStore.containsAlias(KEY_ALIAS)) {
            val start = Calendar.getInstance()
            val end = Calendar.getInstance().apply { add(Calendar.YEAR, 30) }
            @Suppress("DEPRECATION")
            KeyPairGenerator.getInstance("RSA", ANDROID_KEY_STORE).apply {
                initialize(KeyPairGeneratorSpec.Builder(application)
                    .setAlias(KEY_ALIAS)
                    .setSubject(X500Principal("CN=$KEY_ALIAS"))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(start.time)
                    .setEndDate(end.time)
                    .build())
            }.generateKeyPair()
        }
        return keyStore.getEntry(KEY_ALIAS, null) as KeyStore.PrivateKeyEntry
    }

    override fun wrap(keyStore: KeyStore, key: ByteArray): ByteArray =
        Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.ENCRYPT_MODE, getOrCreateKeyPair(keyStore).certificate.publicKey)
        }.doFinal(key)

    override fun unwrap(keyStore: KeyStore, stored: ByteArray): ByteArray =
        Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.DECRYPT_MODE, getOrCreateKeyPair(keyStore).privateKey)
        }.doFinal(stored)

    companion object {
        private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"
    }
}
