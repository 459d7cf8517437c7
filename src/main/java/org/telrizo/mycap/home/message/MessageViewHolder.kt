/*
 * Renders one chat message by formatting its send time, showing the body, and labelling the sender
 * as either the message center or the user. It loads the matching avatar file when one was given.
 * The holder gets both image files when it is built and keeps them.
 */
package org.telrizo.mycap.home.message

import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.io.File
import java.util.Calendar

import org.telrizo.mycap.R
import org.telrizo.mycap.core.ImageLoader
import org.telrizo.mycap.data.projectrealm.Message

import timber.log.Timber

class MessageViewHolder(itemView: View, private val imageLoader: ImageLoader, private val userImage: File? = null,
                        private val serverImage: File? = null) : RecyclerView.ViewHolder(itemView) {

    fun bindView(message: Message) {
        Timber.d("Message time ${message.sentDate}")

        val calendar = Calendar.getInstance().apply {
            // sentDate is in seconds, so 1,000 becomes 1,000,000 ms for the calendar.
            timeInMillis = message.sentDate * 1000
        }

        val time = itemView.findViewById<TextView>(R.id.timeStamp)
        time.text = DateFormat.format("hh:mm a MM-dd ", calendar)

        val body = itemView.findViewById<TextView>(R.id.messageBody)
        body.text = message.body

        // Clears any avatar left from an earlier binding, so a recycled row with no image file
        // shows none.
        itemView.findViewById<ImageView>(R.id.senderImage).setImageResource(0)

        // Only a sender of exactly ".Server" gets the message-center label. Any other value shows
        // as "you".
        if (message.from == ".Server") {
            itemView.findViewById<TextView>(R.id.messageSender).text = itemView.context.getString(R.string.message_center)
            serverImage?.let {
                imageLoader.loader.load(it).into(itemView.findViewById<ImageView>(R.id.senderImage))
            }
        } else {
            itemView.findViewById<TextView>(R.id.messageSender).text = itemView.context.getString(R.string.you)
            userImage?.let {
                imageLoader.loader.load(it).into(itemView.findViewById<ImageView>(R.id.senderImage))
            }
        }
    }
}
