/*
 * Collects an email and a customer name for an access request. Edits are stored in an
 * activity-scoped RequestAccessViewModel. On creation the fragment clears the view model's input.
 * Per-field watchers push each edit into the view model, and a shared watcher then re-runs
 * validate. The positive button is enabled only while both results of validate are true. Tapping
 * it asks the router to open the note screen, where the same view model holds the entered data.
 */
package com.welmevik.pro.representation.requestaccess.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentRequestAccessEmailBinding
import com.welmevik.pro.representation.requestaccess.viewmodel.RequestAccessViewModel
import com.welmevik.pro.representation.systems.utils.ISystemsRouter

import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

class RequestAccessEmailFragment : Fragment(), KodeinAware {

    override val kodein by kodein()

    private lateinit var binding: FragmentRequestAccessEmailBinding

    private val router: ISystemsRouter by instance()

    // Shared with the hosting activity so the entered data survives navigation
    private val requestAccessViewModel: RequestAccessViewModel by lazy {
        val factory: ViewModelProvider.Factory = direct.instance()
        // activity!! throws if the fragment is not attached. Because the property is lazy, it is
        // first read in onCreate, where an activity is present.
        ViewModelProvider(activity!!, factory)[RequestAccessViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation with a saved state, so earlier input
        // in the shared view model is cleared each time.
        requestAccessViewModel.onClearRequestAccessInput()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_request_access_email, container, false)
        binding.viewModel = requestAccessViewModel
        binding.lifecycleOwner = this
        // Sets the button state from the view model before any typing, so the button matches the
        // input that was just cleared.
        validateAndSetButtonState()
        binding.positiveButton.setOnClickListener {
            router.navigateToNoteScreen()
        }
        return binding.root
    }

    /**
     * One watcher instance is attached to both fields, so an edit in either field triggers the
     * same revalidation.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            validateAndSetButtonState()
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After the view is destroyed, binding still refers to the last inflated layout; onDestroy
        // can be reached before onCreateView has assigned it.
        if (::binding.isInitialized) disableButton()
    }

    /**
     * The disabled look uses three properties together: not enabled, not selected and half alpha.
     * validateAndSetButtonState restores all three.
     */
    private fun disableButton() {
        binding.positiveButton.isEnabled = false
        binding.positiveButton.isSelected = false
        binding.positiveButton.alpha = 0.5f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The email is stored as plain text. When the Editable is null, toString gives the
                // literal text null.
                requestAccessViewModel.updateEmail(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                requestAccessViewModel.updateCustomerName(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // This watcher re-validates on every edit; it is added after the watchers above, which push
        // the text into the view model, so it validates the current text.
        binding.emailEditText.addTextChangedListener(textWatcher)
        binding.nameEditText.addTextChangedListener(textWatcher)
    }

    private fun validateAndSetButtonState() {
        val validationResult = requestAccessViewModel.validate()
        // validate returns a pair of flags. If either one is false, the button is disabled.
        if (validationResult.first && validationResult.second) {
            binding.positiveButton.isEnabled = true
            binding.positiveButton.isSelected = true
            binding.positiveButton.alpha = 1f
        } else {
            disableButton()
        }
    }

}
