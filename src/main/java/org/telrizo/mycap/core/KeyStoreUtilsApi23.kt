package org.telrizo.mycap.core

import android.app.Application
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import org.telrizo.mycap.KeyStoreUtils

/**
 * From Android M the AndroidKeyStore holds AES keys, so the realm key is wrapped with AES/GCM.
 * The stored bytes are the 12-byte IV followed by the ciphertext.
 */
@RequiresApi(Build.VERSION_CODES.M)
class KeyStoreUtilsApi23(application: Application) : KeyStoreUtils(application) {

    private fun getOrCreateSecretKey(keyStore: KeyStore): SecretKey =
        keyStore.getKey(KEY_ALIAS, null) as SecretKey?
            ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE).apply {
                init(KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build())
            }.generateKey()

    override fun wrap(keyStore: KeyStore, key: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyStore))
        return cipher.iv + cipher.doFinal(key)
    }

    override fun unwrap(keyStore: KeyStore, stored: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(keyStore), GCMParameterSpec(128, stored, 0, IV_LENGTH))
        return cipher.doFinal(stored, IV_LENGTH, stored.size - IV_LENGTH)
    }

    companion object {
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_LENGTH = 12
    }
}
