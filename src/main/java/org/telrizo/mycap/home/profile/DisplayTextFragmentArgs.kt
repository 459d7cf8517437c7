/*
 * Carries the single required integer argument, a raw resource id, to and from a Bundle under the
 * key "rawFileId", the same key the directions class writes.
 */
package org.telrizo.mycap.home.profile

import android.os.Bundle

import androidx.navigation.NavArgs

data class DisplayTextFragmentArgs(
        val rawFileId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("rawFileId", this.rawFileId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DisplayTextFragmentArgs {
            bundle.setClassLoader(DisplayTextFragmentArgs::class.java.classLoader)
            val __rawFileId : Int
            // A missing key is treated as an error rather than given a default, because there is
            // no fallback resource id.
            if (bundle.containsKey("rawFileId")) {
                __rawFileId = bundle.getInt("rawFileId")
            } else {
                throw IllegalArgumentException("Required argument \"rawFileId\" is missing and does not have an android:defaultValue")
            }
            return DisplayTextFragmentArgs(__rawFileId)
        }
    }
}
