/*
 * Binds one SystemsProps value to a list-item layout that shows a system's name, user name,
 * address lines, online state, and alarm and firmware-update icons. setProps or invalidateAll sets
 * a dirty bit under a lock and asks for a rebind. executeBindings later takes and clears those
 * bits, reads the props and its address, and writes text, visibility and colour to the views. The
 * views come from a 14-slot array filled in the secondary constructor, where sViewsWithIds places
 * four views found by id into slots 10 to 13.
 */
package com.welmevik.pro.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.core.utils.ui.getThemedColor
import com.welmevik.pro.R
import com.welmevik.pro.representation.systems.props.SystemAddressProps
import com.welmevik.pro.representation.systems.props.SystemsProps

/**
 * The primary constructor passes the bound views to ItemSystemBinding by array slot, so each cast
 * must match the layout; slot 0 is the root, and slot 9 is not passed up but kept here as
 * mboundView9.
 */
class ItemSystemBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ItemSystemBinding(bindingComponent, root, 0, bindings[5] as TextView, bindings[8] as ImageView, bindings[10] as Guideline, bindings[11] as Guideline, bindings[2] as TextView, bindings[4] as TextView, bindings[3] as TextView, bindings[1] as TextView, bindings[12] as LinearLayout, bindings[13] as RecyclerView, bindings[7] as ImageView, bindings[6] as TextView) {
    /**
     * Bit 0x1 marks a props change and bit 0x2 a full invalidation; starting at -1 sets every bit,
     * so the first pass binds everything.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Shows the online or offline label with its matching colour.
     */
    @JvmField
    val mboundView9: TextView

    /**
     * Maps the layout root into 14 slots before the primary constructor casts them.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds))

    /**
     * Clears the tags on the bound views once they are mapped; invalidateAll at the end schedules
     * the first binding pass.
     */
    init {
        countryTextView.setTag(null)
        disableIcon.setTag(null)
        lineOneTextView.setTag(null)
        lineThreeTextView.setTag(null)
        lineTwoTextView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        mboundView9 = bindings[9] as TextView
        mboundView9.setTag(null)
        systemNameTextView.setTag(null)
        updateIcon.setTag(null)
        userNameTextView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Accepts only variable id 31, whose value must be a SystemsProps or null or the cast throws;
     * any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            31 -> setProps(variable as SystemsProps?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the props before setting bit 0x1, so the pass that requestRebind schedules reads the
     * new value; null is allowed and binds as an empty item.
     */
    override fun setProps(props: SystemsProps?) {
        this.mProps = props
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or (1).toLong()
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        var propsName: String? = null
        var propsInvitationUserName: String? = null
        var propsOnline = false
        var propsAlarm = false
        var propsIsFirmwareUpdateAvailable: Boolean? = null
        var propsAddress: SystemAddressProps? = null
        var addressCountry: String? = null
        var addressLineTwo: String? = null
        var addressLineThree: String? = null
        var addressLineOne: String? = null

        var addressCountryIsNull = false
        var addressLineTwoIsNull = false
        var addressLineThreeIsNull = false
        var addressLineOneIsNull = false

        var addressCountryVisibility = 0
        var addressLineTwoVisibility = 0
        var addressLineThreeVisibility = 0
        var addressLineOneVisibility = 0
        var alarmIconViewVisibility = 0
        var isFirmwareUpdateAvailableIconViewVisibility = 0
        // Takes and clears the flags under the same lock that setProps and invalidateAll use, so a
        // change made while this pass runs sets a new bit and is bound by a later pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val props = this.mProps
        // Is non-zero after setProps, after invalidateAll and on the first pass; zero means
        // nothing changed and no view is touched.
        val dataBindingFlags = dirtyFlags and 0x3L
        if (dataBindingFlags != 0L) {
            // With null props every value keeps its default: both icons and all four address lines
            // become GONE, and the status shows offline.
            if (props != null) {
                // read props.name
                propsName = props.name

                // read props.invitationUserName
                propsInvitationUserName = props.invitationUserName

                // read props.alarm
                propsAlarm = props.alarm

                // read props.address
                propsAddress = props.address

                // read props.isFirmwareUpdateAvailable
                propsIsFirmwareUpdateAvailable = props.isFirmwareUpdateAvailable

                // read props.online
                propsOnline = props.online
            }
            if (dataBindingFlags != 0L) {
                dirtyFlags = dirtyFlags or if (propsAlarm) 0x20000L else 0x10000L
            }
            alarmIconViewVisibility = if (propsAlarm) View.VISIBLE else View.GONE
            // safeUnbox turns a null Boolean into false, so an unknown firmware state hides
            // updateIcon.
            val firmwareUpdateAvailable = ViewDataBinding.safeUnbox(propsIsFirmwareUpdateAvailable)
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or if (firmwareUpdateAvailable) 0x8L else 0x4L
            }
            // A null address leaves all four parts null, and each is then handled as a missing
            // line.
            if (propsAddress != null) {
                // read props.address.country
                addressCountry = propsAddress.country

                // read props.address.lineTwo
                addressLineTwo = propsAddress.lineTwo

                // read props.address.postalCodeAndCity
                addressLineThree = propsAddress.postalCodeAndCity

                // read props.address.lineOne
                addressLineOne = propsAddress.lineOne
            }
            isFirmwareUpdateAvailableIconViewVisibility = if (firmwareUpdateAvailable) View.VISIBLE else View.GONE
            // Tests each address part on its own; for example, lineOne = "Main 1" with the other
            // parts null shows lineOneTextView and hides the other three lines.
            addressCountryIsNull = addressCountry == null
            addressLineTwoIsNull = addressLineTwo == null
            addressLineThreeIsNull = addressLineThree == null
            addressLineOneIsNull = addressLineOne == null
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or if (addressCountryIsNull) 0xa00L else 0x500L
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or if (addressLineTwoIsNull) 0xa0L else 0x50L
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or if (addressLineThreeIsNull) 0x88000L else 0x44000L
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or if (addressLineOneIsNull) 0x202000L else 0x101000L
            }
            addressCountryVisibility = if (addressCountryIsNull) View.GONE else View.VISIBLE
            addressLineThreeVisibility = if (addressLineThreeIsNull) View.GONE else View.VISIBLE
            addressLineTwoVisibility = if (addressLineTwoIsNull) View.GONE else View.VISIBLE
            addressLineOneVisibility = if (addressLineOneIsNull) View.GONE else View.VISIBLE
        }

        val bindFlags = dirtyFlags and 0x3L
        // Missing address parts are shown as empty text
        var addressCountryText: String? = null
        var addressLineOneText: String? = null
        var addressLineTwoText: String? = null
        var addressLineThreeText: String? = null
        // Sets even a hidden line's text to empty, so text from an earlier props value does not
        // remain in that view.
        if (bindFlags != 0L) {
            addressCountryText = if (addressCountryIsNull) "" else addressCountry
            addressLineOneText = if (addressLineOneIsNull) "" else addressLineOne
            addressLineTwoText = if (addressLineTwoIsNull) "" else addressLineTwo
            addressLineThreeText = if (addressLineThreeIsNull) "" else addressLineThree
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.countryTextView, addressCountryText)
            this.countryTextView.visibility = addressCountryVisibility
            // disableIcon follows the alarm flag: alarm true shows it, and false or null props
            // hides it.
            this.disableIcon.visibility = alarmIconViewVisibility
            TextViewBindingAdapter.setText(this.lineOneTextView, addressLineOneText)
            this.lineOneTextView.visibility = addressLineOneVisibility
            TextViewBindingAdapter.setText(this.lineThreeTextView, addressLineThreeText)
            this.lineThreeTextView.visibility = addressLineThreeVisibility
            TextViewBindingAdapter.setText(this.lineTwoTextView, addressLineTwoText)
            this.lineTwoTextView.visibility = addressLineTwoVisibility
            val mboundView9 = this.mboundView9
            val context: Context = mboundView9.context
            // Switches text and colour together: online uses the online string and the theme's
            // colorSystemsOnlineText, and anything else, including null props, uses the offline
            // pair.
            if (propsOnline) {
                mboundView9.setText(context.getString(R.string.online))
                mboundView9.setTextColor(context.getThemedColor(R.attr.colorSystemsOnlineText))
            } else {
                mboundView9.setText(context.getString(R.string.offline))
                mboundView9.setTextColor(context.getThemedColor(R.attr.colorSystemsOfflineText))
            }
            TextViewBindingAdapter.setText(this.systemNameTextView, propsName)
            this.updateIcon.visibility = isFirmwareUpdateAvailableIconViewVisibility
            TextViewBindingAdapter.setText(this.userNameTextView, propsInvitationUserName)
        }
    }

    /**
     * Replaces all bits with 0x2; because executeBindings treats 0x1 and 0x2 alike, the next pass
     * still rebinds every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Returns true from construction until a pass clears the flags, and again after any setProps
     * or invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Tracks no observable fields, so a change inside props is not shown until setProps or
     * invalidateAll is called again.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Puts the four views looked up by id into slots 10 to 13; the remaining slots are filled
         * by mapBindings without an entry here.
         */
        init {
            sViewsWithIds.put(R.id.guideline, 10)
            sViewsWithIds.put(R.id.guideline2, 11)
            sViewsWithIds.put(R.id.tagsLayout, 12)
            sViewsWithIds.put(R.id.tagsRecyclerView, 13)
        }
    }

}
