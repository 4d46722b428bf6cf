/*
 * Builds the account screen, shows the current user's profile and handles taps on its entries. The
 * base fragment supplies the view, `activity`, `findView` and `post` used here. `initWidgets`
 * binds the fields, `initViews` attaches this fragment as the click listener, and `initData`
 * copies the user held by `BaseApplication` into the header. `onResume` runs `initData` again.
 * `onClick` routes each tap to an activity, a share dialog, a version-check request or a logout.
 * Logout clears the saved user id, the in-memory user, the user and cart tables, broadcasts a
 * clear note, and switches `MainActivity` to tab 0.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.ui.fragment.BaseFragment;
import cn.melvono.framework.util.AppUtils;
import cn.melvono.framework.util.PrefsHelper;
import cn.melvono.framework.util.StringUtil;
import cn.melvono.framework.util.ToastUtils;
import cn.melvono.framework.view.RoundedImageView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.UserInfo;
import com.garveto.freshbee.ui.AccountInfomationActivity;
import com.garveto.freshbee.ui.AddressActivity;
import com.garveto.freshbee.ui.ApplyForShopActivity;
import com.garveto.freshbee.ui.CouponActivity;
import com.garveto.freshbee.ui.FeedBackActivity;
import com.garveto.freshbee.ui.JoinMeActivity;
import com.garveto.freshbee.ui.MainActivity;
import com.garveto.freshbee.ui.OrderActivity;
import com.garveto.freshbee.ui.Store.ShopHomeActivity;
import com.garveto.freshbee.ui.WebActivity;
import com.garveto.freshbee.util.DialogHelper;
import com.garveto.freshbee.util.ImageLoadHelper;

public class MeFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Set in `initWidgets` and null until it has run. `initViews`, `initData` and `onClick` all
	 * read these fields, so `initWidgets` has to run first.
	 */
	private ImageView backgroundImage;
	private RoundedImageView headImage;
	private TextView nameText;
	private TextView mobileText;
	private TextView shopManageButton;
	private TextView shareButton;
	private TextView feedBackButton;
	private TextView checkUpdateButton;
	private TextView applyButton;
	private TextView joinButton;
	private TextView aboutButton;
	private TextView exitButton;
	private RelativeLayout couponLayout;
	private RelativeLayout addressLayout;
	private RelativeLayout orderLayout;

    /**
     * Posts an upgrade query with the app's version name and app id through the base fragment's
     * `post`. `MeLinkCallback`, given this fragment, receives the reply, so nothing in this method
     * reads the result.
     */
    private void checkVersion() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method",
                "tool.version.upgrade");
        params.addBodyParameter("version_num", AppUtils.getVersionName(activity));
        params.addBodyParameter("app_id", AppUtils.getAppId(activity));
        // The token is sent only while a user is set, as initData checks; a tap just after logging
        // out asks without one.
        if (BaseApplication.getUserInfo() != null) {
            params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());
        }
        post(params, new MeLinkCallback(this));
    }

    @Override
	public void initViews() {
		super.initViews();
		shopManageButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		feedBackButton.setOnClickListener(this);
		checkUpdateButton.setOnClickListener(this);
		applyButton.setOnClickListener(this);
		joinButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		orderLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
		backgroundImage.setOnClickListener(this);
	}
	
	@Override
	public void initData() {
		super.initData();
		if (BaseApplication.getUserInfo() != null) {
			// An empty portrait shows the default picture.
			if (!StringUtil.isEmpty(BaseApplication
					.getUserInfo().getPortrait())) {
				ImageLoadHelper.displayImageWithPlaceholder(BaseApplication.getUserInfo()
						.getPortrait(), headImage, -1);
			} else {
				headImage.setImageResource(R.mipmap.default_pic);
			}
			nameText.setText(BaseApplication.getUserInfo().getNickname());
			mobileText.setText(BaseApplication.getUserInfo().getMobile());
			// Type 2 (a store owner) shows the shop-management entry and type 1 hides it. Any
			// other type leaves its visibility as it was.
			if (BaseApplication.getUserInfo().getType() == 2) {
				shopManageButton.setVisibility(View.VISIBLE);
			} else if (BaseApplication.getUserInfo().getType() == 1) {
				shopManageButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void initWidgets() {
		super.initWidgets();
		shopManageButton = (TextView) findView(R.id.btnShopManage);
		shareButton = (TextView) findView(R.id.btnShare);
		feedBackButton = (TextView) findView(R.id.btnFeedBack);
		checkUpdateButton = (TextView) findView(R.id.btnCheckUpdate);
		applyButton = (TextView) findView(R.id.btnAppley);
		joinButton = (TextView) findView(R.id.btnJoin);
		aboutButton = (TextView) findView(R.id.btnAbout);
		exitButton = (TextView) findView(R.id.btnExit);
		couponLayout = (RelativeLayout) findView(R.id.btnCoupon);
		addressLayout = (RelativeLayout) findView(R.id.btnAddress);
		orderLayout = (RelativeLayout) findView(R.id.btnOrder);
		backgroundImage = (ImageView) findView(R.id.backgroundImage);
		headImage = (RoundedImageView) findView(R.id.ivHead);
		nameText = (TextView) findView(R.id.tvName);
		mobileText = (TextView) findView(R.id.tvMobile);
	}
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_me, container, false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		initData();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btnCoupon:
			intent = new Intent(activity, CouponActivity.class);
			startActivity(intent);
			break;
		case R.id.btnOrder:
			intent = new Intent(activity, OrderActivity.class);
			startActivity(intent);
			break;
		case R.id.btnExit:
			// Logout order: the saved user id and the in-memory user are cleared first, then the
			// user and cart tables are dropped. A `DbException` is only printed, so a failed drop
			// still lets the broadcast, tab switch and toast run, and `db` is closed either way.
			PrefsHelper.getInstance(activity).putString("user_id", "");
			BaseApplication.setUserInfo(null);
			DbUtils db = ((BaseActivity) activity).getDbUtils();
			try {
				db.dropTable(UserInfo.class);
				db.dropTable(CartGoodInfo.class);
			} catch (DbException e) {
				e.printStackTrace();
			}
			db.close();
			// 更新店铺购物车
			Intent noteIntent = new Intent();
			noteIntent.setAction("action_shop_note");
			noteIntent.putExtra("note_type", "clear");
			activity.sendBroadcast(noteIntent);
			((MainActivity) activity).selectTab(0);
			ToastUtils.show(activity, "退出成功");
			break;
		case R.id.btnAppley:
			intent = new Intent(activity, ApplyForShopActivity.class);
			startActivity(intent);
			break;
		case R.id.btnShopManage:
			intent = new Intent(activity, ShopHomeActivity.class);
			startActivity(intent);
			break;
		case R.id.btnShare:
			// Shows `share_pop_layout` from the bottom of the screen. Each of the two listeners is
			// given this fragment, and what is shared is decided inside them.
			DialogHelper.showBottomDialog(activity,
					R.layout.share_pop_layout, new MeShareTypeZeroListener(this),
					new MeShareTypeOneListener(this));
			break;
		case R.id.btnFeedBack:
			intent = new Intent(activity, FeedBackActivity.class);
			startActivity(intent);
			break;
		case R.id.btnCheckUpdate:
            checkVersion();
			break;
		case R.id.btnJoin:
			intent = new Intent(activity, JoinMeActivity.class);
			startActivity(intent);
			break;
		case R.id.btnAbout:
			// Opens the about page in `WebActivity`, passing the title from the `about_me` string
			// under "title" and the page address under "web_url".
			intent = new Intent(activity, WebActivity.class);
			intent.putExtra("title", getString(R.string.about_me));
			intent.putExtra("web_url",
					"http://api.shop.example/h5/about");
			startActivity(intent);
			break;
		case R.id.backgroundImage:
			intent = new Intent(activity, AccountInfomationActivity.class);
			startActivity(intent);
			break;
		case R.id.btnAddress:
			intent = new Intent(activity, AddressActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
