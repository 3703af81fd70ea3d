/*
 * Declares the binding base type for the partner-service layout. It holds the ImageButton and
 * RecyclerView passed in by the subclass constructor, plus the bindable IPartnerViewModel that the
 * subclass sets and then reads when binding and when handling clicks.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.representation.partnerservice.viewmodel.IPartnerViewModel;

/**
 * LayoutBinder file for FragmentPartnerServiceBinding
 */
public abstract class FragmentPartnerServiceBinding extends ViewDataBinding {

    /**
     * The button whose clicks the subclass forwards to the view model's onRegisterCompanyClick.
     */
    public final ImageButton imageButton3;
    public final RecyclerView partnerRecyclerView;
    @Bindable
    protected IPartnerViewModel mViewModel;

    public FragmentPartnerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imageButton3, TextView informationLabel, RecyclerView partnerRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton3 = imageButton3;
        // Assigned once; the subclass passes the view located by id at bindings index 4.
        this.partnerRecyclerView = partnerRecyclerView;
    }

    public abstract void setViewModel(IPartnerViewModel ViewModel);

  @Nullable
  public IPartnerViewModel getViewModel() {
    // Null until setViewModel runs, or after it is called with null.
    return mViewModel;
  }
}
