// Stand-in for Crashlytics 2.x (com.crashlytics.android, crash reports): reports are written to android.util.Log.
package com.crashlytics.android

import android.util.Log
import io.fabric.sdk.android.Kit

class Crashlytics : Kit() {

    companion object {
        private const val TAG = "Crashlytics"

        @JvmStatic
        fun log(message: String) {
            Log.i(TAG, message)
        }

        @JvmStatic
        fun logException(throwable: Throwable) {
            Log.e(TAG, "Non-fatal: $throwable", throwable)
        }
    }
}
