/*
 * Declares the abstract binding for the product register list screen, holding the RecyclerView and
 * SwipeRefreshLayout from the layout and the bindable IRegisterListViewModel that a generated
 * subclass sets.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel;

public abstract class FragmentProductRegisterListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Written only by the subclass's setViewModel; until then it is null, which getViewModel
     * returns as is.
     */
    @Bindable
    protected IRegisterListViewModel mViewModel;

    public FragmentProductRegisterListBinding(Object obj, View view, int i, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout2) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
        this.swipeRefreshLayout = swipeRefreshLayout2;
    }

    public abstract void setViewModel(IRegisterListViewModel iRegisterListViewModel);

  @Nullable
  public IRegisterListViewModel getViewModel() {
    return mViewModel;
  }
}
