/*
 * Shows a password prompt as a dialog and saves the entered text through the profile settings view
 * model shared with the host activity. Pressing save copies the text into the view model's
 * password, then asks the view model to validate it. Valid input closes the dialog and starts the
 * profile update. Invalid input leaves the dialog open and shows an error message. Cancel only
 * closes the dialog, and the width is fixed once the dialog starts.
 */
package com.welmevik.appsettings.profilesettings.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.appsettings.databinding.DialogFragmentPasswordBinding
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.core.utils.ui.showError
import com.welmevik.pro.R
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class PasswordDialogFragment : DialogFragment(), KodeinAware {
    override val kodein by kodein()

    lateinit var binding: DialogFragmentPasswordBinding

    /**
     * Scoped to the activity so the dialog shares its view model with the activity's other users;
     * activity!! throws if this runs while detached.
     */
    private val accountViewModel by lazy {
        val factory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(activity!!, factory)[ProfileSettingsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle()
    }

    /**
     * The layout brings its own title text, so the dialog window has none.
     */
    private fun setStyle() {
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_password, container, false)
        // Lets LiveData bound in the layout refresh while this fragment is alive.
        binding.lifecycleOwner = this

        binding.warningContent.text = getString(R.string.app_settings_password_dialog_title)
        binding.dialogPositiveBtn.text = getString(R.string.save)
        binding.dialogPositiveBtn.setOnClickListener {
            val working = binding.dialogPasswEt.text.toString()
            // The text is stored before validation, so rejected input also stays in the view
            // model.
            accountViewModel.password.value = working
            if (accountViewModel.validatePassword(working)) {
                // Dismissing first means the update starts only after the dialog is closing.
                dismiss()
                accountViewModel.onUpdateUserProfileClick()
            } else {
                // With no context attached, the error is silently skipped.
                context?.let {
                    it.showError(
                        getString(R.string.validation_password_field)
                    )
                }
            }
        }

        binding.dialogCancelBtn.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the fixed width replaces the
        // default sizing.
        val width = resources.getDimensionPixelSize(R.dimen.dialog_width)
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.setLayout(width, height)
    }
}
