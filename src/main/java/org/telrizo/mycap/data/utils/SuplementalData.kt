/*
 * Device and app metadata sent with each result. The device fields are captured at construction,
 * while the sync dates and percentComplete stay null until the serializer sets them.
 */
package org.telrizo.mycap.data.utils

import android.os.Build

import org.telrizo.mycap.core.MyCapApplication

class SuplementalData (
    var configversion : String
    ) {

    var appversion : String = "1.8.1_75"
    var deviceplatform = Build.PRODUCT
    var deviceversion : String = Build.VERSION.SDK_INT.toString()
    var devicemanufacturer : String = Build.MANUFACTURER
    var devicemodel : String = Build.MODEL
    var deviceuuid : String = MyCapApplication.ANDROID_ID
    var syncdate : String? = null
    var deletesyncdate : String? = null
    var percentComplete : String? = null
}
