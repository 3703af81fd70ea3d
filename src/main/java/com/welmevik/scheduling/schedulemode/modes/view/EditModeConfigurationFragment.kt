/*
 * Shows the settings of one schedule configuration as a checklist for a single mode and, when
 * confirmed, passes the chosen subset on to the router. onCreate reads the navigation arguments
 * and builds settingList: a heading row, one ScheduleModes row per configured setting, and a
 * closing action row. That list goes into the adapter. onCreateView attaches the adapter to the
 * recycler and clears the shared view model's current settings. onPositiveClick reads the selected
 * flags of those same row objects, builds new setting lists from them and navigates only when at
 * least one row is selected.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.FragmentEditModeConfigurationBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingConfig
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.props.ScheduleModes
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class EditModeConfigurationFragment : Fragment(), KodeinAware, IButtonListener, ISchedulingHeaderTitle {

    /**
     * Retrieves the closest Kodein container
     */
    override val kodein by kodein()

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    /**
     * The provider uses the activity's store, so this instance is shared with other fragments of
     * the same activity. The factory comes from Kodein. The first access happens in onCreate,
     * while the fragment is attached, which the activity!! call needs.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance()
        ).get(ScheduleModeViewModel::class.java)
    }
    private val router: IScheduleModeRouter by instance()

    override var title = ""
    lateinit var modeConfigurationAdapter: EditModeConfigurationAdapter
    val settingList = mutableListOf<Any>()
    lateinit var configArgs: EditModeConfigurationFragmentArgs
    lateinit var configList: ScheduleConfigProps

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configArgs = EditModeConfigurationFragmentArgs.fromBundle(requireArguments())
        // The arguments are expected to carry a non-null configList, since the loop below reads
        // configList.
        configArgs.configList?.let {
            configList = it
        }
        title = configArgs.modeSetting.name

        settingList.add(TitleMessageProps(getString(R.string.heading_edit_mode_configuration)))
        configList.modeISettings.forEach {
            // Every entry in modeISettings must be a ModeSettingConfig, or the cast throws.
            val setting = it as ModeSettingConfig
            // A row starts selected when the available mode with the same modeId already holds
            // this settingId. For example, if mode 3 has settings 10 and 12, config setting 12 is
            // checked and 11 is not. If availableModes has no value, every row starts unchecked.
            val isEnabled = viewModel.availableModes.value?.firstOrNull { modes ->
                configArgs.modeSetting.modeId == modes.modeId
            }?.settings?.find { settings ->
                settings.settingId == setting.settingId
            } != null
            settingList.add(ScheduleModes(name = setting.name, selected = isEnabled))
        }
        settingList.add(ActionItemProps(getString(R.string.sign_up_button_next), "", "", ""))

        // forceAllModeSettings from the configuration is handed to the adapter as isOverride.
        modeConfigurationAdapter =
            EditModeConfigurationAdapter(
                iButtonList = this,
                isOverride = configList.forceAllModeSettings
            )
        // The adapter's list receives the same row instances as settingList, so the selected flags
        // read later in onPositiveClick are the ones the adapter holds.
        modeConfigurationAdapter.mList.apply {
            clear()
            addAll(settingList)
        }
        modeConfigurationAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentEditModeConfigurationBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_mode_configuration,
            container,
            false
        )

        binding.lifecycleOwner = this

        val layoutManager = LinearLayoutManager(requireContext())
        binding.modeConfigMenu.apply {
            this.layoutManager = layoutManager
            adapter = modeConfigurationAdapter
            this.setHasFixedSize(true)
        }

        // Clears the shared view model's current settings each time this view is created.
        viewModel.currentSettings.clear()
        return binding.root
    }

    override fun onNextClick() {
    }

    override fun onModeClick(position: ScheduleModeProps) {

    }

    override fun onModeItemSelected(position: Int) {

    }

    override fun onModeSwipe(position: ScheduleModeProps) {

    }

    /**
     * Keeps the interface's default handling.
     */
    override fun onModeInfoButtonClicked(position: Int, message: String) {
        super.onModeInfoButtonClicked(position, message)

    }

    override fun onSettingClick(position: Int, isSelected: Boolean) {
    }

    /**
     * Settings are matched to selected rows by name, so configs with the same name are all kept. A
     * kept setting gets a ModeSettingProps only when the mode already has an entry with its
     * settingId, and it reuses that entry's value. For example, if setting 12 with existing value
     * 5 is selected, newSettingList gets (12, 5). If setting 11 is selected but absent from the
     * mode, it is kept in the configuration with no value entry.
     */
    override fun onPositiveClick() {
        val newISettingList = arrayListOf<ISettingDetail>()
        val newSettingList = arrayListOf<ModeSettingProps>()
        val newConfigList = configList.copy()
        newISettingList.clear()
        settingList.map {
            if (it is ScheduleModes) {
                if (it.selected) {
                    newConfigList.modeISettings.map { settingConfig ->
                        val settings = settingConfig as ModeSettingConfig
                        if (settings.name == it.name) {
                            newISettingList.add(settingConfig)
                            configArgs.modeSetting.settings.map { modeSetting ->
                                if (modeSetting.settingId == settings.settingId) {
                                    val newModeSettingProps = ModeSettingProps(
                                        settingId = settings.settingId,
                                        value = modeSetting.value
                                    )
                                    newSettingList.add(newModeSettingProps)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reassigning the copy's modeISettings leaves configList's own property pointing at its
        // earlier list.
        newConfigList.modeISettings = newISettingList
        var hasAtleastOneElementSelected = false
        settingList.map {
            if (it is ScheduleModes && it.selected) {
                hasAtleastOneElementSelected = true
            }
        }

        // If no row is selected, the click does nothing and the screen stays open.
        if (hasAtleastOneElementSelected) {
            router.navigateFromEditModeConfigurationToScheduleModeSettings(
                configArgs.isInAddMode,
                ScheduleModeProps(
                    configArgs.modeSetting.modeId,
                    configArgs.modeSetting.name,
                    newSettingList,
                    false
                ),
                newConfigList
            )
        }
    }

    override fun onCancelClick() {

    }

    override fun onDisableClick() {

    }

    override fun onCancelButtonClick() {

    }
}
