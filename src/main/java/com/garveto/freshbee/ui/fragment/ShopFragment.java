/*
 * Drives the store shopping screen: a category list, a horizontal strip of sub-categories and a
 * grid of goods, paged 20 at a time. `initData` shows the saved store name and requests the
 * categories for the saved store id. Picking a category fills the strip and loads goods for its
 * first sub-category, and a strip tap loads that sub-category instead. The adapter's `onSuccess`
 * and `onFailure` add or remove one unit of a product and keep the matching `CartGoodInfo` row in
 * the local database in step. `refreshCartCounts` then re-totals each category from those rows.
 * `onResume` recounts from the database and shows the store's hours.
 */
package com.garveto.freshbee.ui.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;
import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.BaseModle;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.ui.fragment.BaseFragment;
import cn.melvono.framework.util.PrefsHelper;
import cn.melvono.framework.view.HorizontalListView;

import com.chanven.commonpulltorefresh.loadmore.GridViewWithHeaderAndFooter;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.SearchGoodsAdapter;
import com.garveto.freshbee.adapter.ShopCategoryAdapter;
import com.garveto.freshbee.adapter.SubCategoryAdapter;
import com.garveto.freshbee.holder.SquareGoodsViewHolder;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.GoodInfo;
import com.garveto.freshbee.info.ShopCategoryInfo;
import com.garveto.freshbee.info.SubInfo;
import com.garveto.freshbee.listener.ResultCallback;
import com.garveto.freshbee.ui.LoginActivity;
import com.garveto.freshbee.ui.MainActivity;
import com.garveto.freshbee.ui.ProductDetailsActivity;
import com.garveto.freshbee.ui.SearchActivity;
import com.garveto.freshbee.ui.StoreSwitchLocationActivity;
import com.garveto.freshbee.util.CartFlyAnimator;

import java.util.List;

public class ShopFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, ResultCallback {

    /**
     * Sub-category id sent by `loadGoods`. It is set either to the first sub-category by
     * `selectCategory` or to the tapped one in `onItemClick`.
     */
    private String categoryId;
    private TextView storeNameText;
    private ImageView searchButton;
    private HorizontalListView classificationList;
    GridViewWithHeaderAndFooter productGrid;
    ListView categoryList;
    private TextView timeText;
    View footerView;
    /**
     * Holds the last stock notice shown by `onSuccess`; each new notice replaces it.
     */
    private AlertDialog confirmDialog;
    /**
     * Paging state, package-private for the helper classes given this fragment. `offset` is reset
     * to 0 each time `categoryId` changes, so a new category starts from its first page.
     */
    int offset = 0;
    int totalCount = 0;

    /**
     * Sets each category's badge to the sum of num over the cart rows whose pid equals the
     * category id. For example, rows with num "2" and "3" give 5. Each num has to be decimal text,
     * as `Integer.valueOf` throws otherwise.
     */
    final void refreshCartCounts() {
        ShopCategoryAdapter adapter = (ShopCategoryAdapter) categoryList
                .getAdapter();
        DbUtils db = ((BaseActivity) activity).getDbUtils();
        for (int i = 0; i < adapter.getCount(); i++) {
            ShopCategoryInfo category = (ShopCategoryInfo) adapter
                    .getItem(i);
            List<CartGoodInfo> products = null;
            try {
                products = db.findAll(Selector.from(
                        CartGoodInfo.class).where("pid", "=",
                        category.getId()));
            } catch (DbException e) {
                e.printStackTrace();
            }
            // A failed query leaves products null, and that case and a logged-out user both give
            // 0, so badges only count while logged in.
            if (products != null && BaseApplication.isLoggedIn()) {
                int count = 0;
                for (int j = 0; j < products.size(); j++) {
                    int num = Integer.valueOf(products.get(j).getNum());
                    count += num;
                }
                category.setNum(count);
            } else {
                category.setNum(0);
            }
        }
        db.close();
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads every cart row once, then after `adapter.clearCounts()` gives each product in the grid
     * the num of the cart row with the same good id. The result is n products times m rows
     * comparisons, and no counts are set while logged out or when the query fails.
     */
    final void refreshProductCounts() {
        DbUtils db = ((BaseActivity) activity).getDbUtils();
        List<CartGoodInfo> carts = null;
        try {
            carts = db.findAll(CartGoodInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        db.close();
        SearchGoodsAdapter adapter = (SearchGoodsAdapter) productGrid
                .getOriginalAdapter();
        adapter.clearCounts();
        for (int i = 0; i < adapter.getCount(); i++) {
            GoodInfo product = (GoodInfo) adapter.getItem(i);
            if (carts != null && BaseApplication.isLoggedIn()) {
                for (int j = 0; j < carts.size(); j++) {
                    CartGoodInfo cartGood = carts.get(j);
                    if (cartGood.getGood_id().equals(product.getId())) {
                        product.setNum(Integer.valueOf(cartGood.getNum()));
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        db.close();
        adapter.notifyDataSetChanged();
    }

    /**
     * The store id comes from preferences, and `ShopCategoryCallback` receives the category list.
     */
    private void loadCategories() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "store.category.list");
        params.addBodyParameter("store_id", PrefsHelper
                .getInstance(activity).getString("store_id", ""));
        post(params, new ShopCategoryCallback(this));
    }

    /**
     * Requests one page of 20 goods for the current `categoryId` starting at `offset`. The id is
     * also logged under the base class's `className`, and `ShopGoodsCallback` gets the reply.
     */
    final void loadGoods() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "store.category.goods");
        params.addBodyParameter("store_id", PrefsHelper
                .getInstance(activity).getString("store_id", ""));
        params.addBodyParameter("category_id", categoryId);
        params.addBodyParameter("size", "20");
        params.addBodyParameter("offset", offset + "");
        LogUtils.logError(className, categoryId);
        post(params, new ShopGoodsCallback(this));
    }

    /**
     * Shows the chosen category's sub-categories in the strip and loads the first one from offset
     * 0. This needs at least one sub-category, because `get(0)` throws on an empty list.
     */
    void selectCategory(int position) {
        ShopCategoryInfo category = (ShopCategoryInfo) ((ShopCategoryAdapter) categoryList
                .getAdapter()).getItem(position);
        SubCategoryAdapter adapter = new SubCategoryAdapter(activity,
                category.getSub());
        classificationList.setAdapter(adapter);
        categoryId = category.getSub().get(0).getId();
        offset = 0;
        loadGoods();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        super.initViews();
        storeNameText.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        categoryList.setOnItemClickListener(this);
        classificationList.setOnItemClickListener(this);
        productGrid.setOnItemClickListener(this);
        footerView.setOnClickListener(new ShopSuggestClickListener(this));
        productGrid.addFooterView(footerView, null, false);
        productGrid
                .setOnScrollListener(new ShopScrollListener(this));
    }

    @Override
    public void initData() {
        super.initData();
        storeNameText.setText(PrefsHelper.getInstance(activity)
                .getString("store_name", ""));
        loadCategories();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        storeNameText = (TextView) findView(R.id.tvStoreName);
        searchButton = (ImageView) findView(R.id.btnSearch);
        classificationList = (HorizontalListView) findView(R.id.classificationView);
        productGrid = (GridViewWithHeaderAndFooter) findView(R.id.productView);
        categoryList = (ListView) findView(R.id.categoryView);
        timeText = (TextView) findView(R.id.tvTime);
        // Inflated with no parent here and attached to the grid in `initViews`, so `initWidgets`
        // must run before `initViews`.
        footerView = View.inflate(activity,
                R.layout.layout_shop_foot, null);
    }

    @Override
    public void onSuccess(ViewHelper viewHelper, BaseModle baseModle) {
        SquareGoodsViewHolder holder = (SquareGoodsViewHolder) viewHelper;
        GoodInfo product = (GoodInfo) baseModle;
        Intent intent;
        if (!BaseApplication.isLoggedIn()) {
            intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        } else if ("0".equals(product.getStock())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("当前产品已售罄");
            builder.setCancelable(true);
            confirmDialog = builder.show();
        } else if (product.getNum() == Integer.valueOf(product.getStock())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("库存不够了");
            builder.setCancelable(true);
            confirmDialog = builder.show();
        } else {
            // The holder switches from price to count and remove button. The item flies toward the
            // cart badge of the host, which has to be a `MainActivity`, and `ShopNoteAddListener`
            // is set as the animator's callback.
            product.setNum(product.getNum() + 1);
            holder.num.setText(String.valueOf(product.getNum()));
            holder.num.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.GONE);
            CartFlyAnimator.startFly(activity,
                    holder.addButton,
                    ((MainActivity) activity).getCartNoteView());
            CartFlyAnimator
                    .setCallback(new ShopNoteAddListener(this));
            // 保存商品到数据库
            DbUtils db = ((BaseActivity) activity).getDbUtils();
            CartGoodInfo cartGood = null;
            try {
                cartGood = db.findFirst(Selector.from(
                        CartGoodInfo.class).where("good_id", "=",
                        product.getId()));
            } catch (DbException e) {
                e.printStackTrace();
            }
            if (cartGood == null) {
                cartGood = new CartGoodInfo();
                cartGood.setNum(String.valueOf(product.getNum()));
                cartGood.setGood_id(product.getId());
                cartGood.setGoods_name(product.getGoods_name());
                cartGood.setPic(product.getPic());
                // The row's pid is what `refreshCartCounts` matches against a category id, so it
                // has to hold the product category's pid.
                cartGood.setPid(product.getCategory()
                        .getPid());
                cartGood.setPrice(product.getPrice());
                cartGood.setStock(product.getStock());
                cartGood.setSpec(product.getSpec());
                try {
                    db.save(cartGood);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            } else {
                cartGood.setNum(String.valueOf(product.getNum()));
                try {
                    db.update(cartGood);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
            db.close();
            // Runs after `db` is closed, since `refreshCartCounts` opens its own handle, re-totals
            // every category badge and redraws the list.
            refreshCartCounts();
        }
    }

    /**
     * Remove-one handler: decrements the count, broadcasts "del", and writes the new num. At 0 or
     * below, the row is deleted and the holder goes back to showing the price. A missing or
     * unreadable cart row leaves the table unchanged.
     */
    @Override
    public void onFailure(ViewHelper viewHelper, BaseModle baseModle) {
        SquareGoodsViewHolder holder = (SquareGoodsViewHolder) viewHelper;
        GoodInfo goods = (GoodInfo) baseModle;
        goods.setNum(goods.getNum() - 1);
        holder.num.setText(String.valueOf(goods.getNum()));
        // 更新货架商品
        Intent intent = new Intent();
        intent.setAction("action_shop_note");
        intent.putExtra("note_type", "del");
        activity.sendBroadcast(intent);
        // 保存商品
        DbUtils db = ((BaseActivity) activity).getDbUtils();
        CartGoodInfo cartGood = null;
        try {
            cartGood = db.findFirst(Selector.from(CartGoodInfo.class)
                    .where("good_id", "=", goods.getId()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The row is written with the new num first. At 0 or below, the same row is then deleted
        // in the next block.
        if (cartGood != null) {
            cartGood.setNum(String.valueOf(goods.getNum()));
            try {
                db.update(cartGood);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        if (goods.getNum() <= 0) {
            try {
                if (cartGood != null) {
                    db.delete(cartGood);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
            holder.num.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.price.setVisibility(View.VISIBLE);
        }
        db.close();
        refreshCartCounts();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop, container, false);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btnSearch:
                intent = new Intent(activity, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tvStoreName:
                intent = new Intent(activity,
                        StoreSwitchLocationActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent;
        switch (parent.getId()) {
            case R.id.productView:
                GoodInfo product = (GoodInfo) parent
                        .getItemAtPosition(position);
                intent = new Intent(activity,
                        ProductDetailsActivity.class);
                intent.putExtra("object", product);
                startActivity(intent);
                break;
            case R.id.categoryView:
                ((ShopCategoryAdapter) categoryList.getAdapter())
                        .setSelectedPosition(position);
                selectCategory(position);
                break;
            case R.id.classificationView:
                SubCategoryAdapter adapter = (SubCategoryAdapter) classificationList
                        .getAdapter();
                adapter.setSelectedPosition(position);
                SubInfo sub = (SubInfo) adapter.getItem(position);
                categoryId = sub.getId();
                offset = 0;
                loadGoods();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (categoryList.getAdapter() != null) {
            refreshCartCounts();
        }
        if (productGrid.getAdapter() != null) {
            refreshProductCounts();
        }
        if (BaseApplication.getStoreInfo() != null) {
            // Store hours show only when `BaseApplication` holds store info, as open time and
            // close time joined by a dash inside the `shop_time` string.
            timeText.setText(getString(R.string.shop_time,
                    BaseApplication.getStoreInfo().getOpen_time() + "—"
                            + BaseApplication.getStoreInfo().getClose_at()));
        }
    }

}
