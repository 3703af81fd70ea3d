/*
 * Binds a NumberPicker wheel to a group of options and turns settled scrolls into option changes
 * and analytics events. configurePicker must run first. It copies the visible options into
 * parallel title and option lists and picks the starting wheel position. When it is given a
 * listener, it also keeps the full option list for prepareDefaultData. prepareDefaultData then
 * picks a current option from that list and, through setClickListeners, installs a scroll handler
 * bound to it. The handler reads the mutable fields (picker, visible options, edit and
 * subscription flags, compute mode) when each event fires, so a later configurePicker call changes
 * its behaviour without reinstalling it.
 */
package com.welmevik.devicemenusystem.utils.picker.option

import android.content.Context
import android.widget.NumberPicker
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.OptionProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.menu.RowType
import com.welmevik.pro.R
import featureflags.appanalytics.AppAnalyticsType
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager

internal class OptionPickerManager(
    private val groupManager: IGroupPrefManager,
    private val appAnalyticManager: IAppAnalyticsManager,
    private val localeManager: ILocaleManager,
    private val analyticsHandler: AppCenterAnalyticsActionHandler,
    private val userManager: IUserManager
) : IOptionPickerManager {
    /**
     * Set only together with defaultOptionList, so a non-null defaultOptionList means this
     * lateinit field is initialised.
     */
    private lateinit var mListener: IClickListener
    /**
     * Titles of the visible options, kept index-aligned with mOptionList and with the picker's
     * values.
     */
    private val mListString = mutableListOf<String>()
    private val mOptionList: MutableList<OptionProps> = mutableListOf()
    private var mSelectedIndex: Int = 0
    private lateinit var optionPicker: NumberPicker
    /**
     * Full option list, hidden options included; it stays null until configurePicker receives a
     * non-null listener, and while it is null prepareDefaultData returns null.
     */
    private var defaultOptionList: List<OptionProps>? = null
    private var hasSubscription: Boolean = false
    /**
     * Copied from computeDefaultRow; when true, an option counts as current only if its
     * changeValue equals its defaultValue, and an unchanged selection is not sent.
     */
    private var mCompute: Boolean = true
    private var canEdit: Boolean = false
    override fun configurePicker(
        picker: NumberPicker,
        listener: IClickListener?,
        data: OptionGroupProps,
        canEdit: Boolean,
        hasSubscription: Boolean
    ) {
        this.canEdit = canEdit
        mListString.clear()
        mOptionList.clear()
        this.hasSubscription = hasSubscription
        optionPicker = picker
        val list: List<OptionProps> = data.list
        // A null listener still refreshes the wheel but keeps the earlier listener and stored
        // option list.
        if (listener != null) {
            mListener = listener
            defaultOptionList = list
        }
        mCompute = data.computeDefaultRow
        // Hidden options are dropped here, so picker indexes refer to mOptionList, not to
        // data.list.
        for (option in list) {
            if (option.visible) {
                mListString.add(option.title)
                mOptionList.add(option)
            }
        }
        // The last match wins, but any option whose changeValue is 0 sets the index back to 0. For
        // example, visible (changeValue, defaultValue) pairs of (1,2), (2,2), (0,5) set the index
        // to 1, then to 0. mSelectedIndex is not reset beforehand, so with no match the previous
        // call's index stays.
        for ((index, option) in mOptionList.withIndex()) {
            val realOptions = option.defaultValue
            val chosenOption = option.changeValue
            if (chosenOption == realOptions)
                mSelectedIndex = index
            if (chosenOption == 0)
                mSelectedIndex = 0
        }
        // Clearing the old labels first keeps a previous, shorter array from being matched against
        // the new range while max and min change.
        optionPicker.displayedValues = null
        // With no visible options, the picker keeps its old range and shows plain numbers.
        if (mListString.isNotEmpty()) {
            optionPicker.maxValue = mListString.lastIndex
            optionPicker.minValue = 0
            optionPicker.displayedValues = mListString.toTypedArray()
            optionPicker.wrapSelectorWheel = false
            optionPicker.value = mSelectedIndex
        }
    }

    override fun prepareDefaultData(
        mAccessChecker: IAccessChecker,
        context: Context,
        viewModel: DeviceMenuViewModel?,
        systemId: Long?
    ): OptionProps? {
        // First pass: without compute mode the first option matches; with it, the first option
        // whose changeValue equals its defaultValue matches. Handlers are installed only for the
        // match.
        defaultOptionList?.let {
            val currentOption = it.firstOrNull { option ->
                if (mCompute && option.changeValue != option.defaultValue) return@firstOrNull false
                setClickListeners(context, mListener, option, mAccessChecker, viewModel, systemId)
                return@firstOrNull true
            }
            if (currentOption != null) return currentOption
        }
        // Fallback when nothing matched: handlers are bound to the first option, and first()
        // throws NoSuchElementException if the stored list is empty.
        defaultOptionList?.let {
            it.first().also { option ->
                setClickListeners(
                    context,
                    mListener,
                    option,
                    mAccessChecker,
                    viewModel,
                    systemId
                )
            }
        }

        // Returns that same first option, or null when configurePicker never stored a list.
        return when (defaultOptionList) {
            null -> null
            else -> {
                defaultOptionList?.first()
            }
        }
    }

    /**
     * Captures props, listener and systemId for this call; each call replaces the previous scroll
     * listener on the shared picker.
     */
    private fun setClickListeners(
        context: Context,
        listener: IClickListener,
        props: OptionProps,
        demoAccessChecker: IAccessChecker,
        viewModel: DeviceMenuViewModel?,
        systemId: Long?
    ) {
        // A no-op click listener makes the root view consume taps.
        optionPicker.rootView.setOnClickListener {}
        optionPicker.setOnScrollListener { _, scrollState ->
            if (groupManager.online.value == false) {
                context.showError(
                    context.getStringFromSelectedLocale(R.string.common_device_offline_error)
                )
                return@setOnScrollListener
            }
            // The option is applied only once the wheel comes to rest.
            if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                // Inside onAllowed, the online, edit and subscription checks read the fields set
                // by the latest configurePicker call. The wheel value is looked up in the visible
                // list, so an index outside it sends nothing.
                demoAccessChecker.checkFeaturePermission(
                    DemoUserFeatureAccess.DEVICE_SETTINGS,
                    FeatureAccessType.ACCESS_FULL,
                    onAllowed = {
                        if (groupManager.online.value != true) return@checkFeaturePermission

                        if (!canEdit) {
                            listener.showNoAccess()
                            return@checkFeaturePermission
                        }

                        if (!hasSubscription && listener.isNibeBrand()) {
                            listener.showNoSubscription()
                            return@checkFeaturePermission
                        }
                        val currentSelection = mOptionList.getOrNull(optionPicker.value)
                            ?: return@checkFeaturePermission
                        if (mCompute) {
                            // Compares the selection with the option captured at bind time. If
                            // props.defaultValue is 3, choosing an option whose changeValue is 3
                            // sends nothing, while changeValue 4 sends that option's parameterId
                            // with value 4.
                            if (currentSelection.changeValue != props.defaultValue) {
                                listener.onOptionsSelected(
                                    currentSelection.parameterId,
                                    currentSelection.changeValue,
                                    "",
                                    props.haystackRefresh
                                )
                            }
                        } else {
                            listener.onOptionsSelected(
                                currentSelection.parameterId,
                                currentSelection.changeValue,
                                "",
                                props.haystackRefresh
                            )
                        }
                    },
                    onDenied = null
                )
                // Analytics sits outside the onAllowed callback, so it does not wait on the
                // permission, edit or subscription checks.
                val configType = appAnalyticManager.getAnalyticType()
                val environment = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("environment_type_key", "")!!
                // && binds tighter than ||, so events are sent for the automatic type in
                // production or for the enabled type in any other environment.
                if ((configType == AppAnalyticsType.AUTOMATIC.index &&
                            environment == EnvironmentType.PRODUCTION.environmentName)
                    || configType == AppAnalyticsType.ENABLE.index &&
                    environment != EnvironmentType.PRODUCTION.environmentName
                ) {
                    val map =
                        HashMap<String, String>()
                    map["Language"] = localeManager.getCurrentLocale(context)
                    map["Environment"] = environment
                    map["Brand ID"] = userManager.getSystemBrand()
                    // A null systemId or menu number becomes the text "null".
                    map["Menu ID"] = systemId.toString()
                    map["Menu Number"] = viewModel?.menuNumber?.value.toString()
                    // The parameter fields describe the option bound in prepareDefaultData, not
                    // the one the wheel now shows.
                    map["Parameter ID"] = props.parameterId.toString()
                    map["Parameter Name"] = props.title
                    map["Parameter Type"] = RowType.OPTIONS.value
                    analyticsHandler.handleAppCenterEvent(
                        "Device Menu Setting",
                        map
                    )
                }
            }
        }
    }
}
