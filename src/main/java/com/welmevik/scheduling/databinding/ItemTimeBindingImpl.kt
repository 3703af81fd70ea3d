/*
 * Binds a time row to observable TimeProps in both directions. Bit 1 means the props were replaced
 * or all of their fields changed, bit 2 means field 10 changed, and bit 4 means invalidate-all.
 * executeBindings writes props.title into mboundView1 and props.time into timeTextView. The
 * inverse listener copies edited text back into props.time. The text watcher is attached only on a
 * full invalidate, so it is not added again on every bind.
 */
package com.welmevik.scheduling.databinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps

class ItemTimeBindingImpl : ItemTimeBinding {
    var mDirtyFlags = -0x1L
    val mboundView1: TextView
    /**
     * This runs when timeTextView's text changes and pushes the text into mProps.time. It does
     * nothing while the props are null.
     */
    val timeTextViewandroidTextAttrChanged: InverseBindingListener = object :
        InverseBindingListener {
        override fun onChange() {
            val propsTimeValues = TextViewBindingAdapter.getTextString(timeTextView)
            val properties = mProps
            if (properties != null) {
                properties.time = propsTimeValues
            }
        }
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 3, null, null)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1, bindings[2] as TextView) {
        (bindings[0] as RelativeLayout).setTag(null)
        this.mboundView1 = bindings[1] as TextView
        this.mboundView1.setTag(null)
        this.timeTextView.setTag(null)
        this.setRootTag(root)
        this.invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 alone: the mask 5 refreshes the label, the mask 7 refreshes the time text, and
            // the mask 4 attaches the watcher.
            this.mDirtyFlags = 4L
        }

        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (31 == variableId) {
            this.setProps(variable as TimeProps?)
        } else {
            variableSet = false
        }

        return variableSet
    }

    override fun setProps(Props: TimeProps?) {
        // Registering the props as observable field 0 routes their change notifications to
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, Props)
        this.mProps = Props
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }

        this.notifyPropertyChanged(31)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val properties = `object` as TimeProps?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1L
                    }
                    return true
                }

                // Field 10 sets bit 2 only. In that case 2 & 5 = 0 and 2 & 7 = 2, so only
                // timeTextView is rewritten.
                if (fieldId == 10) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 2L
                    }
                    return true
                }
            }
        }

        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val properties = this.mProps
        var timeText: String? = null
        // Despite its name, title holds props.time, which is the value shown in timeTextView.
        val title = if ((dirtyFlags and 7L) == 0L) null else if (properties != null) properties.time else null
        if ((dirtyFlags and 5L) != 0L) {
            // Despite its name, timeText holds props.title, which is the value shown in
            // mboundView1.
            timeText = if (properties != null) properties.title else null
        }

        if ((dirtyFlags and 5L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, timeText)
        }

        if ((dirtyFlags and 7L) != 0L) {
            TextViewBindingAdapter.setText(this.timeTextView, title)
        }

        if ((dirtyFlags and 4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.timeTextView, null, null,
                null, this.timeTextViewandroidTextAttrChanged
            )
        }
    }
}
