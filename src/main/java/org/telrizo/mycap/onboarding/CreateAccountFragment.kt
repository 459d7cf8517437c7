/*
 * Shows the account-creation screen. The layout is inflated without attaching it to the container,
 * and a realm wrapper is injected lazily through Koin. Once the activity exists, a click listener
 * on the create button reads the account name field.
 */
package org.telrizo.mycap.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.telrizo.mycap.R
import org.telrizo.mycap.data.MyCapRealm

class CreateAccountFragment : Fragment() {
  private val myCapRealm: MyCapRealm by inject()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(
      R.layout.fragment_create_account,
      container, false)

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    view!!.findViewById<Button>(R.id.buttonCreateAccount).setOnClickListener {
      val name = view!!.findViewById<EditText>(R.id.accountNameEditText)
      name.text.toString().length
    }
  }

}
