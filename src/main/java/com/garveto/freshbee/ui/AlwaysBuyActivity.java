/*
 * Shows a paged list of goods and lets the user add or remove units on each row. The list is
 * either the user's frequently bought items or, when an "id" extra is passed, the goods of one
 * theme. Add and remove taps on a row come back through onSuccess and onFailure. These change the
 * row's count, write it to the local CartGoodInfo table and move the badge by one. On resume, if
 * the user is logged in and the list has rows, counts and badge are rebuilt from that table, so
 * the table is the state shared with other screens. The cart and shop buttons unwind the activity
 * stack to the main screen.
 */
package com.garveto.freshbee.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;
import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.modle.BaseModle;
import cn.melvono.framework.util.PrefsHelper;
import cn.melvono.framework.util.StringUtil;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.GoodAdapter;
import com.garveto.freshbee.holder.SoldGoodsViewHolder;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.GoodInfo;
import com.garveto.freshbee.listener.ResultCallback;
import com.garveto.freshbee.util.CartFlyAnimator;

import java.util.List;

public class AlwaysBuyActivity extends BaseTitleBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback {
    /**
     * Theme id from the "id" extra. When it is empty, afterInit requests hot-buy goods instead of
     * theme goods.
     */
    String themeId;
    private String themeTitle;
    private AlertDialog dialog;
    /**
     * Paging offset sent with each request. Both request methods ask for 20 items starting at this
     * position.
     */
    int offset = 0;
    int totalCount = 0;
    ListView buyListView;
    ImageView cartButton;
    private TextView countText;
    LinearLayout emptyLayout;
    private TextView shopButton;

    @Override
    public void initParams() {
        super.initParams();
        themeId = getIntent().getStringExtra("id");
        themeTitle = getIntent().getStringExtra("title");
    }

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_always_buy);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setLeftText(R.string.back);
        titleBar.setActionTextColor(Color.WHITE);
        // Picks the data source. With no theme id it shows the always-buy title and the hot-buy
        // list; otherwise it shows the passed title and that theme's goods.
        if (StringUtil.isEmpty(themeId)) {
            titleBar.setTitle(R.string.always_buy);
            requestHotBuy();
        } else {
            titleBar.setTitle(themeTitle);
            requestThemeGoods();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        buyListView = (ListView) findView(R.id.buyView);
        cartButton = (ImageView) findView(R.id.btnCart);
        countText = (TextView) findView(R.id.tvCount);
        emptyLayout = (LinearLayout) findView(R.id.emptyLayout);
        shopButton = (TextView) findView(R.id.btnShop);
    }

    @Override
    public void initData() {
        super.initData();
        cartButton.setOnClickListener(this);
        buyListView.setOnItemClickListener(this);
        shopButton.setOnClickListener(this);
        buyListView.setOnScrollListener(new AlwaysBuyScrollListener(AlwaysBuyActivity.this));
    }

    final void requestHotBuy() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "member.hot.buy");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        // store_id falls back to "" when no store has been saved in preferences.
        params.addBodyParameter("store_id", PrefsHelper.getInstance(activity).getString("store_id", ""));
        params.addBodyParameter("offset", "" + offset);
        params.addBodyParameter("size", "20");
        post(params, new AlwaysBuyCallBack(this));
    }

    final void requestThemeGoods() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "goods.theme.list");
        params.addBodyParameter("theme_id", themeId);
        params.addBodyParameter("store_id", PrefsHelper.getInstance(activity).getString("store_id", ""));
        params.addBodyParameter("offset", "" + offset);
        params.addBodyParameter("size", "20");
        post(params, new ThemeGoodsCallBack(this));
    }

    /**
     * Re-syncs each row's count with the cart table. Counts are reset first, then every list item
     * whose id equals a cart row's good_id takes that row's num. Example: items A, B and C with
     * one cart row for B holding num "2" leave B at 2, and A and C at whatever resetNumbers set.
     */
    final void refreshCartState() {
        DbUtils db = getDbUtils();
        GoodAdapter adapter = (GoodAdapter) buyListView.getAdapter();
        // The reset runs before matching, so only items found in the cart get a count set below.
        adapter.resetNumbers();
        List<CartGoodInfo> goods = null;
        // A failed query leaves goods null. In that case no row gets a count, but the list is
        // still redrawn and the cart button shown.
        try {
            goods = db.findAll(CartGoodInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < adapter.getCount(); i++) {
            GoodInfo info = (GoodInfo) adapter.getItem(i);
            // Matching happens only when logged in; otherwise counts stay as the reset left them.
            if (goods != null && BaseApplication.isLoggedIn()) {
                for (int j = 0; j < goods.size(); j++) {
                    CartGoodInfo cartGoodInfo = goods.get(j);
                    if (cartGoodInfo.getGood_id().equals(info.getId())) {
                        info.setNum(Integer.valueOf(cartGoodInfo.getNum()));
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        db.close();
        adapter.notifyDataSetChanged();
        cartButton.setVisibility(View.VISIBLE);
    }

    /**
     * Sums num across all cart rows and writes the total to the badge. Example: rows with num "2"
     * and "3" give a visible "5". An empty cart, a failed query or a logged-out user gives "0",
     * with the badge INVISIBLE but still taking up space.
     */
    final void refreshCartCount() {
        DbUtils db = getDbUtils();
        List<CartGoodInfo> goods = null;
        try {
            goods = db.findAll(CartGoodInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        db.close();

        int count = 0;
        if (goods != null && BaseApplication.isLoggedIn()) {
            for (int j = 0; j < goods.size(); j++) {
                CartGoodInfo cartGoodInfo = goods.get(j);
                // Integer.valueOf throws NumberFormatException if a stored num is not a plain
                // integer.
                count += Integer.valueOf(cartGoodInfo.getNum());
            }
        }

        if (count > 0) {
            countText.setVisibility(View.VISIBLE);
        } else {
            countText.setVisibility(View.INVISIBLE);
        }
        countText.setText("" + count);
    }

    @Override
    public void onSuccess(ViewHelper viewHolder, BaseModle data) {
        SoldGoodsViewHolder holder = (SoldGoodsViewHolder) viewHolder;
        GoodInfo info = (GoodInfo) data;

        if (!BaseApplication.isLoggedIn()) {
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }

        // Stock is a string. "0" means sold out, and a count equal to the parsed stock means
        // nothing more can be added. Example: with stock "5", count 5 shows the low-stock dialog,
        // while count 4 goes on to become 5.
        if ("0".equals(info.getStock())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("当前产品已售罄");
            builder.setCancelable(true);
            dialog = builder.show();
        } else if (info.getNum() == Integer.valueOf(info.getStock())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("库存不够了");
            builder.setCancelable(true);
            dialog = builder.show();
        } else {

            int num = info.getNum() + 1;
            info.setNum(num);
            holder.num.setText(String.valueOf(info.getNum()));
            holder.num.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            CartFlyAnimator.startFly(activity, holder.addButton, countText);
            CartFlyAnimator.setCallback(new ShopNoteBroadcaster(this));

            DbUtils db = getDbUtils();
            CartGoodInfo good = null;
            try {
                // Looks up the cart row by good_id. A query error is treated like no row, so a new
                // row is saved.
                good = db.findFirst(Selector.from(CartGoodInfo.class).where("good_id", "=", info.getId()));
            } catch (DbException e) {
                e.printStackTrace();
            }
            // A new row copies name, picture, category pid, stock, price and spec from the list
            // item. An existing row only has its num overwritten with the new count.
            if (good == null) {
                good = new CartGoodInfo();
                good.setNum(String.valueOf(info.getNum()));
                good.setGood_id(info.getId());
                good.setGoods_name(info.getGoods_name());
                good.setPic(info.getPic());
                // getCategory() must return non-null here or this line throws.
                good.setPid(info.getCategory().getPid());
                good.setStock(info.getStock());
                good.setPrice(info.getPrice());
                good.setSpec(info.getSpec());
                try {
                    db.save(good);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            } else {
                good.setNum(String.valueOf(info.getNum()));
                try {
                    db.update(good);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }

            db.close();
            // Adds one to the badge text instead of re-reading the table.
            updateCartBadge(1);
        }
    }

    /**
     * Adds number to the badge's current text and hides the badge when the result is not positive.
     * Empty text counts as 0. Example: "3" with -1 gives a visible "2", and "1" with -1 gives "0"
     * with the badge GONE.
     */
    private void updateCartBadge(int number) {
        int count = 0;
        if (!StringUtil.isEmpty((countText.getText().toString().trim()))) {
            count = Integer.valueOf(countText.getText().toString().trim());
        }
        count = count + number;
        if (count > 0) {
            countText.setVisibility(View.VISIBLE);
        } else {
            countText.setVisibility(View.GONE);
        }
        countText.setText("" + count);
    }

    @Override
    public void onFailure(ViewHelper viewHolder, BaseModle data) {
        SoldGoodsViewHolder holder = (SoldGoodsViewHolder) viewHolder;
        GoodInfo info = (GoodInfo) data;
        int num = info.getNum() - 1;
        info.setNum(num);
        holder.num.setText(String.valueOf(info.getNum()));
        Intent intent = new Intent();
        intent.setAction("action_shop_note");
        intent.putExtra("note_type", "del");
        activity.sendBroadcast(intent);
        DbUtils db = getDbUtils();
        CartGoodInfo good = null;
        try {
            good = db.findFirst(Selector.from(CartGoodInfo.class).where("good_id", "=", info.getId()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (good != null) {
            good.setNum(String.valueOf(info.getNum()));
            try {
                db.update(good);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        // At a count of 0 or below, the row just updated is deleted and the count and remove
        // controls are hidden. Example: a count of 1 drops to 0, the row is removed and the badge
        // drops by one.
        if (info.getNum() <= 0) {
            try {
                if (good != null) {
                    db.delete(good);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
            holder.num.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }
        db.close();
        updateCartBadge(-1);
    }

    @Override
    public void onClick(View v) {
        // Both buttons finish activities from the top of AppManager's stack until a MainActivity
        // is on top, then store actionType 2 in preferences. The loop ends only when a
        // MainActivity is found.
        switch (v.getId()) {
            case R.id.btnCart:
            case R.id.btnShop: {
                while (true) {
                    Activity activity = AppManager.getInstance().getTopActivity();//获取栈顶的Activity
                    if (activity instanceof MainActivity) {
                        PrefsHelper.getInstance(AlwaysBuyActivity.this.activity).putInt("actionType", 2);
                        break;
                    } else {
                        AppManager.getInstance().finishActivity(activity);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodInfo info = (GoodInfo)parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, ProductDetailsActivity.class);
        intent.putExtra("object", info);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resyncs only when the list already has rows and the user is logged in. Row counts are
        // synced before the badge total is recomputed.
        if (buyListView.getAdapter() != null && buyListView.getAdapter().getCount()>0) {
            if(BaseApplication.isLoggedIn()){
                refreshCartState();
                refreshCartCount();
            }

        }
    }
}
