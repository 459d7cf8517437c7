// Stand-in for Play services Tasks (com.google.android.gms.tasks, as returned by Firebase): a finished task whose
// listeners are called on the main thread.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

class Task<T> internal constructor(private val result: T?, val exception: Exception?) {

    val isSuccessful: Boolean
        get() = exception == null

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        Handler(Looper.getMainLooper()).post { listener.onComplete(this) }
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        if (isSuccessful) Handler(Looper.getMainLooper()).post { listener.onSuccess(result as T) }
        return this
    }
}
