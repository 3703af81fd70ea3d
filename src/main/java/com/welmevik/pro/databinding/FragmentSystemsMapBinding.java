/*
 * Declares the binding API for a map fragment layout. It exposes the map view, the selected-system
 * panel with its arrow button and the nested item binding, and holds the ISystemsViewModel that
 * FragmentSystemsMapBindingImpl reads. setViewModel is left to that concrete binding, which stores
 * the model and schedules a rebind.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel;

public abstract class FragmentSystemsMapBinding extends ViewDataBinding {

    @Bindable
    protected ISystemsViewModel mViewModel;
    public final MapView mapView;
    public final LinearLayout system;
    public final ImageButton systemArrow;
    /**
     * Binding of the included item layout, rebound by the parent with the selected system's props.
     */
    public final ItemSystemBinding systemView;

    public FragmentSystemsMapBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, MapView mapView, LinearLayout system, ImageButton systemArrow,
                                        ItemSystemBinding systemView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.system = system;
        this.systemArrow = systemArrow;
        this.systemView = systemView;
    }

    public abstract void setViewModel(ISystemsViewModel viewModel);

  @Nullable
  public ISystemsViewModel getViewModel() {
    return mViewModel;
  }
}
