/*
 * Binds one mode row to a ScheduleModeProps object and an edit-mode flag. Each input, when set,
 * stores its value, sets its own dirty bit, announces its variable id and requests a rebind;
 * executeBindings later updates only the views tied to the bits that are set. Bit 0x1 marks props,
 * 0x2 the edit-mode flag and 0x4 a full refresh from invalidateAll. The name goes to modeTextView,
 * the selected flag shows or hides imageViewCheck, and edit mode hides imageButtonArrow.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import com.welmevik.pro.R;

public final class ItemModeEditBindingImpl extends ItemModeEditBinding  {

    /**
     * Maps the imageViewInfo id to slot 4 of the bindings array, so that view is found by its id
     * rather than by a binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewInfo, 4);
    }

    public ItemModeEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the root's views into an array of 5 slots (0 to 4) and hands it to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemModeEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on the views found by tag; the imageViewInfo view, found by id, is
        // not touched here.
        this.imageButtonArrow.setTag(null);
        this.imageViewCheck.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.modeTextView.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, replacing the all-ones start value of
        // mDirtyFlags with 0x4 so the first bind covers everything.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing because a full refresh already satisfies both the 0x5 and 0x6
     * masks in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is still set, that is, between a setter or invalidateAll and the
     * next executeBindings.
     */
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
     * Routes id 31 to setProps and id 17 to the edit-mode flag; any other id returns false so the
     * caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setProps((com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps) variable);
        }
        else if (17 == variableId) {
            // Stores the flag directly, then does the same steps a setter would: mark bit 0x2,
            // announce id 17 and request a rebind.
            this.mIsInEditMode = (java.lang.Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProps(com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps Props) {
        // The field is assigned before the dirty bit is set, so the next executeBindings, which
        // reads mProps after taking the flags, sees the new object.
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during binding sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps props = mProps;
        java.lang.Boolean isInEditMode = mIsInEditMode;
        java.lang.String propsName = null;
        int propsSelectedImageviewCheckAndroidVisibilityImageviewCheckAndroidVisibilityInvisible = 0;
        boolean propsSelected = false;
        int isInEditModeImageButtonArrowAndroidVisibilityImageButtonArrowAndroidVisibilityGoneImageButtonArrowAndroidVisibilityVisible = 0;
        boolean isInEditModeBoolean = false;

        // Runs for bit 0x1 or 0x4. With null props the name stays null and selected stays false,
        // so imageViewCheck becomes INVISIBLE and keeps its space in the row.
        if ((dirtyFlags & 0x5L) != 0) {


                if (props != null) {
                    // read props.name
                    propsName = props.getName();
                    // read props.selected
                    propsSelected = props.getSelected();
                }
            // The 0x8 and 0x10 bits record the chosen branch only in the local copy; they are not
            // written back to mDirtyFlags.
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
        // Runs for bit 0x2 or 0x4; safeUnbox turns a null flag into false, so with no flag set the
        // arrow is VISIBLE, and true makes it GONE.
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
        // Example: after only the edit-mode input changes the flags are 0x2; 0x2 & 0x5 is 0, so
        // the check icon and text are left as they are and only the arrow changes.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageButtonArrow.setVisibility(isInEditModeImageButtonArrowAndroidVisibilityImageButtonArrowAndroidVisibilityGoneImageButtonArrowAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageViewCheck.setVisibility(propsSelectedImageviewCheckAndroidVisibilityImageviewCheckAndroidVisibilityInvisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modeTextView, propsName);
        }
    }
    /**
     * Any non-zero value means a bind is pending; the constructor's invalidateAll overwrites the
     * all-ones start value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
