/*
 * Loads a raw resource's bytes on the IO dispatcher as soon as the view model is built and posts
 * them as one string to textStringLiveData. The Job in its coroutine context ties that load to the
 * view model's life, and onCleared cancels it if it is still running.
 */
package org.telrizo.mycap.home.profile

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class DisplayTextViewModel(private val application: Application, private val rawFileId: Int): ViewModel(), CoroutineScope {
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job
    val textStringLiveData = MutableLiveData<String>()

    init {
        launch {
            val inputStream = application.resources.openRawResource(rawFileId)
            inputStream?.let {
                val byteArray = ByteArray(inputStream.available())
                inputStream.read(byteArray)
                inputStream.close()

                // String(byteArray) decodes the bytes with the platform's default charset.
                val privacyPolicyString = String(byteArray)
                // postValue is used because this runs on an IO thread, and LiveData's setValue
                // must be called on the main thread.
                textStringLiveData.postValue(privacyPolicyString)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (job.isActive) {
            job.cancel()
        }
    }
}
