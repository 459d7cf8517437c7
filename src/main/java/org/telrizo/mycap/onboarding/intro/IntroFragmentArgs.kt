/*
 * Carries the intro screen's required project identifier to and from a Bundle under the key
 * "projectIdentifier". fromBundle throws IllegalArgumentException if the key is missing or its
 * value is null, so every instance it builds holds a non-null identifier.
 */
package org.telrizo.mycap.onboarding.intro

import android.os.Bundle
import androidx.navigation.NavArgs

data class IntroFragmentArgs(
  val projectIdentifier: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("projectIdentifier", this.projectIdentifier)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IntroFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(IntroFragmentArgs::class.java.classLoader)
      val __projectIdentifier : String?
      if (bundle.containsKey("projectIdentifier")) {
        __projectIdentifier = bundle.getString("projectIdentifier")
        if (__projectIdentifier == null) {
          throw IllegalArgumentException("Argument \"projectIdentifier\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectIdentifier\" is missing and does not have an android:defaultValue")
      }
      return IntroFragmentArgs(__projectIdentifier)
    }
  }
}
