package org.telrizo.mycap.core.syncqueue.activetaskresultprocessor

/**
 * Holds the processor type used for a two finger tapping interval result.
 */

class TwoFingerTappingIntervalFieldProviderInfo{


    /**
     * One of the [TwoFingerTappingIntervalResultProcessorType] values.
     */
    var twoFingerTappingIntervalResultProcessorType:String = ""

}
