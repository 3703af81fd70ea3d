/*
 * Collects a number of systems and an additional note for an access request, and reacts to
 * one-shot actions from a view model shared through the host activity. Text watchers push each
 * edit into the view model, and only the systems field also triggers validation. The action
 * observer is registered in onCreate and turns results into a snackbar or error dialogs. Most of
 * those dialogs, and the snackbar, then route to the pending invitation screen. The binding is
 * only assigned in onCreateView.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.hideKeyboard
import com.welmevik.core.utils.ui.showError
import com.welmevik.faq.view.viewholder.LinkViewHolderClickListener0
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentRequestAccessNoteBinding
import com.welmevik.pro.representation.requestaccess.viewmodel.RequestAccessViewModel
import com.welmevik.pro.representation.requestaccess.viewmodel.RequestAccessViewModelState
import com.welmevik.pro.representation.systems.utils.ISystemsRouter
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class RequestAccessNoteFragment : Fragment(), KodeinAware {

    override val kodein by kodein()

    lateinit var binding: FragmentRequestAccessNoteBinding

    /**
     * Scoped to the activity, so every fragment of that activity using the same factory shares one
     * instance; the activity!! throws if first read before the fragment is attached.
     */
    internal val requestAccessViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(
                RequestAccessViewModel::class.java
        )
    }

    private val router: ISystemsRouter by instance()
    private val demoAccessChecker: IAccessChecker by instance()

    /**
     * The count is stored before validation runs, so validation always sees the value just typed.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            requestAccessViewModel.updateNumberOfSystems(s.toString())
            requestAccessViewModel.validateNoteScreenInputs()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private val actionObserver = Observer<Event<RequestAccessViewModelState>> {
        // A null from contentIfNotHandled skips the event entirely.
        it.contentIfNotHandled?.also { event ->
            when (event) {
                RequestAccessViewModelState.ACTION_HIDE_KEYBOARD -> {
                    activity?.also { hideKeyboard(it) }
                }
                RequestAccessViewModelState.ACTION_INVITATION_SENT -> {
                    val snackbar = Snackbar.make(
                        binding.root,
                        getString(R.string.request_access_message_resend),
                        Snackbar.LENGTH_SHORT
                    )
                    // Navigation waits for onDismissed, so the user sees the message whether it
                    // times out or is swiped away.
                    snackbar.addCallback(object : Snackbar.Callback() {
                        override fun onDismissed(snackbar: Snackbar?, event: Int) {
                            router.navigateToPendingInvitationScreen()
                        }
                    })
                    snackbar.show()
                }
                // Both the send failure and the email-not-found case navigate once the error is
                // dismissed, while the no-connection case below leaves the user on this screen.
                RequestAccessViewModelState.ACTION_INVITATION_SENDING_ERROR -> {
                    context?.also {
                        it.showError(
                            getString(R.string.request_access_send_request_error)
                        ) {
                            router.navigateToPendingInvitationScreen()
                        }
                    }
                }
                RequestAccessViewModelState.ACTION_EMAIL_NOT_FOUND_ERROR -> {
                    context?.also {
                        it.showError(
                                getString(R.string.request_access_user_does_not_exist_error)
                        ) {
                            router.navigateToPendingInvitationScreen()
                        }
                    }
                }
                RequestAccessViewModelState.ACTION_SHOW_NO_CONNECTION_DIALOG -> {
                    context?.also {
                        it.showError(
                                getString(R.string.check_internet_connection))
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observing with the fragment itself as owner, in onCreate, registers the observer once
        // per fragment instance rather than once per created view.
        requestAccessViewModel.actionObservable.observe(this, actionObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_request_access_note,
            container,
            false
        )
        binding.viewModel = requestAccessViewModel
        // The access checker is handed to the view model here, so it is set again each time the
        // view is recreated.
        requestAccessViewModel.demoAccessChecker = demoAccessChecker
        // Lets LiveData expressions in the layout update with the view's lifecycle.
        binding.lifecycleOwner = this

        binding.numberOfSystem.addTextChangedListener(textWatcher)
        binding.positiveButton.setOnClickListener(LinkViewHolderClickListener0(1, this))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike the systems field, note edits are stored without running validation.
        binding.additionalNote.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                requestAccessViewModel.updateAdditionalNote(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }
}
