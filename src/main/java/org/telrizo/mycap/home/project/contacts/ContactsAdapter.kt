/*
 * Shows a list of contacts in a single row layout. It inflates adapter_support_contact for each
 * new holder and passes the contact at each position to ContactViewHolder.bindView.
 */
package org.telrizo.mycap.home.project.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.telrizo.mycap.R
import org.telrizo.mycap.data.projectrealm.config.Contact

class ContactsAdapter(
    var contacts: List<Contact>
) : RecyclerView.Adapter<ContactViewHolder>() {


    /**
     * Returning a single view type means any recycled holder can bind any contact.
     */
    override fun getItemViewType(position: Int) = 0

    override fun getItemCount() = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {

        val viewLayout = LayoutInflater.from(parent.context).inflate(R.layout.adapter_support_contact, parent, false)

        return ContactViewHolder(viewLayout)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bindView(contacts[position])
    }

}
