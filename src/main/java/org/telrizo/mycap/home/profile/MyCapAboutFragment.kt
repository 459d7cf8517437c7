/*
 * Shows the About screen: it sets the toolbar title, wires two text views to open the privacy
 * policy and terms of service in the text display screen, and fills in a version label. Navigation
 * goes through the activity's nav controller, looked up in onActivityCreated, and the click
 * listeners are set only after that lookup. Each click passes a raw resource id through the
 * generated directions, and DisplayTextFragment reads it back as its rawFileId argument.
 */
package org.telrizo.mycap.home.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.navigation.NavController
import androidx.navigation.findNavController

import org.telrizo.mycap.R
import org.telrizo.mycap.core.ToolbarBackButtonFragment

class MyCapAboutFragment : ToolbarBackButtonFragment() {
    private lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set here and set again in onActivityCreated.
        setTitle(getString(R.string.about))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mycap_about, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The nav host id comes from the org.telrizo.victr.mycap R class, not the imported one.
        navController = activity!!.findNavController(org.telrizo.victr.mycap.R.id.navHostFragment)
        setTitle(getString(R.string.about))

        // onActivityCreated runs after onCreateView has returned the inflated layout, so view is
        // non-null when these lookups run.
        view!!.findViewById<TextView>(R.id.privacyPolicy).setOnClickListener {
            // Navigate to Privacy Policy
            navController.navigate(MyCapAboutFragmentDirections.actionMyCapAboutFragmentToDisplayTextFragment(
                    R.raw.privacy_policy))
        }
        view!!.findViewById<TextView>(R.id.termsOfService).setOnClickListener {
            // Navigate to Terms of Service
            navController.navigate(MyCapAboutFragmentDirections.actionMyCapAboutFragmentToDisplayTextFragment(
                    R.raw.terms_of_service))
        }
        // The version string resource is a format string taking two arguments, which are filled
        // here with fixed values.
        view!!.findViewById<TextView>(R.id.appVersion).also { appVersionTextView ->
            appVersionTextView.text = String.format(
                getString(R.string.version),
                "1.8.1",
                75)
        }
    }
}
