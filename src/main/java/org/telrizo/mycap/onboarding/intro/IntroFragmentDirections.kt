/*
 * Builds the navigation directions for leaving the intro screen. One action goes to the passcode
 * screen and carries an account id, mode and next action. The other goes into the home graph with
 * no arguments. The private constructor leaves the companion factories as the only entry points.
 */
package org.telrizo.mycap.onboarding.intro

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.telrizo.mycap.R

class IntroFragmentDirections private constructor() {
  private data class ActionIntroFragmentToPasscodeFragment(
    val accountId: String,
    val mode: Int,
    val nextAction: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_introFragment_to_passcodeFragment

    /**
     * Builds a fresh Bundle on each call, holding the three values under the keys accountId, mode
     * and nextAction.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("accountId", this.accountId)
      result.putInt("mode", this.mode)
      result.putInt("nextAction", this.nextAction)
      return result
    }
  }

  companion object {
    fun actionIntroFragmentToPasscodeFragment(
      accountId: String,
      mode: Int,
      nextAction: Int
    ): NavDirections = ActionIntroFragmentToPasscodeFragment(accountId, mode, nextAction)

    fun actionIntroFragmentToHomeNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_introFragment_to_homeNavGraph)
  }
}
