/*
 * Declares the typed handle for an event-time screen: four included sub-layout bindings (title and
 * message, start time, end time, action buttons), separator views and four bindable inputs. The
 * subclass in this package implements the setters, which store each value in its protected field,
 * mark it dirty and request a rebind. The getters only return the last stored value, which is null
 * until its setter has run.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.props.TitleMessageProps;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps;

public abstract class FragmentEventTimeBinding extends ViewDataBinding {
    @NonNull
    public final ItemButtonsBinding actionButtons;
    @NonNull
    public final ItemEndTimeBinding endTimePicker;
    @NonNull
    public final ItemTimeBinding eventTimePicker;
    @NonNull
    public final ItemTitleMessageBinding layoutTitle;
    @NonNull
    public final View lineStartTime;
    @NonNull
    public final View lineViewEndTime;
    @NonNull
    public final View lineViewstartTime;
    @Bindable
    protected Boolean mIsEditMode;
    @Bindable
    protected TitleMessageProps mTitleProps;
    @Bindable
    protected IButtonListener mListener;
    @Bindable
    protected TimeProps mTimeProps;

    /**
     * Receives child bindings and views already resolved from the inflated layout;
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for this
     * binding.
     */
    public FragmentEventTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ItemButtonsBinding actionButtons, ItemEndTimeBinding endTimePicker,
                                       ItemTimeBinding eventTimePicker, ItemTitleMessageBinding layoutTitle,
                                       View lineStartTime, View lineViewEndTime, View lineViewStopTime,
                                       View lineViewstartTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtons = actionButtons;
        this.endTimePicker = endTimePicker;
        this.eventTimePicker = eventTimePicker;
        this.layoutTitle = layoutTitle;
        this.lineStartTime = lineStartTime;
        this.lineViewEndTime = lineViewEndTime;
        this.lineViewstartTime = lineViewstartTime;
    }

    public abstract void setIsEditMode(@Nullable Boolean isEditMode);

    public abstract void setTitleProps(@Nullable TitleMessageProps titleProps);

    public abstract void setListener(@Nullable IButtonListener listener);

    /**
     * In the implementing class, TimeProps is the one input also registered as an observable, so
     * changes inside the object trigger a rebind without calling this setter again.
     */
    public abstract void setTimeProps(@Nullable TimeProps timeProps);

  /**
   * Returns null until setIsEditMode has run; callers that need a boolean must handle that case
   * themselves.
   */
  @Nullable
  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  @Nullable
  public TitleMessageProps getTitleProps() {
    return mTitleProps;
  }

  @Nullable
  public IButtonListener getListener() {
    return mListener;
  }

  @Nullable
  public TimeProps getTimeProps() {
    return mTimeProps;
  }
}
