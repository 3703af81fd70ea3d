/*
 * Abstract binding for a calendar item that exposes the calendar view, the vacation name layout,
 * its input field and the vacation switch, plus two bindable Boolean flags. A subclass implements
 * the setters that push the flags into the views. The getters return the last value given to the
 * setters, which may be null.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class ItemCalendarBinding extends ViewDataBinding {
	/**
	 * A null value is allowed here; the implementation reads null as false when binding.
	 */
	@Bindable
	protected Boolean mIsEnableVacation;
	@Bindable
	protected Boolean mIsNamedVacation;
	public final MaterialCalendarView calendarView;
	public final TextInputLayout vacationNameEditText;
	public final TextInputEditText vacationNameInputEditText;
	public final SwitchMaterial vacationToggleButton;

	public ItemCalendarBinding(
			Object bindingComponent,
			View root,
			int index,
			MaterialCalendarView calendarView,
			TextInputLayout vacationNameEditText,
			TextInputEditText vacationNameInputEditText,
			SwitchMaterial vacationToggleButton,
			TextView vacationToggleLabel
	) {
		// The third argument is the number of observed fields passed to ViewDataBinding, and the
		// subclass passes 0.
		super(bindingComponent, root, index);
		this.calendarView = calendarView;
		this.vacationNameEditText = vacationNameEditText;
		this.vacationNameInputEditText = vacationNameInputEditText;
		this.vacationToggleButton = vacationToggleButton;
	}

	public abstract void setIsEnableVacation(Boolean isEnableVacation);

	public abstract void setIsNamedVacation(Boolean isNamedVacation);

  @Nullable
  public Boolean getIsEnableVacation() {
    return mIsEnableVacation;
  }

  @Nullable
  public Boolean getIsNamedVacation() {
    return mIsNamedVacation;
  }
}
