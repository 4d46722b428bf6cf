/*
 * Builds bottom-anchored picker and option sheets on the one shared Dialog field. Each show method
 * follows the same path: reuse or create the dialog, pin its window to the bottom edge at full
 * width, inflate the layout, wire the cancel and confirm buttons to listener classes, attach a
 * dismiss listener, then show. Every cancel, confirm and dismiss listener ends in dismissDialog,
 * which nulls the field so the next show starts fresh. The confirm listeners read the wheels only
 * after that call, through references they hold.
 */
package com.garveto.freshbee.util;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.WheelItemAdapter;
import com.garveto.freshbee.info.ShopCategoryInfo;
import com.garveto.freshbee.info.SubInfo;
import com.wheel.widget.WheelView;
import com.wheel.widget.OnWheelPairResultListener;
import com.wheel.widget.OnWheelResultListener;
import com.wheel.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

/**
 * Shows bottom-anchored dialogs through one shared static Dialog, so only one is open at a time
 * and each show from the same screen reuses it until it is dismissed.
 */
public class DialogHelper {
	/**
	 * While non-null, a further show call with the context it was made for rebuilds the content of
	 * this same instance; a show from another screen makes a new one. CategoryDismissListener
	 * reads it.
	 */
	static Dialog dialog = null;

	/**
	 * Can be called with nothing open. When reached from an onDismiss callback the dialog has
	 * already stopped showing, so only the field is cleared.
	 */
	public static void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}

	/**
	 * firstOptionListener goes on btnWx and secondOptionListener on btnMon; the layout must
	 * contain btnCancle, btnWx and btnMon.
	 */
	public static void showShelfDialog(Context context, int layoutId, int type,
			OnClickListener firstOptionListener, OnClickListener secondOptionListener) {
		// A themed Dialog wraps the context it was made with, and comparing that base context with
		// the caller's decides reuse. A show from a different screen makes a new Dialog and does
		// not touch the earlier one.
		if (dialog == null || ((ContextWrapper) dialog.getContext()).getBaseContext() != context) {
			dialog = new Dialog(context, R.style.buttomDialogStyle);
		}

		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);

		View decorView = window.getDecorView();
		// Zero decor padding lets the MATCH_PARENT width below reach both screen edges instead of
		// stopping at the window's default inset.
		decorView.setPadding(0, 0, 0, 0);

		// A transparent window background means only the inflated layout's own drawing shows; the
		// wheel dialogs below skip this step.
		window.setBackgroundDrawableResource(R.color.transparent);

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;// 宽度填充屏幕
		lp.height = LayoutParams.WRAP_CONTENT;// 高度自适应屏幕

		// The params object was edited in place; setAttributes is what applies the new size to the
		// window.
		window.setAttributes(lp);

		// Inflating with a null parent drops the root's layout_ sizes, so the window attributes
		// above decide the sheet's size.
		View view = LayoutInflater.from(context).inflate(layoutId, null);
		View cancelView = view.findViewById(R.id.btnCancle);
		cancelView.setOnClickListener(new ShelfCancelListener());

		TextView action = (TextView) view.findViewById(R.id.btnWx);

		// Type 1 gets the first label and every other value gets the second; only btnWx's text
		// changes.
		switch (type) {
		case 1:
			action.setText("下架");
			break;

		default:
			action.setText("上架");
			break;
		}

		view.findViewById(R.id.btnWx).setOnClickListener(firstOptionListener);
		view.findViewById(R.id.btnMon).setOnClickListener(secondOptionListener);

		dialog.setContentView(view);
		// Set on every show, so a reused dialog carries only the latest listener.
		dialog.setOnDismissListener(new ShelfDismissListener());
		dialog.show();
	}

	/**
	 * Same window setup as showShelfDialog, with no label change on btnWx; the layout must contain
	 * btnCancle, btnWx and btnMon.
	 */
	public static void showBottomDialog(Context context, int layoutId, OnClickListener firstOptionListener,
			OnClickListener secondOptionListener) {
		if (dialog == null || ((ContextWrapper) dialog.getContext()).getBaseContext() != context) {
			dialog = new Dialog(context, R.style.buttomDialogStyle);
		}

		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);

		View decorView = window.getDecorView();
		decorView.setPadding(0, 0, 0, 0);

		window.setBackgroundDrawableResource(R.color.transparent);

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;// 宽度填充屏幕
		lp.height = LayoutParams.WRAP_CONTENT;// 高度自适应屏幕

		window.setAttributes(lp);

		View view = LayoutInflater.from(context).inflate(layoutId, null);
		View cancelView = view.findViewById(R.id.btnCancle);
		cancelView.setOnClickListener(new BottomCancelListener());

		view.findViewById(R.id.btnWx).setOnClickListener(firstOptionListener);
		view.findViewById(R.id.btnMon).setOnClickListener(secondOptionListener);

		dialog.setContentView(view);
		dialog.setOnDismissListener(new BottomDismissListener());
		dialog.show();
	}

	/**
	 * Both wheels draw from the same items list and start at index 0; confirming reports the two
	 * strings at the wheels' current positions. The layout must contain openView, closeView,
	 * btnCancel and btnCommint.
	 */
	public static void showTwoWheelDialog(Context context, int layoutId, ArrayList<String> items,
			OnWheelPairResultListener resultCallback) {
		if (dialog == null || ((ContextWrapper) dialog.getContext()).getBaseContext() != context) {
			dialog = new Dialog(context, R.style.buttomDialogStyle);
		}

		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);

		View decorView = window.getDecorView();
		decorView.setPadding(0, 0, 0, 0);

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;// 宽度填充屏幕
		lp.height = LayoutParams.WRAP_CONTENT;// 高度自适应屏幕

		window.setAttributes(lp);

		View view = LayoutInflater.from(context).inflate(layoutId, null);
		WheelView openView = (WheelView) view.findViewById(R.id.openView);
		WheelView closeView = (WheelView) view.findViewById(R.id.closeView);
		View cancelView = view.findViewById(R.id.btnCancel);
		cancelView.setOnClickListener(new TwoWheelCancelListener());
		view.findViewById(R.id.btnCommint).setOnClickListener(
				new TwoWheelConfirmListener(resultCallback, items, openView, closeView));
		// Seven rows are visible at once on each wheel.
		openView.setVisibleItems(7);
		ArrayWheelAdapter<String> firstLevelAdapter = new ArrayWheelAdapter<String>(context, items);
		openView.setViewAdapter(firstLevelAdapter);
		openView.setCurrentItem(0);

		closeView.setVisibleItems(7);
		ArrayWheelAdapter<String> secondLevelAdapter = new ArrayWheelAdapter<String>(context, items);
		closeView.setViewAdapter(secondLevelAdapter);
		closeView.setCurrentItem(0);

		dialog.setContentView(view);
		dialog.setOnDismissListener(new TwoWheelDismissListener());
		dialog.show();
	}

	/**
	 * Single-wheel variant: genders feeds genderView, and confirming reports the string at its
	 * current position.
	 */
	public static void showGenderDialog(Context context, int layoutId, ArrayList<String> genders, OnWheelResultListener resultCallback) {
		if (dialog == null || ((ContextWrapper) dialog.getContext()).getBaseContext() != context) {
			dialog = new Dialog(context, R.style.buttomDialogStyle);
		}

		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);

		View decorView = window.getDecorView();
		decorView.setPadding(0, 0, 0, 0);

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;// 宽度填充屏幕
		lp.height = LayoutParams.WRAP_CONTENT;// 高度自适应屏幕

		window.setAttributes(lp);

		View view = LayoutInflater.from(context).inflate(layoutId, null);
		WheelView wheelView = (WheelView) view.findViewById(R.id.genderView);
		View cancelView = view.findViewById(R.id.btnCancel);
		cancelView.setOnClickListener(new GenderCancelListener());
		view.findViewById(R.id.btnCommint).setOnClickListener(
				new GenderConfirmListener(resultCallback, genders, wheelView));
		wheelView.setVisibleItems(7);
		ArrayWheelAdapter<String> genderAdapter = new ArrayWheelAdapter<String>(context, genders);
		wheelView.setViewAdapter(genderAdapter);
		wheelView.setCurrentItem(0);

		dialog.setContentView(view);
		dialog.setOnDismissListener(new GenderDismissListener());
		dialog.show();
	}

	/**
	 * Two linked wheels: the first lists categoryInfos and the second lists the sub-items of
	 * whichever category is selected. categoryInfos must not be empty, since get(0) seeds the
	 * second wheel.
	 */
	public static void showCategoryDialog(Context context, int layoutId, ArrayList<ShopCategoryInfo> categoryInfos,
			OnWheelPairResultListener resultCallback) {
		if (dialog == null || ((ContextWrapper) dialog.getContext()).getBaseContext() != context) {
			dialog = new Dialog(context, R.style.buttomDialogStyle);
		}

		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);

		View decorView = window.getDecorView();
		decorView.setPadding(0, 0, 0, 0);

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;// 宽度填充屏幕
		lp.height = LayoutParams.WRAP_CONTENT;// 高度自适应屏幕

		window.setAttributes(lp);

		View view = LayoutInflater.from(context).inflate(layoutId, null);
		WheelView openView = (WheelView) view.findViewById(R.id.openView);
		WheelView closeView = (WheelView) view.findViewById(R.id.closeView);
		View cancelView = view.findViewById(R.id.btnCancel);
		cancelView.setOnClickListener(new CategoryCancelListener());
		view.findViewById(R.id.btnCommint).setOnClickListener(
				new CategoryConfirmListener(resultCallback, categoryInfos, openView, closeView));
		openView.setVisibleItems(7);
		WheelItemAdapter<ShopCategoryInfo> firstLevelAdapter = new WheelItemAdapter<ShopCategoryInfo>(context,
				categoryInfos);
		openView.setViewAdapter(firstLevelAdapter);
		openView.setCurrentItem(0);

		closeView.setVisibleItems(7);
		// Seeded from the first category to match openView starting at index 0; later changes come
		// from the cascade listener.
		WheelItemAdapter<SubInfo> secondLevelAdapter = new WheelItemAdapter<SubInfo>(context,
				categoryInfos.get(0).getSub());
		closeView.setViewAdapter(secondLevelAdapter);
		closeView.setCurrentItem(0);

		// From here on, each turn of openView refills closeView with the selected category's
		// sub-items and returns it to index 0.
		openView.addChangingListener(new CascadeWheelListener(closeView, context, categoryInfos, openView));

		dialog.setContentView(view);
		// Unlike the other dismiss listeners, this one clears the field only when the dialog being
		// dismissed is still the shared one.
		dialog.setOnDismissListener(new CategoryDismissListener());
		dialog.show();
	}
}
