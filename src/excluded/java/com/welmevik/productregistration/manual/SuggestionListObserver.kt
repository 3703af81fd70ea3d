/*
 * Receives a one-time event holding partner data, stores it as the fragment's suggestionList and
 * refills the autocomplete adapter with the partner names. Re-running the adapter's filter on the
 * current field text makes the dropdown match the new list, and the system id field is then
 * hidden.
 */
package com.welmevik.productregistration.manual

import android.widget.Filter
import androidx.lifecycle.Observer
import com.welmevik.core.utils.ui.Event
import com.welmevik.productregistration.manual.props.PartnerProps

class SuggestionListObserver(private val fragment: ManualFragment) : Observer<Event<*>> {
    override fun onChanged(event : Event<*>) = fragment.onSuggestionListEventHandled(event)

    @Suppress("UNCHECKED_CAST")
    private fun ManualFragment.onSuggestionListEventHandled(data: Event<*>) {
        val content = data.getContentIfNotHandled() as List<PartnerProps>?
        content?.let {
            suggestionList = content
            installerSuggestionsAdapter.apply {
                clear()
                addAll(content.map { it.name })
                val filter: Filter = this.filter
                filter.filter(binding.installerNameAutoCompleteTextView.text, null)
                mViewModel.setSystemIdVisibility(false)
            }
        }
    }
}
