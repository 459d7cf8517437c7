/*
 * Builds navigation directions without arguments for the two actions leaving the project screen,
 * each wrapping an action id in ActionOnlyNavDirections. Only the companion factories create them.
 */
package org.telrizo.mycap.home.project

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.telrizo.mycap.R

class ProjectFragmentDirections private constructor() {
  companion object {
    fun actionProjectFragmentToIntroPageFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_projectFragment_to_introPageFragment)

    fun actionProjectFragmentToSupportFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_projectFragment_to_supportFragment)
  }
}
