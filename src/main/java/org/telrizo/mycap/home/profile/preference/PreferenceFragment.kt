/*
 * Shows the passcode preference screen: it inflates its layout, then sets the toolbar title, looks
 * up the navigation controller and wires two controls once the activity exists. Tapping the
 * change-passcode text, or turning the switch on, navigates to the passcode screen with the
 * current account's uuid and fixed mode and nextAction values. Turning the switch off asks the
 * view model to update the current account's passcode with "-100" and does not navigate.
 */
package org.telrizo.mycap.home.profile.preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.telrizo.mycap.R
import org.telrizo.mycap.core.MainViewModel
import org.telrizo.mycap.core.ToolbarBackButtonFragment

class PreferenceFragment() : ToolbarBackButtonFragment() {
    /**
     * Koin scopes this view model to the host activity, so currentAccount is the same object other
     * fragments of that activity see.
     */
    private val mainViewModel : MainViewModel by sharedViewModel()
    /**
     * Assigned in onActivityCreated; both listeners read it, so they rely on that method having
     * run first.
     */
    private lateinit var navController : NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_preferences, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val title = getString(R.string.passcode_menu)
        setTitle(title)
        // Throws if the fragment is not attached, since activity is forced non-null.
        navController = activity!!.findNavController(org.telrizo.victr.mycap.R.id.navHostFragment)

        requireView().findViewById<TextView>(R.id.changePassCode)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Throws if currentAccount is null; 77 and 201 are passed unchanged as mode and
                // nextAction.
                navController.navigate(PreferenceFragmentDirections.actionPreferenceFragmentToPasscodeFragmentFromHome(mainViewModel.currentAccount!!.uuid, 77, 201))
            }

        })

        // Set before the listener below is attached, so showing the stored state fires neither
        // navigation nor a passcode update.
        requireView().findViewById<Switch>(R.id.passcodeSwitch).isChecked = mainViewModel.currentAccount!!.isPassCodeRegistered

        requireView().findViewById<Switch>(R.id.passcodeSwitch).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                if(isChecked) {
                    navController.navigate(PreferenceFragmentDirections.actionPreferenceFragmentToPasscodeFragmentFromHome(mainViewModel.currentAccount!!.uuid, 77, 201))
                }else {
                    mainViewModel.updatePassCodeForCurrentAccount("-100")
                }
            }

        })


    }
}
