/*
 * Builds the navigation targets for the two actions that leave the QR code screen. The camera
 * action carries no arguments, while the intro action carries the project identifier in a Bundle.
 * The class cannot be instantiated, so callers use the companion factories, whose NavDirections
 * results go to NavController.navigate.
 */
package org.telrizo.mycap.onboarding

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.telrizo.mycap.R

class QRCodeFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same identifier compare as equal.
     */
    private data class ActionQRCodeFragmentToIntroFragment(val projectIdentifier: String) : NavDirections {
        override fun getActionId() = R.id.action_QRCodeFragment_to_introFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments() = Bundle().apply {
            // The value is stored under the key "projectIdentifier"; the receiving screen has to
            // read that exact key.
            putString("projectIdentifier", this@ActionQRCodeFragmentToIntroFragment.projectIdentifier)
        }
    }

    companion object {
        /**
         * The camera screen needs no arguments, so a plain action-only direction is enough.
         */
        fun actionQRCodeFragmentToQRCodeCamera(): NavDirections = ActionOnlyNavDirections(R.id.action_QRCodeFragment_to_QRCodeCamera)

        fun actionQRCodeFragmentToIntroFragment(projectIdentifier: String): NavDirections =
                ActionQRCodeFragmentToIntroFragment(projectIdentifier)
    }
}
