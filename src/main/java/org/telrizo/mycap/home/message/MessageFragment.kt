package org.telrizo.mycap.home.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.telrizo.mycap.R
import org.telrizo.mycap.core.ImageLoader
import org.telrizo.mycap.data.handleChangeForApdater
import org.telrizo.mycap.data.projectrealm.Message

import timber.log.Timber

class MessageFragment : Fragment() {

    private lateinit var messagesViewModel: MessagesViewModel

    private var messageAdapter: MessagesAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_message, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        messagesViewModel = getViewModel()
        val messageRecycler = requireView().findViewById<RecyclerView>(R.id.messageView)
        val layoutManager = LinearLayoutManager(activity)
        // Rows fill from the bottom, so the last message in the list sits next to the input field.
        layoutManager.stackFromEnd = true
        messageRecycler.layoutManager = layoutManager

        messageRecycler.setHasFixedSize(true)

        val messagesMutableList = emptyList<Message>()

        val imageLoader = getKoin().rootScope.get<ImageLoader>()
        messageAdapter = MessagesAdapter(messagesMutableList, imageLoader)

        messageRecycler.adapter = messageAdapter

        messagesViewModel.messages.observe(viewLifecycleOwner, Observer { results ->
            results?.list?.let {
                Timber.d("Size of Messages ${it.size}")

                // serverImage is set before swapData because the adapter passes it only to holders
                // it creates after that point.
                messageAdapter?.let { adapter ->
                    adapter.serverImage = messagesViewModel.projectImage
                    adapter.swapData(it)
                    handleChangeForApdater(results.changeSet, adapter)
                }

                // A readDate of -1 marks an unread message. Every emission marks all such messages
                // read, and an empty list is passed when there are none.
                val unreadMessages = it.filter { message -> message.readDate == -1L }
                val idMessagesUnread = unreadMessages.map { message -> message.identifier }
                messagesViewModel.markTheseMessagesRead(idMessagesUnread)
            }
        })

        val editText = requireView().findViewById<TextInputEditText>(R.id.messageInputView)
        editText.setRawInputType(1)

        val button = requireView().findViewById<ImageButton>(R.id.messageSendButton)

        button.setOnClickListener {

            val editTextEdit =
                requireView().findViewById<TextInputEditText>(R.id.messageInputView)

            // Empty input sends nothing and leaves the field untouched. The field is cleared only
            // after the send call.
            if (editTextEdit.text.toString().isNotEmpty()){

                Toast.makeText(
                    activity,
                    "Sending message",
                    Toast.LENGTH_SHORT
                ).show()

                messagesViewModel.sendAndSaveMessage(
                    requireView()
                        .findViewById<TextInputEditText>(R.id.messageInputView)
                        .text
                        .toString()
                )

                requireView().findViewById<TextInputEditText>(R.id.messageInputView)
                    .text?.clear()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val messageRecycler = requireView().findViewById<RecyclerView>(R.id.messageView)
        // Detaching the adapter lets the recycler release its holders when the view goes away
        // before the fragment does.
        messageRecycler.adapter = null

        messageAdapter = null
    }
}
