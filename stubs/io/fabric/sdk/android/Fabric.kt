// Stand-in for Fabric (io.fabric.sdk.android, the crash-report kit host): with() starts nothing.
package io.fabric.sdk.android

import android.content.Context

abstract class Kit

class Fabric private constructor() {

    companion object {
        @JvmStatic
        fun with(context: Context, vararg kits: Kit): Fabric = Fabric()
    }
}
