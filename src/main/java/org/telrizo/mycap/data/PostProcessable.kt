package org.telrizo.mycap.data

import com.google.gson.Gson

/**
 * PostProcessingEnabler calls gsonPostProcess on implementers right after Gson reads them.
 */
interface PostProcessable {

    /**
     * Enables Altering an object after GSON Deserialization but before it is returned to the user
     */
    fun gsonPostProcess(gson: Gson)
}
