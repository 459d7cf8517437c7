// Stand-in for Fabric (io.fabric.sdk.android, the crash-report kit host): with() only records the kits it is given.
package io.fabric.sdk.android

import android.content.Context

abstract class Kit

class Fabric private constructor(private val kitList: List<Kit>) {

    companion object {
        @Volatile
        private var singleton: Fabric? = null

        /** The kits given to [with], or none before it is called. */
        val kits: List<Kit>
            get() = singleton?.kitList.orEmpty()

        @JvmStatic
        fun with(context: Context, vararg kits: Kit): Fabric = Fabric(kits.toList()).also { singleton = it }
    }
}
