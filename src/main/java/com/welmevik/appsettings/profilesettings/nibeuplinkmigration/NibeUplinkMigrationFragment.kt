/*
 * Shows a password screen that starts a migration through a shared view model and renders the
 * states it emits. The fragment collects the view model's site name into the title and heading
 * texts. It also collects UI states that toggle the progress bar and inputs and show messages.
 * Each edit re-validates the password through the view model to enable or dim the start button,
 * and a click hands the current text to the view model. On success, the callback passed with the
 * info message opens the app's main activity by class name in a cleared task and finishes the
 * current activity.
 */
package com.welmevik.appsettings.profilesettings.nibeuplinkmigration

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welmevik.appsettings.databinding.FragmentNibeUplinkMigrationBinding
import com.welmevik.appsettings.profilesettings.nibeuplinkmigration.viewmodel.NibeUplinkMigrationUIState
import com.welmevik.appsettings.profilesettings.nibeuplinkmigration.viewmodel.NibeUplinkMigrationViewModel
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.setErrorLabel
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.pro.R
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class NibeUplinkMigrationFragment : Fragment(), KodeinAware {

    lateinit var binding: FragmentNibeUplinkMigrationBinding
    override val kodein: Kodein by kodein()
    private val userManager by instance<IUserManager>()

    /**
     * Keyed on the host activity, so the instance is shared with that activity's other users and
     * outlives this fragment's view; the factory is resolved from Kodein. Because of activity!!,
     * the first access must come after the fragment is attached, or it throws.
     */
    private val nibeUplinkMigrationViewModel: NibeUplinkMigrationViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance()
        ).get(NibeUplinkMigrationViewModel::class.java)
    }

    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // The editable argument is ignored and the field is reread instead. A valid password gives
        // an enabled button at full alpha, and an invalid one goes back to the dimmed state.
        override fun afterTextChanged(editable: Editable?) {
            if (nibeUplinkMigrationViewModel.validatePassword(binding.passwordEditText.text.toString())) {
                binding.buttonStartMigration.apply {
                    isEnabled = true
                    alpha = 1f
                }
            } else {
                disableStartMigrationButton()
            }
        }
    }

    /**
     * While loading, both the button and the field are locked so the password cannot change
     * mid-request. Leaving loading re-enables both without checking the password again.
     */
    private fun setVisibilityOfUIComponents(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.buttonStartMigration.isEnabled = false
            binding.passwordEditText.isEnabled = false
        } else {
            binding.progressBar.visibility = View.GONE
            binding.buttonStartMigration.isEnabled = true
            binding.passwordEditText.isEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_nibe_uplink_migration, container, false
        )

        // Each emitted site name is used as the format argument for both the title and the
        // description strings.
        viewLifecycleOwner.lifecycleScope.launch {
            nibeUplinkMigrationViewModel.userSite.collect {
                binding.titleText.text =
                    getString(R.string.migration_menu_title, it)
                binding.headingText.text =
                    getString(R.string.migration_description, it)
            }
        }

        // The watcher only fires on edits, so the button must start disabled until the first valid
        // input arrives.
        disableStartMigrationButton()

        binding.buttonStartMigration.setOnClickListener {
            nibeUplinkMigrationViewModel.startNibeUplinkMigration(
                binding.passwordEditText.text.toString()
            )
        }

        binding.passwordEditText.addTextChangedListener(textWatcher)

        viewLifecycleOwner.lifecycleScope.launch {
            // Each UI state is rendered as it arrives. This collection runs for as long as the
            // fragment's view lifecycle scope is active.
            nibeUplinkMigrationViewModel.nibeUplinkMigrationUIState.collect { uiState ->
                when (uiState) {
                    is NibeUplinkMigrationUIState.Loading -> {
                        setVisibilityOfUIComponents(uiState.isLoading)
                    }
                    is NibeUplinkMigrationUIState.Success -> {
                        setVisibilityOfUIComponents(uiState.isLoading)
                        requireContext().run {
                            showInfo(
                                this.getStringFromSelectedLocale(R.string.migration_success_text)
                            ) {
                                // The target activity is chosen at runtime from isProApp().
                                // setClassName with a Context resolves the name within that
                                // context's package.
                                val className: String = if (userManager.isProApp()) {
                                    "com.welmevik.pro.representation.main.MainActivity"
                                } else {
                                    "com.welmevik.consumer.representation.main.MainActivity"
                                }
                                // Restart the app's main screen in a fresh task
                                this@NibeUplinkMigrationFragment.startActivity(Intent().apply {
                                    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                                    // NEW_TASK, and it removes the existing back stack, so Back
                                    // cannot return to this screen.
                                    setClassName(requireContext(), className)
                                    flags = (
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            )
                                })
                                // The current activity is finished after the new one is started.
                                requireActivity().finish()
                            }
                        }
                    }
                    is NibeUplinkMigrationUIState.Error -> {
                        setVisibilityOfUIComponents(uiState.isLoading)
                        requireContext().run {
                            showError(
                                this.getStringFromSelectedLocale(R.string.nibe_uplink_migration_error_text)
                            )
                        }
                    }
                    // Idle only hides the progress bar and leaves the enabled state of the button
                    // and field unchanged.
                    NibeUplinkMigrationUIState.Idle -> {
                        binding.progressBar.visibility = View.GONE
                    }
                    is NibeUplinkMigrationUIState.PasswordError -> {
                        // The label text comes straight from the state. Passing an empty string,
                        // as onResume does, clears it.
                        setErrorLabel(binding.passwordInputLayout, uiState.passwordError)
                    }
                    // Shows a connectivity message without touching the loading controls.
                    NibeUplinkMigrationUIState.NoInternetConnection -> {
                        requireContext().run {
                            context?.let {
                                it.showError(getString(R.string.check_internet_connection))
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clearing the field on every resume counts as an edit, so the watcher runs and disables
        // the button again. Any stale password error is removed as well.
        binding.passwordEditText.text?.clear()
        setErrorLabel(binding.passwordInputLayout, "")
    }

    /**
     * Half alpha gives the disabled button a visible cue, and the watcher restores full alpha when
     * the password becomes valid.
     */
    fun disableStartMigrationButton() {
        binding.buttonStartMigration.run {
            isEnabled = false
            alpha = 0.5f
        }
    }
}
