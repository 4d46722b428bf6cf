/*
 * Collects an order remark. The title bar gets a confirm action built around this activity, and
 * submitRemarks hands the trimmed text back under the extra "object" with RESULT_OK before closing
 * the screen.
 */
package com.garveto.freshbee.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.util.StringUtil;
import cn.melvono.framework.util.ToastUtils;

import com.garveto.freshbee.R;

/** 添加备注页面 */
public class AddRemarksActivity extends BaseTitleBarActivity {

	/** 备注内容输入区 */
	private EditText remarksInput;

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_add_remarks);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.confirm_order);
		titleBar.setTitle(R.string.add_remarks);
		titleBar.setActionTextColor(Color.WHITE);
		titleBar.addAction(new AddRemarksClickListener(this,
				getString(R.string.confirm)));

	}

	@Override
	public void initListeners() {
		super.initListeners();
		remarksInput = (EditText) findView(R.id.etRemarks);
	}

	/**
	 * <p>按钮事件</>
	 * <p>点击确定按钮会将备注传递回订单确认页面</>
	 */
	final void submitRemarks() {
		String remarks = remarksInput.getText().toString().trim();

		// 检查数据
		if (StringUtil.isEmpty(remarks)) {
			ToastUtils.showToast(activity, "请填写备注");
			return;
		} else {// 将备注传递回订单确认页面
			Intent mIntent = new Intent();
			mIntent.putExtra("object", remarks);
			// The result is set before finishing so that the calling screen receives it.
			setResult(Activity.RESULT_OK, mIntent);
			AppManager.getInstance().finishActivity(activity);

		}
	}

}
