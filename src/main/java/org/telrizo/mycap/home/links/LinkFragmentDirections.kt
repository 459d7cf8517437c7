/*
 * Builds the navigation action from the link list to DisplayLinkFragment. The factory returns a
 * private data class whose action id selects the graph action. Its arguments bundle uses the same
 * "url" and "name" keys that DisplayLinkFragmentArgs.fromBundle reads.
 */
package org.telrizo.mycap.home.links

import android.os.Bundle
import androidx.navigation.NavDirections
import org.telrizo.mycap.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class LinkFragmentDirections private constructor() {
  private data class ActionLinkFragmentToDisplayLinkFragment(
      val url: String,
      val name: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_linkFragment_to_displayLinkFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("url", this.url)
      result.putString("name", this.name)
      return result
    }
  }

  companion object {
    fun actionLinkFragmentToDisplayLinkFragment(
        url: String,
        name: String
    ): NavDirections = ActionLinkFragmentToDisplayLinkFragment(url, name)
  }
}
