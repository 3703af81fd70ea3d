/*
 * Declares the view references and bindable variables used by the systems screen binding.
 * FragmentSystemsBindingImpl fills these in and implements the abstract setters, which record a
 * dirty bit and request a rebind. The getters return the stored fields, so they reflect the last
 * value passed to a setter, not anything read back from the views.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentSystemsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout serverErrorLayout;
    @NonNull
    public final android.widget.TextView serverErrorWarning;
    @NonNull
    public final android.widget.ImageView severArrow;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout systemEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText systemInputEditText;
    @NonNull
    public final com.google.android.material.tabs.TabLayout systemsTabLayout;
    @NonNull
    public final com.welmevik.core.utils.ui.TabLayoutViewPager systemsViewPager;
    @NonNull
    public final android.widget.TextView textViewCount;
    // variables
    @Bindable
    protected com.welmevik.pro.representation.systems.utils.ISystemOnClickListener mListener;
    @Bindable
    protected androidx.fragment.app.FragmentPagerAdapter mAdapter;
    /**
     * Unlike the other variables, this one is public and has no getter or abstract setter;
     * FragmentSystemsBindingImpl assigns it only through setVariable.
     */
    @Bindable
    public androidx.viewpager.widget.ViewPager.OnPageChangeListener mPageChangeListener;
    @Bindable
    protected com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel mViewModel;

    public FragmentSystemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout filterIconContainer, android.widget.ImageView imageView2, android.widget.ImageView imageView3
        , android.widget.LinearLayout serverErrorLayout, android.widget.TextView serverErrorWarning, android.widget.ImageView severArrow
        , com.google.android.material.textfield.TextInputLayout systemEditText, com.google.android.material.textfield.TextInputEditText systemInputEditText
        , android.widget.LinearLayout systemSearchLayout, com.google.android.material.tabs.TabLayout systemsTabLayout
        , com.welmevik.core.utils.ui.TabLayoutViewPager systemsViewPager, android.widget.TextView textView2
        , android.widget.TextView textView8, android.widget.TextView textViewCount
        , android.widget.TextView txvServerError) {
        // The local field count is passed to the library base class, which uses it as the number
        // of observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        // Only eight of the views passed in are stored. The others, such as filterIconContainer
        // and txvServerError, are accepted but not kept in fields here.
        this.serverErrorLayout = serverErrorLayout;
        this.serverErrorWarning = serverErrorWarning;
        this.severArrow = severArrow;
        this.systemEditText = systemEditText;
        this.systemInputEditText = systemInputEditText;
        this.systemsTabLayout = systemsTabLayout;
        this.systemsViewPager = systemsViewPager;
        this.textViewCount = textViewCount;
    }
    /**
     * The setters are abstract so that the implementation chooses which dirty bit each change sets
     * before it rebinds.
     */
    public abstract void setListener(@Nullable com.welmevik.pro.representation.systems.utils.ISystemOnClickListener Listener);
    public abstract void setAdapter(@Nullable androidx.fragment.app.FragmentPagerAdapter Adapter);
    public abstract void setViewModel(@Nullable com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel ViewModel);

  @Nullable
  public com.welmevik.pro.representation.systems.utils.ISystemOnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public androidx.fragment.app.FragmentPagerAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel getViewModel() {
    return mViewModel;
  }
}
