package org.telrizo.mycap.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.telrizo.mycap.data.projectrealm.config.Config
import org.telrizo.mycap.data.reponse.RedCapResult
import org.telrizo.mycap.data.utils.ConfigDeserializer
import org.telrizo.mycap.data.utils.RedCapResultSerializer

/**
 * The HTTP client and the Gson every request and stored payload goes through.
 */
object MyCapOkHttp {

    /**
     * Dates are written as the server's "yyyy-MM-dd HH:mm:ss" in local time. Reading also takes
     * ISO 8601 such as "2024-03-01", which Gson falls back to.
     */
    private const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

    val gson: Gson by lazy { createGsonInstance() }

    fun createOkHttpClient(): OkHttpClient = OkHttpClient()

    fun createGsonInstance(): Gson = GsonBuilder()
            .registerTypeAdapterFactory(PostProcessingEnabler())
            .registerTypeAdapter(Config::class.java, ConfigDeserializer())
            .registerTypeAdapter(RedCapResult::class.java, RedCapResultSerializer())
            .setDateFormat(DATE_FORMAT)
            .create()
}
