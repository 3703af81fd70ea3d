/*
 * Shows a settings screen as a RecyclerView list built from the mixed items in mList: title
 * headers, a row of action buttons, expandable setting rows and on/off toggles. getItemViewType
 * maps each item's class to a number from 0 to 3, onCreateViewHolder inflates the matching layout
 * and holder for that number, and onBindViewHolder casts the item back to its class to fill the
 * views. Expandable rows rebuild their slider, plus/minus or option-picker view on every bind and
 * pass the holder and the setting to listener objects. Setting and toggle rows call the view
 * model's updateConfigList when bound, and toggles call it again on each change.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.ui.RecyclerViewExceptions
import com.welmevik.devicemenusystem.view.holder.TimeSettingsClickListener
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.ItemButtonsBinding
import com.welmevik.scheduling.databinding.ItemModeSettingsBinding
import com.welmevik.scheduling.databinding.ItemSettingDetailOptionBinding
import com.welmevik.scheduling.databinding.ItemSettingDetailToggleBinding
import com.welmevik.scheduling.databinding.ItemSettingPlusminusBinding
import com.welmevik.scheduling.databinding.ItemSettingSliderBinding
import com.welmevik.scheduling.databinding.ItemTitleMessageBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionGroupProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailPlusMinusProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailSliderProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailToggleProps
import com.welmevik.scheduling.schedulemode.modes.view.viewholder.MinusClickListener
import com.welmevik.scheduling.schedulemode.modes.view.viewholder.OptionGroupScrollListener
import com.welmevik.scheduling.schedulemode.modes.view.viewholder.PlusClickListener
import com.welmevik.scheduling.schedulemode.modes.view.viewholder.SettingVisibilityClickListener
import com.welmevik.scheduling.schedulemode.modes.view.viewholder.SliderSeekBarListener
import com.welmevik.scheduling.schedulemode.modes.view.viewholder.ModeSettingsViewHolder
import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail
import kotlin.jvm.internal.Ref

/**
 * Callers fill mList directly and must notify the adapter themselves, because nothing here does so
 * on insertion; button presses on action rows and taps on setting headers go to listener.
 */
class ScheduleModeSettingAdapter(
    context: Context,
    viewModel: ScheduleModeViewModel,
    val listener: IButtonListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The constructor takes the concrete ScheduleModeViewModel but keeps it only under the
     * IScheduleModeViewModel interface, which is what the holders and the toggle branch use.
     */
    val viewModel: IScheduleModeViewModel = viewModel

    /**
     * Items are kept as Any, so the class of each item alone decides its view type and the casts
     * in onBindViewHolder.
     */
    val mList = ArrayList<Any>()

    /**
     * Collapse the expanded position if any
     */
    fun collapsePosition() {
        // Every item of view type 2 is reset, not just an open one, and the whole list is redrawn
        // after each reset.
        mList.forEachIndexed { index, any ->
            if (getItemViewType(index) == 2) {
                // The cast holds only while every item outside the title, action and toggle
                // classes implements ISettingDetail; any other object reaching type 2 would throw
                // ClassCastException here.
                val detail = any as ISettingDetail
                detail.settingVisibility = false
                detail.rotation = 360 // 360 = collapsed
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The checks run in order and anything unmatched, including slider, plus/minus and
     * option-group settings, falls to 2, so type 2 is the catch-all expandable row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mList[position]) {
            is TitleMessageProps -> 0
            is ActionItemProps -> 1
            is SettingDetailToggleProps -> 3
            else ->2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ModeSettingsViewHolder -> {
                val currentPosition = position
                val setting = mList[position] as ISettingDetail
                val holderBinding = holder.binding

                // The row header gets a new listener on every bind, built from this position and
                // setting, so a recycled view never keeps the listener of its earlier item.
                holderBinding.settingLayout.setOnClickListener(
                    SettingVisibilityClickListener(listener, currentPosition, setting)
                )
                holderBinding.props = setting
                // The detail area is shown or hidden from settingVisibility, which
                // collapsePosition sets to false.
                holderBinding.modeDetails.visibility =
                    if (setting.settingVisibility) View.VISIBLE else View.GONE

                // detail views are rebuilt on every bind
                val detailsLayout = holder.itemView.findViewById<LinearLayout>(R.id.modeDetails)
                // A recycled holder may still hold the detail view of another setting; without
                // clearing, each bind would stack one more detail view under the row.
                detailsLayout.removeAllViews()

                // The view model is updated from the setting on every bind, even while the row is
                // collapsed.
                holder.viewModel.updateConfigList(setting)
                val parentLayout = holder.parentLayout

                val currentValue = holderBinding.currentValue
                val name = holderBinding.name

                when (setting) {
                    is SettingDetailSliderProps -> { // Slider

                        val inflater = LayoutInflater.from(parentLayout.context)
                        val binding = DataBindingUtil.inflate<ItemSettingSliderBinding>(
                            inflater,
                            R.layout.item_setting_slider,
                            parentLayout,
                            false
                        )
                        binding.props = setting
                        val detailsSettingSeekBar = binding.detailsSettingSeekBar
                        // The header text and unit are written here and again after
                        // setDisplayValue below, so the second write shows the display text
                        // recomputed from mSeekValue.
                        name.text = setting.name

                        currentValue.text = "${setting.mSeekDisplay} ${setting.unit}"

                        // A zero step is replaced with 1 so the two divisions below cannot divide
                        // by zero.
                        var stepValue = setting.stepValue
                        if (stepValue == 0) {
                            stepValue = 1
                        }
                        val maxValue = setting.maxValue
                        val minValue = setting.minValue

                        // The seekbar counts steps, not values: with minValue 10, maxValue 30 and
                        // stepValue 5 this gives 4, and integer division drops any remainder, so
                        // 10 to 32 with step 5 also gives 4.
                        val maxStepValue = (maxValue - minValue) / stepValue

                        // add number of steps to seekbar's maximum
                        detailsSettingSeekBar.max = maxStepValue

                        // add step value to seekbar as soon as it increments
                        detailsSettingSeekBar.incrementProgressBy(stepValue)

                        // initially set progress
                        val getSeekVal = setting.mSeekValue
                        // The stored value becomes a step index in the same way: mSeekValue 20
                        // with minValue 10 and stepValue 5 gives progress 2.
                        detailsSettingSeekBar.progress = (getSeekVal - minValue) / stepValue

                        setting.setDisplayValue(getSeekVal.toString())

                        currentValue.text = "${setting.mSeekDisplay} ${setting.unit}"

                        detailsSettingSeekBar.isEnabled = true
                        // The listener gets the same stepValue and minValue used to compute max
                        // and progress above, plus the holder.
                        detailsSettingSeekBar.setOnSeekBarChangeListener(
                            SliderSeekBarListener(
                                holder,
                                setting,
                                stepValue,
                                minValue
                            )
                        )
                        // Pending binding changes on the row header are applied now instead of
                        // waiting for the next frame.
                        holderBinding.executePendingBindings()
                        // The detail view was inflated with attachToParent false, using
                        // parentLayout only for context and layout parameters, and is added to
                        // detailsLayout instead.
                        detailsLayout.addView(binding.root)
                    }
                    is SettingDetailPlusMinusProps -> {

                        val inflater = LayoutInflater.from(parentLayout.context)
                        val binding = DataBindingUtil.inflate<ItemSettingPlusminusBinding>(
                            inflater,
                            R.layout.item_setting_plusminus,
                            parentLayout,
                            false
                        )
                        binding.props = setting
                        name.text = setting.name

                        currentValue.text = "${setting.mPlusMinusDisplay} ${setting.unit}"

                        var stepValue = setting.stepValue

                        if (stepValue == 0) {
                            stepValue = 1
                        }

                        // One mutable boolean object is shared by the plus and minus listeners
                        // below, so a change made by one is seen by the other.
                        val atStart = Ref.BooleanRef()

                        val maxValue = setting.maxValue

                        val minValue = setting.minValue

                        // Unlike the slider, this progress bar works in raw values; its min exists
                        // only on API 26 (O) and later, so on older devices the bar starts at 0.
                        binding.progress.max = maxValue
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            binding.progress.min = minValue
                        }
                        val getVal = setting.mValue
                        val maxStepValue = (getVal - minValue) / stepValue

                        // The display text is recomputed from mValue before the header value is
                        // written a second time.
                        setting.setDisplayValue(getVal.toString())

                        currentValue.text = "${setting.mPlusMinusDisplay} ${setting.unit}"

                        // The plus button is bound to the upper limit and the minus button to the
                        // lower one, both with the same step, setting, holder and shared flag.
                        binding.buttonAdd.setOnClickListener(
                            PlusClickListener(
                                setting,
                                maxValue,
                                atStart,
                                holder,
                                stepValue
                            )
                        )
                        binding.buttonMinus.setOnClickListener(
                            MinusClickListener(
                                setting,
                                minValue,
                                atStart,
                                holder,
                                stepValue
                            )
                        )
                        holderBinding.executePendingBindings()
                        detailsLayout.addView(binding.root)
                    }
                    is SettingDetailOptionGroupProps -> {
                        // The options become a picker whose positions are indexes into the list of
                        // names.
                        val list = setting.list

                        val inflater = LayoutInflater.from(parentLayout.context)
                        val binding = DataBindingUtil.inflate<ItemSettingDetailOptionBinding>(
                            inflater,
                            R.layout.item_setting_detail_option,
                            parentLayout,
                            false
                        )
                        val list2 = ArrayList<String>()

                        name.text = setting.name

                        // The first option whose value matches is shown; when none matches the
                        // text is set to null and the header value is left empty.
                        val l = list.find { it.value == setting.value }

                        currentValue.text = l?.name

                        // Options without a name are listed as empty strings so the picker keeps
                        // one entry per option.
                        list.forEach { lis ->
                            list2.add(lis.name ?: "")
                        }
                        binding.degreePicker.apply {
                            visibility = View.VISIBLE
                            displayedValues = list2.toTypedArray()
                            // Inside apply these are the picker's own properties: three options
                            // give a range of 0 to 2 with no wrapping past either end.
                            minValue = 0
                            maxValue = list2.size - 1
                            wrapSelectorWheel = false

                            val currValue = list.find { it.value == setting.value }
                            // The selection is found by name, so when two options share a name the
                            // first index wins; with no match the picker keeps its current value.
                            currValue?.let { value = list2.indexOf(it.name) }

                            setOnScrollListener(OptionGroupScrollListener(setting, holder))

                            // The click handler gets the picker, the holder, the setting, the
                            // details layout and the constant 1.
                            this.rootView.setOnClickListener(
                                TimeSettingsClickListener(
                                    this,
                                    holder,
                                    setting,
                                    detailsLayout,
                                    1
                                )
                            )
                        }
                        detailsLayout.addView(binding.root)
                    }
                    else -> {

                    }
                }
            }
            is HeaderViewHolder -> {
                // Header rows only pass their props to the binding.
                val headerItem = mList[position] as TitleMessageProps
                holder.binding.props = headerItem
            }
            is ActionViewHolder -> {
                val actions = mList[position] as ActionItemProps
                holder.binding.apply {
                    // Both button titles come from the item, while clicks go to the adapter's own
                    // listener rather than anything on the item.
                    positiveButtonText = actions.positiveButtonTitle
                    negativeButtonText = actions.negativeButtonTitle
                    listener = this@ScheduleModeSettingAdapter.listener
                    executePendingBindings()
                }
            }
            is ToggleViewHolder -> {
                val toggleSetting = mList[position] as SettingDetailToggleProps

                holder.binding.apply {

                    viewModel.updateConfigList(toggleSetting)
                    val name = toggleSetting.name

                    detailsToggleLabel.text = name

                    val getToggle = toggleSetting.mToggleValue

                    // A setting with no toggle value yet shows a disabled switch, set from
                    // defaultValue instead.
                    if (getToggle == null) {
                        holder.binding.detailsToggleButton.isEnabled = false
                    } else {
                        holder.binding.detailsToggleButton.isEnabled = true
                    }
                    // The listener is set after isChecked, so the initial assignment here does not
                    // fire the listener of this bind. A listener left from an earlier bind of the
                    // recycled view is cleared first.
                    val value = getToggle ?: toggleSetting.defaultValue
                    holder.binding.apply {
                        detailsToggleButton.setOnCheckedChangeListener(null)
                        detailsToggleButton.isChecked = value == 1
                        // The handler flips isToggled instead of reading the new checked state and
                        // stores 1 or 0: if isToggled is false, a tap makes it true and sets
                        // mToggleValue to 1.
                        detailsToggleButton.setOnCheckedChangeListener { _, _ ->
                            toggleSetting.isToggled = !toggleSetting.isToggled

                            if (toggleSetting.isToggled) {
                                toggleSetting.mToggleValue = 1
                                viewModel.updateConfigList(toggleSetting)
                            } else {
                                toggleSetting.mToggleValue = 0
                                viewModel.updateConfigList(toggleSetting)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each number from getItemViewType must have a branch here; any other number throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 ->
            {
                val binding = DataBindingUtil.inflate<ItemTitleMessageBinding>(inflater, R.layout.item_title_message, parent, false)
                HeaderViewHolder(binding)
            }
            1 ->
            {
                val binding = DataBindingUtil.inflate<ItemButtonsBinding>(inflater, R.layout.item_buttons, parent, false)
                ActionViewHolder(binding)
            }
            2 ->
            {
                val binding = DataBindingUtil.inflate<ItemModeSettingsBinding>(inflater, R.layout.item_mode_settings, parent, false)
                // The holder for expandable rows also gets the parent cast to RecyclerView, the
                // view model and this adapter, so this layout can only be used inside a
                // RecyclerView.
                ModeSettingsViewHolder(binding, parent as RecyclerView, viewModel, this@ScheduleModeSettingAdapter)
            }
            3 ->
            {
                val binding = DataBindingUtil.inflate<ItemSettingDetailToggleBinding>(inflater, R.layout.item_setting_detail_toggle, parent, false)
                ToggleViewHolder(binding)
            }
            else -> throw RecyclerViewExceptions.ViewTypeIllegalStateException()
        }

    }

    /**
     * These holders only keep their binding; onBindViewHolder does all the filling.
     */
    inner class HeaderViewHolder(val binding: ItemTitleMessageBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ActionViewHolder(val binding: ItemButtonsBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ToggleViewHolder(val binding: ItemSettingDetailToggleBinding) : RecyclerView.ViewHolder(binding.root)

}
