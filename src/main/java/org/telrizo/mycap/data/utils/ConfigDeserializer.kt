/*
 * Builds a Config for Gson from a JSON object. Version, identifier and title are required; the
 * nested theme and zero-date task are handed back to the Gson context, and each collection field
 * is collected into a RealmList. A collection may arrive either as an array or as a keyed object;
 * in the second case the keys are dropped and only the values are kept, in entry order.
 */
package org.telrizo.mycap.data.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import io.realm.RealmList

import java.lang.reflect.Type

import org.telrizo.mycap.data.projectrealm.config.Config
import org.telrizo.mycap.data.projectrealm.config.Contact
import org.telrizo.mycap.data.projectrealm.config.Link
import org.telrizo.mycap.data.projectrealm.config.Page
import org.telrizo.mycap.data.projectrealm.config.Permission
import org.telrizo.mycap.data.projectrealm.config.Task
import org.telrizo.mycap.data.projectrealm.config.Theme
import org.telrizo.mycap.data.projectrealm.config.ZeroDateTask

class ConfigDeserializer: JsonDeserializer<Config> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Config {

        val jsonObject = json.asJsonObject
        val config = Config()

        // Any failure in this block becomes the same JsonParseException, whether a key is missing
        // (get returns null, so the accessor call throws) or a value has the wrong type. The
        // original cause is not attached.
        try {
            config.version = jsonObject.get("version").asInt
            config.identifier = jsonObject.get("identifier").asString
            config.title = jsonObject.get("title").asString
        } catch (e: Exception) {
            throw JsonParseException("Missing required fields in config")
        }

        // These two keys are not checked here; whatever the context returns for a missing key is
        // stored as it is.
        config.theme = context.deserialize(jsonObject.get("theme"),Theme::class.java)
        config.zeroDateTask = context.deserialize(jsonObject.get("zeroDateTask"),ZeroDateTask::class.java)

        // Each key is passed to a non-null parameter, so a missing collection key ends in an
        // exception rather than an empty list.
        config.pages = deserializeMyCapArrays(jsonObject.get("pages"),Page::class.java,context)
        config.permissions = deserializeMyCapArrays(jsonObject.get("permissions"),Permission::class.java,context)
        config.tasks = deserializeMyCapArrays(jsonObject.get("tasks"),Task::class.java,context)
        config.contacts = deserializeMyCapArrays(jsonObject.get("contacts"),Contact::class.java,context)
        config.links = deserializeMyCapArrays(jsonObject.get("links"),Link::class.java,context)

        return config
    }

    private fun <T>deserializeMyCapArrays(
        jsonElement: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): RealmList<T> {
        val list = RealmList<T>()
        // Both shapes give the same result: [{…},{…}] and {"a":{…},"b":{…}} each yield two items.
        // A primitive or JSON null matches neither branch and gives an empty list.
        when {
            jsonElement.isJsonArray -> {
                jsonElement.asJsonArray.forEach { jsonObject ->
                    list.add(context.deserialize<T>(jsonObject, type))
                }
            }
            jsonElement.isJsonObject -> {
                jsonElement.asJsonObject.entrySet().forEach { entry ->
                    list.add(context.deserialize<T>(entry.value, type))
                }
            }
        }
        return list
    }

}
