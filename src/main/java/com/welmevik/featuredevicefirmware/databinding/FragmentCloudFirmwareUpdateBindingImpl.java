/*
 * Binds a firmware-update screen's views to three variables: a button listener, a view-state
 * object and a view model. Each LiveData field of the view state and view model drives the
 * visibility, progress or enabled state of one view or of the included button row. Setters and
 * LiveData change callbacks only set bits in the shared mDirtyFlags word and request a rebind.
 * executeBindings later takes and clears that word under the object's lock, re-reads only the
 * sources whose bits are set, re-registers their LiveData observers and writes the results to the
 * views. The included button-row binding gets its values from this class and runs at the end of
 * each pass; it is also invalidated, checked for pending work and given the lifecycle owner
 * together with this binding.
 */
package com.welmevik.featuredevicefirmware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.welmevik.core.utils.IButtonListener;
import com.welmevik.featuredevicefirmware.FirmwareUpdateViewStates;
import com.welmevik.featuredevicefirmware.viewmodel.ICloudFirmwareUpdateViewModel;
import com.welmevik.pro.R;

/**
 * The view references and the mListener, mViewState and mViewModel fields are not declared here,
 * so they come from the superclass; this class adds the dirty-bit bookkeeping and the binding
 * logic.
 */
public final class FragmentCloudFirmwareUpdateBindingImpl extends FragmentCloudFirmwareUpdateBinding  {

    /**
     * Describes the single include: in the 15-slot binding array, the view at index 1 hosts the
     * cloud_firmware_buttons layout, and that layout's binding is stored at index 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views found by id rather than by tag to the fixed slots 9 to 14 of the same array;
     * these slot numbers must match the indices cast in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"cloud_firmware_buttons"},
            new int[] {8},
            new int[] {R.layout.cloud_firmware_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.systemName, 10);
        sViewsWithIds.put(R.id.version, 11);
        sViewsWithIds.put(R.id.middleLayout, 12);
        sViewsWithIds.put(R.id.animationView, 13);
        sViewsWithIds.put(R.id.forceUpdateButton, 14);
    }

    /**
     * Lets mapBindings walk the inflated tree from root into a 15-element array, using sIncludes
     * and sViewsWithIds to decide each view's slot, then hands the array to the private
     * constructor.
     */
    public FragmentCloudFirmwareUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCloudFirmwareUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed up is the number of observable local fields, matching localFieldId cases 0
        // to 10 in onFieldChange. Array slots are cast to fixed view types, so a layout whose slot
        // holds a different view class fails here with ClassCastException.
        super(bindingComponent, root, 11
            , (LottieAnimationView) bindings[13]
            , (CloudFirmwareButtonsBinding) bindings[8]
            , (AppCompatButton) bindings[14]
            , (ConstraintLayout) bindings[12]
            , (ContentLoadingProgressBar) bindings[4]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            );
        // Attaches the included button binding to this one before any rebind, so its rebind
        // requests are handled through this binding.
        setContainedBinding(this.buttonLayout);
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // The root ScrollView, the LinearLayout above and these bound views have their tags
        // cleared once mapping has located them, so no mapping markers stay on the views.
        this.progress.setTag(null);
        this.progressBar.setTag(null);
        this.status.setTag(null);
        this.titleWarning.setTag(null);
        this.txvStatus.setTag(null);
        this.warning.setTag(null);
        // Stores this binding in the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        // Forces the first full pass; this replaces the all-ones initial value of mDirtyFlags with
        // bit 14 alone.
        invalidateAll();
    }

    /**
     * Bit 14 alone is enough for a full rebind because every mask tested in executeBindings
     * contains 0x4000. For example, 0x4000 & 0x6001 and 0x4000 & 0x5002 are both nonzero, so all
     * values are recomputed, and bit 14 also triggers the button-caption block. Plain assignment
     * drops any earlier bits, which bit 14 already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        buttonLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the included button binding has work
     * of its own; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by numeric id: 23 goes to the listener, 47 to the view state and 46 to the
     * view model. Any other id leaves state untouched and returns false. The cast is unchecked, so
     * the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setListener((IButtonListener) variable);
        }
        else if (47 == variableId) {
            setViewState((FirmwareUpdateViewStates) variable);
        }
        else if (46 == variableId) {
            setViewModel((ICloudFirmwareUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the new object, sets its own dirty bit (0x800 here, 0x1000 for the view
     * state, 0x2000 for the view model), notifies property observers and schedules a rebind. No
     * equality check is made, so setting the same object again still marks it dirty.
     */
    @Override
    public void setListener(IButtonListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 12 is part of mask 0x533e, so a new view state makes executeBindings re-read and
     * re-register all seven view-state LiveData fields.
     */
    @Override
    public void setViewState(FirmwareUpdateViewStates ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Bit 13 is part of mask 0x6481, so a new view model re-reads progress, loaderVisibility and
     * enabled, and moves their observers to the new LiveData objects.
     */
    @Override
    public void setViewModel(ICloudFirmwareUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included binding too, so LiveData observed there follows the same
     * lifecycle as here.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot the source was registered under: 0 progress, 7 loaderVisibility, 10
     * enabled, 1 to 5, 8 and 9 view-state fields, 6 the button binding. Each handler sets bit 1 <<
     * localFieldId, so slot 7 sets 0x80, and returns true so a rebind follows. Unknown slots
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewStateWarningVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewStatePositiveButtonVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewStateProgressVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewStateStatusVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewStateTxvStatusVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeButtonLayout((CloudFirmwareButtonsBinding) object, fieldId);
            case 7 :
                return onChangeViewModelLoaderVisibility((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewStateTitleWarningVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewStateCancelButtonVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, sets a bit. Any other fieldId returns false
     * and leaves the bits as they are. Every handler below follows the same rule.
     */
    private boolean onChangeViewModelProgress(LiveData<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateWarningVisibility(MutableLiveData<Boolean> ViewStateWarningVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStatePositiveButtonVisibility(MutableLiveData<Boolean> ViewStatePositiveButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateProgressVisibility(MutableLiveData<Boolean> ViewStateProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateStatusVisibility(MutableLiveData<Boolean> ViewStateStatusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateTxvStatusVisibility(MutableLiveData<Boolean> ViewStateTxvStatusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 is set when the included button binding itself reports a whole-object change.
     */
    private boolean onChangeButtonLayout(CloudFirmwareButtonsBinding ButtonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(LiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateTitleWarningVisibility(MutableLiveData<Boolean> ViewStateTitleWarningVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateCancelButtonVisibility(MutableLiveData<Boolean> ViewStateCancelButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 is tested by mask 0x6400, so a change to enabled re-reads only that value and updates
     * only the positive button's enabled state.
     */
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass in two phases: first it computes derived values for the groups whose
     * bits are set, then it writes them to the views. Each write is guarded by the same mask as
     * its computation, so a view never receives an uncomputed default.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting inside one lock means a change arriving mid-pass sets bits in the
        // fresh word and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works from one consistent set
        // even if a setter runs meanwhile.
        IButtonListener listener = mListener;
        FirmwareUpdateViewStates viewState = mViewState;
        ICloudFirmwareUpdateViewModel viewModel = mViewModel;
        // Derived values start at null, 0 or false and keep these defaults for groups not
        // recomputed; each default is only used under its own mask.
        LiveData<Integer> viewModelProgress = null;
        Integer viewModelProgressGetValue = null;
        int viewModelProgressBoxingUnbox = 0;
        LiveData<Boolean> viewModelLoaderVisibility = null;
        Boolean viewModelLoaderVisibilityGetValue = null;
        boolean safeUnboxViewModelLoaderVisibility = false;
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelEnabled = null;
        Boolean viewModelEnabledGetValue = null;
        LiveData<Boolean> viewStateWarningVisibility = null;
        Boolean viewStateWarningVisibilityGetValue = null;
        boolean safeUnboxViewStateWarningVisibility = false;
        int viewStateWarningVisibilityViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewStatePositiveButtonVisibility = null;
        Boolean viewStatePositiveButtonVisibilityGetValue = null;
        LiveData<Boolean> viewStateProgressVisibility = null;
        Boolean viewStateProgressVisibilityGetValue = null;
        boolean safeUnboxViewStateProgressVisibility = false;
        int viewStateProgressVisibilityViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewStateStatusVisibility = null;
        Boolean viewStateStatusVisibilityGetValue = null;
        boolean safeUnboxViewStateStatusVisibility = false;
        int viewStateStatusVisibilityViewVISIBLEViewINVISIBLE = 0;
        LiveData<Boolean> viewStateTxvStatusVisibility = null;
        Boolean viewStateTxvStatusVisibilityGetValue = null;
        boolean safeUnboxViewStateTxvStatusVisibility = false;
        int viewStateTxvStatusVisibilityViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewStateTitleWarningVisibility = null;
        Boolean viewStateTitleWarningVisibilityGetValue = null;
        boolean safeUnboxViewStateTitleWarningVisibility = false;
        int viewStateTitleWarningVisibilityViewVISIBLEViewINVISIBLE = 0;
        LiveData<Boolean> viewStateCancelButtonVisibility = null;
        Boolean viewStateCancelButtonVisibilityGetValue = null;

        // 0x6481 covers bits 0, 7, 10, 13 and 14: the view model's three LiveData fields, the view
        // model itself and full invalidation.
        if ((dirtyFlags & 0x6481L) != 0) {


            // Progress is recomputed for bit 0, 13 or 14: a value change, a new view model, or
            // invalidateAll.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Registering in slot 0 ties later changes of this LiveData to onFieldChange
                    // case 0; when there is no view model, null is registered and no LiveData
                    // stays observed in that slot.
                    updateLiveDataRegistration(0, viewModelProgress);


                    // A missing view model, a null LiveData and a null value all reach safeUnbox
                    // as null and become 0, so the progress bar is set to 0 instead of failing on
                    // unboxing.
                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressGetValue = viewModelProgress.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                    viewModelProgressBoxingUnbox = ViewDataBinding.safeUnbox(viewModelProgressGetValue);
            }
            // loaderVisibility goes through the same read, register and unbox steps in slot 7; a
            // null value unboxes to false and yields View.GONE.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelLoaderVisibility);


                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.getValue()
                        viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
                    safeUnboxViewModelLoaderVisibility = ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                // Records the outcome in the local copy of the bits only: bit 22 when visible, bit
                // 21 when not, as the flag mapping lists.
                if((dirtyFlags & 0x6080L) != 0) {
                    if(safeUnboxViewModelLoaderVisibility) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoaderVisibilityViewVISIBLEViewGONE = ((safeUnboxViewModelLoaderVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            // enabled is kept as a Boolean rather than unboxed and is handed as it is to the
            // button row, so a null value reaches that binding as null.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.isEnabled();
                    }
                    updateLiveDataRegistration(10, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.getValue()
                        viewModelEnabledGetValue = viewModelEnabled.getValue();
                    }
            }
        }
        // 0x533e covers bits 1 to 5, 8, 9, 12 and 14: the seven view-state LiveData fields, the
        // view state itself and full invalidation.
        if ((dirtyFlags & 0x533eL) != 0) {


            // Each view-state field is read only when its own bit, bit 12 or bit 14 is set; mask
            // 0x5002, for example, is bit 1 plus 0x1000 plus 0x4000.
            if ((dirtyFlags & 0x5002L) != 0) {

                    if (viewState != null) {
                        // read viewState.warningVisibility
                        viewStateWarningVisibility = viewState.getWarningVisibility();
                    }
                    // Registration slots must equal the localFieldId cases in onFieldChange, such
                    // as slot 1 for warningVisibility; otherwise a change would set the wrong
                    // dirty bit.
                    updateLiveDataRegistration(1, viewStateWarningVisibility);


                    if (viewStateWarningVisibility != null) {
                        // read viewState.warningVisibility.getValue()
                        viewStateWarningVisibilityGetValue = viewStateWarningVisibility.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewState.warningVisibility.getValue())
                    safeUnboxViewStateWarningVisibility = ViewDataBinding.safeUnbox(viewStateWarningVisibilityGetValue);
                if((dirtyFlags & 0x5002L) != 0) {
                    if(safeUnboxViewStateWarningVisibility) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewState.warningVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewStateWarningVisibilityViewVISIBLEViewGONE = ((safeUnboxViewStateWarningVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            // positiveButtonVisibility is not unboxed here; the Boolean, possibly null, goes
            // straight to the button row, just as cancelButtonVisibility does below.
            if ((dirtyFlags & 0x5004L) != 0) {

                    if (viewState != null) {
                        // read viewState.positiveButtonVisibility
                        viewStatePositiveButtonVisibility = viewState.getPositiveButtonVisibility();
                    }
                    updateLiveDataRegistration(2, viewStatePositiveButtonVisibility);


                    if (viewStatePositiveButtonVisibility != null) {
                        // read viewState.positiveButtonVisibility.getValue()
                        viewStatePositiveButtonVisibilityGetValue = viewStatePositiveButtonVisibility.getValue();
                    }
            }
            // progressVisibility uses slot 3 and maps false or null to GONE; it sets only the
            // progress view's visibility, while the progress value itself comes from the view
            // model.
            if ((dirtyFlags & 0x5008L) != 0) {

                    if (viewState != null) {
                        // read viewState.progressVisibility
                        viewStateProgressVisibility = viewState.getProgressVisibility();
                    }
                    updateLiveDataRegistration(3, viewStateProgressVisibility);


                    if (viewStateProgressVisibility != null) {
                        // read viewState.progressVisibility.getValue()
                        viewStateProgressVisibilityGetValue = viewStateProgressVisibility.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewState.progressVisibility.getValue())
                    safeUnboxViewStateProgressVisibility = ViewDataBinding.safeUnbox(viewStateProgressVisibilityGetValue);
                if((dirtyFlags & 0x5008L) != 0) {
                    if(safeUnboxViewStateProgressVisibility) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewState.progressVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewStateProgressVisibilityViewVISIBLEViewGONE = ((safeUnboxViewStateProgressVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            // statusVisibility maps false or null to View.INVISIBLE rather than GONE, so the
            // status view keeps its space in the layout when hidden; titleWarningVisibility below
            // does the same.
            if ((dirtyFlags & 0x5010L) != 0) {

                    if (viewState != null) {
                        // read viewState.statusVisibility
                        viewStateStatusVisibility = viewState.getStatusVisibility();
                    }
                    updateLiveDataRegistration(4, viewStateStatusVisibility);


                    if (viewStateStatusVisibility != null) {
                        // read viewState.statusVisibility.getValue()
                        viewStateStatusVisibilityGetValue = viewStateStatusVisibility.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewState.statusVisibility.getValue())
                    safeUnboxViewStateStatusVisibility = ViewDataBinding.safeUnbox(viewStateStatusVisibilityGetValue);
                if((dirtyFlags & 0x5010L) != 0) {
                    if(safeUnboxViewStateStatusVisibility) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewState.statusVisibility.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewStateStatusVisibilityViewVISIBLEViewINVISIBLE = ((safeUnboxViewStateStatusVisibility) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // txvStatusVisibility, in slot 5, removes txvStatus from the layout with GONE when its
            // value is false or null.
            if ((dirtyFlags & 0x5020L) != 0) {

                    if (viewState != null) {
                        // read viewState.txvStatusVisibility
                        viewStateTxvStatusVisibility = viewState.getTxvStatusVisibility();
                    }
                    updateLiveDataRegistration(5, viewStateTxvStatusVisibility);


                    if (viewStateTxvStatusVisibility != null) {
                        // read viewState.txvStatusVisibility.getValue()
                        viewStateTxvStatusVisibilityGetValue = viewStateTxvStatusVisibility.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewState.txvStatusVisibility.getValue())
                    safeUnboxViewStateTxvStatusVisibility = ViewDataBinding.safeUnbox(viewStateTxvStatusVisibilityGetValue);
                if((dirtyFlags & 0x5020L) != 0) {
                    if(safeUnboxViewStateTxvStatusVisibility) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewState.txvStatusVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewStateTxvStatusVisibilityViewVISIBLEViewGONE = ((safeUnboxViewStateTxvStatusVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x5100L) != 0) {

                    if (viewState != null) {
                        // read viewState.titleWarningVisibility
                        viewStateTitleWarningVisibility = viewState.getTitleWarningVisibility();
                    }
                    updateLiveDataRegistration(8, viewStateTitleWarningVisibility);


                    if (viewStateTitleWarningVisibility != null) {
                        // read viewState.titleWarningVisibility.getValue()
                        viewStateTitleWarningVisibilityGetValue = viewStateTitleWarningVisibility.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewState.titleWarningVisibility.getValue())
                    safeUnboxViewStateTitleWarningVisibility = ViewDataBinding.safeUnbox(viewStateTitleWarningVisibilityGetValue);
                if((dirtyFlags & 0x5100L) != 0) {
                    if(safeUnboxViewStateTitleWarningVisibility) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewState.titleWarningVisibility.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewStateTitleWarningVisibilityViewVISIBLEViewINVISIBLE = ((safeUnboxViewStateTitleWarningVisibility) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // cancelButtonVisibility, in slot 9, controls the button row's negative button.
            if ((dirtyFlags & 0x5200L) != 0) {

                    if (viewState != null) {
                        // read viewState.cancelButtonVisibility
                        viewStateCancelButtonVisibility = viewState.getCancelButtonVisibility();
                    }
                    updateLiveDataRegistration(9, viewStateCancelButtonVisibility);


                    if (viewStateCancelButtonVisibility != null) {
                        // read viewState.cancelButtonVisibility.getValue()
                        viewStateCancelButtonVisibilityGetValue = viewStateCancelButtonVisibility.getValue();
                    }
            }
        }

        // Each write repeats its compute mask. A change to bit 3 alone (0x8) passes 0x5008 and
        // updates the progress view's visibility, while the progress value, guarded by 0x6001, is
        // left as it was.
        if ((dirtyFlags & 0x6001L) != 0) {

            this.progress.setProgress(viewModelProgressBoxingUnbox);
        }
        if ((dirtyFlags & 0x5008L) != 0) {

            this.progress.setVisibility(viewStateProgressVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            this.progressBar.setVisibility(viewModelLoaderVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5010L) != 0) {

            this.status.setVisibility(viewStateStatusVisibilityViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x5004L) != 0) {

            // The button row's setters are called here and the row is run at the end of this
            // method, so its views show these values in the same pass.
            this.buttonLayout.setPositiveButtonVisibility(viewStatePositiveButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x5200L) != 0) {

            this.buttonLayout.setNegativeButtonVisibility(viewStateCancelButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.buttonLayout.setPositiveButtonEnable(viewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0x5100L) != 0) {

            this.titleWarning.setVisibility(viewStateTitleWarningVisibilityViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x5020L) != 0) {

            this.txvStatus.setVisibility(viewStateTxvStatusVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5002L) != 0) {

            this.warning.setVisibility(viewStateWarningVisibilityViewVISIBLEViewGONE);
        }
        // Button captions are read from string resources only when bit 14 is set, and only
        // invalidateAll sets it here, so they are written on the first pass and after each full
        // invalidation.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.buttonLayout.setNegativeButtonText(getRoot().getResources().getString(R.string.cancel));
            this.buttonLayout.setPositiveButtonText(getRoot().getResources().getString(R.string.update));
        }
        // 0x4800 means the listener changed (bit 11) or a full invalidation happened (bit 14).
        if ((dirtyFlags & 0x4800L) != 0) {

            this.buttonLayout.setListener(listener);
        }
        // The included binding runs its own pending work only after all its inputs have been set
        // above; running it earlier would show stale button-row values until the next pass.
        executeBindingsOn(buttonLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewState.getWarningVisibility()
        flag 2 (0x4L): viewState.getPositiveButtonVisibility()
        flag 3 (0x8L): viewState.getProgressVisibility()
        flag 4 (0x10L): viewState.getStatusVisibility()
        flag 5 (0x20L): viewState.getTxvStatusVisibility()
        flag 6 (0x40L): buttonLayout
        flag 7 (0x80L): viewModel.loaderVisibility
        flag 8 (0x100L): viewState.getTitleWarningVisibility()
        flag 9 (0x200L): viewState.getCancelButtonVisibility()
        flag 10 (0x400L): viewModel.enabled
        flag 11 (0x800L): listener
        flag 12 (0x1000L): viewState
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): viewState.getProgressVisibility() ? View.VISIBLE : View.GONE == false
        flag 16 (0x10000L): viewState.getProgressVisibility() ? View.VISIBLE : View.GONE == true
        flag 17 (0x20000L): viewState.getStatusVisibility() ? View.VISIBLE : View.INVISIBLE == false
        flag 18 (0x40000L): viewState.getStatusVisibility() ? View.VISIBLE : View.INVISIBLE == true
        flag 19 (0x80000L): viewState.getTxvStatusVisibility() ? View.VISIBLE : View.GONE == false
        flag 20 (0x100000L): viewState.getTxvStatusVisibility() ? View.VISIBLE : View.GONE == true
        flag 21 (0x200000L): viewModel.loaderVisibility ? View.VISIBLE : View.GONE == false
        flag 22 (0x400000L): viewModel.loaderVisibility ? View.VISIBLE : View.GONE == true
        flag 23 (0x800000L): viewState.getWarningVisibility() ? View.VISIBLE : View.GONE == false
        flag 24 (0x1000000L): viewState.getWarningVisibility() ? View.VISIBLE : View.GONE == true
        flag 25 (0x2000000L): viewState.getTitleWarningVisibility() ? View.VISIBLE : View.INVISIBLE == false
        flag 26 (0x4000000L): viewState.getTitleWarningVisibility() ? View.VISIBLE : View.INVISIBLE == true
    flag mapping end*/
}
