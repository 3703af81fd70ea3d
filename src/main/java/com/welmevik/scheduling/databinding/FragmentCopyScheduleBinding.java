/*
 * Declares the binding base for the copy-schedule screen: an included buttons layout, the
 * week-format list and the copy-from label, plus a button listener and a selected format that
 * subclasses push into the views. Both bindable values stay null until their abstract setters run.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.scheduling.schedulemode.utils.IButtonListener;

public abstract class FragmentCopyScheduleBinding extends ViewDataBinding {
    public final ItemButtonsBinding layoutActionItems;
    public final RecyclerView recyclerViewWeekFormat;
    public final TextView textViewCopyFrom;

    @Bindable
    protected IButtonListener mListener;

    @Bindable
    protected String mSelectedFormat;

    public FragmentCopyScheduleBinding(Object bindingComponent, View view, int localFieldCount, ItemButtonsBinding layoutActionItems, RecyclerView recyclerViewWeekFormat, TextView textViewCopyFrom, TextView textViewHeadingForCopyTo, TextView textViewWarning) {
        super(bindingComponent, view, localFieldCount);
        this.layoutActionItems = layoutActionItems;
        this.recyclerViewWeekFormat = recyclerViewWeekFormat;
        this.textViewCopyFrom = textViewCopyFrom;
    }

    public abstract void setListener(IButtonListener listener);

    /**
     * Implementations also rebuild the copy-from label from this text.
     */
    public abstract void setSelectedFormat(String format);

  @Nullable
  public IButtonListener getListener() {
    return mListener;
  }

  /**
   * Returns the last value passed to setSelectedFormat, or null before any call.
   */
  @Nullable
  public String getSelectedFormat() {
    return mSelectedFormat;
  }
}
