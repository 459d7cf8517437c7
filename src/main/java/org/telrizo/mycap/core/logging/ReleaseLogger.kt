/*
 * Forwards to Crashlytics only the Timber calls tagged with CRASHLYTICS_TAG and drops all others,
 * whatever their priority.
 */
package org.telrizo.mycap.core.logging

import com.crashlytics.android.Crashlytics
import timber.log.Timber

class ReleaseLogger : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (tag == CRASHLYTICS_TAG) {
            if (t != null) {
                Crashlytics.log(message)
                Crashlytics.logException(t)
            } else {
                Crashlytics.log(message)
                Crashlytics.logException(Exception(message))
            }
        }
    }

    companion object {
        const val CRASHLYTICS_TAG = "tag_crashlytics"
    }
}
