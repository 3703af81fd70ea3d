/*
 * Binds the map fragment layout to an ISystemsViewModel, feeding the view model's
 * mapSelectedSystemProps value into an included item_system layout bound as systemView.
 * Construction maps five views, including the included binding, links that child to this binding
 * and invalidates both. setViewModel, the observed props LiveData and changes reported for
 * systemView each set a bit in mDirtyFlags. executeBindings takes those bits, pushes the current
 * props into systemView with setProps and then runs systemView's own pending bindings. The
 * lifecycle owner and pending-binding checks are passed on to the child, so its observation and
 * rebinding follow this binding.
 */
package com.welmevik.pro.databinding;

import com.welmevik.pro.R;

public final class FragmentSystemsMapBindingImpl extends FragmentSystemsMapBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the system LinearLayout, contains one include of R.layout.item_system, whose
        // binding lands in slot 2; the map view and arrow come by id into slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"item_system"},
            new int[] {2},
            new int[] {R.layout.item_system});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.system_arrow, 4);
    }
    /**
     * Bit 0x1 means the props LiveData emitted, 0x2 means systemView reported a change, 0x4 means
     * a new view model and 0x8 means full invalidation.
     */
    public long mDirtyFlags = -1L;

    public FragmentSystemsMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSystemsMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is the props LiveData and slot 1 is systemView.
        super(bindingComponent, root, 2
            , (com.google.android.gms.maps.MapView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (com.welmevik.pro.databinding.ItemSystemBinding) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.system.setTag(null);
        // Links the child so a rebind it requests is routed through this parent binding.
        setContainedBinding(this.systemView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8;
        }
        // The child is invalidated too, so its next pass redraws all its own views and not just
        // the props.
        systemView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child pass counts even when this binding's own flags are zero.
        if (systemView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            setViewModel((com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner to observe its own LiveData.
        systemView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMapSelectedSystemProps((androidx.lifecycle.MutableLiveData<com.welmevik.pro.representation.systems.props.SystemsProps>) object, fieldId);
            case 1 :
                return onChangeSystemView((com.welmevik.pro.databinding.ItemSystemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMapSelectedSystemProps(androidx.lifecycle.MutableLiveData<com.welmevik.pro.representation.systems.props.SystemsProps> ViewModelMapSelectedSystemProps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSystemView(com.welmevik.pro.databinding.ItemSystemBinding SystemView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        androidx.lifecycle.LiveData viewModelMapSelectedSystemProps = null;
        com.welmevik.pro.representation.systems.props.SystemsProps viewModelMapSelectedSystemPropsGetValue = null;
        com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel viewModel = mViewModel;

        // 0xd is 0x1, 0x4 and 0x8 combined, leaving out 0x2. A change reported by systemView alone
        // gives 0x2 & 0xd = 0, so the props are not re-read or re-pushed, but executeBindingsOn
        // below still runs the child.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mapSelectedSystemProps
                    viewModelMapSelectedSystemProps = viewModel.getMapSelectedSystemProps();
                }
                updateLiveDataRegistration(0, viewModelMapSelectedSystemProps);


                if (viewModelMapSelectedSystemProps != null) {
                    // read viewModel.mapSelectedSystemProps.getValue()
                    viewModelMapSelectedSystemPropsGetValue = (com.welmevik.pro.representation.systems.props.SystemsProps) viewModelMapSelectedSystemProps.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model, no LiveData or no value, setProps receives null.
            this.systemView.setProps(viewModelMapSelectedSystemPropsGetValue);
        }
        // Runs on every pass whatever the flags, and after setProps, so the child binds the props
        // just handed to it.
        executeBindingsOn(systemView);
    }
}
