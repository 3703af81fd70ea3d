/*
 * Screen for naming a schedule mode before its settings are chosen, either a new one or an
 * existing one being edited. onCreateView reads the navigation arguments, fills the name field and
 * sets the header title. The positive or next button then checks the trimmed name against the
 * modes held in the shared view model, picks a mode id, stores the id and name in the view model
 * and hands off to the router. The config's forceAllModeSettings flag picks the route; when it is
 * set, the settings are first narrowed to the configured ones.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.ui.hideKeyboard
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.FragmentAddModeBinding
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingConfig
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ScheduleModes
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class AddModeFragment : Fragment(), KodeinAware, IButtonListener, ISchedulingHeaderTitle {
    override val kodein by kodein()

    override var title = ""

    lateinit var binding: FragmentAddModeBinding
    /**
     * Scoped to the hosting activity, so fragments of that activity asking for this class share
     * one instance. It is built lazily, so activity!! is only checked on first use, in
     * onPositiveClick.
     */
    private val viewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(
            this.activity!!,
            direct.instance()
        ).get(ScheduleModeViewModel::class.java)
    }
    private val router: IScheduleModeRouter by instance()

    lateinit var argument: AddModeFragmentArgs

    /**
     * The name the mode had when the screen opened; a typed name that matches it, ignoring case,
     * is not reported as a duplicate.
     */
    var editedModeName: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_mode, container, false)
        binding.listener = (this)
        argument = AddModeFragmentArgs.fromBundle(requireArguments())
        title = if (argument.isInAddMode) {
            getString(R.string.title_add_mode)
        } else {
            getString(R.string.edit_mode)
        }

        binding.modeNameEditText.setText(argument.modeSetting.name)
        editedModeName = argument.modeSetting.name

        // A null configList throws here, so this screen needs one in its arguments.
        val config = argument.configList!!

        // Renaming is locked only when the config forbids it and a name is already present, so a
        // new mode with an empty name can still be named.
        if (!config.allowRename && binding.modeNameEditText.text?.isNullOrEmpty() == false)
            binding.modeNameEditText.isEnabled = false

        return binding.root
    }

    override fun onCancelClick() {
        findNavController().navigateUp()
    }

    override fun onPositiveClick() {
        //trim the space + adjust mode id
        if (binding.modeNameEditText.text?.trim().isNullOrEmpty()) {
            binding.label.error = getString(R.string.validation_empty_field)
            return
        }

        // Case-insensitive check against every listed mode. For example, when editing "Home",
        // typing " home " passes because it matches the original name, while typing the name of an
        // existing "Away" sets the error and returns. If no list is loaded, the check is skipped.
        viewModel.modeSelectionItemList.value?.let { modeList ->
            modeList.forEach {
                if (it.name.equals(binding.modeNameEditText.text.toString().trim(), true)) {
                    if (editedModeName.isNullOrBlank() || !editedModeName.equals(
                            binding.modeNameEditText.text.toString().trim(), true
                        )
                    ) {
                        binding.label.error = getString(R.string.error_mode_exists)
                        return
                    }
                }
            }
        }

        val modeName = binding.modeNameEditText.text?.trim().toString()
        // New modes get the next id above the highest existing one, starting at 50
        val modeId: Int = argument.modeSetting.modeId ?: viewModel.availableModes.value?.let out@{
            // Worked example: existing ids 12 and 57 give 58, and ids 3 and 10 give 50, since a
            // new id is never below 50. A null or empty mode list gives 50.
            return@out if (it.isNullOrEmpty()) (50) else (
                    viewModel.availableModes.value?.maxByOrNull { it.modeId }?.modeId?.let { modeId ->
                        if (modeId >= 50) (modeId + 1) else 50
                    })
        } ?: 50


        // The computed id reaches only the view model; the props built below carry
        // argument.modeSetting.modeId.
        viewModel.updateCurrentMode(modeId, modeName)

        // The !! throws if configList is null. When the flag is set, only settings named in the
        // config go forward, with values copied from the edited mode.
        if (argument.configList?.forceAllModeSettings!!) {
            val forcedModeSettingsList = ArrayList<ModeSettingProps>()
            val list = ArrayList<ISettingDetail>()

            var config = argument.configList!!.copy()
            list.clear()
            // Keep every configured setting, taking its current value from the edited mode
            config.modeISettings!!.forEach {
                val forcedModeProps =
                    ScheduleModes(0, (it as ModeSettingConfig).name, true)
                val imageForcedModeProps = listOf(
                    forcedModeProps
                )
                var configSetting: ModeSettingConfig
                for (setting in imageForcedModeProps) {
                    config.modeISettings!!.forEach {
                        configSetting = it as ModeSettingConfig
                        if (configSetting.name == setting.name) {
                            list.add(configSetting)
                            setting.let {
                                argument.modeSetting.settings.forEach {
                                    if (it.settingId == configSetting.settingId) {
                                        forcedModeSettingsList.add(
                                            ModeSettingProps(
                                                settingId = configSetting.settingId,
                                                value = it.value
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            config.modeISettings = list
            activity?.let { hideKeyboard(it) }
            // This branch passes the trimmed name typed here, as the other branch does.
            // The typed name also reaches the view model through updateCurrentMode.
            router.navigateFromAddModeToScheduleModeSetting(
                argument.isInAddMode,
                ScheduleModeProps(
                    argument.modeSetting.modeId,
                    modeName,
                    forcedModeSettingsList,
                    false
                ),
                config
            )
        } else {
            activity?.let { hideKeyboard(it) }
            // Without forced settings, the edited mode's own settings and the unchanged config go
            // to the configuration screen.
            router.navigateFromAddModeToEditModeConfiguration(
                argument.isInAddMode,
                ScheduleModeProps(
                    argument.modeSetting.modeId,
                    modeName,
                    argument.modeSetting.settings,
                    false
                ),
                argument.configList!!
            )
        }
    }

    /**
     * Of the IButtonListener callbacks, this screen acts only on cancel, positive and next; the
     * rest are empty or call the interface's default.
     */
    override fun onDisableClick() {}
    // The next button of the button row goes on with the typed name, as the positive button does.
    override fun onNextClick() = onPositiveClick()
    override fun onCancelButtonClick() = onCancelClick()
    override fun onModeClick(mode: ScheduleModeProps) {}
    override fun onModeSwipe(mode: ScheduleModeProps) {}
    override fun onSettingClick(positionInList: Int, isOn: Boolean) {}
    override fun onModeItemSelected(modePosition: Int) {}
    override fun onModeInfoButtonClicked(positionInList: Int, className: String) {
        super.onModeInfoButtonClicked(positionInList, className)
    }

}
