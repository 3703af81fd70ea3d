/*
 * Hosts the manual product registration form, binding ManualViewModel to the layout and driving an
 * installer-name autocomplete field. Typing feeds a TextWatcher that asks the view model for
 * installer lists. The resulting partner list comes back through SuggestionListObserver, which
 * fills suggestionList and the adapter, while navigation and error events go to EventObserver.
 * Both observers reach into this fragment's public fields, so binding and inflater must be
 * assigned in onCreateView before any event is delivered. When the field loses focus, the typed
 * name is checked against suggestionList, and partner data is cleared if the name is not found.
 */
package com.welmevik.productregistration.manual

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.pro.R
import com.welmevik.productregistration.databinding.FragmentManualBinding
import com.welmevik.productregistration.manual.props.PartnerProps
import com.welmevik.productregistration.manual.viewmodel.ManualViewModel
import com.welmevik.productregistration.utils.navigation.IProductRegistrationRouter
import com.welmevik.productregistration.viewmodel.ProductRegistrationViewModel
import java.util.ArrayList
import java.util.Date
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

class ManualFragment : Fragment(), KodeinAware {

    override val kodein by kodein()

    /**
     * Set by SuggestionListObserver. It stays null until the first partner list arrives, and until
     * then the focus and text checks skip matching.
     */
    var suggestionList: List<PartnerProps>? = null
    /**
     * The TextWatcher resets this on every edit, so only a focus loss after the last edit can set
     * it.
     */
    private var installerNameExists = false

    lateinit var binding : FragmentManualBinding
    lateinit var inflater: LayoutInflater

    /**
     * Scoped to the activity, so the same instance is shared with that activity's other fragments.
     * First access needs the fragment to be attached, since activity!! throws otherwise.
     */
    val mViewModel by lazy { ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(ManualViewModel::class.java) }

    val mProductRegistrationViewModel by lazy { ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(ProductRegistrationViewModel::class.java) }

    val router: IProductRegistrationRouter by instance()

    val dateUtil: IDateUtil by instance()

    private val userManager : IUserManager by instance()

    /**
     * Starts empty; SuggestionListObserver replaces its contents with partner names.
     */
    val installerSuggestionsAdapter by lazy { ArrayAdapter<Any>(requireContext(), android.R.layout.select_dialog_item, ArrayList()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments the system id field is shown; without them the partner list is dated to
        // the current time.
        arguments?.let {
            mViewModel.setSystemIdVisibility(true)
        } ?: run {
            mViewModel.setDateForPartnerList(Date())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manual, container, false)
        // Kept for EventObserver, which inflates the date dialog with it.
        this.inflater = inflater
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        binding.installerNameAutoCompleteTextView.apply {
            addTextChangedListener(textWatcher)
            // The dropdown opens only after two characters have been typed.
            threshold = 2
            setAdapter(installerSuggestionsAdapter)
            // When the field loses focus, check whether the typed name is one of the suggested partners
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if(!hasFocus) {
                    val content = this.text
                    if (content.isNotEmpty()) {
                        // A match anywhere in the list sets the flag; a later mismatch leaves it set.
                        suggestionList?.forEach { suggestion ->
                            if(suggestion.name == this.text.toString()) {
                                installerNameExists = true
                                mViewModel.setIsPartnerExist(installerNameExists)
                            }
                        }
                        if(!installerNameExists) {
                            mViewModel.clearPartnerInfo()
                        }
                    } else {
                        mViewModel.clearPartnerInfo()
                    }
                }
            }
        }

        mViewModel.apply {
            userName.set(userManager.getUserName())
            // Navigation and no-network events share EventObserver, while partner lists go to
            // SuggestionListObserver.
            observeEventLiveData(this@ManualFragment, navigateToCreateSystem, EventObserver(this@ManualFragment))
            observeEventLiveData(this@ManualFragment, showNoNetworkView, EventObserver(this@ManualFragment))
            observeEventLiveData(this@ManualFragment, partnerSuggestionList, SuggestionListObserver(this@ManualFragment))
        }


        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the inputs each time the fragment resumes, so the view model's validity
        // matches the current fields.
        mViewModel.areInputsValid()
    }

    /**
     * Initialised during construction, so it already exists when onCreateView registers it on the
     * field.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Every edit drops the stored partner info and the match flag before the text changes,
            // so an earlier match never survives an edit.
            mViewModel.clearPartnerInfo()
            installerNameExists = false
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            var isSuggestionAvailable = false

            // Any partner name containing the text, ignoring case, marks a suggestion as
            // available.
            if (s.toString().length >= 2 && suggestionList != null) {
                suggestionList?.forEach { suggestion ->
                    suggestion.name?.let {
                        if (it.contains(s.toString(), true)) {
                            isSuggestionAvailable = true
                            return@forEach
                        }
                    }
                }
            }

            when {
                // By length: "a" and "ab" both request installers from the view model, "" does
                // nothing, and "abc" or longer replaces the partner list with an empty one.
                s.toString().length == 2 -> mViewModel.getInstallerList(s.toString())
                !isSuggestionAvailable && s.toString().length >= 1 && s.toString().length < 2 -> mViewModel.getInstallerList(s.toString())
                s.toString().length < 2 -> {}
                else -> mViewModel.setPartnerList(arrayListOf())
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
