/*
 * Screen for entering a new tag name, with autocomplete suggestions drawn from the tags passed in
 * its navigation arguments. It shares TagViewModel with its activity and observes network-status
 * events, showing a connectivity error or navigating back on success. It also acts as the
 * binding's button listener. On confirm, a trimmed, non-empty name that is not already in the view
 * model's tag list goes to addTag; otherwise an error is set on the label.
 */
package com.welmevik.pro.representation.tag.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentAddTagBinding
import com.welmevik.pro.representation.tag.TagModelStates
import com.welmevik.pro.representation.tag.utils.IButtonListener
import com.welmevik.pro.representation.tag.viewmodel.TagViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class AddTagFragment : Fragment(), KodeinAware, IButtonListener {
    override val kodein by kodein()

    private val mViewModel: TagViewModel by lazy {
        // Scoped to the activity, so the tag list and status are shared with other screens of that
        // activity; checkNotNull throws if the fragment is detached.
        ViewModelProvider(checkNotNull(activity), direct.instance<ViewModelProvider.Factory>()).get(TagViewModel::class.java)
    }

    private val actionObservable = Observer<Event<TagModelStates>> {
        // Each event is read through getContentIfNotHandled; a null result or any other state
        // falls to else and does nothing.
        when(it.getContentIfNotHandled()){
            TagModelStates.NO_NETWORK -> {
                val context = context ?: return@Observer
                val messageFormat = getString(R.string.check_internet_connection)
                context?.showError(messageFormat)
            }
            TagModelStates.SUCCESS -> findNavController().navigateUp()
            else -> Unit
        }
    }

    private var tagsSuggestionList: List<String>? = null
    private val tagsSuggestionsAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter<String>(requireContext(),android.R.layout.select_dialog_item, ArrayList()) }

    override fun onCancelClick() {
        findNavController().navigateUp()
    }
    lateinit var binding: FragmentAddTagBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so it is added once per fragment
        // instance, not once per view recreation.
        mViewModel.networkStatus.observe(this,actionObservable)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddTagBinding.inflate(inflater, container, false)
        binding.listener = this

        val servicePartnerTag = arguments?.let { TagFragmentArgs.fromBundle(it).servicePartnerTags }
        tagsSuggestionList = servicePartnerTag?.tags

        with(tagsSuggestionsAdapter) {
            // The lazy adapter outlives view recreation, so clearing it first keeps suggestions
            // from being added twice.
            clear()
            servicePartnerTag?.tags?.let { addAll(it) }
            val filter = filter
            filter.filter(binding.TagNameText.text, null)
        }

        with(binding.TagNameText) {
            addTextChangedListener(textWatcher)
            // Suggestions appear after one typed character.
            threshold = 1
            setAdapter(tagsSuggestionsAdapter)
        }
        return binding.root
    }


    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.toString().isNotEmpty()) {
                tagsSuggestionList?.any { it.contains(s.toString(), true) }
            }
        }

        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }
    }

    override fun onPositiveClick() {

        // Whitespace-only input such as "   " trims to empty and gets the empty-field error.
        if (binding.TagNameText.text?.trim()?.isNotEmpty() == true) {
            // Exact, case-sensitive match on the trimmed text: "Pool " becomes "Pool" and is
            // rejected if "Pool" is listed, but "pool" is not; a null list counts as no match.
            if (mViewModel.tagItemList.value?.contains(binding.TagNameText.text.toString().trim())==true) {
                binding.label.error = getString(R.string.tag_exist)
                return
            }
            else
            mViewModel.addTag(binding.TagNameText.text.toString().trim())
        }
        else {
            binding.label.error = getString(R.string.validation_empty_field)
        }
    }
}
