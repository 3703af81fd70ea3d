/*
 * Binds the charts screen layout and forwards clicks on its seven time controls to the chart
 * listener. The constructor maps the inflated view tree into an 18-slot array, passes the slots to
 * the base class, clears the lookup tags and creates one click callback per control, each with its
 * own source id. executeBindings attaches those callbacks only when the 0x2 flag set by
 * invalidateAll is present. The click handler reads mListener at click time, so setting a new
 * listener needs no reattachment.
 */
package com.welmevik.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class ActivityChartsBindingImpl extends ActivityChartsBinding implements com.welmevik.history.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array for views found by id. Slots 0 to 8 hold the root
        // and the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.selected_timestamp_layout, 9);
        sViewsWithIds.put(R.id.toolBar, 10);
        sViewsWithIds.put(R.id.navigateBackButton, 11);
        sViewsWithIds.put(R.id.tvTimeView, 12);
        sViewsWithIds.put(R.id.timeLableBar, 13);
        sViewsWithIds.put(R.id.lineLoadingProgressBar, 14);
        sViewsWithIds.put(R.id.lineChart, 15);
        sViewsWithIds.put(R.id.gridView, 16);
        sViewsWithIds.put(R.id.chartTimeListView, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    public final com.welmevik.history.generated.callback.OnClickListener mCallback8;
    @Nullable
    public final com.welmevik.history.generated.callback.OnClickListener mCallback6;
    @Nullable
    public final com.welmevik.history.generated.callback.OnClickListener mCallback4;
    @Nullable
    public final com.welmevik.history.generated.callback.OnClickListener mCallback2;
    @Nullable
    public final com.welmevik.history.generated.callback.OnClickListener mCallback7;
    @Nullable
    public final com.welmevik.history.generated.callback.OnClickListener mCallback5;
    @Nullable
    public final com.welmevik.history.generated.callback.OnClickListener mCallback3;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChartsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, covering indices 0 to 17 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityChartsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 holds the timestamp view, which is wrapped in an
        // ItemChartSelectedTimestampBinding when present and passed as null otherwise. Slot 10 is
        // the toolbar.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.GridView) bindings[16]
            , (com.github.mikephil.charting.charts.LineChart) bindings[15]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (bindings[9] != null) ? new ItemChartSelectedTimestampBinding((android.widget.TextView) bindings[9]) : null
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that located these views during mapping, then gives the root its own tag
        // through setRootTag.
        this.frameLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeExpandButton.setTag(null);
        this.timePeriodNext.setTag(null);
        this.timePeriodPrev.setTag(null);
        this.timePeriodTextView.setTag(null);
        this.toolbarTimePeriodNext.setTag(null);
        this.toolbarTimePeriodPrev.setTag(null);
        this.toolbarTimePeriodTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.welmevik.history.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.welmevik.history.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.welmevik.history.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.welmevik.history.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.welmevik.history.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.welmevik.history.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.welmevik.history.generated.callback.OnClickListener(this, 2);
        // Sets 0x2 and requests a rebind, so the click listeners are attached on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, so a pending 0x1 is dropped;
                // executeBindings never tests 0x1 in any case.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the all-ones starting value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 is the id this binding uses for the listener variable. Any other id leaves state
        // unchanged and returns false.
        if (23 == variableId) {
            setListener((com.welmevik.history.util.IChartListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListener(@Nullable com.welmevik.history.util.IChartListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only 0x1 is set, and executeBindings does nothing with that bit, because callbacks
            // read the new listener at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields (a count of 0), so every change notice
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so a flag set by another thread during
            // binding stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners. For example, timePeriodPrev gets mCallback7
        // (id 6), which calls onTimePeriodPrevButtonClick.
        if ((dirtyFlags & 0x2L) != 0) {

            this.timeExpandButton.setOnClickListener(mCallback2);
            this.timePeriodNext.setOnClickListener(mCallback8);
            this.timePeriodPrev.setOnClickListener(mCallback7);
            this.timePeriodTextView.setOnClickListener(mCallback6);
            this.toolbarTimePeriodNext.setOnClickListener(mCallback3);
            this.toolbarTimePeriodPrev.setOnClickListener(mCallback4);
            this.toolbarTimePeriodTextView.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // The toolbar controls and the in-screen controls share methods: ids 2 and 7 call next, 3
        // and 6 call previous, 4 and 5 call the time text method, and 1 calls the drop-down
        // method.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                // listener
                com.welmevik.history.util.IChartListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                // With no listener set, the click has no effect.
                if (listenerJavaLangObjectNull) {









                    listener.onTimePeriodNextButtonClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.welmevik.history.util.IChartListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {









                    listener.onTimeTextClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.welmevik.history.util.IChartListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onTimePeriodPrevButtonClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.welmevik.history.util.IChartListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onTimeDropDownButtonClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener
                com.welmevik.history.util.IChartListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onTimePeriodPrevButtonClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.welmevik.history.util.IChartListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onTimeTextClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.welmevik.history.util.IChartListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onTimePeriodNextButtonClick();
                }
                break;
            }
        }
    }
}
