package org.telrizo.mycap.core

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A ViewModel whose coroutines run on background threads and are cancelled when it is cleared.
 */
open class CoroutineViewModel : ViewModel() {

    val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
