package org.telrizo.mycap.core

import android.content.Context
import com.squareup.picasso.Picasso

/**
 * Gives the screens the app's one Picasso instance.
 */
class ImageLoader(context: Context) {
    val loader: Picasso = MyCapPicasso.getInstance(context)
}
