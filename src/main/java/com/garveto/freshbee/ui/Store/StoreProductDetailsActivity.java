/*
 * Edits an existing store product. initParams reads a StoreGoodsInfo from the "object" extra.
 * afterInit fills the form, takes picUrl and categoryId from that product and loads the category
 * list. Tapping the image opens a bottom dialog. A gallery pick (request 4100) or a photo from
 * openCamera (request 4101) returns to onActivityResult, which sets imagePath, shows the progress
 * bar and starts ProductImageUploadTask; uploadImage posts a file as multipart. The commit button
 * calls updateGoods, which sends the form together with picUrl and categoryId. updateStatus and
 * deleteGoods act on the same goods id.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.ShopCategoryInfo;
import com.garveto.freshbee.info.StoreGoodsInfo;
import com.garveto.freshbee.ui.BaseTitleBarActivity;
import com.garveto.freshbee.util.DialogHelper;
import com.garveto.freshbee.util.ImageLoadHelper;

import java.io.File;
import java.util.ArrayList;

public class StoreProductDetailsActivity extends BaseTitleBarActivity implements OnClickListener {

    /**
     * Local file of the picture to upload: set by openCamera before the camera starts, or from the
     * gallery result.
     */
    String imagePath;
    ImageView productImage;
    /**
     * Made visible whenever an image upload starts.
     */
    LinearLayout progressBar;
    /**
     * Image URL sent as "pic" by updateGoods; it starts as the product's current picture.
     */
    String picUrl;
    private TextView commitButton;
    private EditText nameEdit;
    TextView categoryView;
    private EditText specEdit;
    private EditText purchasePriceEdit;
    private EditText priceEdit;
    private EditText stockEdit;
    /**
     * "0" until afterInit replaces it with the product's own category id.
     */
    String categoryId="0";
    StoreGoodsInfo goods;
    /**
     * Handed as is to the category picker dialog.
     */
    ArrayList<ShopCategoryInfo>categories;

    /**
     * Reads the MediaStore DATA column for the given content uri and returns its value from the
     * first row. The cursor is used without null or empty checks, so the query must return a row.
     */
    private String getPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    private void showGoods(StoreGoodsInfo productInfo){
        ImageLoadHelper.displayImage(productInfo.getPic(),productImage);
        nameEdit.setText(productInfo.getGoods_name());
        // Category text is the parent name, a dash, then the name, so "Fruit" and "Apples" show as
        // "Fruit-Apples"; getCategory() must not be null.
        categoryView.setText(productInfo.getCategory().getPname()+"-"+productInfo.getCategory().getName());
        specEdit.setText(productInfo.getSpec());
        purchasePriceEdit.setText(productInfo.getPurchase_price());
        priceEdit.setText(productInfo.getPrice());
        stockEdit.setText(productInfo.getStock());
    }

    @Override
    public void initParams() {
        super.initParams();
        // afterInit dereferences goods, so the "object" extra is required.
        goods= (StoreGoodsInfo) getIntent().getSerializableExtra("object");
    }

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_store_product_details);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setTitle("商品详情");
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setLeftText("返回");
        titleBar.addAction(new ProductStateAction(this, R.mipmap.ic_more));
        picUrl=goods.getPic();
        // Until another category is picked, updateGoods sends this original category id.
        categoryId=goods.getCategory().getId();
        showGoods(goods);
        // The categories load after the form is filled, so the picker has data only once the
        // response arrives.
        loadCategories();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        productImage= (ImageView) findView(R.id.ivImage);
        nameEdit= (EditText) findView(R.id.tvName);
        categoryView = (TextView) findView(R.id.tvCategory);
        specEdit = (EditText) findView(R.id.tvUnit);
        purchasePriceEdit = (EditText) findView(R.id.tvProductPrice);
        priceEdit = (EditText) findView(R.id.tvPrice);
        stockEdit = (EditText) findView(R.id.tvStock);
        commitButton = (TextView) findView(R.id.btnCommint);
        progressBar= (LinearLayout) findView(R.id.progress_bar);
    }

    @Override
    public void initData() {
        super.initData();
        productImage.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        categoryView.setOnClickListener(this);
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or photos are ignored and leave imagePath unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4100: // 从图库选择图片
                    // The path is resolved once for the log and again for imagePath.
                    LogUtils.logErrorMessage(className, getPathFromUri(data.getData()));
                    imagePath = getPathFromUri(data.getData());
                    progressBar.setVisibility(View.VISIBLE);

                    // imagePath is set before the task starts, so the task works on the chosen
                    // file.
                    new ProductImageUploadTask(this).execute();
                    break;
                case 4101: // 拍照
                    // The result intent is not read here: openCamera already stored imagePath and
                    // passed the same file to the camera as EXTRA_OUTPUT.
                    LogUtils.logErrorMessage(className, imagePath);
                    progressBar.setVisibility(View.VISIBLE);
                    new ProductImageUploadTask(this).execute();
                    break;
                default:

                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivImage:
                // One listener handles the dialog's button clicks and the other handles the chosen
                // image source; both get this activity.
                DialogHelper.showBottomDialog(activity, R.layout.update_avator_pop_layout, new ProductDetailsClickListener(this), new ProductImagePickListener(this));
                break;
            case R.id.btnCommint:
                updateGoods();
                break;
            case R.id.tvCategory:
                // Passes the current categories list, so its contents depend on whether the
                // category request has completed.
                DialogHelper.showCategoryDialog(activity, R.layout.layout_busines_select, categories, new ProductCategoryPickListener
                        (this));
                break;
            default:
                break;
        }
    }

    /**
     * Creates the camera folder under external storage if needed and names the photo after the
     * current clock in milliseconds, so a clock reading of 1234 gives 1234.jpg. Package code
     * outside this class can reach it because it is public.
     */
    public void openCamera() {
        // 调用系统相机
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        String imageDir = Environment
                .getExternalStorageDirectory().getPath()
                + "/.freshbee/image/Camera/";
        File filePath = new File(imageDir);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        String imageFilePath = imageDir + fileName;
        File outFile = new File(imageFilePath);
        // 将File对象转换为Uri并启动照相程序
        imagePath = outFile.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
        startActivityForResult(intent, 4101); // 照相
    }



    /**
     * Sends the file at filePath as the multipart "filedata" part.
     */
    final void uploadImage(String filePath){
        RequestParams params=new RequestParams();
        params.addBodyParameter("method","sgoods.image.upload");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("filedata",new File(filePath));
        // The server response is handled by ProductImageCallBack, which receives this activity.
        post(params,new ProductImageCallBack(this));
    }

    /**
     * The status string is sent as given and also passed to the callback, so the callback knows
     * which status was requested.
     */
    final void updateStatus(String status){
        RequestParams params=new RequestParams();
        params.addBodyParameter("method","sstore.goods.setstatus");
        params.addBodyParameter("user_id",BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("goods_id",goods.getId());
        params.addBodyParameter("status",status);
        post(params,new ProductStateUpdateCallBack(this,status));
    }

    /**
     * Removes the product by the id of the goods passed in at start.
     */
    final void deleteGoods(){
        RequestParams params=new RequestParams();
        params.addBodyParameter("method","sstore.goods.delete");
        params.addBodyParameter("user_id",BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("goods_id",goods.getId());
        post(params,new ProductDeleteCallBack(this));
    }

    /**
     * Sends every field trimmed and as text, with no checks, so an empty field is sent as an empty
     * string; picUrl and categoryId carry whatever was last stored.
     */
    private void updateGoods(){
        RequestParams params=new RequestParams();
        params.addBodyParameter("method","sstore.goods.update");
        params.addBodyParameter("user_id",BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("pic",picUrl);
        params.addBodyParameter("goods_id",goods.getId());
        params.addBodyParameter("goods_name",nameEdit.getText().toString().trim());
        params.addBodyParameter("spec",specEdit.getText().toString().trim());
        params.addBodyParameter("purchase_price",purchasePriceEdit.getText().toString().trim());
        params.addBodyParameter("price",priceEdit.getText().toString().trim());
        params.addBodyParameter("stock",stockEdit.getText().toString().trim());
        params.addBodyParameter("category_id",categoryId);
        post(params,new ProductResultCallBack(this));
    }

    /**
     * The only request in this class that sends no user id.
     */
    private void loadCategories() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "goods.category.all");
        post(params, new ProductCategoryCallBack(this));
    }
}
