/*
 * Supplies the only navigation action out of the passcode screen. It takes no arguments and leads
 * to the home screen.
 */
package org.telrizo.mycap.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.telrizo.mycap.R

class PasscodeFragmentDirections private constructor() {
  companion object {
    fun actionPincodeFragmentToHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_pincodeFragment_to_homeFragment)
  }
}
