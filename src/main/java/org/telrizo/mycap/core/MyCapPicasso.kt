/*
 * Lazily builds one process-wide Picasso whose listener logs every failed image load, with its
 * URI, through Timber.
 */
package org.telrizo.mycap.core

import android.annotation.SuppressLint
import android.content.Context
import com.squareup.picasso.Picasso
import timber.log.Timber

class MyCapPicasso {

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile private var INSTANCE: Picasso? = null

        fun getInstance(context: Context): Picasso {
            // The second null check inside synchronized stops two threads that both saw null from
            // building separate instances.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildPicasso(context).also { INSTANCE = it }
            }
        }

        private fun buildPicasso(context: Context): Picasso {
            return Picasso.Builder(context)
                .listener { _, uri, exception ->
                    Timber.e(exception, "URI %s", uri)
                }
                .build()
        }
    }

}
