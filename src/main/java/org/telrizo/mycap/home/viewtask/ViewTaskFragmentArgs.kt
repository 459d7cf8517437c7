/*
 * Carries the two navigation arguments, the calendar event id and its type, to and from a Bundle.
 * toBundle writes both as strings under fixed keys, and fromBundle reads those same keys back.
 * fromBundle requires each key to be present and non-null and throws IllegalArgumentException
 * otherwise, so a Bundle from toBundle always round-trips.
 */
package org.telrizo.mycap.home.viewtask

import android.os.Bundle
import androidx.navigation.NavArgs

data class ViewTaskFragmentArgs(
    val calendarEventId: String,
    val calendarEventType: String
) : NavArgs {
    /**
     * The keys must match the ones fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("calendarEventId", this.calendarEventId)
        result.putString("calendarEventType", this.calendarEventType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewTaskFragmentArgs {
            // This sets the class loader the Bundle uses when it unparcels its contents.
            bundle.setClassLoader(ViewTaskFragmentArgs::class.java.classLoader)
            val __calendarEventId : String?
            if (bundle.containsKey("calendarEventId")) {
                __calendarEventId = bundle.getString("calendarEventId")
                if (__calendarEventId == null) {
                    throw IllegalArgumentException("Argument \"calendarEventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"calendarEventId\" is missing and does not have an android:defaultValue")
            }
            val __calendarEventType : String?
            if (bundle.containsKey("calendarEventType")) {
                __calendarEventType = bundle.getString("calendarEventType")
                if (__calendarEventType == null) {
                    throw IllegalArgumentException("Argument \"calendarEventType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"calendarEventType\" is missing and does not have an android:defaultValue")
            }
            // Both values are known to be non-null here, because every other path above has
            // thrown.
            return ViewTaskFragmentArgs(__calendarEventId, __calendarEventType)
        }
    }
}
