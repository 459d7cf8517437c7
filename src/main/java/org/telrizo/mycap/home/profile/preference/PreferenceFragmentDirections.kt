/*
 * Builds navigation directions from the preference screen to the passcode screen. The companion
 * factory wraps its four arguments in a private data class, and the NavController reads that
 * class's action id and Bundle when navigating. The private constructor leaves the factory as the
 * only entry point.
 */
package org.telrizo.mycap.home.profile.preference

import android.os.Bundle
import androidx.navigation.NavDirections
import org.telrizo.mycap.R

class PreferenceFragmentDirections private constructor() {
  private data class ActionPreferenceFragmentToPasscodeFragmentFromHome(
    val accountId: String,
    val mode: Int,
    val nextAction: Int,
    val displayAsDialog: Boolean = false
  ) : NavDirections {
    /**
     * Names the navigation-graph action the controller follows.
     */
    override fun getActionId(): Int = R.id.action_preferenceFragment_to_passcodeFragmentFromHome

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("accountId", this.accountId)
      result.putInt("mode", this.mode)
      result.putInt("nextAction", this.nextAction)
      // Each key must match the argument name the destination reads; displayAsDialog is false
      // unless the caller passes true.
      result.putBoolean("displayAsDialog", this.displayAsDialog)
      return result
    }
  }

  companion object {
    fun actionPreferenceFragmentToPasscodeFragmentFromHome(
      accountId: String,
      mode: Int,
      nextAction: Int,
      displayAsDialog: Boolean = false
    ): NavDirections = ActionPreferenceFragmentToPasscodeFragmentFromHome(accountId, mode, nextAction, displayAsDialog)
  }
}
