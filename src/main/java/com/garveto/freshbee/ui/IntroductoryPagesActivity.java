/*
 * Full-screen introduction that shows three bundled images in a ViewFlow through
 * IntroductionAdapter.
 */
package com.garveto.freshbee.ui;

import android.view.WindowManager;

import cn.melvono.framework.ui.BaseActivity;

import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.IntroductionAdapter;
import com.garveto.freshbee.view.ViewFlow;

import java.util.ArrayList;
import java.util.List;

public class IntroductoryPagesActivity extends BaseActivity {

	private ViewFlow viewFlow;

	@Override
	public void initWidgets() {
		// The fullscreen flag is set before setContentView, so the layout is shown without the
		// status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_introduct_pages);
	}

	@Override
	public void afterInit() {
		super.afterInit();

		// Starts at the first page; both ViewFlow settings are applied before the adapter is
		// attached.
		viewFlow.setSelection(0);

		viewFlow.setOnlyOneView(true);

		// The pages appear in list order: one, two, three.
		List<Integer> imgIds = new ArrayList<Integer>();
		imgIds.add(R.mipmap.introductory_page_one);
		imgIds.add(R.mipmap.introductory_page_two);
		imgIds.add(R.mipmap.introductory_page_three);
		IntroductionAdapter adapter = new IntroductionAdapter(activity, imgIds);
		viewFlow.setAdapter(adapter);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		viewFlow = (ViewFlow) findView(R.id.viewflow);
	}

}
