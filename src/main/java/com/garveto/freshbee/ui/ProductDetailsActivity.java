/*
 * Shows one product and adds it to the local cart database one unit per tap. initParams reads the
 * product, initWidgets sets the layout and initListeners looks up the views. afterInit fills the
 * views, so it needs the lookups done first. initData wires the add button to addToCart, which
 * checks login and stock, raises the product's num, writes that num into the matching CartGoodInfo
 * row and broadcasts a cart note.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.GoodInfo;
import com.garveto.freshbee.util.ImageLoadHelper;

/**
 * One product (the GoodInfo in the "object" extra) with an add-to-cart button that works like the
 * product lists' add buttons.
 */
public class ProductDetailsActivity extends BaseTitleBarActivity implements View.OnClickListener {

    /**
     * Null until initListeners looks them up. afterInit and addToCart both use them.
     */
    private ImageView productImage;
    private TextView nameView;
    private TextView priceView;
    private TextView specView;
    private TextView stockView;
    private TextView numView;
    private TextView addButton;

    /**
     * Carries the quantity shown in numView. It starts from whatever num the extra held and
     * addToCart raises it in place.
     */
    private GoodInfo goodInfo;

    /**
     * Logged-out users go to login; the stock caps the quantity. The cart row is found by good_id:
     * the first add copies the product into it, later adds only rewrite num.
     */
    private void addToCart() {
        // Nothing is counted or stored for a logged-out user.
        if (!BaseApplication.isLoggedIn()) {
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        // Stock is compared as text here, so only the exact string "0" counts as sold out.
        if ("0".equals(goodInfo.getStock())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("当前产品已售罄");
            builder.setCancelable(true);
            builder.show();
        } else if (goodInfo.getNum() == Integer.valueOf(goodInfo.getStock())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("库存不够了");
            builder.setCancelable(true);
            builder.show();
        } else {
            // The shown count rises before the database write and stays raised even if that write
            // fails below.
            goodInfo.setNum(goodInfo.getNum() + 1);
            numView.setText(String.valueOf(goodInfo.getNum()));

            DbUtils db = getDbUtils();
            CartGoodInfo cartGood = null;
            try {
                // A query error leaves cartGood null, so the product is then handled as new and a
                // fresh row is saved.
                cartGood = db.findFirst(Selector.from(CartGoodInfo.class).where("good_id", "=", goodInfo.getId()));
            } catch (DbException e) {
                e.printStackTrace();
            }
            // A first add copies every product field the cart row keeps, with num stored as a
            // string.
            if (cartGood == null) {
                cartGood = new CartGoodInfo();
                cartGood.setNum(String.valueOf(goodInfo.getNum()));
                cartGood.setGood_id(goodInfo.getId());
                cartGood.setGoods_name(goodInfo.getGoods_name());
                cartGood.setPic(goodInfo.getPic());
                cartGood.setPid(goodInfo.getCategory().getPid());
                cartGood.setPrice(goodInfo.getPrice());
                cartGood.setStock(goodInfo.getStock());
                cartGood.setSpec(goodInfo.getSpec());
                try {
                    db.save(cartGood);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            } else {
                // The row's num is replaced by the screen's count, not added to. A row holding "3"
                // with a screen count going from 0 to 1 ends up as "1".
                cartGood.setNum(String.valueOf(goodInfo.getNum()));
                try {
                    db.update(cartGood);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
            // Reached after either branch even when save or update failed, since those errors are
            // caught above.
            db.close();

            // Same note as the lists send: MainActivity's cart badge goes up by one.
            Intent intent = new Intent();
            // The action and the note_type value must match what the receiving side listens for.
            intent.setAction("action_shop_note");
            intent.putExtra("note_type", "add");
            sendBroadcast(intent);
        }
    }

    @Override
    public void initParams() {
        super.initParams();
        // getSerializableExtra returns null when the extra is missing, and afterInit would then
        // fail on goodInfo.
        goodInfo = (GoodInfo) getIntent().getSerializableExtra("object");
    }

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_product_details);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setTitle(R.string.product_details);
        ImageLoadHelper.displayImage(goodInfo.getPic(), productImage);
        nameView.setText(goodInfo.getGoods_name());
        priceView.setText(getString(R.string.symbol, goodInfo.getPrice()));
        specView.setText(goodInfo.getSpec());
        stockView.setText(getString(R.string.product_stock, goodInfo.getStock()));
        // Shows the starting quantity carried by the extra.
        numView.setText(String.valueOf(goodInfo.getNum()));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The views are looked up here instead of in initWidgets, which only sets the layout.
        productImage = (ImageView) findView(R.id.ivImage);
        nameView = (TextView) findView(R.id.tvName);
        priceView = (TextView) findView(R.id.tvPrice);
        specView = (TextView) findView(R.id.tvSpec);
        stockView = (TextView) findView(R.id.tvStock);
        numView = (TextView) findView(R.id.tvNum);
        addButton = (TextView) findView(R.id.btnAdd);
    }

    @Override
    public void initData() {
        super.initData();
        addButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // btnAdd is the only view given this listener, in initData.
        switch (v.getId()) {
            case R.id.btnAdd:
                addToCart();
                break;
            default:
                break;
        }
    }
}
