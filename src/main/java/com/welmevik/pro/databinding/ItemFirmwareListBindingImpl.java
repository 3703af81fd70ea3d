/*
 * Binds one firmware list row. It fills the name, description, current-version and new-version
 * texts and the visibility of the download and delete buttons from FirmwareItemProps, and it
 * routes the two button clicks to the view model. The setters record which variable changed in
 * mDirtyFlags and request a rebind. executeBindings takes and zeroes those flags under the lock,
 * then recomputes every text and visibility when props changed or everything was invalidated. The
 * click handler reads props and the view model at click time, so the view model may be set after
 * the first bind.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class ItemFirmwareListBindingImpl extends ItemFirmwareListBinding implements com.welmevik.pro.generated.callback.OnClickListener.Listener {

    /**
     * Source id 1, attached to buttonDownload and handled as a download.
     */
    @Nullable
    public final com.welmevik.pro.generated.callback.OnClickListener mCallback26;
    /**
     * Source id 2, attached to buttonDelete and handled as a delete.
     */
    @Nullable
    public final com.welmevik.pro.generated.callback.OnClickListener mCallback27;

    public ItemFirmwareListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so mapBindings places views only by the binding tags the layout
        // gives them. The 7 slots hold the root RelativeLayout at 0 and the six child views at 1
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private ItemFirmwareListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout order: name 1, description 2, current version 3, new version 4,
        // download 5, delete 6. Here they are reordered into the alphabetical parameter order of
        // the base constructor.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.buttonDelete.setTag(null);
        this.buttonDownload.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.textViewCurrentVersion.setTag(null);
        this.textViewFirmwareDesc.setTag(null);
        this.textViewFirmwareName.setTag(null);
        this.textViewNewVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.welmevik.pro.generated.callback.OnClickListener(this, 1);
        mCallback27 = new com.welmevik.pro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone drives the first bind. It is part of the mask 5 used for the
                // texts, and it is the only bit that attaches the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 and 46 are the ids these setters also pass to notifyPropertyChanged. Any other id
        // returns false, and a wrongly typed non-null value throws ClassCastException.
        if (12 == variableId) {
            setFirmwareItemProps((com.welmevik.pro.representation.firmware.FirmwareItemProps) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.welmevik.pro.representation.firmware.firmwarelist.viewmodel.IFirmwareListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFirmwareItemProps(@Nullable com.welmevik.pro.representation.firmware.FirmwareItemProps FirmwareItemProps) {
        this.mFirmwareItemProps = FirmwareItemProps;
        synchronized(this) {
            // Bit 0x1 is inside mask 5, so a new props object recomputes all texts and button
            // visibilities on the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable com.welmevik.pro.representation.firmware.firmwarelist.viewmodel.IFirmwareListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies outside every mask executeBindings tests, so a new view model changes
            // no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means that a setter running during the bind
        // sets fresh bits, which schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // firmwareItemProps
        com.welmevik.pro.representation.firmware.FirmwareItemProps firmwareItemProps = mFirmwareItemProps;
        // read firmwareItemProps.firmwareName
        java.lang.String firmwareItemPropsFirmwareName = null;
        // read firmwareItemProps.currentVersion
        java.lang.String firmwareItemPropsCurrentVersion = null;
        // read firmwareItemProps.firmwareDesc
        java.lang.String firmwareItemPropsFirmwareDesc = null;
        // read firmwareItemProps.needToDownload ? View.VISIBLE : View.GONE
        int firmwareItemPropsNeedToDownloadViewVisibleViewGone = 0;
        // read String.format(@string/new_version, firmwareItemProps.newVersion)
        java.lang.String stringFormatStringNewVersionFirmwareItemPropsNewVersion = null;
        // read firmwareItemProps.firmwareName.length() > 0
        boolean firmwareItemPropsFirmwareNameLengthInt0 = false;
        // read !TextUtils.isEmpty(firmwareItemProps.currentVersion) ? View.VISIBLE : View.GONE
        int firmwareItemPropsCurrentVersionNotEmptyViewVisibleViewGone = 0;
        // read firmwareItemProps.currentVersion.length() > 0
        boolean firmwareItemPropsCurrentVersionLengthInt0 = false;

        // Mask 5 is 0x1 or 0x4. View values are rebuilt when props changed or on a full
        // invalidate, never for a view-model change alone.
        long dirtyFlagsUpFirmwareItemProps = dirtyFlags & 5;
        if (dirtyFlagsUpFirmwareItemProps != 0) {

            // read firmwareItemProps.needToDownload
            boolean firmwareItemPropsNeedToDownload = false;
            // read firmwareItemProps.newVersion
            java.lang.String firmwareItemPropsNewVersion = null;


            // With null props every string stays null and needToDownload stays false. Both buttons
            // end up GONE, the current version shows no_firmware_available, and the name text is
            // null.
            if (firmwareItemProps != null) {
                // read firmwareItemProps.needToDownload
                firmwareItemPropsNeedToDownload = firmwareItemProps.needToDownload;
                // read firmwareItemProps.firmwareName
                firmwareItemPropsFirmwareName = firmwareItemProps.firmwareName;
                // read firmwareItemProps.currentVersion
                firmwareItemPropsCurrentVersion = firmwareItemProps.currentVersion;
                // read firmwareItemProps.firmwareDesc
                firmwareItemPropsFirmwareDesc = firmwareItemProps.firmwareDesc;
                // read firmwareItemProps.newVersion
                firmwareItemPropsNewVersion = firmwareItemProps.newVersion;
            }
            // The bits set from here to the end of the block record which side of each conditional
            // was taken. They live only in the local dirtyFlags, because mDirtyFlags was already
            // zeroed.
            if((dirtyFlags & 5) != 0) {
                if(firmwareItemPropsNeedToDownload) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Download is visible only when needToDownload is true, and delete only when
            // currentVersion is non-empty, so a row can show both buttons, either one or neither.
            firmwareItemPropsNeedToDownloadViewVisibleViewGone = firmwareItemPropsNeedToDownload ? View.VISIBLE : View.GONE;
            // read !TextUtils.isEmpty(firmwareItemProps.currentVersion)
            boolean firmwareItemPropsCurrentVersionNotEmpty = !android.text.TextUtils.isEmpty(firmwareItemPropsCurrentVersion);
            // read String.format(@string/new_version, firmwareItemProps.newVersion)
            stringFormatStringNewVersionFirmwareItemPropsNewVersion = java.lang.String.format(textViewNewVersion.getResources().getString(R.string.new_version), firmwareItemPropsNewVersion);
            // read firmwareItemProps.firmwareName.length() > 0
            firmwareItemPropsFirmwareNameLengthInt0 = (firmwareItemPropsFirmwareName != null ? firmwareItemPropsFirmwareName.length() : 0) > 0;
            // read firmwareItemProps.currentVersion.length() > 0
            firmwareItemPropsCurrentVersionLengthInt0 = (firmwareItemPropsCurrentVersion != null ? firmwareItemPropsCurrentVersion.length() : 0) > 0;

            // currentVersionNotEmpty and currentVersionLengthInt0 test the same condition: both
            // are false for null or an empty string. Bits 0x400 and 0x40 are therefore always set
            // together.
            if((dirtyFlags & 5) != 0) {
                if(firmwareItemPropsCurrentVersionNotEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Bit 0x80, set when the name is null or empty, is what later allows firmwareId to be
            // read as the fallback name.
            if((dirtyFlags & 5) != 0) {
                if(firmwareItemPropsFirmwareNameLengthInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Bit 0x40 gates the format_current_version formatting, so that string is built only
            // when there is a version to show.
            if((dirtyFlags & 5) != 0) {
                if(firmwareItemPropsCurrentVersionLengthInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            firmwareItemPropsCurrentVersionNotEmptyViewVisibleViewGone = firmwareItemPropsCurrentVersionNotEmpty ? View.VISIBLE : View.GONE;
        }
        // read firmwareItemProps.firmwareId, only needed when the name is empty
        java.lang.String firmwareItemPropsFirmwareId = (dirtyFlags & 0x80L) != 0 && firmwareItemProps != null ? firmwareItemProps.firmwareId : null;
        // read String.format(@string/format_current_version, firmwareItemProps.currentVersion)
        java.lang.String stringFormatStringFormatCurrentVersionFirmwareItemPropsCurrentVersion = (dirtyFlags & 0x40L) != 0
                ? java.lang.String.format(textViewCurrentVersion.getResources().getString(R.string.format_current_version), firmwareItemPropsCurrentVersion) : null;

        // Example: with name "" and currentVersion "2.1", bits 0x80 and 0x40 are set. The name
        // view shows firmwareId, and the current version view shows format_current_version filled
        // with "2.1". With currentVersion null it shows no_firmware_available instead.
        long dirtyFlagsFirmwareItemPropsText = dirtyFlags & 5;
        java.lang.String textViewCurrentVersionText = null;
        java.lang.String textViewFirmwareNameText = null;
        if (dirtyFlagsFirmwareItemPropsText != 0) {
            textViewCurrentVersionText = firmwareItemPropsCurrentVersionLengthInt0 ? stringFormatStringFormatCurrentVersionFirmwareItemPropsCurrentVersion : textViewCurrentVersion.getResources().getString(R.string.no_firmware_available);
            textViewFirmwareNameText = firmwareItemPropsFirmwareNameLengthInt0 ? firmwareItemPropsFirmwareName : firmwareItemPropsFirmwareId;
        }
        // Listeners are attached only when bit 0x4 is set, which only invalidateAll does. Later
        // props or view-model changes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonDelete.setOnClickListener(mCallback27);
            this.buttonDownload.setOnClickListener(mCallback26);
        }
        // All six view values are written together, so any props change rewrites every text and
        // visibility even if only one field differs.
        if (dirtyFlagsFirmwareItemPropsText != 0) {
            this.buttonDelete.setVisibility(firmwareItemPropsCurrentVersionNotEmptyViewVisibleViewGone);
            this.buttonDownload.setVisibility(firmwareItemPropsNeedToDownloadViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCurrentVersion, textViewCurrentVersionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFirmwareDesc, firmwareItemPropsFirmwareDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFirmwareName, textViewFirmwareNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNewVersion, stringFormatStringNewVersionFirmwareItemPropsNewVersion);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.welmevik.pro.representation.firmware.firmwarelist.viewmodel.IFirmwareListViewModel viewModel = mViewModel;
        // firmwareItemProps
        com.welmevik.pro.representation.firmware.FirmwareItemProps firmwareItemProps = mFirmwareItemProps;



        // Case 1 comes from mCallback26 on the download button and case 2 from mCallback27 on the
        // delete button. With a null view model the click is ignored, while null props are passed
        // through.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.downloadFirmware(firmwareItemProps);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.deleteFirmware(firmwareItemProps);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firmwareItemProps
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !firmwareItemProps.needToDownload
        flag 4 (0x10L): firmwareItemProps.needToDownload
        flag 5 (0x20L): firmwareItemProps.currentVersion is empty
        flag 6 (0x40L): firmwareItemProps.currentVersion is not empty
        flag 7 (0x80L): firmwareItemProps.firmwareName is empty
        flag 8 (0x100L): firmwareItemProps.firmwareName is not empty
        flag 9 (0x200L): TextUtils.isEmpty(firmwareItemProps.currentVersion)
        flag 10 (0x400L): !TextUtils.isEmpty(firmwareItemProps.currentVersion)
    flag mapping end*/
}
