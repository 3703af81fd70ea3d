/*
 * Binds the web view screen's views to an IWebViewActivityViewModel. A new view model or a change
 * in one of its LiveData values sets bits in mDirtyFlags, and requestRebind schedules
 * executeBindings. executeBindings clears the flags under the lock, reads only the LiveData whose
 * bits are set and pushes the values into the views. The bits are 1 for loader visibility, 2 for
 * the toolbar title, 4 for the error page, 8 for a replaced view model and 16 for a full refresh.
 * The back and refresh buttons go through two OnClickListener instances to
 * _internalCallbackOnClick, which forwards to the current view model.
 */
package com.welmevik.common.features.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welmevik.common.features.generated.callback.OnClickListener;
import com.welmevik.pro.R;

import webview.viewmodel.IWebViewActivityViewModel;

public final class ActivityWebviewBindingImpl extends ActivityWebviewBinding implements OnClickListener.Listener {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits; they are only touched inside synchronized(this), so a change that
     * arrives while executeBindings runs is kept for the next pass.
     */
    public long mDirtyFlags;
    public final TextView mboundView5;
    public final ProgressBar mboundView6;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback5;

    /**
     * Each mask combines a source bit with 8 and 16, so a new view model or a full refresh
     * re-reads every value: 25 is 16|8|1 for the loader, 26 is 16|8|2 for the title, 28 is 16|8|4
     * for the error page, and 31 covers any of them.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String str;
        int i = 0;
        int i2 = 0;
        // Snapshots and clears the flags in one locked step, so bits set by observers after this
        // point cause another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IWebViewActivityViewModel webViewActivityViewModel = this.mViewModel;
        int progressVisibility = 0;
        int textViewVisibility = 0;
        LiveData<Boolean> liveData = null;
        String titleText = null;
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (webViewActivityViewModel != null) {
                    liveData = webViewActivityViewModel.getLoaderVisibility();
                }
                // Registers slot 0 even when the model or its LiveData is null, which drops any
                // observer still attached to the previous model's LiveData.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null value into false, so the progress bar stays GONE (8)
                // until the loader LiveData holds true, when it becomes VISIBLE (0).
                boolean loaderIsVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if ((dirtyFlags & 25) != 0) {
                    dirtyFlags |= loaderIsVisible ? 1024L : 512L;
                }
                progressVisibility = loaderIsVisible ? 0 : 8;
            }
            if ((26 & dirtyFlags) != 0) {
                LiveData<String> titleViewModel = webViewActivityViewModel != null ? webViewActivityViewModel.getToolbarTitle() : null;
                updateLiveDataRegistration(1, titleViewModel);
                titleText = titleViewModel != null ? titleViewModel.getValue() : null;
            }
            if ((28 & dirtyFlags) != 0) {
                LiveData<Boolean> errorPageVisibility = webViewActivityViewModel != null ? webViewActivityViewModel.getShowErrorPage() : null;
                updateLiveDataRegistration(2, errorPageVisibility);
                // A null or false value keeps the web view shown and the error text gone.
                boolean isErrorPageVisible = safeUnbox(errorPageVisibility != null ? errorPageVisibility.getValue() : null);
                if ((dirtyFlags & 28) != 0) {
                    dirtyFlags |= isErrorPageVisible ? 320L : 160L;
                }
                str = titleText;
                // The error text and the web view are always opposite: true gives mboundView5
                // VISIBLE and webView GONE, and false gives the reverse.
                i2 = isErrorPageVisible ? 0 : 8;
                if (isErrorPageVisible) {
                    i = 8;
                }
                textViewVisibility = i;
            } else {
                str = titleText;
            }
        } else {
            str = null;
        }
        if ((28 & dirtyFlags) != 0) {
            this.mboundView5.setVisibility(i2);
            this.webView.setVisibility(textViewVisibility);
        }
        if ((25 & dirtyFlags) != 0) {
            this.mboundView6.setVisibility(progressVisibility);
        }
        // Listeners are set only on a full refresh, because the callbacks read mViewModel at click
        // time rather than holding on to a model.
        if ((16 & dirtyFlags) != 0) {
            this.navigateBackButton.setOnClickListener(this.mCallback4);
            this.refreshButton.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Replaces the flags rather than ORing into them; bit 16 alone already matches every mask in
     * executeBindings.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 for the loader, 1 for the
     * title, 2 for the error page. Returning true tells the base class to schedule a rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelLoaderVisibility((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelToolbarTitle((LiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModelShowErrorPage((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelLoaderVisibility(LiveData<Boolean> viewModelLoaderVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelToolbarTitle(LiveData<String> viewModelToolbarTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelShowErrorPage(LiveData<Boolean> viewModelShowErrorPage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * 46 is the variable id this binding uses for viewModel, the same id that setViewModel
     * notifies; any other id is rejected with false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (46 != variableId) {
            return false;
        }
        setViewModel((IWebViewActivityViewModel) variable);
        return true;
    }

    /**
     * Sets bit 8, so the next executeBindings re-reads all three LiveData from the new model and
     * moves the observers over to them.
     */
    @Override // com.welmevik.common.features.databinding.ActivityWebviewBinding
    public void setViewModel(IWebViewActivityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * sourceId 1 comes from mCallback4 on the back button and 2 from mCallback5 on the refresh
     * button; clicks made while no model is set are ignored.
     */
    @Override // com.welmevik.common.features.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId) {
        if (sourceId == 1) {
            IWebViewActivityViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.onBackPressed();
            }
        } else if (sourceId == 2) {
            IWebViewActivityViewModel viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
                viewModel2.onRefreshPressed();
            }
        }
    }

    static {
        // The toolbar has an id but no binding expression, so it is found by id and placed in slot
        // 7 instead of being found by its tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolBar, 7);
    }

    public ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root layout, 1 back button, 2 title, 3 refresh, 4 web view, 5 error text,
        // 6 progress bar, 7 toolbar. The 3 is the number of observed LiveData slots.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2], (Toolbar) bindings[7], (WebView) bindings[4]);
        this.mDirtyFlags = -1L;
        // Tags are cleared once the views are found; invalidateAll at the end then schedules the
        // first full binding.
        this.activityMainLayout.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.navigateBackButton.setTag(null);
        this.refreshButton.setTag(null);
        this.titleTextView.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        this.mCallback4 = new OnClickListener(this, 1);
        this.mCallback5 = new OnClickListener(this, 2);
        invalidateAll();
    }
}
