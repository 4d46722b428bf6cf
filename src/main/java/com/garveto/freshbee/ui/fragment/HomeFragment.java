/*
 * Builds the store home screen: a banner carousel, a notice line, four fixed shortcut entries, a
 * theme grid, and recommended and hot product lists. initData issues four server requests, each
 * with the store id saved in preferences, and hands the responses to dedicated callback classes
 * constructed with this fragment. Plus and minus taps on product rows arrive through the
 * ResultCallback methods, which keep each product's displayed count and its row in the local cart
 * table in step. On resume the recommended and hot lists are re-synced from the cart table so
 * counts changed elsewhere appear here. Tapping the store name moves to location switching, with a
 * warning first when the cart is not empty.
 */
package com.garveto.freshbee.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;
import cn.melvono.framework.modle.BaseModle;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.ui.fragment.BaseFragment;
import cn.melvono.framework.util.PrefsHelper;
import cn.melvono.framework.util.ScreenUtil;
import cn.melvono.framework.view.FullGridView;
import cn.melvono.framework.view.FullListView;

import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.BannerAdapter;
import com.garveto.freshbee.adapter.CategoryTypeAdapter;
import com.garveto.freshbee.adapter.GoodAdapter;
import com.garveto.freshbee.holder.SoldGoodsViewHolder;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.BannerInfo;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.CategoryInfo;
import com.garveto.freshbee.info.CategoryTypeInfo;
import com.garveto.freshbee.info.GoodInfo;
import com.garveto.freshbee.listener.ResultCallback;
import com.garveto.freshbee.ui.AlwaysBuyActivity;
import com.garveto.freshbee.ui.AnnouncementActivity;
import com.garveto.freshbee.ui.CommoditySuggestionActivity;
import com.garveto.freshbee.ui.LoginActivity;
import com.garveto.freshbee.ui.MainActivity;
import com.garveto.freshbee.ui.ProductDetailsActivity;
import com.garveto.freshbee.ui.SearchActivity;
import com.garveto.freshbee.ui.StoreEvaluationActivity;
import com.garveto.freshbee.ui.StoreSwitchLocationActivity;
import com.garveto.freshbee.util.CartFlyAnimator;
import com.garveto.freshbee.view.PtrFrameUIHandler;
import com.garveto.freshbee.view.ViewFlow;
import com.garveto.freshbee.view.ViewFlowCircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback {

    /**
     * Several fields, such as this one, are package-private, so classes in this package, like the
     * callbacks built with this fragment, can reach them.
     */
    ViewFlow bannerFlow;
    private ViewFlowCircleIndicator bannerIndicator;
    private LinearLayout indicatorLayout;
    private TextView storeNameView;
    private ImageView searchButton;
    TextView announcementView;

    PtrFrameLayout refreshLayout;
    private ScrollView scrollView;

    private FullGridView typeGrid;
    FullGridView categoryGrid;
    FullListView hotList;
    FullListView recommendList;
    private TextView moreButton;

    AlertDialog dialog;

    /**
     * Requires the list's adapter to already be a GoodAdapter. It registers this fragment so the
     * adapter's plus and minus taps reach onSuccess and onFailure.
     */
    void bindAdapterListener(AbsListView listView) {
        ((GoodAdapter) listView.getAdapter()).setListener(this);
    }

    /**
     * Positions follow the order of the four entries built in initData: 0 shop, 1 suggestion, 2
     * evaluation, 3 frequently bought. Suggestion and frequently bought send a logged-out user to
     * login instead, and frequently bought starts for result with code 4096, which
     * onActivityResult handles.
     */
    private void onTypeClick(AdapterView<?> parent, int position) {
        Intent intent;
        switch (position) {
            case 0:
                ((MainActivity) activity).selectTab(1);
                break;
            case 1:
                if (!BaseApplication.isLoggedIn()) {
                    intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(activity, CommoditySuggestionActivity.class);
                    startActivity(intent);
                }
                break;
            case 2:
                intent = new Intent(activity, StoreEvaluationActivity.class);
                startActivity(intent);
                break;
            case 3:
                if (!BaseApplication.isLoggedIn()) {
                    intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(activity, AlwaysBuyActivity.class);
                    startActivityForResult(intent, 4096);
                }
                break;
        }
    }

    private void setupBannerFlow() {
        // The banner height is one third of the screen width, for example 360 px on a 1080 px wide
        // screen, with full width.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth(activity) / 3);
        bannerFlow.setLayoutParams(params);
        bannerFlow.setFlowIndicator(bannerIndicator);
        bannerFlow.setTimeSpan(7000);
        bannerFlow.setSelection(0);
    }

    /**
     * store_id is read from preferences at call time, so the next load after a store switch uses
     * the new store. The same holds for the other load methods.
     */
    final void loadActivities() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "activity.get.list");
        params.addBodyParameter("store_id", PrefsHelper.getInstance(activity).getString("store_id", ""));
        post(params, new HomeBannerCallback(this));
    }

    final void loadNotices() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "store.get.notices");
        params.addBodyParameter("store_id", PrefsHelper.getInstance(activity).getString("store_id", ""));
        post(params, new HomeNoticesCallback(this));
    }

    final void loadStoreIndex() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "store.get.index");
        params.addBodyParameter("store_id", PrefsHelper.getInstance(activity).getString("store_id", ""));
        post(params, new HomeCommodityCallback(this));
    }

    /**
     * Clears every displayed count, then sets each product whose id matches a cart row's good_id
     * to that row's quantity. For example, a cart row with good_id "17" and num "3" makes product
     * "17" show 3. When logged out, or when the query threw, all counts stay reset.
     */
    final void syncRecommendCounts() {
        DbUtils utils = ((BaseActivity) activity).getDbUtils();
        GoodAdapter adapter = (GoodAdapter) recommendList.getAdapter();
        adapter.resetNumbers();

        List<CartGoodInfo> shopCart = null;
        try {
            shopCart = utils.findAll(CartGoodInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < adapter.getCount(); i++) {
            GoodInfo info = (GoodInfo) adapter.getItem(i);
            if (shopCart != null && BaseApplication.isLoggedIn()) {
                for (int j = 0; j < shopCart.size(); j++) {
                    CartGoodInfo cartInfo = shopCart.get(j);
                    if (cartInfo.getGood_id().equals(info.getId())) {
                        info.setNum(Integer.valueOf(cartInfo.getNum()));
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        utils.close();
        adapter.notifyDataSetChanged();
    }

    /**
     * Same matching as syncRecommendCounts, applied to the hot list's adapter.
     */
    final void syncHotListCounts() {
        DbUtils utils = ((BaseActivity) activity).getDbUtils();
        GoodAdapter adapter = (GoodAdapter) hotList.getAdapter();
        adapter.resetNumbers();
        List<CartGoodInfo> shopCart = null;
        try {
            shopCart = utils.findAll(CartGoodInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            GoodInfo info = (GoodInfo) adapter.getItem(i);
            if (shopCart != null && BaseApplication.isLoggedIn()) {
                for (int j = 0; j < shopCart.size(); j++) {
                    CartGoodInfo cartInfo = shopCart.get(j);
                    if (cartInfo.getGood_id().equals(info.getId())) {
                        info.setNum(Integer.valueOf(cartInfo.getNum()));
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        utils.close();
        adapter.notifyDataSetChanged();
    }

    final void loadThemes() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "store.theme.list");
        params.addBodyParameter("store_id", PrefsHelper.getInstance(activity).getString("store_id", ""));
        post(params, new HomeCategoryCallback(this));
    }

    void showBanners(ViewFlow viewFlow, List<BannerInfo> data) {
        viewFlow.setVisibility(View.VISIBLE);
        indicatorLayout.setVisibility(View.VISIBLE);

        // With two or more banners the carousel scrolls on its own and the dot indicator shows.
        // With exactly one it is put in single-view mode and the indicator is hidden. With none,
        // both the carousel and the indicator are hidden.
        if (data.size() > 0) {
            BannerAdapter adapter = new BannerAdapter(activity, data);
            viewFlow.setAdapter(adapter);
            // The side buffer is set to the number of banners.
            viewFlow.setmSideBuffer(data.size());
            if (data.size() > 1) {
                viewFlow.startAutoFlowTimer();
                indicatorLayout.setVisibility(View.VISIBLE);
            } else {
                viewFlow.setOnlyOneView(true);
                indicatorLayout.setVisibility(View.GONE);
            }
        } else {
            viewFlow.setVisibility(View.GONE);
            indicatorLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        storeNameView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        announcementView.setOnClickListener(this);
        // All four grids and lists share onItemClick, which tells them apart by the parent's view
        // id.
        typeGrid.setOnItemClickListener(this);
        categoryGrid.setOnItemClickListener(this);
        recommendList.setOnItemClickListener(this);
        hotList.setOnItemClickListener(this);
        moreButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        List<CategoryTypeInfo> list = new ArrayList<CategoryTypeInfo>();
        CategoryTypeInfo entity;
        // The order of these four entries must match the position cases in onTypeClick, or taps
        // would open the wrong screen.
        for (int i = 0; i < 4; i++) {
            entity = new CategoryTypeInfo();
            switch (i) {
                case 0:
                    entity.setResId(R.mipmap.icon_mall);
                    entity.setName(getString(R.string.shop));
                    break;
                case 1:
                    entity.setResId(R.mipmap.icon_suggest);
                    entity.setName("我建议");
                    break;
                case 2:
                    entity.setResId(R.mipmap.icon_comment);
                    entity.setName("评价");
                    break;
                case 3:
                    entity.setResId(R.mipmap.icon_buy);
                    entity.setName(getString(R.string.always_buy));
                    break;
            }
            list.add(entity);
        }
        typeGrid.setAdapter(new CategoryTypeAdapter(activity, list));

        // The same header object is both the visible refresh header and a UI handler, so it can
        // follow the pull state. The refresh action itself is delegated to HomeRefreshHandler.
        PtrFrameUIHandler header = new PtrFrameUIHandler(activity);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new HomeRefreshHandler(this));
        storeNameView.setText(PrefsHelper.getInstance(activity).getString("store_name", ""));
        // All four requests are sent one after another without waiting, so their responses can
        // arrive in any order.
        loadActivities();
        loadNotices();
        loadThemes();
        loadStoreIndex();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        // The store name and search button are looked up under rootView through findChildView, and
        // the rest through findView.
        storeNameView = (TextView) findChildView(rootView, R.id.tvStoreName);
        searchButton = (ImageView) findChildView(rootView, R.id.btnSearch);
        announcementView = (TextView) findView(R.id.tvAnnouncement);
        typeGrid = (FullGridView) findView(R.id.typeView);
        categoryGrid = (FullGridView) findView(R.id.categoryView);
        recommendList = (FullListView) findView(R.id.recommendView);
        hotList = (FullListView) findView(R.id.hotView);
        refreshLayout = (PtrFrameLayout) findView(R.id.frameLayout);
        scrollView = (ScrollView) findView(R.id.scrollLayout);

        bannerFlow = (ViewFlow) findView(R.id.viewflow);
        bannerIndicator = (ViewFlowCircleIndicator) findView(R.id.viewflowindic);
        indicatorLayout = (LinearLayout) findView(R.id.indic_lin);
        moreButton = (TextView) findView(R.id.btnMore);
        // Runs last because it uses bannerFlow and bannerIndicator, which are assigned just above.
        setupBannerFlow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Code 4096 is used both for the frequently-bought shortcut and for theme taps. A
                // returned type of 0, which is also the default when the extra is absent, selects
                // tab 2, and 1 selects tab 1. Any other value does nothing.
                if (requestCode == 4096) {
                    int type = data.getIntExtra("type", 0);
                    switch (type) {
                        case 0:
                            ((MainActivity) activity).selectTab(2);
                            break;
                        case 1:
                            ((MainActivity) activity).selectTab(1);
                            break;
                    }
                }
                break;
            case Activity.RESULT_CANCELED:
                break;
        }
    }

    // 增加商品数量
    @Override
    public void onSuccess(ViewHelper helper, BaseModle modle) {
        if (!BaseApplication.isLoggedIn()) {
            // 未登录
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        } else {
            // 已登录
            SoldGoodsViewHolder holder = (SoldGoodsViewHolder) helper;
            GoodInfo info = (GoodInfo) modle;
            // A stock of "0" shows the sold-out message. A count equal to the parsed stock, for
            // example 5 of stock "5", shows the insufficient-stock message. Only otherwise is the
            // count raised.
            if ("0".equals(info.getStock())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("当前产品已售罄");
                builder.setCancelable(true);
                dialog = builder.show();
            } else if (info.getNum() == Integer.valueOf(info.getStock()).intValue()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("库存不够了");
                builder.setCancelable(true);
                dialog = builder.show();
            } else {
                info.setNum(info.getNum() + 1);
                holder.num.setText(String.valueOf(info.getNum()));
                // The count and the minus button are made visible, since onFailure hides them when
                // a count reaches zero.
                holder.num.setVisibility(View.VISIBLE);
                holder.deleteButton.setVisibility(View.VISIBLE);

                CartFlyAnimator.startFly(activity, holder.addButton, ((MainActivity) activity).getCartNoteView());
                CartFlyAnimator.setCallback(new HomeNoteAddListener(this));

                DbUtils utils = ((BaseActivity) activity).getDbUtils();
                CartGoodInfo cartInfo = null;
                try {
                    // Looks up this product's cart row by good_id. If none exists a new row is
                    // saved, with its fields copied from the product and pid taken from the
                    // product's category. Otherwise only the quantity is updated. In both cases
                    // the row's num mirrors the count just shown.
                    cartInfo = utils.findFirst(Selector.from(CartGoodInfo.class).where("good_id", "=", info.getId()));
                } catch (DbException e) {
                    e.printStackTrace();
                }
                if (cartInfo == null) {
                    cartInfo = new CartGoodInfo();
                    cartInfo.setNum(String.valueOf(info.getNum()));
                    cartInfo.setGood_id(info.getId());
                    cartInfo.setGoods_name(info.getGoods_name());
                    cartInfo.setPic(info.getPic());
                    cartInfo.setPid(info.getCategory().getPid());
                    cartInfo.setPrice(info.getPrice());
                    cartInfo.setSpec(info.getSpec());
                    cartInfo.setStock(info.getStock());
                    try {
                        utils.save(cartInfo);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                } else {
                    cartInfo.setNum(String.valueOf(info.getNum()));
                    try {
                        utils.update(cartInfo);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
                utils.close();
            }
        }
    }

    @Override
    public void onFailure(ViewHelper helper, BaseModle modle) {
        SoldGoodsViewHolder holder = (SoldGoodsViewHolder) helper;
        GoodInfo info = (GoodInfo) modle;
        // The displayed count is lowered first, then copied into the cart row if there is one.
        info.setNum(info.getNum() - 1);
        holder.num.setText(String.valueOf(info.getNum()));
        Intent intent = new Intent();
        intent.setAction("action_shop_note");
        intent.putExtra("note_type", "del");
        activity.sendBroadcast(intent);

        DbUtils utils = ((BaseActivity) activity).getDbUtils();
        CartGoodInfo cartInfo = null;
        try {
            cartInfo = utils.findFirst(Selector.from(CartGoodInfo.class).where("good_id", "=", info.getId()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (cartInfo != null) {
            cartInfo.setNum(String.valueOf(info.getNum()));
            try {
                utils.update(cartInfo);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        // When the count reaches zero, the row that was just updated is deleted and the count and
        // minus button are hidden. For example, a count of 1 becomes 0, the row is written with
        // "0", and the row is then removed.
        if (info.getNum() <= 0) {
            try {
                if (cartInfo != null) {
                    utils.delete(cartInfo);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
            holder.num.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }
        utils.close();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btnSearch:
                intent = new Intent(activity, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tvAnnouncement:
                intent.setClass(activity, AnnouncementActivity.class);
                // The announcement screen gets the notice text currently shown, trimmed, as its
                // "object" extra.
                intent.putExtra("object", announcementView.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.btnMore:
                ((MainActivity) activity).selectTab(1);
                break;
            case R.id.tvStoreName:
                DbUtils utils = ((BaseActivity) activity).getDbUtils();
                List<CartGoodInfo> shopCart = null;
                try {
                    shopCart = utils.findAll(CartGoodInfo.class);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                utils.close();
                // If the cart has items, a warning is shown first and the continue choice is
                // handled by HomeLocationSwitchListener. An empty cart, or a failed query that
                // returns null, opens location switching directly.
                if (shopCart != null && shopCart.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("小心，切换小区会清空当前购物车");
                    builder.setPositiveButton("继续", new HomeLocationSwitchListener(this));
                    builder.setNegativeButton("取消", new HomeDialogDismissListener(this));
                    dialog = builder.show();
                } else {
                    intent = new Intent(activity, StoreSwitchLocationActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        switch (parent.getId()) {
            case R.id.typeView:
                onTypeClick(parent, position);
                break;
            case R.id.categoryView:
                CategoryInfo category = (CategoryInfo) parent.getItemAtPosition(position);
                intent = new Intent(activity, AlwaysBuyActivity.class);
                // Opens the frequently-bought screen filtered by the theme, with the same result
                // code as the shortcut, so onActivityResult handles its result the same way.
                intent.putExtra("id", category.getTheme());
                intent.putExtra("title", category.getName());
                startActivityForResult(intent, 4096);
                break;
            case R.id.recommendView:
            case R.id.hotView:
                GoodInfo good = (GoodInfo) parent.getItemAtPosition(position);
                intent = new Intent(activity, ProductDetailsActivity.class);
                // The tapped product object itself is passed to the detail screen as the "object"
                // extra.
                intent.putExtra("object", good);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The sync methods cast and iterate the adapter, so lists whose adapter has not been set
        // yet are skipped.
        if (recommendList.getAdapter() != null) {
            syncRecommendCounts();
        }

        if (hotList.getAdapter() != null) {
            syncHotListCounts();
        }
    }

}
