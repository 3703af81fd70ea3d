/*
 * Shows a password prompt that confirms either deleting or leaving a pro account, chosen by the
 * delete-mode flag on SPManagementViewModel. Both view models come lazily from the hosting
 * activity's scope through a factory resolved from Kodein, so this dialog works on the same
 * instances as the activity and its other fragments. The mode is read once, when the view is
 * created, so a later change does not update texts already shown. The positive button records the
 * typed password, notifies the management view model and then closes the dialog. Cancel only
 * closes it.
 */
package com.welmevik.pro.representation.operatinginfo.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.appsettings.databinding.DialogFragmentPasswordBinding
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.pro.R
import com.welmevik.pro.representation.operatinginfo.spmanagement.viewmodel.SPManagementViewModel
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class PasswordDialogFragment : DialogFragment(), KodeinAware {

    /**
     * The Kodein container is looked up through the fragment's Android context, so it is available
     * only once the fragment is attached.
     */
    override val kodein: Kodein by kodein()
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: DialogFragmentPasswordBinding

    // View models are shared with the hosting activity
    private val profileSettingsViewModel: ProfileSettingsViewModel by lazy {
        // The lazy getter first runs inside onCreateView, while the fragment has an activity.
        // activity!! would throw if it were first used after the fragment is detached.
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(ProfileSettingsViewModel::class.java)
    }

    private val spManagementViewModel: SPManagementViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(SPManagementViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and only removes the title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached to the container here, because the dialog adds the returned
        // view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_password,
            container,
            false
        )

        // A null flag fails this check, so an unset delete mode shows the leave-account texts.
        if (spManagementViewModel.isInDeleteMode.value == true) {
            binding.warningContent.text = getString(R.string.delete_pro_account_dialog_title)
            binding.dialogPositiveBtn.text =
                getString(R.string.app_settings_confirm_delete_positive_button)
        } else {
            binding.warningContent.text = getString(R.string.leave_pro_account_dialog_title)
            binding.dialogPositiveBtn.text = getString(R.string.system_profile_Leave)
        }

        // The password value is passed before dismiss(), so the view model receives it even though
        // the dialog closes right away.
        binding.dialogPositiveBtn.setOnClickListener {
            // The typed password is stored on the shared view model first (the field is not bound
            // to it), as the profile's password dialog does.
            profileSettingsViewModel.password.value = binding.dialogPasswEt.text.toString()
            spManagementViewModel.onPasswordConfirmed(profileSettingsViewModel.password.value)
            dismiss()
        }

        binding.dialogCancelBtn.setOnClickListener {
            // Cancelling leaves the password and the management view model unchanged.
            dismiss()
        }

        return binding.root
    }
}
