package org.telrizo.mycap.data.projectrealm.config

import io.realm.RealmObject

open class PromisExtendedConfig : RealmObject() {
    
    /**
     * These are form kinds, separate from the engine type codes.
     */
    companion object {
        const val PROMIS_FORM = ".PromisForm"
        const val PROMIS_CALIBRATION = ".PromisCalibration"
    }
    
    /**
     * Every other field defaults to null and may stay unset.
     */
    var oid: String = ""
    
    // Engine type code, see PromisBuilderEngineType
    var engineType: String? = null
    
    // Identify T-Score (Final) Field if your JSON contains values that are not identified as final.
    var finalTscoreFieldIdentifier: String? = null
    
    // Identify Std Error (Final) Field if your JSON contains values that are not identified as final.
    var finalStdErrorFieldIdentifier: String? = null
    
    // Identify Field Prefix
    var fieldPrefix: String? = null
}
