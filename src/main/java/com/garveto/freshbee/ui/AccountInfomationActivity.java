/*
 * Lets the logged-in user view and edit their avatar, nickname and gender. initListeners finds the
 * views that initData and afterInit use, so it has to run before both; afterInit then fills those
 * views from BaseApplication's user info. Clicks open a bottom dialog for the avatar,
 * UpdateNickNameActivity for the nickname, or a gender dialog. onActivityResult picks up the
 * nickname change or a gallery or camera image, which ImageLoadTask takes while the progress bar
 * shows. updateGender and uploadPortrait post to the server, and their replies go to their
 * callback classes.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.util.StringUtil;
import cn.melvono.framework.view.RoundedImageView;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.UserInfo;
import com.garveto.freshbee.util.DialogHelper;
import com.garveto.freshbee.util.ImageLoadHelper;

import java.io.File;
import java.util.ArrayList;

public class AccountInfomationActivity extends BaseTitleBarActivity implements View.OnClickListener {

	/**
	 * Set in afterInit from BaseApplication; updateGender and saveUser work on this same object.
	 */
	UserInfo user;
	
	/**
	 * Index 0 holds the man label and index 1 the woman label, in the order the gender dialog
	 * receives them.
	 */
	private ArrayList<String> genderOptions;
	
	/**
	 * Made visible before each ImageLoadTask run; this class never hides it.
	 */
	LinearLayout progressBar;

	/****************************************** 修改个人信息项部分 **************************************/
	/**
	 * 头像Layout
	 */
	private RelativeLayout avatarLayout;
	
	/**
	 * 昵称Layout
	 */
	private RelativeLayout nickNameLayout;
	
	/**
	 * 性别Layout
	 */
	private RelativeLayout genderLayout;
	
	/**
	 * 头像图片
	 */
	RoundedImageView avatarView;
	
	/**
	 * 昵称文本
	 */
	private TextView nameText;
	
	/**
	 * 性别文本
	 */
	private TextView genderText;
	
	/**
	 * 本地获取到的图片路径
	 */
	String imagePath;

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_account_information);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.me);
		titleBar.setTitle(R.string.account_info);
		
		// 性别选择项
		genderOptions = new ArrayList<String>();
		genderOptions.add(getString(R.string.man));
		genderOptions.add(getString(R.string.woman));
		
		user = BaseApplication.getUserInfo();
		
		// 如果自己原先头像存在，加载原先头像
		if (!StringUtil.isEmpty(user.getPortrait())) {
			ImageLoadHelper.displayImageWithPlaceholder(user.getPortrait(),
					avatarView, -1);
		}
		// 加载昵称
		nameText.setText(user.getNickname());
		// 加载性别
		showGender(user.getGender());
	}

	@Override
	public void initListeners() {
		super.initListeners();
		avatarLayout = (RelativeLayout) findView(R.id.btnAvator);
		nickNameLayout = (RelativeLayout) findView(R.id.btnNickName);
		genderLayout = (RelativeLayout) findView(R.id.btnGender);
		avatarView = (RoundedImageView) findView(R.id.ivAvator);
		nameText = (TextView) findView(R.id.tvName);
		genderText = (TextView) findView(R.id.tvGender);
		progressBar = (LinearLayout) findView(R.id.progress_bar);
	}

	@Override
	public void initData() {
		super.initData();
		avatarLayout.setOnClickListener(this);
		nickNameLayout.setOnClickListener(this);
		genderLayout.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker or camera, leaves every field and view
        // untouched.
        if (resultCode == RESULT_OK) {
        	switch (requestCode) {
			case 4098:// 修改昵称返回
				// The new nickname is read from the shared user info, not from data, so the
				// returned intent's contents are ignored.
				nameText.setText(BaseApplication.getUserInfo().getNickname());
				break;
			case 4100:
				/**
				 * 从相册返回的图片
				 */
				LogUtils.logErrorMessage(className, getPathFromUri(data.getData()));
				imagePath = getPathFromUri(data.getData());
				progressBar.setVisibility(View.VISIBLE);
				new ImageLoadTask(this).execute();
				break;
			case 4101:
				/**
				 * 相机返回的图片
				 */
				LogUtils.logErrorMessage(className, imagePath);
				progressBar.setVisibility(View.VISIBLE);
				new ImageLoadTask(this).execute();
				break;
			default:
				break;
			}
        }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnAvator:// 上传头像
			DialogHelper.showBottomDialog(activity, R.layout.update_avator_pop_layout, new AccountInfomationClickListener(this), new AccountAvatarClickListener(this));
			break;
		case R.id.btnNickName:// 修改昵称事件
			startActivityForResult(new Intent(activity,
					UpdateNickNameActivity.class), 4098);
			break;
		case R.id.btnGender:// 修改性别
			DialogHelper.showGenderDialog(activity, R.layout.gender_select_layout, genderOptions, new GenderPickListener(this));
			break;

		default:
			break;
		}
	}
	
	/**
	 * 获取图片真实路径
	 * @param contentUri
	 * @return Image's Path
	 */
	private String getPathFromUri(Uri contentUri) {
		// Queries only the MediaStore DATA column of the given URI and returns its value from the
		// first row.
		String[] proj = { MediaStore.Images.Media.DATA };
		@SuppressWarnings("deprecation")
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(columnIndex);
	}
	
	/**
	 * 打开系统相机，设定图片存储路径
	 */
	public void openCamera(){
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");    
        // Photos go under a dot-prefixed folder on external storage, which is created with any
        // missing parents on first use.
        String dirPath = Environment.getExternalStorageDirectory().getPath() + "/.freshbee/image/Camera/";
        File dir = new File(dirPath);
        if(!dir.exists()){
        	dir.mkdirs();
        }
        // The file name is the current time in milliseconds, so a time of 1234567 gives
        // .../Camera/1234567.jpg and each shot gets a new file.
        String path = dirPath + String.valueOf(System.currentTimeMillis())+ ".jpg";
        File imageFile = new File(path);
        // Stored before launching so that the 4101 branch of onActivityResult knows which file the
        // camera wrote through EXTRA_OUTPUT.
        imagePath = imageFile.getAbsolutePath();
        Uri imageUri = Uri.fromFile(imageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 4101);    		
	}

	/************************************Private Methods******************************************/
	
	/**
	 * 根据性别的代码显示性别
	 * @param gender
	 */
	void showGender(int gender) {
		// Code 1 shows the man label and 2 the woman label; any other code leaves the text as it
		// was.
		if (gender == 1) {
			genderText.setText(getString(R.string.man));
		} else if (gender ==2) {
			genderText.setText(getString(R.string.woman));
		}
	}

	/**
	 * 更新个人的性别
	 * 
	 * @param gender
	 */
	void updateGender(int gender){
		final RequestParams params = new RequestParams();
		params.addBodyParameter("method", "member.set.gender");
		params.addBodyParameter("user_id", user.getUser_id());
		// The code is sent as text, so 2 becomes "2"; GenderUpdateCallBack also receives it as an
		// int.
		params.addBodyParameter("gender", gender + "");
		final RequestCallBack<String> callBack = new GenderUpdateCallBack(this, gender);
		post(params, callBack);	
	}
	
	/**
	 * 上传头像的网络请求代码
	 * @param filePath
	 */
	void uploadPortrait(String filePath) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "member.portrait.upload");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		// The File itself is added as a body parameter, so the request carries the image content
		// rather than a path string.
		params.addBodyParameter("portrait", new File(filePath));
		RequestCallBack<String> callBack = new PortraitUpdateCallBack(this);
		post(params, callBack);
	}
	
	/**
	 * 把信息存入本地数据库
	 */
	final void saveUser() {
		try {
			// A DbException is only printed, so the caller gets no sign of a failed update.
			getDbUtils().update(user);
			getDbUtils().close();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
