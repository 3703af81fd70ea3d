/*
 * Builds and shows the editable settings of one schedule mode, then hands the save request to a
 * view model shared across the activity. In onCreate each ModeSettingConfig from the navigation
 * arguments becomes a slider, plus/minus, toggle or option-group row, seeded with the mode's
 * stored value or its rounded default. Those rows are placed between a title row and a warning
 * row, followed by a button row, and loaded into a ScheduleModeSettingAdapter. onCreateView
 * attaches that adapter to the RecyclerView, so onCreate must have run first. The adapter reports
 * taps back through IButtonListener, and network status events from the view model open error
 * dialogs or move on through the router.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.FragmentScheduleModeSettingsBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.ScheduleModeStates
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingConfig
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionGroupProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailPlusMinusProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailSliderProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailToggleProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail
import com.welmevik.scheduling.schedulemode.utils.ModeSettingsType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein
import java.util.Locale
import kotlin.math.roundToInt

internal class ScheduleModeSettingsFragment : Fragment(), IButtonListener, KodeinAware,
    ISchedulingHeaderTitle {

    /**
     * Kodein container taken from the Android context; router and groupManager below are looked up
     * from it on first use.
     */
    override val kodein: Kodein by kodein()

    private val router: IScheduleModeRouter by instance()
    private val groupManager: IGroupPrefManager by instance()

    private lateinit var binding: FragmentScheduleModeSettingsBinding
    /**
     * Holds the adapter's full contents in display order: mode title, setting rows, warning, then
     * the action row.
     */
    private val settingList = ArrayList<Any>()
    /**
     * Scoped to the activity, so every fragment of that activity asking for ScheduleModeViewModel
     * gets this same instance; the factory comes from Kodein, and lazy creation defers the lookup
     * until onCreate first touches it.
     */
    private val viewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(
            activity!!,
            (this as KodeinAware).direct.instance()
        ).get(ScheduleModeViewModel::class.java)
    }
    private lateinit var settingAdapter: ScheduleModeSettingAdapter
    private lateinit var settingArgs: ScheduleModeSettingsFragmentArgs
    /**
     * Only the setting rows built from the config list, kept apart so they can be appended as one
     * block after the title.
     */
    private val updatedList = ArrayList<ISettingDetail>()
    /**
     * Reported through ISchedulingHeaderTitle and set once in onCreate.
     */
    override var title = ""
        private set


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was opened without an argument bundle.
        settingArgs = ScheduleModeSettingsFragmentArgs.fromBundle(requireArguments())

        // The adapter is built before any view exists; it gets the view model and this fragment as
        // its button listener.
        settingAdapter =
            ScheduleModeSettingAdapter(requireContext(), viewModel, this)

        title = getString(R.string.title_mode_settings)

        // Observed with the fragment, not the view, as lifecycle owner, so events are handled for
        // the fragment's whole life.
        viewModel.networkStatus.observe(this, networkStateObserver)

        // A null config list adds no setting rows, but the title, warning and action rows are
        // still added below.
        settingArgs.configList?.run {
            modeISettings?.forEach { setting ->
                if (setting is ModeSettingConfig) {
                    // An existing mode (non-null modeId) uses its stored value for the matching
                    // settingId after equal duplicates are dropped, and otherwise falls back to
                    // the default. For example, a stored entry with settingId 7 and value 40 gives
                    // 40, while a new mode with default 2.5 gives 3.
                    val value = if (settingArgs.modeSetting.modeId != null) {
                        settingArgs.modeSetting.settings.distinct()
                            .firstOrNull { prop -> setting.settingId == prop.settingId }
                            ?.value ?: (setting.defaultValue.toDouble()).roundToInt()
                    } else {
                        (setting.defaultValue.toDouble()).roundToInt()
                    }
                    // The type is lowercased with the root locale before it is matched against
                    // the ModeSettingsType values. A type that matches none of them adds nothing
                    // to the list, so that setting is never shown.
                    when (setting.type.lowercase(Locale.ROOT)) {
                        // Slider rows start collapsed with zero icon rotation and carry the
                        // resolved value as the seek position.
                        ModeSettingsType.SLIDER.value -> {
                            updatedList.add(
                                SettingDetailSliderProps(
                                    settingId = setting.settingId,
                                    unit = setting.unit,
                                    name = setting.name,
                                    defaultValue = setting.defaultValue,
                                    maxValue = setting.maxValue,
                                    minValue = setting.minValue,
                                    stepValue = setting.stepValue,
                                    scaleValue = setting.scaleValue,
                                    decimalNumber = setting.decimalsNumber,
                                    mSeekValue = value,
                                    isExpanded = false,
                                    imageRotation = 0,
                                    enumValue = setting.enumValue?.list
                                )
                            )
                        }

                        ModeSettingsType.PLUSMINUS.value -> {
                            updatedList.add(
                                SettingDetailPlusMinusProps(
                                    settingId = setting.settingId,
                                    unit = setting.unit,
                                    name = setting.name,
                                    defaultValue = setting.defaultValue,
                                    maxValue = setting.maxValue,
                                    minValue = setting.minValue,
                                    stepValue = setting.stepValue,
                                    scaleValue = setting.scaleValue,
                                    decimalNumber = setting.decimalsNumber,
                                    mValue = value,
                                    enumValue = setting.enumValue?.list
                                )
                            )
                        }

                        // Any nonzero value counts as on, so 1 and 5 both show the toggle on and
                        // only 0 shows it off.
                        ModeSettingsType.ONOFF.value -> {
                            updatedList.add(
                                SettingDetailToggleProps(
                                    mToggleValue = value,
                                    isToggled = value != 0,
                                    settingId = setting.settingId,
                                    defaultValue = setting.defaultValue,
                                    name = setting.name,
                                    isExpanded = false,
                                    imageRotation = 0
                                )
                            )
                        }

                        // One option row is built for each enum entry; a null enum list gives a
                        // group with no options, and value marks the selected one.
                        ModeSettingsType.ENUM.value -> {
                            val listProp = arrayListOf<SettingDetailOptionProps>()
                            setting.enumValue?.list?.forEach { options ->
                                listProp.add(
                                    SettingDetailOptionProps(
                                        options.name,
                                        setting.settingId,
                                        options.value,
                                        options.iconId
                                    )
                                )
                            }
                            updatedList.add(
                                SettingDetailOptionGroupProps(
                                    listProp,
                                    setting.name,
                                    setting.settingId,
                                    value
                                )
                            )
                        }

                        else -> {
                            //Not implemented
                        }
                    }
                }
            }
        }
        // Adapter positions follow this order, which onSettingClick relies on when it indexes
        // mList by position.
        settingList.add(TitleMessageProps(settingArgs.modeSetting.name))
        settingList.addAll(updatedList)
        settingList.add(TitleMessageProps(getString(R.string.schedule_mode_setting_warning)))
        // Only the positive button's label depends on add mode: create for a new mode and save for
        // an existing one.
        if (settingArgs.isInAddMode) {
            settingList.add(
                ActionItemProps(
                    getString(R.string.create),
                    getString(R.string.cancel)
                )
            )
        } else {
            settingList.add(
                ActionItemProps(
                    getString(R.string.save),
                    getString(R.string.cancel)
                )
            )
        }
        // The adapter's list is replaced wholesale and redrawn.
        settingAdapter.mList.clear()
        settingAdapter.mList.addAll(settingList)
        settingAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_schedule_mode_settings,
            container,
            false
        )
        // Binding to the view lifecycle stops LiveData updates to the layout once the view is
        // destroyed, even though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val layoutManager = LinearLayoutManager(requireContext())
        binding.modeSettings.layoutManager = layoutManager
        binding.modeSettings.adapter = settingAdapter
        binding.modeSettings.setHasFixedSize(true)

        return binding.root
    }

    override fun onModeInfoButtonClicked(value: Int, setting: String) {
        super.onModeInfoButtonClicked(value, setting)
    }

    /**
     * An expanded row just collapses. Otherwise the steps run as a main-thread coroutine: hide all
     * rows, wait, collapse, expand the clicked row with its arrow turned 180 degrees, wait again,
     * then scroll to it.
     */
    override fun onSettingClick(position: Int, isExpanded: Boolean) {
        if (isExpanded) {
            settingAdapter.collapsePosition()
        } else {
            GlobalScope.launch(context = Dispatchers.Main) {
                // Hide every setting item, then expand the clicked one
                settingAdapter.mList.forEachIndexed { index, items ->
                    if (settingAdapter.getItemViewType(index) == 2) {
                        (items as ISettingDetail).settingVisibility = false
                        settingAdapter.notifyDataSetChanged()
                    }
                }
                // Gives the hide pass 200 ms on screen before the clicked row is expanded.
                delay(200L)
                settingAdapter.collapsePosition()
                // The title, warning and action rows are not ISettingDetail, so clicks resolving
                // to them expand nothing.
                if (settingAdapter.mList[position] is ISettingDetail) {
                    (settingAdapter.mList[position] as ISettingDetail).settingVisibility = true
                    (settingAdapter.mList[position] as ISettingDetail).rotation = 180
                    settingAdapter.notifyDataSetChanged()
                }
                delay(200L)
                // The second 200 ms wait comes before scrolling, so the scroll lands on the row in
                // its expanded state.
                binding.modeSettings.scrollToPosition(position)
            }
        }
    }

    /**
     * Only a non-null result from getContentIfNotHandled is acted on.
     */
    private val networkStateObserver = Observer<Event<ScheduleModeStates>> { event ->
        event.getContentIfNotHandled()?.let {
            when (it) {
                // Both error states show a dialog whose callback runs a back press and leaves this
                // screen; nothing is shown if the fragment has no context.
                ScheduleModeStates.ERROR -> {
                    context?.let { context ->
                        context.showError(getString(R.string.common_error)) {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                }
                ScheduleModeStates.NO_NETWORK -> {
                    context?.let { context ->
                        context.showError(getString(R.string.check_internet_connection)) {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                }
                // A successful creation routes on to the edit-mode screen; all other states are
                // ignored here.
                ScheduleModeStates.CREATION_SUCCESS -> {
                    router.navigateFromModeSettingsToEditMode()
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    override fun onPositiveClick() {
        // Sends the current device id with a true flag; the view model then reports the outcome
        // through networkStatus, which the observer above handles.
        viewModel.setScheduleModeConfig(groupManager.deviceId.value!!, true)
    }

    override fun onCancelClick() {
        // Leaves without calling the view model, so edits are not sent.
        findNavController().navigateUp()
    }

    /**
     * The remaining IButtonListener callbacks have no effect on this screen.
     */
    override fun onModeClick(modesObject: ScheduleModeProps) {
        // do nothing
    }

    override fun onModeSwipe(modesObject: ScheduleModeProps) {
        // do nothing
    }

    override fun onModeItemSelected(position: Int) {
        // do nothing
    }

    override fun onDisableClick() {
        // do nothing
    }

    override fun onCancelButtonClick() {
        // do nothing
    }

    override fun onNextClick() {
        // do nothing
    }
}
