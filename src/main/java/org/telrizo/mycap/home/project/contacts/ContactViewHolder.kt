/*
 * Fills one contact row. The name is always set, while the title, phone, email and website blocks
 * each show only when their value is non-blank and otherwise collapse with GONE so they take no
 * space. The phone, email and website blocks contain children with the same ids (labelInfo, plus
 * labelImage for email and website), so each lookup runs inside its own block view rather than on
 * itemView.
 */
package org.telrizo.mycap.home.project.contacts

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.telrizo.mycap.R
import org.telrizo.mycap.core.getDrawableCompat
import org.telrizo.mycap.data.projectrealm.config.Contact
import org.telrizo.mycap.data.utils.Utils

class ContactViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindView(contact: Contact) {

        //contact name
        itemView.findViewById<TextView>(R.id.contactName).text = contact.name

        //title
        itemView.findViewById<TextView>(R.id.title).apply {
            // isNullOrBlank treats null, empty and whitespace-only titles alike, so a title of "
            // " hides the view. VISIBLE is set again explicitly because a recycled holder may
            // still be GONE from an earlier contact.
            if(!contact.title.isNullOrBlank()){
                text = contact.title
                visibility = View.VISIBLE
            }else{
                visibility = View.GONE
            }
        }

        //phone
        itemView.findViewById<View>(R.id.phone).apply {
            if(!contact.phone.isNullOrBlank()){
                visibility = View.VISIBLE
                // Linkify turns text matching the Utils.PHONE pattern into a tel: link. The match
                // filter decides which runs count as numbers, and the transform filter strips
                // formatting from the link target. LinkMovementMethod makes the link respond to
                // taps.
                findViewById<TextView>(R.id.labelInfo)?.apply {
                    text = contact.phone
                    Linkify.addLinks(this, Utils.PHONE, "tel:", Linkify.sPhoneNumberMatchFilter,
                        Linkify.sPhoneNumberTransformFilter)
                    movementMethod = LinkMovementMethod.getInstance()
                    background = itemView.context.getDrawableCompat(R.drawable.ic_local_phone_white_24dp)
                }
            }else{
                visibility = View.GONE
            }
        }

        //email
        itemView.findViewById<View>(R.id.email).apply {
            if(!contact.email.isNullOrBlank()){
                visibility = View.VISIBLE
                // This lookup is scoped to the email block, so labelInfo is that block's own
                // child, not the phone block's.
                findViewById<TextView>(R.id.labelInfo).text = contact.email
                findViewById<ImageView>(R.id.labelImage).background = itemView.context.getDrawableCompat(R.drawable.ic_mail_outline_white_24dp)
            }else{
                visibility = View.GONE
            }
        }

        //website
        itemView.findViewById<View>(R.id.website).apply {
            if(!contact.website.isNullOrBlank()){
                visibility = View.VISIBLE
                // This is the same scoped lookup as for email; the website text is shown as plain
                // text without Linkify.
                findViewById<TextView>(R.id.labelInfo).text = contact.website
                findViewById<ImageView>(R.id.labelImage).background = itemView.context.getDrawableCompat(R.drawable.ic_link_white_24dp)
            }else{
                visibility = View.GONE
            }
        }

    }

}
