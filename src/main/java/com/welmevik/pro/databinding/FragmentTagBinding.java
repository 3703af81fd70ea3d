/*
 * Declares the binding API for a tag screen layout. It exposes the positive button, the progress
 * bar and the tag list RecyclerView, and holds an IButtonListener and an ITagViewModel that
 * FragmentTagBindingImpl sets through the abstract setters. The constructor also takes the
 * layout's linear layout, heading and description views, but keeps only the three exposed views as
 * fields.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.representation.tag.utils.IButtonListener;
import com.welmevik.pro.representation.tag.viewmodel.ITagViewModel;

public abstract class FragmentTagBinding extends ViewDataBinding {

    /**
     * Read by the concrete binding when the positive button is clicked, not pushed into any view.
     */
    @Bindable
    protected IButtonListener mListener;
    /**
     * Its progressVisibility LiveData drives the progress bar in the concrete binding.
     */
    @Bindable
    protected ITagViewModel mViewModel;
    public final AppCompatButton positiveButton;
    public final ProgressBar progressBar;
    public final RecyclerView tagsListRecycler;

    public FragmentTagBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, LinearLayout linearLayout, AppCompatButton positiveButton,
                                 ProgressBar progressBar, TextView tagDescription, TextView tagHeading,
                                 RecyclerView tagsListRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.progressBar = progressBar;
        this.tagsListRecycler = tagsListRecycler;
    }

    public abstract void setListener(IButtonListener listener);

    public abstract void setViewModel(ITagViewModel viewModel);

  @Nullable
  public IButtonListener getListener() {
    return mListener;
  }

  @Nullable
  public ITagViewModel getViewModel() {
    return mViewModel;
  }
}
