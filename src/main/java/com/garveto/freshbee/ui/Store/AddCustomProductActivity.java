/*
 * A form that creates a store product of the user's own. It takes an image, name, category, unit,
 * two prices and stock, and submits them to sstore.goods.add. A captured or picked image sets
 * imagePath, shows the progress bar and starts ImageCompressTask with this activity. uploadImage
 * sends a file to sgoods.image.upload, and its callback holds this activity. The categories shown
 * in the picker come from the goods.category.all request made in afterInit. The submit sends
 * imageUrl and categoryId as they stand at the moment of the tap.
 */
package com.garveto.freshbee.ui.Store;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.ShopCategoryInfo;
import com.garveto.freshbee.ui.BaseTitleBarActivity;
import com.garveto.freshbee.util.DialogHelper;

import java.io.File;
import java.util.ArrayList;

public class AddCustomProductActivity extends BaseTitleBarActivity implements View.OnClickListener
{
	ImageView productImage;
	LinearLayout progressBar;
	String imagePath, imageUrl;
	private EditText nameInput;
	TextView categoryText;
	private EditText unitInput, productPriceInput, priceInput, stockInput;
	private TextView submitButton;
	ArrayList<ShopCategoryInfo> categories;
	/**
	 * Sent as category_id. It keeps the value "0" until something assigns a picked category.
	 */
	String categoryId = "0";

	/**
	 * Resolves a content Uri to a file path by reading the MediaStore DATA column of the first
	 * row. The query must return a cursor that has at least one row.
	 */
	private String getPathFromUri(Uri uri)
	{
		String[] proj = {MediaStore.Images.Media.DATA};
		Cursor cursor = managedQuery(uri, proj, null, null, null);

		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * Posts the file at originalPath as the body part filedata. CustomProductImageCallback handles
	 * the reply.
	 */
	final void uploadImage(String originalPath)
	{
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "sgoods.image.upload");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		params.addBodyParameter("filedata", new File(originalPath));
		post(params, new CustomProductImageCallback(this));
	}

	/**
	 * Each text input is trimmed before it is sent. imageUrl and categoryId go out unchanged, so
	 * their values at tap time are the ones submitted.
	 */
	private void submitProduct()
	{
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "sstore.goods.add");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		params.addBodyParameter("pic", imageUrl);
		params.addBodyParameter("goods_name", nameInput.getText().toString().trim());
		params.addBodyParameter("spec", unitInput.getText().toString().trim());
		params.addBodyParameter("purchase_price", productPriceInput.getText().toString().trim());
		params.addBodyParameter("price", priceInput.getText().toString().trim());
		params.addBodyParameter("stock", stockInput.getText().toString().trim());
		params.addBodyParameter("category_id", categoryId);
		post(params, new CustomProductSaveCallback(this));
	}

	private void loadCategories()
	{
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "goods.category.all");
		post(params, new ShopCategoryLoadCallback(this));
	}

	@Override
	public void initWidgets()
	{
		setContentView(R.layout.activity_add_custom_product);
	}

	@Override
	public void afterInit()
	{
		super.afterInit();
		titleBar.setTitle("商品详情");
		titleBar.setActionTextColor(Color.WHITE);

		// The categories are requested once, here, after the title bar is set up.
		loadCategories();
	}

	@Override
	public void initListeners()
	{
		super.initListeners();
		// afterInit and initData use these views, so this lookup has to run before them.
		productImage = (ImageView)findView(R.id.ivImage);
		nameInput = (EditText)findView(R.id.tvName);
		categoryText = (TextView)findView(R.id.tvCategory);
		unitInput = (EditText)findView(R.id.tvUnit);
		productPriceInput = (EditText)findView(R.id.tvProductPrice);
		priceInput = (EditText)findView(R.id.tvPrice);
		stockInput = (EditText)findView(R.id.tvStock);
		submitButton = (TextView)findView(R.id.btnCommint);
		progressBar = (LinearLayout)findView(R.id.progress_bar);
	}

	@Override
	public void initData()
	{
		super.initData();
		productImage.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		categoryText.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Any result other than OK is ignored. For a cancelled capture, imagePath still holds the
		// path that takePhoto set.
		if (Activity.RESULT_OK == resultCode)
		{
			switch (requestCode)
			{
				// A picked image comes back as a Uri in data, and that Uri is resolved to a file
				// path before compressing.
				case 0x1004:
					LogUtils.logErrorMessage(className, getPathFromUri(data.getData()));
					imagePath = getPathFromUri(data.getData());
					progressBar.setVisibility(View.VISIBLE);
					new ImageCompressTask(this).execute();
					break;
				// For a camera capture, data is not read. The image is at the imagePath that
				// takePhoto stored before it launched the camera.
				case 0x1005:
					LogUtils.logErrorMessage(className, imagePath);
					progressBar.setVisibility(View.VISIBLE);
					new ImageCompressTask(this).execute();
					break;
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.ivImage:
				// The bottom dialog gets two listeners, both bound to this activity: one for the
				// dialog's actions and one for picking an image.
				DialogHelper.showBottomDialog(activity, R.layout.update_avator_pop_layout, new CustomProductActionListener(this), new PickImageClickListener(this));
				break;

			case R.id.tvCategory:
				DialogHelper.showCategoryDialog(activity, R.layout.layout_busines_select, categories, new CategoryPickListener(this));
				break;

			case R.id.btnCommint:
				submitProduct();
				break;
		}
	}

    public void takePhoto()
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Captures go into a .freshbee/image/Camera folder under external storage. The folder is
        // created on first use.
        String path = Environment.getExternalStorageDirectory().getPath() + "/.freshbee/image/Camera/";
        File file = new File(path);
        if (!file.exists())
        {
            file.mkdirs();
        }

        // The file name is the current time in milliseconds plus .jpg. This gives each capture its
        // own file within one directory.
        String fileName = path + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File out = new File(fileName);
        // The path is recorded before the camera starts, because the 0x1005 result branch reads
        // imagePath and not the returned intent.
        imagePath = out.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
        startActivityForResult(intent, 0x1005);
    }
}
