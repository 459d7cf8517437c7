/*
 * Shows the text of a raw resource in a scrolling text view, with a toolbar title picked from that
 * resource id. The fragment reads the id from its navigation arguments, gets a view model built
 * with that id, and observes the view model's LiveData, so each posted string replaces the text
 * view's content. The view model reads the resource off the main thread, so the text appears only
 * once the observer receives a value.
 */
package org.telrizo.mycap.home.profile

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.telrizo.mycap.R
import org.telrizo.mycap.core.ToolbarBackButtonFragment

class DisplayTextFragment : ToolbarBackButtonFragment() {
    private lateinit var displayTextViewModel: DisplayTextViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val parentView = inflater.inflate(R.layout.fragment_text_display, container, false)
        val textView = parentView.findViewById<TextView>(R.id.displayText)
        // A plain TextView does not scroll without a movement method, so long documents would be
        // cut off at the view's height.
        textView.movementMethod = ScrollingMovementMethod()
        return parentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if the fragment was opened with no arguments, and fromBundle throws if the
        // id key is absent.
        arguments!!.let { args ->
            val resId = DisplayTextFragmentArgs.fromBundle(args).rawFileId
            // Only the two known documents set a title; any other id leaves the current title
            // unchanged.
            when (resId) {
                R.raw.privacy_policy -> setTitle(getString(R.string.privacy_policy))
                R.raw.terms_of_service -> setTitle(getString(R.string.terms_of_service))
                else -> {}
            }
            // Koin's parametersOf hands the resource id to the view model's constructor.
            displayTextViewModel = getViewModel {
                parametersOf(resId)
            }
        }
        // Safe calls guard the view lookup.
        displayTextViewModel.textStringLiveData.observe(viewLifecycleOwner, Observer { value ->
            view?.findViewById<TextView>(R.id.displayText)?.text = value
        })
    }
}
