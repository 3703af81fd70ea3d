/*
 * Keeps a mode selection row in step with a ScheduleModes object and an edit-mode flag. Each
 * setter stores its value, sets its own dirty bit (0x1 for props, 0x2 for edit mode), announces
 * its variable id and requests a rebind; invalidateAll sets 0x4. executeBindings takes and clears
 * the bits and updates only the views tied to them: the name text and check icon under mask 0x5,
 * the arrow under mask 0x6.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import com.welmevik.pro.R;

public final class ItemModeSelectionBindingImpl extends ItemModeSelectionBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is filled from the view with id imageViewInfo; slots 0 to 3 come from views
        // carrying binding tags.
        sViewsWithIds.put(R.id.imageViewInfo, 4);
    }

    public ItemModeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 5 covers slots 0 to 4; the private constructor casts slot 3 to the arrow, 2
        // to the check, 4 to the info icon and 1 to the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemModeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags of the tagged views; the root LinearLayout at slot 0 is cleared
        // through the cast below.
        this.imageButtonArrow.setTag(null);
        this.imageViewCheck.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.modeTextView.setTag(null);
        setRootTag(root);
        // Comes last so the first bind sees every view field assigned; requestRebind queues the
        // work rather than binding inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for id 31 (props) and 17 (edit mode), each handed to its setter; other ids
     * return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setProps((com.welmevik.scheduling.schedulemode.props.ScheduleModes) variable);
        }
        else if (17 == variableId) {
            setIsInEditMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProps(com.welmevik.scheduling.schedulemode.props.ScheduleModes Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setIsInEditMode(java.lang.Boolean IsInEditMode) {
        this.mIsInEditMode = IsInEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so bits set by a setter after this
        // point stay in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmevik.scheduling.schedulemode.props.ScheduleModes props = mProps;
        java.lang.String propsName = null;
        int propsSelectedImageviewCheckAndroidVisibilityImageviewCheckAndroidVisibilityInvisible = 0;
        java.lang.Boolean isInEditMode = mIsInEditMode;
        boolean propsSelected = false;
        int isInEditModeImageButtonArrowAndroidVisibilityImageButtonArrowAndroidVisibilityGoneImageButtonArrowAndroidVisibilityVisible = 0;
        boolean isInEditModeBoolean = false;

        // Runs when props changed or everything is invalid. Example: props with selected true and
        // a name give VISIBLE for the check and that name in modeTextView; null props give
        // INVISIBLE and empty text.
        if ((dirtyFlags & 0x5L) != 0) {


                if (props != null) {
                    // read props.name
                    propsName = props.getName();
                    // read props.selected
                    propsSelected = props.getSelected();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(propsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read props.selected ? View.VISIBLE : View.INVISIBLE
                propsSelectedImageviewCheckAndroidVisibilityImageviewCheckAndroidVisibilityInvisible = ((propsSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: edit mode true gives GONE for the arrow, removing it from the layout, while
        // false or null gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {


                // read safeUnbox(isInEditMode)
                isInEditModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isInEditMode);
            if((dirtyFlags & 0x6L) != 0) {
                if(isInEditModeBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(isInEditMode) ? View.GONE : View.VISIBLE
                isInEditModeImageButtonArrowAndroidVisibilityImageButtonArrowAndroidVisibilityGoneImageButtonArrowAndroidVisibilityVisible = ((isInEditModeBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The view writes are grouped by mask again, so setIsInEditMode alone (flags 0x2) leaves
        // the check icon and name text untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageButtonArrow.setVisibility(isInEditModeImageButtonArrowAndroidVisibilityImageButtonArrowAndroidVisibilityGoneImageButtonArrowAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageViewCheck.setVisibility(propsSelectedImageviewCheckAndroidVisibilityImageviewCheckAndroidVisibilityInvisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modeTextView, propsName);
        }
    }
    /**
     * Non-zero means work is pending; the constructor's invalidateAll replaces the all-ones start
     * value with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
