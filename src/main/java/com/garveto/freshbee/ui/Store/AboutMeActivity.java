/*
 * A title-bar activity whose initWidgets sets no layout and adds no widgets.
 */
package com.garveto.freshbee.ui.Store;

import com.garveto.freshbee.ui.BaseTitleBarActivity;

public class AboutMeActivity extends BaseTitleBarActivity
{

	@Override
	public void initWidgets()
	{
	}
}
