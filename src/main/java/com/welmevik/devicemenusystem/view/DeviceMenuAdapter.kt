/*
 * Turns a mixed list of device-menu props into RecyclerView rows, one row layout and holder per
 * props type. setMenuItems prepares the list: it may insert a Unit marker at the top for the
 * send-to-group row and drops an empty help Text, then stores it. getItemViewType maps each
 * element's runtime type to an integer code. onCreateViewHolder turns that code into an inflated
 * binding and the matching holder, and onBindViewHolder casts the element back to its props type
 * to fill views and attach listeners. The edit and subscription flags are computed once at
 * construction and handed to the holders that need them, so the three code tables must stay in
 * step.
 */
package com.welmevik.devicemenusystem.view

import android.annotation.SuppressLint
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.formatting.roundOffDecimal
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.RecyclerViewExceptions
import com.welmevik.devicemenusystem.databinding.ItemBooleanBinding
import com.welmevik.devicemenusystem.databinding.ItemDateTimeBinding
import com.welmevik.devicemenusystem.databinding.ItemEventBinding
import com.welmevik.devicemenusystem.databinding.ItemHeaderBinding
import com.welmevik.devicemenusystem.databinding.ItemHelpBinding
import com.welmevik.devicemenusystem.databinding.ItemInfoCountdownBinding
import com.welmevik.devicemenusystem.databinding.ItemInfoParameterBinding
import com.welmevik.devicemenusystem.databinding.ItemInfoTextBinding
import com.welmevik.devicemenusystem.databinding.ItemLinkBinding
import com.welmevik.devicemenusystem.databinding.ItemLongTextBinding
import com.welmevik.devicemenusystem.databinding.ItemNumericalBinding
import com.welmevik.devicemenusystem.databinding.ItemOptionBinding
import com.welmevik.devicemenusystem.databinding.ItemSendToGroupBinding
import com.welmevik.devicemenusystem.databinding.ItemTextSettingsBinding
import com.welmevik.devicemenusystem.databinding.ItemTimeSettingsBinding
import com.welmevik.devicemenusystem.databinding.MenuItemTimeBinding
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.props.EventProps
import com.welmevik.devicemenusystem.props.HeaderProps
import com.welmevik.devicemenusystem.props.InfoCountDownProps
import com.welmevik.devicemenusystem.props.InfoParameterProps
import com.welmevik.devicemenusystem.props.LinkProps
import com.welmevik.devicemenusystem.props.LongTextProps
import com.welmevik.devicemenusystem.props.MenuTimeProps
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.props.TimeSettingsProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.view.holder.BooleanSwitchCheckedListener
import com.welmevik.devicemenusystem.view.holder.BooleanViewHolder
import com.welmevik.devicemenusystem.view.holder.DateTimeViewHolder
import com.welmevik.devicemenusystem.view.holder.EventViewHolder
import com.welmevik.devicemenusystem.view.holder.HeaderViewHolder
import com.welmevik.devicemenusystem.view.holder.InfoCountDownViewHolder
import com.welmevik.devicemenusystem.view.holder.InfoParameterViewHolder
import com.welmevik.devicemenusystem.view.holder.InfoTextViewHolder
import com.welmevik.devicemenusystem.view.holder.LinkViewHolder
import com.welmevik.devicemenusystem.view.holder.LongTextViewHolder
import com.welmevik.devicemenusystem.view.holder.MenuHelperViewHolderClickListener
import com.welmevik.devicemenusystem.view.holder.MenuHelperViewHolder
import com.welmevik.devicemenusystem.view.holder.NumericalViewHolder
import com.welmevik.devicemenusystem.view.holder.OptionViewHolder
import com.welmevik.devicemenusystem.view.holder.SendToGroupClickListener
import com.welmevik.devicemenusystem.view.holder.SendToGroupViewHolder
import com.welmevik.devicemenusystem.view.holder.TextSettingsViewHolderEditorActionListener
import com.welmevik.devicemenusystem.view.holder.TextSettingsViewHolderFocusChangeListener
import com.welmevik.devicemenusystem.view.holder.TextSettingsViewHolderTouchListener
import com.welmevik.devicemenusystem.view.holder.TextSettingsViewHolder
import com.welmevik.devicemenusystem.view.holder.TimeSettingsClickListener
import com.welmevik.devicemenusystem.view.holder.TimeSettingsViewHolder
import com.welmevik.devicemenusystem.view.holder.TimeViewHolder
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.network.model.menu.CompareType
import com.welmevik.network.model.menu.Text
import com.welmevik.pro.R
import props.CommonTextProps
import java.util.concurrent.TimeUnit

/**
 * The first parameter is typed DeviceMenuViewModel but stored as an IClickListener, so that view
 * model type serves as the click target for every holder. The same type also arrives separately as
 * viewModel; the two arguments may be the same instance or different ones.
 */
class DeviceMenuAdapter(
    listener: DeviceMenuViewModel, private val lifeCycle: Lifecycle,
    private val accessManager: IAccessManager,
    private val demoAccessChecker: IAccessChecker,
    private val systemType: SystemType,
    private val isGroupingAvailable: Boolean,
    private val viewModel: DeviceMenuViewModel,
    private val groupManager: IGroupPrefManager,
    private val dateUtil: IDateUtil,
    private val menuId: Long
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned once in init and passed to most holders in onCreateViewHolder.
     */
    private val listener: IClickListener
    /**
     * Holds elements of any type, whose class picks the row kind. setMenuItems replaces it
     * wholesale with the caller's list, not a copy, and a Unit entry stands for the send-to-group
     * row.
     */
    private var mList = ArrayList<Any>()
    /**
     * Evaluated once, when the adapter is built. LOCAL systems may always edit, while CLOUD reads
     * the current value and treats null as false. A later change to that value is not seen by this
     * adapter.
     */
    private val canEdit: Boolean = when (systemType) {
        SystemType.LOCAL -> true
        SystemType.CLOUD -> accessManager.canEditProducts.value ?: false
    }
    /**
     * Computed the same way as canEdit: LOCAL is always true, and CLOUD takes the current value,
     * with null as false.
     */
    private val hasSubscription: Boolean = when (systemType) {
        SystemType.LOCAL -> true
        SystemType.CLOUD -> accessManager.isDeviceMenuSystemSubscription.value ?: false
    }

    /**
     * Widens the view-model listener to the IClickListener field.
     */
    init {
        this.listener = listener
    }

    override fun getItemCount(): Int = mList.size
    /**
     * Takes the id from the element's hashCode, so elements with equal hash codes get equal ids,
     * and the Unit marker always gets Unit's hash.
     */
    override fun getItemId(position: Int): Long {
        return mList[position].hashCode().toLong()
    }

    /**
     * The first matching branch wins, so a class that also passes an earlier check gets the
     * earlier code. Any type not listed, such as the Unit marker added by setMenuItems, falls to
     * 13, the send-to-group row. Example: a Text element gives 14, and onCreateViewHolder builds a
     * MenuHelperViewHolder for it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mList[position]) {
            is OptionGroupProps -> 0
            is LongTextProps -> 1
            is BooleanProps -> 2
            is LinkProps -> 3
            is TextSettingsProps -> 4
            is NumericalProps -> 5
            is HeaderProps -> 6
            is InfoParameterProps -> 7
            is TimeSettingsProps -> 8
            is InfoCountDownProps -> 9
            is CommonTextProps -> 10
            is EventProps -> 11
            is DateTimeProps -> 12
            is Text -> 14
            is MenuTimeProps -> 15
            else -> 13
        }
    }

    /**
     * Dispatches on the holder's class and casts mList[position] to the props type whose view-type
     * code created that holder. Listeners are set again on every bind because holders are recycled
     * between positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionViewHolder) {
            val props = mList[position] as OptionGroupProps

            // The picker is set up from the list element, but the binding's props come from
            // prepareDefaultData, not from the element itself.
            holder.optionManager.configurePicker(
                holder.binding.degreePicker,
                holder.listener,
                props,
                holder.canEdit,
                holder.hasSubscription
            )
            holder.binding.props =
                holder.optionManager.prepareDefaultData(
                    demoAccessChecker,
                    holder.context,
                    holder.viewModel,
                    holder.menuId
                )
        } else if (holder is LongTextViewHolder) {
            val longTextProps = mList[position] as LongTextProps
            holder.binding.props = longTextProps
        } else if (holder is BooleanViewHolder) {
            val booleanProps = mList[position] as BooleanProps
            holder.binding.props = booleanProps

            // A fresh listener holding this position's props replaces the one left by the holder's
            // previous item.
            holder.binding.switchButton.setOnCheckedChangeListener(
                BooleanSwitchCheckedListener(
                    demoAccessChecker, holder, booleanProps
                )
            )
        } else if (holder is LinkViewHolder) {
            val linkProps = mList[position] as LinkProps
            holder.binding.props = linkProps
            // Disabled links get no click listener, also when the holder is recycled.
            if (linkProps.enabled) {
                holder.binding.listener = holder.listener
            } else {
                holder.binding.listener = null
            }
        } else if (holder is TextSettingsViewHolder) {
            val textSettingsProps = mList[position] as TextSettingsProps
            holder.binding.props = textSettingsProps
            // Clears any error shown for the item this recycled holder displayed before.
            holder.binding.inputTextView.isErrorEnabled = false
            // Numeric settings get the number keypad, all others plain text.
            val inputType: Int = if (textSettingsProps.isNumeric)
                InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT;
            holder.binding.inputViewEditText.inputType = inputType

            // Only an explicit false disables the field; a null online value leaves it editable
            // like true.
            if (holder.groupManager.online.value == false) {
                holder.binding.inputViewEditText.isClickable = false
                holder.binding.inputViewEditText.isCursorVisible = false
                holder.binding.inputViewEditText.isFocusable = false
                holder.binding.inputViewEditText.isFocusableInTouchMode = false
            } else {
                holder.binding.inputViewEditText.isClickable = true
                holder.binding.inputViewEditText.isCursorVisible = true
                holder.binding.inputViewEditText.isFocusable = true
                holder.binding.inputViewEditText.isFocusableInTouchMode = true
            }

            // The editor action listener is rebuilt with the current props on each bind.
            holder.binding.inputViewEditText.setOnEditorActionListener(
                TextSettingsViewHolderEditorActionListener(
                    holder, textSettingsProps
                )
            )
            // A helper value that is present, non-empty and not "none" adds the scanner icon at
            // the end of the field plus a touch listener. Otherwise both are cleared, so a
            // recycled holder does not keep them.
            if (textSettingsProps.textHelper != null && textSettingsProps.textHelper!!.isNotEmpty() && textSettingsProps.textHelper != "none") {
                holder.binding.inputViewEditText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_qr_code_scanner, 0
                )
                holder.binding.inputViewEditText.setOnTouchListener(
                    TextSettingsViewHolderTouchListener(
                        holder, textSettingsProps
                    )
                )
            } else {
                holder.binding.inputViewEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.binding.inputViewEditText.setOnTouchListener(null)
            }
            // Replaced on every bind, carrying the demo access checker and this item's props.
            holder.binding.inputViewEditText.onFocusChangeListener =
                TextSettingsViewHolderFocusChangeListener(holder, demoAccessChecker, textSettingsProps)
        } else if (holder is NumericalViewHolder) {
            val numericalProps = mList[position] as NumericalProps
            holder.binding.props = numericalProps

            // Configures the picker before the value text is written below.
            holder.numManager.configurePicker(
                holder.context,
                holder.binding.degreePicker,
                holder.listener,
                numericalProps, demoAccessChecker,
                holder.canEdit,
                holder.hasSubscription,
                holder.viewModel,
                holder.menuId
            )

            // Builds the displayed text from the divisor, current value, unit, decimal flag, enum
            // values, scale and decimal count.
            val stringValue = holder.numManager.calculateStringValue(
                numericalProps.divisor,
                numericalProps.currentValue,
                numericalProps.unit,
                numericalProps.isDecimal,
                numericalProps.enumValues,
                numericalProps.scaleValue, numericalProps.decimalValue
            )

            holder.binding.valueTextView.text = stringValue
        } else if (holder is HeaderViewHolder) {
            holder.binding.props = mList[position] as HeaderProps
        } else if (holder is InfoParameterViewHolder) {
            // mItem is set first, because the option lookup and calculateMetadata below read it
            // through the holder.
            val infoParamProps = mList[position] as InfoParameterProps
            holder.mItem = infoParamProps
            // Branches on the enum's ordinal, so reordering that enum's constants changes which
            // display path a type takes. Ordinals above 4 leave the text as it was.
            when (infoParamProps.type.ordinal) {
                0 -> {
                    // Shows the text of the option equal to the value, else of the first option whose comparison holds
                    val options = holder.mItem.options
                    // With null or empty options, only calculateMetadata runs.
                    if (!options.isNullOrEmpty()) {
                        // integerValue is converted with toInt, which keeps only the low 32 bits
                        // of a larger Long.
                        val matchingOption = options.firstOrNull { it.value == holder.mItem.integerValue.toInt() }
                        val matchingText = matchingOption?.text?.text
                        // An exact match with non-empty text wins, and roundOffDecimal formats the
                        // text using the item's decimal count.
                        if (!matchingText.isNullOrEmpty()) {
                            holder.binding.dateProps.text =
                                roundOffDecimal(holder.mItem.decimal, matchingText)
                        } else {
                            // Fallback pass: each option is tested with its own compareType,
                            // always as "option value versus item value". Example: option value
                            // 10, COMPARE_GREATER_THAN, integerValue 5 gives 10 > 5, a match.
                            // Bit-and and unknown types never match.
                            for (option in options) {
                                val matches = when (option.compareType) {
                                    CompareType.COMPARE_EQUALS ->
                                        option.value == holder.mItem.integerValue.toInt()
                                    CompareType.COMPARE_BIT_AND, CompareType.ERR_UNKNOWN -> false
                                    CompareType.COMPARE_GREATER_THAN ->
                                        option.value.toLong() > holder.mItem.integerValue
                                    CompareType.COMPARE_GREATER_THAN_OR_EQUALS ->
                                        option.value.toLong() >= holder.mItem.integerValue
                                    CompareType.COMPARE_LESS_THAN ->
                                        option.value.toLong() < holder.mItem.integerValue
                                    CompareType.COMPARE_LESS_THAN_OR_EQUALS ->
                                        option.value.toLong() <= holder.mItem.integerValue
                                    CompareType.COMPARE_NOT_EQUALS ->
                                        option.value != holder.mItem.integerValue.toInt()
                                }
                                // The first matching option with non-empty text sets the text and
                                // ends the loop. A match whose text is empty lets the loop
                                // continue.
                                if (matches) {
                                    val optionText = option.text.text
                                    if (!optionText.isNullOrEmpty()) {
                                        holder.binding.dateProps.text =
                                            roundOffDecimal(holder.mItem.decimal, optionText)
                                        break
                                    }
                                }
                                // Runs for each option that did not end the loop, so it runs for
                                // every option when none matched.
                                holder.calculateMetadata()
                            }
                        }
                    } else {
                        holder.calculateMetadata()
                    }
                }
                // Ordinals 1 and 2 show the string value as is.
                1, 2 -> holder.binding.dateProps.text = infoParamProps.stringValue
                // Ordinal 3 formats the integer value as a date.
                3 -> holder.binding.dateProps.text =
                    holder.dateUtil.formatDateInfoParameterProps(infoParamProps.integerValue.toInt())
                // Ordinal 4 formats the integer value as a time.
                4 -> holder.binding.dateProps.text =
                    holder.dateUtil.formatTimeInfoParameterProps(infoParamProps.integerValue.toInt())
                else -> {
                }
            }

            // Set after the text paths above, which wrote dateProps directly.
            holder.binding.props = infoParamProps
        } else if (holder is TimeSettingsViewHolder) {
            val timeSettings = mList[position] as TimeSettingsProps
            holder.binding.props = timeSettings

            // Splits the stored seconds into hour and minute through dateUtil.
            val hour = holder.dateUtil.getHoursFromSeconds(timeSettings.time)
            val minutes: Int = holder.dateUtil.getMinutesFromSeconds(timeSettings.time)

            // The picker always uses 24-hour mode, whatever the device setting.
            holder.binding.timePicker.setIs24HourView(true)
            holder.binding.timePicker.hour = hour
            holder.binding.timePicker.minute = minutes

            // Only enabled settings react to taps; passing null removes a listener left by a
            // previous item.
            if (timeSettings.enabled) {
                holder.binding.rootLayout.setOnClickListener(
                    TimeSettingsClickListener(
                        holder, demoAccessChecker, timeSettings, holder.listener, 0
                    )
                );
            } else {
                holder.binding.rootLayout.setOnClickListener(null)
            }
        } else if (holder is InfoCountDownViewHolder) {
            val infoCountDownProps = mList[position] as InfoCountDownProps

            // Registers the holder with the lifecycle handed into the adapter; this happens on
            // every bind of this row kind.
            holder.lifecycle.addObserver(holder)
            holder.binding.props = infoCountDownProps

            // A relative countdown ends timeValue seconds from now. Example: timeValue 90 gives
            // the current time plus 90000 ms. Otherwise dateUtil builds the target from the date
            // and time values, both converted to Int.
            val countdownDate = if (infoCountDownProps.timeIsRelative) {
                System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(
                    infoCountDownProps.timeValue
                )
            } else {
                holder.dateUtil.fetchDate(
                    infoCountDownProps.dateValue.toInt(),
                    infoCountDownProps.timeValue.toInt()
                )
            }

            // Monitoring starts only after the props are set on the binding.
            holder.startMonitoring(countdownDate)
        } else if (holder is InfoTextViewHolder) {
            // Code 10 rows hold CommonTextProps, even though the holder is named for info text.
            val infoTextProps = mList[position] as CommonTextProps
            holder.binding.props = infoTextProps
        } else if (holder is EventViewHolder) {
            val eventProps = mList[position] as EventProps
            holder.binding.props = eventProps
            // Only enabled events receive the click listener.
            if (eventProps.enabled) {
                holder.binding.listener = holder.listener
            }
        } else if (holder is DateTimeViewHolder) {
            val dateProps = mList[position] as DateTimeProps
            // The holder binds itself with the props and the demo access checker.
            holder.bind(dateProps, demoAccessChecker)
        } else if (holder is MenuHelperViewHolder) {
            // The help button gets a new listener on each bind, built with 0 and the holder.
            holder.binding.buttonHelp.setOnClickListener(
                MenuHelperViewHolderClickListener(
                    0, holder
                )
            )
        } else if (holder is SendToGroupViewHolder) {
            // The listener gets the adapter's current list object itself, not a copy.
            holder.binding.root.setOnClickListener(SendToGroupClickListener(holder, mList))
        } else if (holder is TimeViewHolder) {
            val timeProps = mList[position] as MenuTimeProps
            // The holder fills its own views from the props and the demo access checker.
            holder.bind(timeProps, demoAccessChecker)
        }
    }

    /**
     * Each case must match a code from getItemViewType. Inflation never attaches to the parent
     * (false), because RecyclerView adds the row itself. Holders that edit values also receive
     * canEdit and hasSubscription, and some also get the group manager, view model and menu id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val context = parent.context
                val itemView = DataBindingUtil.inflate<ItemOptionBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_option, parent, false
                )

                // The same context, listener, flags, view model and menu id are used when this
                // holder later calls configurePicker and prepareDefaultData.
                OptionViewHolder(
                    context,
                    itemView,
                    listener, canEdit, hasSubscription,
                    viewModel, menuId
                )
            }
            1 -> {
                val itemView = ItemLongTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LongTextViewHolder(itemView)
            }
            2 -> {
                val context = parent.context
                val itemView = DataBindingUtil.inflate<ItemBooleanBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_boolean, parent, false
                )
                // Unlike the option and numerical holders, this one also gets the group manager.
                BooleanViewHolder(
                    context,
                    itemView,
                    listener, canEdit, hasSubscription, groupManager,
                    viewModel, menuId
                )
            }
            3 -> {
                val itemView = ItemLinkBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LinkViewHolder(itemView, listener)
            }
            4 -> {
                val context = parent.context
                val itemView = DataBindingUtil.inflate<ItemTextSettingsBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_text_settings, parent, false
                )
                // Gets the group manager, whose online value decides at bind time whether the
                // field can be edited.
                TextSettingsViewHolder(
                    context,
                    itemView,
                    listener, canEdit,
                    groupManager,
                    hasSubscription, viewModel, menuId
                )
            }
            16, 5 -> {
                val context = parent.context
                val itemView = DataBindingUtil.inflate<ItemNumericalBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_numerical, parent, false
                )

                NumericalViewHolder(
                    context,
                    itemView,
                    listener, canEdit, hasSubscription,
                    viewModel, menuId
                )
            }
            6 -> {
                val itemView = ItemHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderViewHolder(itemView)
            }
            7 -> {
                val itemView = ItemInfoParameterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                InfoParameterViewHolder(itemView)
            }
            8 -> {
                val context = parent.context
                val itemView = DataBindingUtil.inflate<ItemTimeSettingsBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_time_settings, parent, false
                )

                TimeSettingsViewHolder(
                    context,
                    itemView,
                    listener, canEdit, groupManager,
                    hasSubscription,
                    viewModel,
                    menuId
                )
            }
            9 -> {
                val itemView = ItemInfoCountdownBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Receives the adapter's lifecycle, which the holder is added to as an observer
                // when bound.
                InfoCountDownViewHolder(itemView, lifeCycle)
            }
            10 -> {
                val itemView = ItemInfoTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                InfoTextViewHolder(itemView)
            }
            11 -> {
                val itemView = ItemEventBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EventViewHolder(itemView, listener)
            }
            12 -> {
                val context = parent.context
                val itemView = DataBindingUtil.inflate<ItemDateTimeBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_date_time, parent, false
                )
                // Gets the adapter's lifecycle together with the edit, group and subscription
                // inputs.
                DateTimeViewHolder(
                    context,
                    itemView,
                    listener, lifeCycle, canEdit,
                    groupManager,
                    hasSubscription
                )
            }
            13 -> {
                val itemView = ItemSendToGroupBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Code 13 serves the Unit marker and any element type not listed in
                // getItemViewType.
                SendToGroupViewHolder(itemView, listener)
            }
            14 -> {
                val itemView = ItemHelpBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MenuHelperViewHolder(itemView, listener)
            }
            15 -> {
                val itemView = MenuItemTimeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Needs a fragment manager, taken by casting the parent's context, so the
                // RecyclerView must sit in a context that is an AppCompatActivity or this cast
                // throws.
                return TimeViewHolder(
                    itemView,
                    listener,
                    canEdit,
                    hasSubscription,
                    dateUtil,
                    groupManager,
                    (parent.context as AppCompatActivity).supportFragmentManager,
                    parent.context,
                    viewModel,
                    menuId
                )
            }
            else -> throw RecyclerViewExceptions.ViewHolderIllegalStateException()
        }
    }

    /**
     * Changes the caller's list in place, possibly adding a Unit or removing a Text, and then
     * keeps that same object as mList. Edits the caller makes later therefore reach the adapter
     * without any notify call.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMenuItems(list: ArrayList<Any>) {
        // A Unit already in the list means the send-to-group marker is present, so a second one is
        // not added.
        val sendToGroup = list.contains(Unit)

        // Stops at the first editable element whether or not it inserts. Example: [Header,
        // Boolean] on CLOUD with grouping, edit and subscription all true becomes [Unit, Header,
        // Boolean]. Breaking straight after add also keeps the loop's iterator from going on over
        // a list it has just changed, which would throw ConcurrentModificationException.
        if (!sendToGroup && list.isNotEmpty()) loop@ for (element in list) {
            when (element) {
                is NumericalProps, is TimeSettingsProps, is BooleanProps, is OptionGroupProps, is TextSettingsProps -> {
                    if (isGroupingAvailable && (systemType == SystemType.CLOUD && canEdit && hasSubscription)) {
                        list.add(0, Unit)
                    }
                    break@loop
                }
            }
        }

        // Only the first Text element is checked; it is removed when its text is null or empty, so
        // no help row is created for it.
        val helperIndex = list.indexOfFirst { it is Text }
        if (helperIndex != -1) {
            val helper = list[helperIndex] as Text
            if (helper.text.isNullOrEmpty()) {
                list.removeAt(helperIndex)
            }
        }

        mList = list
        // Rebinds every row, as the new list may differ anywhere, including the inserted marker.
        notifyDataSetChanged()
    }
}
