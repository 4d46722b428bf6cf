/*
 * Searches goods by keyword with method goods.get.list, taking the store id from preferences, and
 * shows the results in a grid. Pressing the keyboard's search action resets the offset and
 * searches; the scroll listener handed this activity can fetch further pages through searchGoods.
 * Tapping a result remembers its position and opens CommodityBaseAdditionDetailsActivity for
 * result. An OK result marks that item selected and restyles its row already on screen.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.PrefsHelper;
import cn.melvono.framework.util.StringUtil;
import cn.melvono.framework.util.ToastUtils;
import cn.melvono.framework.view.ClearEditText;

import com.chanven.commonpulltorefresh.loadmore.GridViewWithHeaderAndFooter;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.SelectableGoodsViewHolder;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.StoreGoodsInfo;

public class CommoditySearchActivity extends BaseActivity implements View.OnClickListener
        , AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
    // 返回按钮
    private ImageView backButton;
    // 搜索输入框
    private ClearEditText searchInput;
    // 搜索列表
    GridViewWithHeaderAndFooter searchGrid;
    int offset = 0;
    int page = 0;
    /**
     * Stays -1 until a result is tapped; onActivityResult reads it to find the item that was
     * opened.
     */
    private int selectedPosition = -1;

    /**
     * Page size is fixed at 20; the keyword is read from the input at call time, and the offset is
     * sent as it stands.
     */
    final void searchGoods() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "goods.get.list");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("size", "20");
        params.addBodyParameter("keyword", searchInput.getText().toString().trim());
        // The store id comes from preferences with an empty default, not from BaseApplication as
        // in ManagementSearchActivity.
        params.addBodyParameter("store_id", PrefsHelper.getInstance(activity).getString("store_id", ""));
        params.addBodyParameter("offset", "" + offset);
        post(params, new CommoditySearchCallback(this));
    }

    @Override
    public void addCommonParams(RequestParams params) {
        super.addCommonParams(params);
        if(BaseApplication.isLoggedIn()) {
            params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());

        }
    }

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_commodity_search);
    }

    @Override
    public void afterInit() {
        super.afterInit();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        backButton = (ImageView) findView(R.id.btnBack);
        searchInput = (ClearEditText) findView(R.id.etSearch);
        searchGrid = (GridViewWithHeaderAndFooter) findView(R.id.searchView);
    }

    @Override
    public void initData() {
        super.initData();
        backButton.setOnClickListener(this);
        searchInput.setOnEditorActionListener(this);
        searchGrid.setOnItemClickListener(this);
        searchGrid.setOnScrollListener(new CommoditySearchScrollListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4098 matches onItemClick; any other code or a result that is not OK changes
        // nothing.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 4098:
                    StoreGoodsInfo goodsInfo = (StoreGoodsInfo) searchGrid.getItemAtPosition(selectedPosition);
                    // Updates the data item so its flag matches; the lines below change the
                    // existing row without redrawing the grid.
                    goodsInfo.setIsSelect(1);
                    // Child views exist only for rows on screen, so the index is relative:
                    // position 12 with first visible position 10 gives child 2.
                    View view = searchGrid.getChildAt(selectedPosition - searchGrid.getFirstVisiblePosition());
                    // A fresh holder is bound to the existing row view just to reach its check
                    // image and content layout.
                    SelectableGoodsViewHolder holder = new SelectableGoodsViewHolder();
                    holder.bindViews(view);
                    holder.checkImage.setImageResource(R.mipmap.ic_store_select);
                    holder.contentLayout.setBackgroundResource(R.drawable.shape_base_addition);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                AppManager.getInstance().finishActivity(activity);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the search action is handled, and true is returned for it whether or not a search
        // ran; other actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!StringUtil.isEmpty(searchInput.getText().toString().trim())) {
                hideSoftInput();
                // A new search starts from offset 0, so results from an earlier keyword are not
                // continued.
                offset = 0;
                searchGoods();
            } else {
                // Empty or all-blank input shows a hint toast instead of searching.
                ToastUtils.show(activity, R.string.search_hint);
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Saved before the page starts, because onActivityResult only has this field to locate the
        // item.
        selectedPosition = position;
        StoreGoodsInfo goodsInfo = (StoreGoodsInfo) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, CommodityBaseAdditionDetailsActivity.class);
        intent.putExtra("object", goodsInfo);
        startActivityForResult(intent, 4098);
    }
}
