/*
 * Builds the navigation action from the About screen to the text display screen, packing the raw
 * resource id into the arguments Bundle under the key that DisplayTextFragmentArgs.fromBundle
 * reads.
 */
package org.telrizo.mycap.home.profile

import android.os.Bundle

import androidx.navigation.NavDirections

import org.telrizo.mycap.R

/**
 * With a private constructor and a private action class, the companion factory is the only way to
 * obtain this action.
 */
class MyCapAboutFragmentDirections private constructor() {
    private data class ActionMyCapAboutFragmentToDisplayTextFragment(
            val rawFileId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_myCapAboutFragment_to_displayTextFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("rawFileId", this.rawFileId)
            return result
        }
    }

    companion object {
        fun actionMyCapAboutFragmentToDisplayTextFragment(rawFileId: Int):
                NavDirections = ActionMyCapAboutFragmentToDisplayTextFragment(rawFileId)
    }
}
