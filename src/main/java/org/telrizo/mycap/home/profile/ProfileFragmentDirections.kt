/*
 * Builds argument-less NavDirections for the profile screen's three navigation actions, using the
 * same action IDs that ProfileFragment passes straight to navigate.
 */
package org.telrizo.mycap.home.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.telrizo.mycap.R

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
class ProfileFragmentDirections private constructor() {
  companion object {
    fun actionProfileFragmentToMyCapAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_myCapAboutFragment)

    fun actionProfileFragmentToPreferenceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_preferenceFragment)

    fun actionProfileFragmentToQRCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_QRCodeFragment)
  }
}
