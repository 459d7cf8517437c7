/*
 * Support screen that lists the current project's contacts. onCreateView inflates the layout and
 * prepares the list. onActivityCreated then sets the title, builds a SupportViewModel keyed by the
 * project identifier from the activity-shared MainViewModel, and observes its contacts. Each
 * non-null emission replaces the adapter with a new ContactsAdapter.
 */
package org.telrizo.mycap.home.project.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import org.telrizo.mycap.R
import org.telrizo.mycap.core.MainViewModel
import org.telrizo.mycap.core.ToolbarBackButtonFragment

class SupportFragment : ToolbarBackButtonFragment() {

    private val mainViewModel by sharedViewModel<MainViewModel>()
    private lateinit var supportViewModel : SupportViewModel
    private lateinit var fragmentView : View
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        fragmentView = inflater.inflate(R.layout.fragment_support, container, false)

        //setup recycler view
        recyclerView = fragmentView.findViewById(R.id.contacts)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // This tells RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring.
        recyclerView.setHasFixedSize(true)

        return fragmentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setTitle(getString(R.string.get_support))

        //setup the ViewModel
        supportViewModel = getViewModel { parametersOf(mainViewModel.appState.projectIdentifier) }

        // viewLifecycleOwner ends the subscription when the view is destroyed. If contactsLiveData
        // is null, nothing is observed, and a null list keeps the current adapter.
        supportViewModel.contactsLiveData?.observe(viewLifecycleOwner, Observer {
            it?.let{
                recyclerView.adapter = ContactsAdapter(it)
            }
        })
        
    }

}
