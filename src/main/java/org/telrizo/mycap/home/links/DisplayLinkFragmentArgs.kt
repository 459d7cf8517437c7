/*
 * Wraps the two string arguments, url and name, passed to the link display screen. toBundle writes
 * them under the keys "url" and "name", and fromBundle reads the same keys back. These key strings
 * must match the ones LinkFragmentDirections writes.
 */
package org.telrizo.mycap.home.links

import android.os.Bundle
import androidx.navigation.NavArgs

data class DisplayLinkFragmentArgs(
    val url: String,
    val name: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putString("name", this.name)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DisplayLinkFragmentArgs {
      // Sets the bundle's class loader before any value is read.
      bundle.classLoader = DisplayLinkFragmentArgs::class.java.classLoader
      val __url : String
      // An absent key and a key holding null are both rejected, each with its own message; neither
      // argument has a default.
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __name : String
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name") ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      return DisplayLinkFragmentArgs(__url, __name)
    }
  }
}
