/*
 * Binds a MenuSubTitleProps to a submenu row. Setting props sets a dirty bit and requests a
 * rebind. executeBindings later reads and clears the bits under a lock, then pushes the title and
 * icon into the views. The constructor maps five views from the root, with alert and arrow found
 * by id. It then clears the views' tags and forces an initial full bind.
 */
package com.welmevik.menu.databinding

import android.content.res.Resources
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.welmevik.menu.props.MenuSubTitleProps
import com.welmevik.pro.R

class ItemSubMenuBindingImpl : ItemSubMenuBinding {
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View?
    ) : this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent, root, 5,
            sIncludes, sViewsWithIds
        )
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View?, bindings: Array<Any>
    ) : super(
        bindingComponent,
        root,
        0,
        bindings[3] as ImageView?,
        bindings[4] as ImageView?,
        bindings[1] as ImageView?,
        bindings[0] as RelativeLayout?,
        bindings[2] as TextView?
    ) {
        // Starts with all bits set; invalidateAll below then replaces this with the
        // full-invalidate bit.
        mDirtyFlags = -1
        itemIcon.setTag(null)
        menuCellLayout.setTag(null)
        subtitle.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means invalidate all and bit 0x1 means props changed. executeBindings treats
            // either bit (mask 0x3) as a reason to rebind.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 31 maps to props; other ids return false so the caller knows the
        // variable wasn't handled here.
        if (31 == variableId) {
            setProps(variable as MenuSubTitleProps?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setProps(props: MenuSubTitleProps?) {
        mProps = props
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Read and clear dirty flags atomically
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var iconId = 0
        var subTitle: String? = null
        val props = mProps
        // If props is null, iconId stays 0 and subTitle stays null, so the text is cleared.
        if (dirtyFlags and 0x3L != 0L) {
            if (props != null) {
                subTitle = props.title
                iconId = props.imageId
            }
        }
        if (dirtyFlags and 0x3L != 0L) {
            // A resource id of 0 or a missing drawable throws NotFoundException; it is logged and
            // the icon keeps its previous image.
            try {
                itemIcon.setImageDrawable(ResourcesCompat.getDrawable(itemIcon.resources, iconId, null))
            } catch (e: Resources.NotFoundException) {
                Log.d("BindingAdapters", e.stackTrace.toString())
            }
            TextViewBindingAdapter.setText(subtitle, subTitle)
        }
    }

    private var mDirtyFlags: Long = 0

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            // These two ids map to binding slots 3 and 4, matching the casts for those indexes in
            // the private constructor.
            sViewsWithIds.put(R.id.alert, 3)
            sViewsWithIds.put(R.id.arrow, 4)
        }
    }
}
