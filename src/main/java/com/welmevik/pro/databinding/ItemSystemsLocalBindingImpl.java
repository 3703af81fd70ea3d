/*
 * Binds a row to SystemsLocalProps: it writes the props name into textView2 and makes the whole
 * row clickable, handing the current props to the listener. setListener sets bit 1 and setProps
 * sets bit 2, each requesting a rebind, while invalidateAll sets bit 4. executeBindings takes and
 * clears the bits under a lock and touches only the views whose bits are set. No live data is
 * observed.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.pro.generated.callback.OnClickListener;
import com.welmevik.pro.representation.systems.props.SystemsLocalProps;
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener;

public class ItemSystemsLocalBindingImpl extends ItemSystemsLocalBinding implements OnClickListener.Listener 
{

    /**
     * guideline2, textView1 and guideline3 have ids but no bindings and take slots 2 to 4, after
     * the root at 0 and textView2 at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The only click callback, id 1, attached to the root layout.
     */
    @Nullable
    public final View.OnClickListener mCallback15;

    @NonNull
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags;

    static {
        SparseIntArray localSparseIntArray = new SparseIntArray();
        sViewsWithIds = localSparseIntArray;
        localSparseIntArray.put(com.welmevik.pro.R.id.guideline2, 2);
        sViewsWithIds.put(com.welmevik.pro.R.id.textView1, 3);
        sViewsWithIds.put(com.welmevik.pro.R.id.guideline3, 4);
    }

    public ItemSystemsLocalBindingImpl(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, null, sViewsWithIds));
    }

    public ItemSystemsLocalBindingImpl(@NonNull DataBindingComponent paramDataBindingComponent,
                                        @NonNull View paramView, @NonNull Object[] paramArrayOfObject) {
        // Slots and parameters differ in order: slots 2 and 4 are the guidelines, slot 3 is
        // textView1 and slot 1 is textView2.
        super(paramDataBindingComponent, paramView, 0, (Guideline) paramArrayOfObject[2],
                (Guideline) paramArrayOfObject[4], (TextView) paramArrayOfObject[3], (TextView) paramArrayOfObject[1]);
        this.mDirtyFlags = -1;
        ConstraintLayout localConstraintLayout = (ConstraintLayout) paramArrayOfObject[0];
        this.mboundView0 = localConstraintLayout;
        localConstraintLayout.setTag(null);
        this.textView2.setTag(null);
        setRootTag(paramView);
        this.mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Listener and props are read at click time, so later setListener or setProps calls take
     * effect without reattaching the handler; the id goes unchecked since only one callback
     * exists, and null props are passed on unchanged.
     */
    public final void _internalCallbackOnClick(int paramInt) {
        ISystemOnClickListener localISystemOnClickListener = this.mListener;
        SystemsLocalProps localSystemsLocalProps = this.mProps;
        if (localISystemOnClickListener != null) {
            localISystemOnClickListener.onLocalSystemItemClick(localSystemsLocalProps);
        }
    }

    public void executeBindings() {
        long l1;
        String str = null;
        synchronized (this) {
            l1 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SystemsLocalProps localSystemsLocalProps = this.mProps;
        // 6 combines the props bit 2 and the full-rebind bit 4; the listener bit 1 alone changes
        // no view, because clicks read mListener directly.
        long l2 = l1 & 6;
        if (l2 != 0L && localSystemsLocalProps != null)
            str = localSystemsLocalProps.name;
        // Bit 4 comes only from invalidateAll, so the click listener is attached once per full
        // rebind.
        if ((l1 & 0x4) != 0L)
            this.mboundView0.setOnClickListener(this.mCallback15);
        // With null props str stays null and null is written into textView2.
        if (l2 != 0L)
            TextViewBindingAdapter.setText(this.textView2, str);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 4, which passes both masks in executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * The local field count is 0 and nothing is observed, so no change here triggers a rebind.
     */
    public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        return false;
    }

    /**
     * Ids 22 and 30 match the ids setListener and setProps announce; any other id returns false.
     */
    public boolean setVariable(int paramInt, @Nullable Object paramObject) {
        boolean bool = true;
        if (22 == paramInt) {
            setListener((ISystemOnClickListener) paramObject);
        } else if (30 == paramInt) {
            setProps((SystemsLocalProps) paramObject);
        } else {
            bool = false;
        }
        return bool;
    }

    public void setListener(@Nullable ISystemOnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setProps(@Nullable SystemsLocalProps props) {
        this.mProps = props;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
}
