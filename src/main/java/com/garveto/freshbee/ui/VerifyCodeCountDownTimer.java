/*
 * Counts down about 61 seconds in 1-second steps and writes the seconds left into the verify
 * button. When it finishes, it re-enables the button and restores its normal label.
 */
package com.garveto.freshbee.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.garveto.freshbee.R;

class VerifyCodeCountDownTimer extends CountDownTimer {
	final LoginActivity activity;
	private TextView textView;

	public VerifyCodeCountDownTimer(LoginActivity activity, TextView textView) {
		super(61000, 1000);
		this.activity = activity;
		this.textView = textView;
	}

	@Override
	public void onFinish() {
		textView.setEnabled(true);
		textView.setText(activity.getString(R.string.verify_code));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 60999 ms left shows as 60s.
		textView.setText(activity.getString(R.string.verify_code_reget,
				(millisUntilFinished / 1000 + "s")));
	}

}
