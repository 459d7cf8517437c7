package org.telrizo.mycap.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import java.util.Calendar
import java.util.Date

fun String.toast(context: Context, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, this, duration).show()
}

fun toast(message: String, context: Context) = message.toast(context)

fun getColorCompat(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

@JvmName("getColorCompatOf")
fun Context.getColorCompat(@ColorRes id: Int): Int = getColorCompat(this, id)

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * The same local day at the given time of day, e.g. 12:00:00.000 for noon.
 */
private fun atTimeOfDay(date: Date, hour: Int, minute: Int, second: Int, millisecond: Int): Date =
    Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, second)
        set(Calendar.MILLISECOND, millisecond)
    }.time

fun getStartOfDay(date: Date): Date = atTimeOfDay(date, 0, 0, 0, 0)

fun getEndOfDay(date: Date): Date = atTimeOfDay(date, 23, 59, 59, 999)

/**
 * Noon exactly, the time every scheduled date is stored with.
 */
fun getNoonOfDay(date: Date): Date = atTimeOfDay(date, 12, 0, 0, 0)

@JvmName("getNoonOfDayOf")
fun Date.getNoonOfDay(): Date = getNoonOfDay(this)

/**
 * The text without its HTML markup, entities decoded.
 */
fun stripHtml(text: String): String? =
    HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

@JvmName("stripHtmlOf")
fun String.stripHtml(): String = stripHtml(this).orEmpty()

@Suppress("DEPRECATION")
fun isConnectedToInternet(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo?.isConnected == true
}
