/*
 * Keeps the suggestion activity's submit button in step with the watched text. The button is
 * selected and clickable only while there is text.
 */
package com.garveto.freshbee.ui;

import android.text.Editable;
import android.text.TextWatcher;

import cn.melvono.framework.util.StringUtil;

class SuggestionTextWatcher implements TextWatcher
{
	final CommoditySuggestionActivity activity;

	SuggestionTextWatcher(CommoditySuggestionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Empty text, as StringUtil.isEmpty judges it, turns both selected and clickable off. Any
		// text turns both on.
		activity.submitButton.setSelected(!StringUtil.isEmpty(s.toString()));
		activity.submitButton.setClickable(!StringUtil.isEmpty(s.toString()));
	}

	@Override
	public void afterTextChanged(Editable s)
	{

	}
}
