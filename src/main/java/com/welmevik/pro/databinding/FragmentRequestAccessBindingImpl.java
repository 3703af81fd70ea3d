/*
 * Binds the request-access layout to an IRequestAccessViewModel through three observed LiveData
 * values: isLoading shows or hides the progress bar, the invitations list picks the title text,
 * and refresh visibility drives the SwipeRefreshLayout. Each LiveData owns one observed slot and
 * one dirty bit, and a view is rewritten only when its own bit, the view model bit or the
 * invalidate-all bit is set. setViewModel and the change callbacks just set bits and request a
 * rebind; executeBindings snapshots the bits, reads only the values whose masks match, then
 * applies them.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;
import com.welmevik.pro.representation.requestaccess.viewmodel.IRequestAccessViewModel;

import java.util.List;

/**
 * LayoutBinder file for FragmentRequestAccessBindingImpl
 */
public final class FragmentRequestAccessBindingImpl extends FragmentRequestAccessBinding {

    /**
     * positiveButton (slot 5) and recyclerView (slot 4) are found by id; no value is bound to
     * them, so the constructor leaves their tags alone.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public FragmentRequestAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root ConstraintLayout, 1 progressBar, 2 swipeRefreshLayout, 3
        // pendingInvitesTitle, 4 recyclerView, 5 positiveButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentRequestAccessBindingImpl(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Three observed slots: 0 isLoading, 1 invitations, 2 refresh visibility; the view
        // arguments follow the base constructor's order, not the slot order.
        super(bindingComponent, root, 3, (TextView) bindings[3], (AppCompatButton) bindings[5], (ProgressBar) bindings[1], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the mapping tags on the bound views now that they are held in the bindings array.
        this.pendingInvitesTitle.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.positiveButton, 5);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in all three per-view masks, 0x19, 0x1a and 0x1c, so the first pass fills
            // every view.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 46 is consumed; any other returns false.
        if (46 != variableId) { variableSet = false; } else { setViewModel((IRequestAccessViewModel) variable); }
        return variableSet;
    }

    @Override
    public final void setViewModel(IRequestAccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also in all three masks, so a new model, or null, refreshes every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // Sets 0x1, which is in 0x19 only, so just the progress bar is redone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvitationsObservable(LiveData<List<String>> ViewModelInvitationsObservable, int fieldId) {
        // Sets 0x2, which is in 0x1a only, so just the title text is redone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshVisibility(LiveData<Boolean> ViewModelRefreshVisibility, int fieldId) {
        // Sets 0x4, which is in 0x1c only, so just the refresh indicator is redone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInvitationsObservable((LiveData<List<String>>) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshVisibility((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; updates arriving mid-bind set new bits and cause
            // another pass.
            mDirtyFlags = 0;
        }
        IRequestAccessViewModel viewModel = mViewModel;
        int viewModelIsLoadingGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelInvitationsObservableSize0 = false;
        boolean viewModelIsLoadingGetValueJavaLangBooleanFalse = false;
        List viewModelInvitationsObservableGetValue = null;
        LiveData viewModelIsLoading = null;
        LiveData viewModelInvitationsObservable = null;
        String pendingInvitesTitleText = null;
        boolean viewModelRefreshVisibilityGetValue = false;
        LiveData viewModelRefreshVisibility = null;

        // 0x1f covers all five input bits; with none of them set nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = isLoading 0x1 + view model 0x8 + invalidate all 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.isLoading()
                viewModelIsLoading = ((viewModel != null) ? viewModel.isLoading() : null);
                // Observe isLoading in slot 0 in place of any LiveData from an earlier model.
                updateLiveDataRegistration(0, viewModelIsLoading);

                // read safeUnbox(viewModel.isLoading().getValue())
                viewModelIsLoadingGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(((viewModelIsLoading != null) ? (Boolean) viewModelIsLoading.getValue() : null));
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsLoadingGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read safeUnbox(viewModel.isLoading().getValue()) ? View.VISIBLE : View.GONE
                viewModelIsLoadingGetValueViewVISIBLEViewGONE = viewModelIsLoadingGetValueJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
            }
            // 0x1a = invitations 0x2 + view model 0x8 + invalidate all 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.getInvitationsObservable()
                viewModelInvitationsObservable = ((viewModel != null) ? viewModel.getInvitationsObservable() : null);
                // Observe the invitations LiveData in slot 1.
                updateLiveDataRegistration(1, viewModelInvitationsObservable);

                // The list stays null when the LiveData is null, and the size check below treats
                // that like an empty list.
                if (viewModelInvitationsObservable != null) {
                    // read viewModel.getInvitationsObservable().getValue()
                    viewModelInvitationsObservableGetValue = (List) viewModelInvitationsObservable.getValue();
                }

                // read viewModel.getInvitationsObservable().getValue().size() > 0
                viewModelInvitationsObservableSize0 = viewModelInvitationsObservableGetValue != null && viewModelInvitationsObservableGetValue.size() > 0;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelInvitationsObservableSize0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // Example: a list of 3 entries gives size 3 > 0 and the pending-requests string;
                // an empty list, a null list or no model gives the no-pending-requests string. The
                // text is resolved from the title view's own resources.
                pendingInvitesTitleText = this.pendingInvitesTitle.getResources().getString(viewModelInvitationsObservableSize0
                        ? R.string.request_access_pending_requests
                        : R.string.request_access_no_pending_requests);
            }
            // 0x1c = refresh visibility 0x4 + view model 0x8 + invalidate all 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.getRefreshVisibility()
                viewModelRefreshVisibility = ((viewModel != null) ? viewModel.getRefreshVisibility() : null);
                // Observe refresh visibility in slot 2.
                updateLiveDataRegistration(2, viewModelRefreshVisibility);

                // read safeUnbox(viewModel.getRefreshVisibility().getValue())
                viewModelRefreshVisibilityGetValue = ViewDataBinding.safeUnbox(((viewModelRefreshVisibility != null) ? (Boolean) viewModelRefreshVisibility.getValue() : null));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs only when 0x1a matched, so the text was computed in this same pass and is not
            // the null initial value.
            TextViewBindingAdapter.setText(this.pendingInvitesTitle, pendingInvitesTitleText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // true gives View.VISIBLE; false, or any null along the path, gives View.GONE.
            this.progressBar.setVisibility(viewModelIsLoadingGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null model, LiveData or value turns refreshing off, because safeUnbox falls back
            // to false.
            BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, viewModelRefreshVisibilityGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel.getInvitationsObservable()
        flag 2 (0x4L): viewModel.getRefreshVisibility()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): invitations size > 0 == false
        flag 6 (0x40L): invitations size > 0 == true
        flag 7 (0x80L): isLoading ? View.VISIBLE : View.GONE == View.GONE
        flag 8 (0x100L): isLoading ? View.VISIBLE : View.GONE == View.VISIBLE
    flag mapping end*/
}
