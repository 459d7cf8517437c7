/*
 * Holds the string keys for the left and right tapping steps and for their file results.
 */
package org.telrizo.mycap.core.syncqueue

class TappinIntervalStepConstants {
    companion object{
        const val RIGHT_FILE_RESULT_KEY = "accel_tapping.right"
        const val LEFT_FILE_RESULT_KEY = "accel_tapping.left"
        const val LEFT_STEP_KEY = "tapping.left"
        const val RIGHT_STEP_KEY = "tapping.right"

    }
}
