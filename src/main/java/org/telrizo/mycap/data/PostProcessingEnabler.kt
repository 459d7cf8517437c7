/*
 * Wraps Gson's next adapter for each type: writing passes straight through, and reading lets that
 * adapter build the object, then calls gsonPostProcess on it if it implements PostProcessable.
 */
package org.telrizo.mycap.data

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class PostProcessingEnabler: TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>?): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the wrapper never looks itself up again and
        // recurses.
        val delegateAdapter = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                delegateAdapter.write(out, value)
            }

            override fun read(reader: JsonReader): T {
                val value = delegateAdapter.read(reader)
                if (value is PostProcessable) value.gsonPostProcess(gson)

                return value
            }
        }
    }
}
