/*
 * A dialog that lists the settings of one schedule mode. onCreateView reads the mode's name and id
 * from the arguments and finds that mode in the activity-scoped view model's availableModes. It
 * matches each of the mode's settings to a ModeSettingConfig by settingId and formats the value
 * according to the config type. The rows, followed by one Unit item for the close button, are
 * handed to ModeInfoAdapter. The fragment acts as the adapter's IButtonListener, and only
 * onCancelClick does anything: it dismisses the dialog.
 */
package com.welmevik.scheduling.schedulemode.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.FragmentModeInfoBinding
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingConfig
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ModeInfoProps
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.ModeSettingsType
import java.math.RoundingMode
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct
import org.kodein.di.android.x.kodein

class ModeInfoFragment : DialogFragment(), KodeinAware, IButtonListener {


    override val kodein: Kodein by kodein()
    override val kodeinContext: KodeinContext<*> = AnyKodeinContext

    /**
     * Uses activity!!, so the first access must happen while the fragment is attached. The view
     * model is scoped to the activity and built by a factory from Kodein, so it shares its
     * LiveData with other screens in the same activity.
     */
    private val modeViewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}))
        ).get(
            ScheduleModeViewModel::class.java
        )
    }
    lateinit var infoAdapter: ModeInfoAdapter
    /**
     * Gathers the rows built in onCreateView before they are copied into the adapter. It is
     * cleared in onCreate.
     */
    val data = ArrayList<Any>()

    override fun onStart() {
        super.onStart()
        val width = resources.getDimensionPixelSize(R.dimen.dialog_scheduling_width)
        val height = resources.getDimensionPixelSize(R.dimen.dialog_height)
        // This runs in onStart because the dialog's window exists by then. The dialog size comes
        // from dimension resources.
        dialog!!.window!!.setLayout(width, height)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)


        setStyle(STYLE_NO_TITLE, 0)
        data.clear()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<FragmentModeInfoBinding>(
            inflater,
            R.layout.fragment_mode_info,
            container,
            false
        )

        // A missing key produces the text "null", because Kotlin's toString on a null value
        // returns that text.
        val selectedModeName = requireArguments().get("key_selected_mode").toString()
        binding.name.text = selectedModeName

        val scheduleModeList = modeViewModel.availableModes.value
        scheduleModeList?.forEach { scheduleModesResponse ->
            if (scheduleModesResponse.modeId == requireArguments().get("key_selected_mode_id")) {
                scheduleModesResponse?.settings?.forEach {
                    // A setting with no config of the same settingId is skipped and gets no row.
                    modeViewModel.modeConfigurationList.value?.modeISettings?.find { detail ->
                        (detail as ModeSettingConfig).settingId == it.settingId
                    }?.let { modeConfig ->
                        val scheduleConfigProps = modeConfig as ModeSettingConfig
                        var value: String? = ""
                        if (scheduleConfigProps.type?.lowercase() == ModeSettingsType.ONOFF.value) {
                            // For ONOFF, a name from the config's enum list that matches the value
                            // wins. Otherwise 1 shows the "on" text and any other value shows
                            // "off". For example, 0 with no enum entry gives "off".
                            value = if (it?.value == 1) setSettingValue(
                                scheduleConfigProps,
                                it.value,
                                getString(R.string.on)
                            ) else setSettingValue(
                                scheduleConfigProps,
                                it?.value,
                                getString(R.string.off)
                            )
                        } else if (scheduleConfigProps.type?.lowercase() == ModeSettingsType.ENUM.value) {
                            // For ENUM, the value's name comes from the enum list. If no entry
                            // matches, the fallback is the empty string.
                            value = setSettingValue(scheduleConfigProps, it?.value, value!!)
                        } else if (scheduleConfigProps.type?.lowercase() == ModeSettingsType.SLIDER.value
                            || scheduleConfigProps.type?.lowercase() == ModeSettingsType.PLUSMINUS.value
                        ) {
                            value = (it.value * (scheduleConfigProps.scaleValue)).toString()
                                .toBigDecimal().setScale(
                                    scheduleConfigProps.decimalsNumber,
                                    RoundingMode.HALF_UP
                                ).toDouble().toString() +" " + (scheduleConfigProps.unit)
                        } else {
                            // Any other type shows the raw value as text.
                            value = it.value.toString()
                        }


                        data.add(
                            ModeInfoProps(
                                parameterName = scheduleConfigProps.name,
                                displayValue = value
                            )
                        )

                    }
                }
                // Unit is not a ModeInfoProps, so the adapter turns it into the close-button row
                // after this mode's settings.
                data.add(Unit)
            }
        }

        infoAdapter = ModeInfoAdapter(requireContext(), this)
        // The adapter gets its own copy of the rows. notifyDataSetChanged is then needed so the
        // adapter picks them up.
        infoAdapter.mList.apply {
            clear()
            addAll(data)
        }
        infoAdapter.notifyDataSetChanged()

        binding.lifecycleOwner = this@ModeInfoFragment
        binding.infoRecyclerView.apply {
            // set a LinearLayoutManager to handle Android
            // RecyclerView behavior
            layoutManager = LinearLayoutManager(requireContext())
            adapter = infoAdapter
            // The list's size does not depend on its content, because the rows are fixed before
            // the adapter is attached.
            setHasFixedSize(true)

        }

        return binding.root

    }

    override fun onPositiveClick() {
    }

    override fun onNextClick() {
    }

    override fun onModeInfoButtonClicked(position: Int, name: String) {
        // This falls through to the implementation in IButtonListener.
        super.onModeInfoButtonClicked(position, name)
    }

    override fun onCancelButtonClick() {
    }

    override fun onCancelClick() {
        // The close button in the adapter's button row lands here, through the listener passed to
        // ModeInfoAdapter.
        dismiss()
    }

    override fun onDisableClick() {
    }

    override fun onSettingClick(position: Int, isPositiveClicked: Boolean) {
    }

    override fun onModeSwipe(modeProps: ScheduleModeProps) {
    }

    override fun onModeItemSelected(position: Int) {
    }

    override fun onModeClick(modeProps: ScheduleModeProps) {

    }

    companion object {
        @JvmStatic
        fun setSettingValue(
            scheduleConfigProps: ModeSettingConfig,
            settingValue: Int?,
            value: String
        ): String {
            // Returns the name of the first entry in the config's enum list whose value equals
            // settingValue. If there is no enum list or no match, it returns the fallback. A null
            // settingValue matches only an entry whose value is also null.
            return scheduleConfigProps.enumValue
                ?.list?.firstOrNull { config ->
                    config.value == settingValue
                }?.let {
                    it.name
                } ?: value
        }
    }

}
