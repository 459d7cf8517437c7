/*
 * Supplies the only navigation action out of the project selection screen. It takes no arguments
 * and leads to the QR code screen.
 */
package org.telrizo.mycap.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.telrizo.mycap.R

class ProjectSelectionFragmentDirections private constructor() {
  companion object {
    fun actionProjectSelectionFragmentToQrCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_projectSelectionFragment_to_qrCodeFragment)
  }
}
