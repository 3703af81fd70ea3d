/*
 * Fills the banner's single text view with the title from SystemsBannerProps. setProps stores the
 * props, sets bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings takes and
 * clears the bits under a lock and writes the text when either bit is present. No observable
 * fields are tracked, so only these two paths change the view.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.pro.representation.systems.props.SystemsBannerProps;

public class ItemSystemsBannerBindingImpl extends ItemSystemsBannerBinding 
{

    @NonNull
    public final RelativeLayout mboundView0;

    @NonNull
    public final TextView mboundView1;

    public long mDirtyFlags;

    public ItemSystemsBannerBindingImpl(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
        // Two slots: the root at 0 and the text view at 1, with no id-only views.
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, null, null));
    }

    public ItemSystemsBannerBindingImpl(@NonNull DataBindingComponent paramDataBindingComponent,
                                         @NonNull View paramView, @NonNull Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, 0);
        // invalidateAll at the end of the constructor replaces this with bit 2.
        this.mDirtyFlags = -1;
        RelativeLayout localRelativeLayout = (RelativeLayout) paramArrayOfObject[0];
        this.mboundView0 = localRelativeLayout;
        localRelativeLayout.setTag(null);
        TextView localTextView = (TextView) paramArrayOfObject[1];
        this.mboundView1 = localTextView;
        localTextView.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    public void executeBindings() {
        long l1;
        String str = null;
        synchronized (this) {
            l1 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SystemsBannerProps localSystemsBannerProps = this.mProps;
        // 3 combines the props bit 1 and the full-rebind bit 2; after construction l1 = 2, so the
        // title is written even while props is still null.
        long l2 = l1 & 3;
        if (l2 != 0L) {
            // With null props str stays null, and null is what setText receives.
            if (localSystemsBannerProps != null)
                str = localSystemsBannerProps.getTitle();
            if (l2 != 0L)
                TextViewBindingAdapter.setText(this.mboundView1, str);
        }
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * The local field count is 0 and nothing is registered, so no field change ever needs a
     * rebind.
     */
    public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        return false;
    }

    /**
     * Only variable id 30, the id setProps announces, is accepted; other ids return false.
     */
    public boolean setVariable(int paramInt, @Nullable Object paramObject) {
        boolean bool = true;
        if (30 == paramInt) {
            setProps((SystemsBannerProps) paramObject);
            return bool;
        }
        bool = false;
        return bool;
    }

    public void setProps(@Nullable SystemsBannerProps props) {
        this.mProps = props;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
}
