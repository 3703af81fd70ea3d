/*
 * Fills one notification list row from a NotificationItem. setProps stores the item, sets dirty
 * bit 0x1 and requests a rebind, and executeBindings later copies the date, header, description,
 * code and a severity icon into five views. Dirty bits are read and written only under the
 * instance lock. Bit 0x2 comes from invalidateAll, and the mask 0x3 makes either bit refresh every
 * view at once.
 */
package com.welmevik.notifications.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.welmevik.notifications.props.NotificationItem;
import com.welmevik.pro.R;

public final class ItemNotificationBindingImpl extends ItemNotificationBinding {

    // views
    public final TextView mboundView3;
    public final TextView mboundView5;

    public ItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six views, in slots 0 to 5, from the layout tree; because no id
        // table is passed, every slot is found through its view tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private ItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the date view, slot 1 the header and slot 4 the image, and all three are
        // handed to the base class; slot 3 holds the description, slot 5 the code and slot 0 the
        // root layout.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            );
        this.dateTextView.setTag(null);
        this.headerTextView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.notificationItemImage.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set, so the first pass writes the views even if setProps is never
        // called; the row then shows null text and the information icon.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 31 is the only variable this binding accepts; any other id returns false and leaves
        // the state unchanged.
        if (31 == variableId) {
            setProps((NotificationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProps(NotificationItem Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 31 are notified before the rebind is requested, and that rebind
        // later runs executeBindings with bit 0x1 set.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means a setProps that lands after this
            // point sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        NotificationItem Props = mProps;
        String propsEquipName = null;
        String propsHeader = null;
        String propsDate = null;
        String propsDescription = null;
        String propsCode = null;
        int propsSeverity = 0;
        String headerText = null;
        Drawable notificationItemImageDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (Props != null) {
                    propsEquipName = Props.getEquipName();
                    propsDescription = Props.getDescription();
                    propsHeader = Props.getHeader();
                    propsCode = Props.getCode();
                    propsDate = Props.getDate();
                    propsSeverity = Props.getSeverity();
                }
            // every severity other than 1 shows the information icon
            boolean isInformation = propsSeverity != 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(isInformation) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // For example, severity 1 loads ic_alert, while 0, 2 or any other value loads
            // ic_information.
            notificationItemImageDrawable = AppCompatResources.getDrawable(this.notificationItemImage.getContext(),
                    isInformation ? R.drawable.ic_information : R.drawable.ic_alert);

            // header + " - " + equipName
            headerText = ((propsHeader) + (" - ")) + (propsEquipName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dateTextView, propsDate);
            // A header of "Pump stop" with equipment "P7" is shown as "Pump stop - P7"; a null
            // part appears as the text null through Java string concatenation.
            TextViewBindingAdapter.setText(this.headerTextView, headerText);
            TextViewBindingAdapter.setText(this.mboundView3, propsDescription);
            TextViewBindingAdapter.setText(this.mboundView5, propsCode);
            // The icon goes into the background of notificationItemImage rather than its image
            // source.
            ViewBindingAdapter.setBackground(this.notificationItemImage, notificationItemImageDrawable);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
