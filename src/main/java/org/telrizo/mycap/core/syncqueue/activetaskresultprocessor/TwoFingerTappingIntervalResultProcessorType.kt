/*
 * Four string constants tag two finger tapping interval processing: accelerometer and JSON data
 * for the left and right side.
 */
package org.telrizo.mycap.core.syncqueue.activetaskresultprocessor

object TwoFingerTappingIntervalResultProcessorType {

    const val LEFTACCELEROMETER = ".LeftAccelerometer"
    const val RIGHTACCELEROMETER = ".RightAccelerometer"
    const val LEFTJSON = ".LeftJson"
    const val RIGHTJSON = ".RightJson"
}
