/*
 * Writes the value chosen in a wheel picker into the confirm-order activity's delivery text view.
 */
package com.garveto.freshbee.ui;

import com.wheel.widget.OnValueSelectedListener;

class AddressPickerListener implements OnValueSelectedListener
{
	final ConfirmOrderActivity activity;

	AddressPickerListener(ConfirmOrderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onValueSelected(String value)
	{
		activity.deliveryText.setText(value);
	}
}
