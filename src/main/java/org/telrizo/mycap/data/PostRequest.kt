/*
 * Sends form-encoded or multipart POST requests through the given OkHttpClient and parses the
 * response body with Gson into the requested type. If an access key is set, the parameters are
 * joined after "POST" and passed, with the key, to ByteToHex.byteToHex. The result is sent as an
 * extra "signature" field. The generic postRequest takes the multipart path only when files are
 * given. On failure, an AccessKeyResponse target gets a failed response with a message, and other
 * targets get null.
 */
package org.telrizo.mycap.data

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.UnknownServiceException
import java.security.InvalidParameterException
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.telrizo.mycap.data.reponse.AccessKeyData
import org.telrizo.mycap.data.reponse.AccessKeyResponse
import timber.log.Timber

class PostRequest(private val okHttpClient: OkHttpClient,
                               val gson: Gson = Gson()) {

    /**
     * Must be inline with a reified T so that T::class.java can be compared and passed to Gson at
     * runtime.
     */
    inline fun <reified T> postRequest(postParameters: PostParameters): T? {
        try {
            val response = if (postParameters.postRequestFiles == null) postRequest(postParameters)
            else postRequestWithFile(postParameters)
            // use closes the response on every exit from this block, including the early returns.
            response.use {

            Timber.d("Logging post request response %s", response)

            //Return the proper serialized object containing the error message
            if (!response.isSuccessful && T::class.java == AccessKeyResponse::class.java)
                return AccessKeyResponse(false, AccessKeyData("Received unsuccessful response: " + response.code() + ", " + response.message())) as T

            // A missing body gives null instead of a parse attempt.
            return response.body()?.charStream()?.let { gson.fromJson(it, T::class.java) }
            }
        } catch (e: UnknownServiceException) {
            if (T::class.java == AccessKeyResponse::class.java)
                return AccessKeyResponse(false, AccessKeyData("Unknown service exception: " + e.localizedMessage)) as T
        } catch (e: JsonSyntaxException) {
            if (T::class.java == AccessKeyResponse::class.java)
                return AccessKeyResponse(false, AccessKeyData("Did not receive a JSON response.")) as T
        } catch (e: IOException) {
            if (T::class.java == AccessKeyResponse::class.java)
                return AccessKeyResponse(false, AccessKeyData("Server might be down: " + e.localizedMessage)) as T
        } catch (e: Exception) {
            if (T::class.java == AccessKeyResponse::class.java)
                return AccessKeyResponse(false, AccessKeyData("General error: " + e.localizedMessage)) as T
        }
        // Reached only after an exception when T is not AccessKeyResponse.
        return null
    }

    fun postRequest(postParameters: PostParameters): Response {
        //Generate the appropriate form body and execute the request
        val request = Request.Builder()
                .url(postParameters.url)
                .post(getFormBodyPart(postParameters).build())
                .build()

        return okHttpClient.newCall(request).execute()
    }

    private fun getFormBodyPart(postParameters: PostParameters): FormBody.Builder {
        val builder = FormBody.Builder()
        // Parameters are appended in iteration order; for example, a=1 then b=2 gives "POSTa1b2".
        val signatureBody = StringBuilder("POST")
        for (parameter in postParameters.parameters) {
            builder.add(parameter.key, parameter.value)
            signatureBody.append(parameter.key).append(parameter.value)
        }
        Timber.i("Signature Body ----- %s", signatureBody)
        // The signature field is added after the other fields, so it is never part of its own
        // signed string.
        if (postParameters.accessKey != null) {
            val signature = ByteToHex.byteToHex(signatureBody.toString(), postParameters.accessKey!!)
            Timber.d("Signature %s", signature)
            builder.add("signature", signature)
        }
        return builder
    }

    fun postRequestWithFile(postParameters: PostParameters): Response {
        if (postParameters.postRequestFiles == null)
            throw InvalidParameterException()

        val multiPartBody = MultipartBody.Builder().setType(MultipartBody.FORM)

        val signatureBody = StringBuilder("POST")

        //Add all of the post parameters
        for (parameter in postParameters.parameters) {
            multiPartBody.addFormDataPart(parameter.key, parameter.value)
            signatureBody.append(parameter.key).append(parameter.value)
        }

        // Only the plain parameters are signed; files are added afterwards and are not in the
        // signed string.
        if (postParameters.accessKey != null) {
            val signature = ByteToHex.byteToHex(signatureBody.toString(), postParameters.accessKey!!)
            Timber.d("Signature %s", signature)
            multiPartBody.addFormDataPart("signature", signature)
        }

        //Add all of the files
        for (file in postParameters.postRequestFiles!!)
            // Each file becomes a form-data part named by parameterName, with its filename and a
            // content type parsed from contentType.
            multiPartBody.addFormDataPart(file.parameterName, file.filename, RequestBody.create(MediaType.parse(file.contentType), file.file))

        val request = Request.Builder()
                .url(postParameters.url)
                .post(multiPartBody.build())
                .build()

        return okHttpClient.newCall(request).execute()
    }

}
