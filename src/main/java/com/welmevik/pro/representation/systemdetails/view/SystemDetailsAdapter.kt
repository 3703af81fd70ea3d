/*
 * Feeds a RecyclerView with the system details screen: a status tile, a customer tile, an
 * operating info tile and attribute tiles, all kept in one mixed list whose element class picks
 * the view type. Each onCreateViewHolder call reads the theme's tile style, rebuilds a color ramp
 * with one color per row and looks up the three fixed icons. onBindViewHolder then reads that
 * state, so binding depends on creation having run first. In the individual tile style rows get
 * the theme's gradient drawable; otherwise each row gets the ramp color at its position.
 * addAttributeToDetails, addThemeFeatures and removeAttribute edit the attribute rows in place and
 * refresh the whole list.
 */
package com.welmevik.pro.representation.systemdetails.view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.icon.IIconManager
import com.welmevik.core.utils.manager.icon.IconType
import com.welmevik.core.utils.ui.RecyclerViewExceptions.BindViewHolderIllegalStateException
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.core.utils.ui.getGradientDrawableForCurrentTheme
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.getThemedColor
import com.welmevik.core.utils.ui.theme.TileColorStyle
import com.welmevik.network.model.EnvironmentType
import com.welmevik.pro.R
import com.welmevik.pro.databinding.ItemSystemDetailsAttributesBinding
import com.welmevik.pro.databinding.ItemSystemDetailsCustomerBinding
import com.welmevik.pro.databinding.ItemSystemDetailsOperatingInfoBinding
import com.welmevik.pro.databinding.ItemSystemDetailsStatusBinding
import com.welmevik.pro.representation.systemdetails.props.CommonDetailsProps
import com.welmevik.pro.representation.systemdetails.props.CustomerProps
import com.welmevik.pro.representation.systemdetails.props.StatusProps
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import com.welmevik.pro.representation.systemdetails.utils.ISystemDetailsClickListener
import com.welmevik.pro.representation.systemdetails.utils.SystemDetailsAttribute
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsFragment
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import featureflags.props.FeatureName
import featureflags.props.isFeatureVisible
import featureflags.props.local.LocalFeatureName
import featureflags.props.local.getFeatureName
import featureflags.props.network.NetworkFeatureName
import featureflags.props.network.getFeatureName
import kotlin.math.max

class SystemDetailsAdapter(
    val context: Context,
    detailsClickListener: SystemDetailsFragment,
    val systemArgs: SystemArgs,
    val iconManager: IIconManager,
    val featureFlagsManager: IFeatureFlagsManager
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The fragment is stored as the click listener interface, so it must implement
     * ISystemDetailsClickListener for this to compile; each tile type forwards its click to it.
     */
    val detailsClickListener: ISystemDetailsClickListener = detailsClickListener
    /**
     * Holds rows of mixed types. Each element's class decides its view type, and its index is also
     * its index into colors.
     */
    val detailList = mutableListOf<Any>()
    var colors = mutableListOf<Int>()
    /**
     * Set on each onCreateViewHolder call and read during binds, which RecyclerView runs only
     * after at least one holder has been created.
     */
    lateinit var parentLayout: ViewGroup
    /**
     * Stays GRADIENT until onCreateViewHolder reads the theme's themeType attribute.
     */
    var gradientTypeForCurrentTheme = TileColorStyle.GRADIENT.typeName
    var statusResourceId = R.drawable.ic_system_details_alarm_welmevik
    var profileResourceId = R.drawable.ic_system_details_profile_welmevik
    var infoResourceId = -1

    inner class StatusViewHolder(
        val binding: ItemSystemDetailsStatusBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class CustomerViewHolder(
        val binding: ItemSystemDetailsCustomerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        lateinit var customer: CustomerProps
    }

    inner class OperatingInfoViewHolder(
        val binding: ItemSystemDetailsOperatingInfoBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class CommonAttributesViewHolder(
        val binding: ItemSystemDetailsAttributesBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        parentLayout = parent
        val typedValue = TypedValue()
        /**
         * When themeType does not resolve to a string, the GRADIENT style is used.
         */
        parent.context.theme.resolveAttribute(R.attr.themeType, typedValue, true)
        gradientTypeForCurrentTheme =
            typedValue.string?.toString() ?: TileColorStyle.GRADIENT.typeName
        /**
         * Both ends of the ramp come from the parent's theme, so the ramp follows the screen's
         * current theme.
         */
        val colorStart = getThemedColor(R.attr.colorTileStart, parentLayout.context)
        val colorEnd = getThemedColor(R.attr.colorTileEnd, parentLayout.context)
        val size = detailList.size
        /**
         * A fresh list on each call replaces the previous ramp, so its length follows detailList
         * as it was when this holder was created.
         */
        colors = mutableListOf<Int>()
        // Interpolates one tile color per row between the theme's start and end colors.
        val listMaxSize = max(8, size)
        /**
         * The four channels are read from bits 24, 16, 8 and 0 and later passed to Color.argb in
         * that same order, so the packed layout of the theme colors is kept whatever the variable
         * names say.
         */
        val r: Float = (colorStart shr 24 and 0xFF).toFloat()
        val g: Float = (colorStart shr 16 and 0xFF).toFloat()
        val b: Float = (colorStart shr 8 and 0xFF).toFloat()
        val a: Float = (colorStart and 0xFF).toFloat()
        /**
         * Each step is (end channel - start channel) / (listMaxSize - 1), an even split, so every
         * channel stays between its start and end values and the last row reaches the end color.
         */
        val decA: Float = (((colorEnd shr 24 and 0xFF) - r) / (listMaxSize - 1))
        val decR: Float = (((colorEnd shr 16 and 0xFF) - g) / (listMaxSize - 1))
        val decG: Float = (((colorEnd shr 8 and 0xFF) - b) / (listMaxSize - 1))
        val decB: Float = (((colorEnd and 0xFF) - a) / (listMaxSize - 1))
        /**
         * Example: a channel going from 0 to 70 with listMaxSize 8 steps by 70 / 7 = 10, so row 3
         * gets 30. toInt truncates any fraction, so 2.9 becomes 2.
         */
        for (i in 0 until listMaxSize) {
            val hl: Float = i.toFloat()
            val mr = (r + (decA * hl))
            val mg = (g + (decR * hl))
            val mb = (b + (decG * hl))
            val ma = (a + (decB * hl))
            colors.add(
                Color.argb(
                    mr.toInt(),
                    mg.toInt(),
                    mb.toInt(),
                    ma.toInt()
                )
            )
        }
        /**
         * Icon ids are resolved through the icon manager on every holder creation, replacing the
         * field defaults; the info icon has no default and stays -1 until this runs.
         */
        statusResourceId = iconManager.fetchIcon(
            IconType.SYSTEM_DETAILS_ALARM.iconId,
            parentLayout.context
        )
        profileResourceId = iconManager.fetchIcon(
            IconType.SYSTEM_DETAILS_PROFILE.iconId,
            parentLayout.context
        )
        infoResourceId = iconManager.fetchIcon(
            IconType.SYSTEM_DETAILS_INFORMATION.iconId,
            parentLayout.context
        )
        val layoutInflater = LayoutInflater.from(parent.context)
        /**
         * viewType comes from getItemViewType, so each constant maps to one layout; any other
         * value throws.
         */
        return when (viewType) {
            STATUS_ITEM_VIEW_TYPE -> {
                StatusViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.item_system_details_status, parent, false
                    )
                )
            }
            CUSTOMER_ITEM_VIEW_TYPE -> {
                CustomerViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.item_system_details_customer, parent, false
                    )
                )
            }

            OPERATING_INFO_ITEM_VIEW_TYPE -> {
                OperatingInfoViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.item_system_details_operating_info, parent, false
                    )
                )
            }

            ATTRIBUTES_ITEM_VIEW_TYPE -> {
                CommonAttributesViewHolder(
                    DataBindingUtil.inflate<ItemSystemDetailsAttributesBinding>(
                        layoutInflater,
                        R.layout.item_system_details_attributes, parent, false
                    )
                )
            }
            else -> {
                throw ViewHolderIllegalStateException()
            }
        }
    }

    override fun getItemCount() = detailList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StatusViewHolder -> {
                // The cast matches because getItemViewType chose this holder type from a
                // StatusProps at the same position.
                val item = detailList[position] as StatusProps
                holder.binding.apply {
                    root.setOnClickListener {
                        detailsClickListener.statusItemClick()
                    }
                    // The raw keys are replaced on the item itself with translated text, so a
                    // later bind of the same item falls through to the last branch. hasNoAlarm is
                    // true only in the alarm case: "one_or_more_alarm_received", or any text other
                    // than the translated no-alarms string.
                    val hasNoAlarm = if (item.statusContent == "no_alarms_received") {
                        item.statusContent =
                            root.context.getString(R.string.system_details_no_alarms)
                        alertTextView.visibility = View.GONE
                        false
                    } else if (item.statusContent == "one_or_more_alarm_received") {
                        item.statusContent = root.context.getString(R.string.system_details_alarms)
                        alertTextView.visibility = View.VISIBLE
                        alertTextView.text = item.alertSize.toString()
                        true
                    } else {
                        // An already translated no-alarms text counts as no alarms; any other
                        // content counts as having alarms.
                        item.statusContent != root.context.getString(R.string.system_details_no_alarms)
                    }
                    // In the individual style, an alarm row gets the negative color on
                    // parentLayout and the gradient on detailsParentLayout, while a row without
                    // alarms puts the gradient on parentLayout.
                    if (gradientTypeForCurrentTheme == TileColorStyle.INDIVIDUAL.typeName) {
                        val gradientDrawable =
                            this@SystemDetailsAdapter.parentLayout.context.getGradientDrawableForCurrentTheme()
                        if (hasNoAlarm) {
                            parentLayout.setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorNegativeButton
                                )
                            )
                            detailsParentLayout.background = gradientDrawable
                        } else {
                            parentLayout.background = gradientDrawable
                        }
                    } else {
                        // colors[position] needs the ramp to have more entries than position; it
                        // has max(8, detailList.size) entries from the last onCreateViewHolder
                        // call.
                        val gradientColor = colors[position]
                        detailsParentLayout.setBackgroundColor(gradientColor)
                    }
                    val statusImageDrawable =
                        ContextCompat.getDrawable(
                            root.context,
                            statusResourceId
                        )
                    itemIcon.background = statusImageDrawable
                    // Executing pending bindings right after setting the variable applies the item
                    // to the layout now rather than at the next binding pass.
                    status = item
                    executePendingBindings()
                }
            }
            is CustomerViewHolder -> {
                val item = detailList[position] as CustomerProps
                holder.binding.apply {
                    root.setOnClickListener {
                        // holder.customer is read when the click happens, so the listener gets the
                        // item assigned further down in this bind, and the newer item if the
                        // holder is rebound.
                        detailsClickListener.customerItemClick(holder.customer)
                    }

                    if (gradientTypeForCurrentTheme == TileColorStyle.INDIVIDUAL.typeName) {
                        val gradientDrawable =
                            parentLayout.context.getGradientDrawableForCurrentTheme()
                        detailsParentLayout.background = gradientDrawable
                    } else {
                        val gradientColor = colors[position]
                        detailsParentLayout.setBackgroundColor(gradientColor)
                    }
                    holder.customer = item
                    customer = item
                    val profileImageDrawable =
                        ContextCompat.getDrawable(
                            root.context,
                            profileResourceId
                        )
                    itemIcon.background = profileImageDrawable
                    executePendingBindings()
                }
            }
            is OperatingInfoViewHolder -> {
                holder.binding.apply {
                    if (gradientTypeForCurrentTheme == TileColorStyle.INDIVIDUAL.typeName) {
                        val gradientDrawable =
                            parentLayout.context.getGradientDrawableForCurrentTheme()
                        detailsParentLayout.background = gradientDrawable
                    } else {
                        val gradientColor = colors[position]
                        detailsParentLayout.setBackgroundColor(gradientColor)
                    }
                    // The operating info row takes no data from detailList; it shows the system
                    // name from systemArgs.
                    currentStatusTextView.text = systemArgs.name
                    val infoDrawable =
                        ContextCompat.getDrawable(
                            root.context,
                            infoResourceId
                        )
                    itemIcon.background = infoDrawable
                    root.setOnClickListener {
                        detailsClickListener.operatingInfoClick()
                    }
                    executePendingBindings()
                }
            }
            is CommonAttributesViewHolder -> {
                // A holder marked not recyclable is not reused for another position, so visibility
                // and background changes made here, such as showing the alert icon, stay with this
                // row.
                holder.setIsRecyclable(false)
                val item = detailList[position] as CommonDetailsProps
                // previous is always DEVICES, so the first branch styles every other attribute row
                // and the second styles only the devices row.
                val previous = SystemDetailsAttribute.DEVICES
                holder.binding.apply {
                    if (item.type != previous) {
                        if (gradientTypeForCurrentTheme == TileColorStyle.INDIVIDUAL.typeName) {
                            parentLayout.background =
                                this@SystemDetailsAdapter.parentLayout.context.getGradientDrawableForCurrentTheme()
                        } else {
                            val gradientColor = colors[position]
                            parentLayout.setBackgroundColor(gradientColor)
                        }
                    } else {
                        if (gradientTypeForCurrentTheme == TileColorStyle.INDIVIDUAL.typeName) {
                            val gradientDrawable =
                                this@SystemDetailsAdapter.parentLayout.context.getGradientDrawableForCurrentTheme()
                            parentLayout.background = gradientDrawable
                            // The devices row shows the alert icon and negative color only when
                            // the firmware update flag is present and available and the force
                            // update flag is present and true. Through the nullable casts, a
                            // missing flag counts as off.
                            val firmwareUpdateFeature =
                                featureFlagsManager.featureFlagState.value[NetworkFeatureName.FirmwareUpdate.getFeatureName()] as FeatureData.NetworkFeature.FirmwareUpdate?
                            val forceUpdateFeature =
                                featureFlagsManager.featureFlagState.value[NetworkFeatureName.ForceUpdate.getFeatureName()] as FeatureData.NetworkFeature.ForceUpdate?
                            if (firmwareUpdateFeature != null && firmwareUpdateFeature.isAvailable && forceUpdateFeature != null && forceUpdateFeature.value) {
                                iconAlert.visibility = View.VISIBLE
                                parentLayout.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorNegativeButton
                                    )
                                )
                                detailsParentLayout.background = gradientDrawable
                            }
                        } else {
                            val gradientColor = colors[position]
                            detailsParentLayout.setBackgroundColor(gradientColor)
                        }
                    }
                    attributeName.text = item.label
                    // Types not listed, such as SYSTEM_MENU rows added by addAttributeToDetails,
                    // get the generic menu icon. Unlike the three fixed icons, this one is fetched
                    // on every bind.
                    val iconType = when (item.type) {
                        SystemDetailsAttribute.DEVICES -> IconType.SYSTEM_DETAIL_DEVICES
                        SystemDetailsAttribute.SCHEDULING -> IconType.SYSTEM_DETAIL_SCHEDULING
                        SystemDetailsAttribute.HISTORY -> IconType.SYSTEM_DETAIL_HISTORY
                        SystemDetailsAttribute.FIRMWARE -> IconType.SYSTEM_DETAIL_FIRMWARE
                        SystemDetailsAttribute.TAGS -> IconType.SYSTEM_DETAIL_TAGS
                        SystemDetailsAttribute.SYSTEM_FLOW -> IconType.SYSTEM_DETAILS_SYSTEM_FLOW
                        SystemDetailsAttribute.SETUP_GUIDE -> IconType.SYSTEM_DETAIL_SETUP_GUIDE
                        SystemDetailsAttribute.MANUFACTURER_INFO -> IconType.SYSTEM_DETAIL_MANUFACTURER_INFO
                        else -> {
                            IconType.SYSTEM_DETAIL_MENU
                        }
                    }
                    val drawable = ContextCompat.getDrawable(
                        root.context,
                        iconManager.fetchIcon(
                            iconType.iconId,
                            this@SystemDetailsAdapter.parentLayout.context
                        )
                    )
                    attributeImageView.background = drawable
                    root.setOnClickListener {
                        // The click passes the row's attribute type, so one listener method can
                        // serve every attribute row.
                        detailsClickListener.onAttributeCLick(item.type)
                    }
                    executePendingBindings()
                }
            }
            else -> {
                throw BindViewHolderIllegalStateException()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any element that is not one of the three props classes becomes an operating info row,
        // and binding that row never reads the element.
        return when (detailList[position]) {
            is StatusProps -> STATUS_ITEM_VIEW_TYPE
            is CustomerProps -> CUSTOMER_ITEM_VIEW_TYPE
            is CommonDetailsProps -> ATTRIBUTES_ITEM_VIEW_TYPE
            else -> OPERATING_INFO_ITEM_VIEW_TYPE
        }
    }

    /**
     * Moves one attribute row to the end of the list with a fresh label. Any existing row of that
     * type is removed first; then only SYSTEM_MENU, SETUP_GUIDE and FIRMWARE are added back, so
     * any other type is just removed. Example: calling with FIRMWARE while a firmware row sits in
     * the middle leaves it as the last row.
     */
    fun addAttributeToDetails(attribute: SystemDetailsAttribute) {
        val menuAttribute =
            CommonDetailsProps(SystemDetailsAttribute.SYSTEM_MENU, getMenuName())
        val setUpGuideAttribute =
            CommonDetailsProps(
                SystemDetailsAttribute.SETUP_GUIDE,
                context.getStringFromSelectedLocale(R.string.setup_guide)
            )
        val updateAttribute =
            CommonDetailsProps(
                SystemDetailsAttribute.FIRMWARE,
                context.getStringFromSelectedLocale(R.string.firmware_update)
            )
        // Removal runs before the add checks. Because removeAttribute drops only the first row of
        // that type, the contains checks keep a second equal row from being added.
        removeAttribute(attribute = attribute)
        if (attribute == SystemDetailsAttribute.SYSTEM_MENU && !detailList.contains(menuAttribute)) {
            detailList.add(menuAttribute)
        }
        if (attribute == SystemDetailsAttribute.SETUP_GUIDE && !detailList.contains(
                setUpGuideAttribute
            )
        ) {
            detailList.add(setUpGuideAttribute)
        }
        if (attribute == SystemDetailsAttribute.FIRMWARE && !detailList.contains(updateAttribute)) {
            detailList.add(updateAttribute)
        }
        // The whole list is refreshed because one call can both remove and append a row.
        notifyDataSetChanged()
    }

    /**
     * Shows the manufacturer info and system flow rows according to local feature flags evaluated
     * for the current brand and environment, then refreshes the list.
     */
    fun addThemeFeatures() {
        // brandId is matched to an AppThemes entry by its exact name; no match gives null, which
        // is passed on to isFeatureVisible.
        val currentBrandId = AppThemes.entries.find {
            it.name == systemArgs.brandId
        }
        // selectedValue is used as an index into EnvironmentType.entries, so a value outside its
        // range throws; a missing environment flag gives null.
        val currentEnvironment = featureFlagsManager.getCurrentFeatureState(FeatureData.LocalFeature.Environment::class.java)
            ?.let { EnvironmentType.entries[it.selectedValue] }
        val manufacturerInfo =
            CommonDetailsProps(
                SystemDetailsAttribute.MANUFACTURER_INFO,
                context.getStringFromSelectedLocale(R.string.manufacturer_info)
            )
        val systemFlowItem =
            CommonDetailsProps(SystemDetailsAttribute.SYSTEM_FLOW, context.getStringFromSelectedLocale(R.string.system_flow))
        // This cast is to a non-null type, so a missing manufacturer info flag throws here,
        // whereas a missing system flow flag below counts as not visible.
        val isManufacturerInfoEnabled =
            (featureFlagsManager.featureFlagState.value[LocalFeatureName.ManufacturerInfo.getFeatureName()] as FeatureData.LocalFeature.LocalFeatureConfiguration.ManufacturerInfo)
                .isFeatureVisible(currentBrandId, currentEnvironment)
        if (isManufacturerInfoEnabled && !detailList.contains(manufacturerInfo)) {
            detailList.add(manufacturerInfo)
        } else {
            removeAttribute(SystemDetailsAttribute.MANUFACTURER_INFO)
        }
        val isSystemFlowEnabled =
            (featureFlagsManager.featureFlagState.value[LocalFeatureName.SystemFlow.getFeatureName()] as FeatureData.LocalFeature.LocalFeatureConfiguration.SystemFlow?)
                ?.isFeatureVisible(currentBrandId, currentEnvironment) == true
        if (isSystemFlowEnabled && !detailList.contains(systemFlowItem)) {
            detailList.add(systemFlowItem)
        } else {
            removeAttribute(SystemDetailsAttribute.SYSTEM_FLOW)
        }
        notifyDataSetChanged()
    }

    /**
     * The label comes from the network menu flag when that flag is present, otherwise from the
     * default menu string.
     */
    fun getMenuName(): String {
        val menuText =
            featureFlagsManager.featureFlagState.value[NetworkFeatureName.Menu.getFeatureName()] as FeatureData.NetworkFeature.Menu?
        val text = menuText?.name ?: context.getString(R.string.menu)
        return text
    }

    /**
     * Removes only the first attribute row of the given type and leaves status, customer and
     * operating info rows alone. It does nothing when no row matches and does not notify the
     * adapter, so callers refresh the list themselves.
     */
    fun removeAttribute(attribute: SystemDetailsAttribute) {
        val removeList =
            detailList.firstOrNull { it is CommonDetailsProps && it.type == attribute }
        if (removeList != null) {
            detailList.remove(removeList)
        }
    }

    /**
     * These values link getItemViewType to onCreateViewHolder and must stay distinct.
     */
    companion object {
        const val STATUS_ITEM_VIEW_TYPE = 0
        const val CUSTOMER_ITEM_VIEW_TYPE = 1
        const val OPERATING_INFO_ITEM_VIEW_TYPE = 2
        const val ATTRIBUTES_ITEM_VIEW_TYPE = 3
    }
}
