/*
 * Declares the binding for a notifications screen with a tab layout over a view pager. It holds
 * both views and three bindable variables: a pager adapter, a page-change listener and a view
 * model. Subclasses store the adapter and view model through the abstract setters.
 */
package com.welmevik.notifications.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welmevik.core.utils.ui.TabLayoutViewPager;
import com.welmevik.notifications.viewmodel.INotificationsViewModel;

public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  public final TabLayout notificationsTabLayout;

  public final TabLayoutViewPager notificationsViewPager;

  /**
   * Read back through getAdapter. It is assigned through setAdapter.
   */
  @Bindable
  protected FragmentPagerAdapter mAdapter;

  /**
   * No setter or getter is declared for this field. The shown subclass assigns it only inside
   * setVariable.
   */
  @Bindable
  protected ViewPager.OnPageChangeListener mPageChangeListener;

  @Bindable
  protected INotificationsViewModel mViewModel;

  public FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout notificationsTabLayout, TabLayoutViewPager notificationsViewPager) {
    // _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
    // will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsTabLayout = notificationsTabLayout;
    this.notificationsViewPager = notificationsViewPager;
  }

  public abstract void setAdapter(FragmentPagerAdapter adapter);

  public abstract void setViewModel(INotificationsViewModel viewModel);

  @Nullable
  public FragmentPagerAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public INotificationsViewModel getViewModel() {
    return mViewModel;
  }
}
