/*
 * Static information screen: initWidgets sets its layout, and afterInit, after the base setup,
 * sets the title bar's left text and title.
 */
package com.garveto.freshbee.ui;

import com.garveto.freshbee.R;

public class AboutMeActivity extends BaseTitleBarActivity {

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_about_me);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.me);
		titleBar.setTitle(R.string.about_me);
	}
}
