/*
 * Binds one mode-settings list item to an ISettingDetail. Setting props or invalidating sets dirty
 * bits and requests a rebind. executeBindings then reads the rotation and visibility from the
 * props, rotates the arrow image and expands or collapses the details section. mDirtyFlags is only
 * read or written under the object's monitor, so setters and the rebind see consistent bits.
 */
package com.welmevik.scheduling.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent

import com.welmevik.core.utils.ui.collapseView
import com.welmevik.core.utils.ui.expandView
import com.welmevik.pro.R
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

class ItemModeSettingsBindingImpl : ItemModeSettingsBinding {
    /**
     * A value of -1 sets every bit, so the first executeBindings treats everything as changed.
     */
    var mDirtyFlags = -0x1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 0, bindings[5] as TextView, bindings[1] as ImageView, bindings[2] as LinearLayout, bindings[4] as TextView, bindings[3] as RelativeLayout, bindings[6] as View) {
        // Clearing the tags stops the tagged views from being mapped again as binding targets.
        this.imageView2.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.modeDetails.setTag(null)
        this.setRootTag(root)
        this.invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 marks "rebind all". executeBindings masks with 3, so this bit and the props
            // bit (1) both trigger an update.
            this.mDirtyFlags = 2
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
        // Variable id 31 is the props slot. Any other id is reported as unhandled by returning
        // false.
        if (31 == variableId) {
            this.setProps(variable as ISettingDetail?)
        } else {
            variableSet = false
        }

        return variableSet
    }

    override fun setProps(Props: ISettingDetail?) {
        this.mProps = Props
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }

        this.notifyPropertyChanged(31)
        super.requestRebind()
    }

    override fun onFieldChange(i: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val props = this.mProps
        // For example, dirtyFlags 2 gives temp = 2 & 3 = 2, which is nonzero, so the views
        // refresh. If props are null, the defaults of 0 and false are used, which resets the
        // rotation and collapses a visible section.
        val temp = dirtyFlags and 3L
        var settingRotation = 0
        var settingVisibility = false
        if (temp != 0L && props != null) {
            settingRotation = props.rotation
            settingVisibility = props.settingVisibility
        }

        if (temp != 0L) {
            if (getBuildSdkInt() >= 11) {
                this.imageView2.rotation = settingRotation.toFloat()
            }

            val view = this.modeDetails
            // A visibility of 0 is VISIBLE. Only a mismatch between the current and requested
            // state triggers the collapse or expand, so a repeat bind does not replay the
            // animation.
            if (view.visibility == 0) {
                if (!settingVisibility) {
                    collapseView(view)
                }
            } else if (settingVisibility) {
                expandView(view)
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Slot indices here must match the bindings[] casts in the private constructor.
            sViewsWithIds.put(R.id.settingLayout, 3)
            sViewsWithIds.put(R.id.name, 4)
            sViewsWithIds.put(R.id.currentValue, 5)
            sViewsWithIds.put(R.id.view2, 6)
        }
    }
}
