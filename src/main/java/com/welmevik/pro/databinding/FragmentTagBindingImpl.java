/*
 * Binds the tag screen layout to an ITagViewModel and an IButtonListener. The view model's
 * progressVisibility LiveData switches the progress bar between VISIBLE and GONE. The positive
 * button gets one click callback, mCallback6, whose clicks come back to _internalCallbackOnClick
 * and go to whatever listener is set at that moment. The setters and the LiveData change hook set
 * bits in mDirtyFlags, and executeBindings takes them. It attaches the click callback only on a
 * full invalidation and updates the progress bar whenever the view model or its LiveData changed.
 */
package com.welmevik.pro.databinding;

import com.welmevik.pro.R;

public final class FragmentTagBindingImpl extends FragmentTagBinding implements com.welmevik.pro.generated.callback.OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 are found by id; slot 1, the button, and slot 2, the progress bar, are the
        // views with bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.tagHeading, 4);
        sViewsWithIds.put(R.id.tagDescription, 5);
        sViewsWithIds.put(R.id.tagsListRecycler, 6);
    }
    /**
     * Bit 0x1 means progressVisibility emitted, 0x2 means a new listener, 0x4 means a new view
     * model and 0x8 means full invalidation.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built once with source id 1 and this binding as its target; clicks arrive at
     * _internalCallbackOnClick with that id.
     */
    public final com.welmevik.pro.generated.callback.OnClickListener mCallback6;

    public FragmentTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.positiveButton.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the callback exists when the first executeBindings
        // attaches it.
        mCallback6 = new com.welmevik.pro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is paired with the listener and 46 with the view model; any other id leaves
        // variableSet false.
        if (23 == variableId) {
            setListener((com.welmevik.pro.representation.tag.utils.IButtonListener) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.welmevik.pro.representation.tag.viewmodel.ITagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(com.welmevik.pro.representation.tag.utils.IButtonListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is tested by no block in executeBindings. A new listener still takes effect
            // because the click handler reads mListener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(com.welmevik.pro.representation.tag.viewmodel.ITagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the progressVisibility LiveData registered in executeBindings.
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelProgressVisibility = null;
        java.lang.Boolean viewModelProgressVisibilityGetValue = false;
        int progressBarVisibleGone = 0;
        com.welmevik.pro.representation.tag.viewmodel.ITagViewModel viewModel = mViewModel;

        // Example: setViewModel leaves 0x4, and 0x4 & 0xd = 4, so the LiveData is re-read and
        // re-registered. setListener alone leaves 0x2, and 0x2 & 0xd = 0, so this block is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getProgressVisibility()
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                updateLiveDataRegistration(0, viewModelProgressVisibility);


                // A null view model, LiveData or value leaves a false or null Boolean, which
                // safeUnbox turns into false and so GONE.
                if (viewModelProgressVisibility != null) {
                    // read viewModel.getProgressVisibility().getValue()
                    viewModelProgressVisibilityGetValue = (java.lang.Boolean) viewModelProgressVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getProgressVisibility().getValue())
                progressBarVisibleGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Only invalidateAll sets 0x8, so the click callback is attached at construction and on
        // later full invalidations, not on view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.positiveButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(progressBarVisibleGone);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // With no listener set, a click does nothing.
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.welmevik.pro.representation.tag.utils.IButtonListener listener = mListener;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // listener.onPositiveClick()
        if (listenerJavaLangObjectNull) {
            listener.onPositiveClick();
        }
    }
}
