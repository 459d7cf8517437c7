/*
 * Carries the three navigation arguments of the passcode screen, packing them into a Bundle with
 * toBundle and rebuilding them with fromBundle. Both methods use the same keys. fromBundle rejects
 * any bundle that lacks one of them, so every bundle passed to it must hold all three.
 */
package org.telrizo.mycap.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class PasscodeFragmentArgs(
    val accountId: String,
    val mode: Int,
    val nextAction: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("accountId", this.accountId)
        result.putInt("mode", this.mode)
        result.putInt("nextAction", this.nextAction)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasscodeFragmentArgs {
            bundle.classLoader = PasscodeFragmentArgs::class.java.classLoader
            val __accountId : String?
            if (bundle.containsKey("accountId")) {
                __accountId = bundle.getString("accountId")
                if (__accountId == null) {
                    throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
            }
            val __mode : Int
            if (bundle.containsKey("mode")) {
                // For the Int arguments only the key's presence is checked, so any int, 0
                // included, is accepted.
                __mode = bundle.getInt("mode")
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val __nextAction : Int
            if (bundle.containsKey("nextAction")) {
                __nextAction = bundle.getInt("nextAction")
            } else {
                throw IllegalArgumentException("Required argument \"nextAction\" is missing and does not have an android:defaultValue")
            }
            return PasscodeFragmentArgs(__accountId, __mode, __nextAction)
        }
    }
}
