/*
 * Feeds a replaceable list of messages into a RecyclerView of MessageViewHolder rows. It hands
 * each holder the image loader and the user and server avatar files.
 */
package org.telrizo.mycap.home.message

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.io.File

import org.telrizo.mycap.R
import org.telrizo.mycap.core.ImageLoader
import org.telrizo.mycap.data.projectrealm.Message

class MessagesAdapter(
    private var messages: List<Message>,
    private val imageLoader: ImageLoader,
    var userImage: File? = null,
    var serverImage: File? = null
) :
    RecyclerView.Adapter<MessageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_message_layout, parent, false)
        // The avatar files are read only here, so setting userImage or serverImage later reaches
        // only holders created afterward.
        return MessageViewHolder(view, imageLoader, userImage, serverImage)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bindView(messages[position])
    }

    fun swapData(newMessage: List<Message>) {
        // Swaps the list wholesale and redraws every row, with no per-item change tracking.
        this.messages = newMessage
        notifyDataSetChanged()
    }

}
