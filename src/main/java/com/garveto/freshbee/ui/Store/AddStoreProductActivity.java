/*
 * Lets the user choose store goods to add to a recommendation (type 1) or a theme (type 2), both
 * described by the OperationGoodsInfo passed in the intent. The store's goods are loaded from
 * sstore.goods.list in pages of 20, filtered by status and category. Tapping a row flips its
 * isSelect flag and adds it to, or removes it from, a one-row grid of chosen goods. That grid's
 * adapter has this activity as its listener, and onFailure takes a goods object out of the grid.
 * refreshSelectedCount resizes the grid and relabels the submit button after every change.
 * Submitting sends the chosen ids as one bracketed list to the save method for the type.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;
import cn.melvono.framework.modle.BaseModle;
import cn.melvono.framework.util.ToastUtils;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.AddGoodsAdapter;
import com.garveto.freshbee.adapter.OperationGoodsAdapter;
import com.garveto.freshbee.holder.CheckableGoodsViewHolder;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.OperationGoodsInfo;
import com.garveto.freshbee.info.ShopCategoryInfo;
import com.garveto.freshbee.info.StoreGoodsInfo;
import com.garveto.freshbee.listener.ResultCallback;
import com.garveto.freshbee.ui.BaseTitleBarActivity;
import com.garveto.freshbee.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class AddStoreProductActivity extends BaseTitleBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback
{
    TextView statusButton, categoryButton;
    ListView storeList;
    PtrClassicFrameLayout refreshLayout;
    private OperationGoodsInfo operationInfo;
    private List<StoreGoodsInfo> storeGoods;
    AddGoodsAdapter storeAdapter;
    private TextView submitButton;
    private GridView productGrid;
    private HorizontalScrollView scrollLayout;
    ArrayList<ShopCategoryInfo> categories;
    /**
     * Filter and paging state that loadGoods sends. offset is where the next page starts; the
     * filters start at status 0 and category "0".
     */
    int offset = 0;
    int pageCount = 0;
    int status = 0;
    String categoryId = "0";

    /**
     * Posts the chosen ids as goods_id to srecommend.save.goods. SubmitResultCallback handles the
     * reply.
     */
    private void saveRecommendGoods()
    {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "srecommend.save.goods");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("goods_id", selectedGoodsIds());
        post(params, new SubmitResultCallback(this));
    }

    /**
     * Same as the recommend save, but it posts to stheme.save.goods and also sends the theme id
     * from operationInfo.
     */
    private void saveThemeGoods()
    {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "stheme.save.goods");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("goods_id", selectedGoodsIds());
        params.addBodyParameter("theme_id", operationInfo.getThemeId());
        post(params, new SaveResultCallback(this));
    }

    /**
     * Marks selected every loaded row whose id matches a goods object in the intent's cache, so
     * freshly loaded rows show the choices that were carried in. Matching is by id, not by
     * reference. With n cached goods and m rows this makes n×m comparisons. Without a cache it
     * does nothing.
     */
    final void restoreSelection()
    {
        if (operationInfo.getCache() != null)
        {
            for (int i = 0; i < operationInfo.getCache().size(); i++)
            {
                StoreGoodsInfo goods = operationInfo.getCache().get(i);
                for (int j = 0; j < storeAdapter.getCount(); j++)
                {
                    StoreGoodsInfo store = storeAdapter.getItem(j);
                    if (goods.getId().equals(store.getId()))
                    {
                        store.setIsSelect(1);
                        storeAdapter.notifyDataSetChanged();
                    }
                }
            }
            storeAdapter.notifyDataSetChanged();
        }
    }

    private void loadCategories()
    {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "goods.category.all");
        post(params, new CategoryListCallback(this));
    }

    /**
     * Sends the current status, categoryId and offset with page size 20. GoodsListCallback handles
     * the reply.
     */
    final void loadGoods()
    {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "sstore.goods.list");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("store_id", BaseApplication.getStoreInfo().getId());
        params.addBodyParameter("status", "" + status);
        params.addBodyParameter("category_id", "" + categoryId);
        params.addBodyParameter("size", "20");
        params.addBodyParameter("offset", "" + offset);
        post(params, new GoodsListCallback(this));
    }

    @Override
    public void onSuccess(ViewHelper helper, BaseModle data)
    {

    }

    /**
     * Lays the chosen goods out as a single row. The grid gets one column per item and a width of
     * count × px118, so three goods give three columns, three px118 wide, inside the horizontal
     * scroll. The grid must already have an adapter. This is also where the adapter built from the
     * cache in afterInit gets this activity as its listener.
     */
    private void refreshSelectedCount()
    {
        OperationGoodsAdapter gAdapter = (OperationGoodsAdapter)productGrid.getAdapter();
        gAdapter.setListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(gAdapter.getCount() * getResources().getDimension(R.dimen.px118)), ViewGroup.LayoutParams.WRAP_CONTENT);
        productGrid.setLayoutParams(params);
        productGrid.setColumnWidth((int)getResources().getDimension(R.dimen.px118));
        productGrid.setStretchMode(GridView.NO_STRETCH);
        productGrid.setNumColumns(gAdapter.getCount());
        productGrid.setSelector(R.color.transparent);

        // Type 1 gets the recommend wording. Every other type, not only type 2, gets the theme
        // wording.
        if (operationInfo.getType() == 1)
        {
            submitButton.setText(String.format("(%s)件商品加到推荐", gAdapter.getCount()));
        } else
        {
            submitButton.setText(String.format("(%s)件商品加到专题", gAdapter.getCount()));
        }
    }

    /**
     * Joins the grid's goods ids into a bracketed, comma-separated list. Ids 7 and 9 give "[7,9]",
     * an empty grid gives "[]", and a grid with no adapter gives an empty string.
     */
    private String selectedGoodsIds()
    {
        StringBuffer ids = new StringBuffer("");

        OperationGoodsAdapter gAdapter = (OperationGoodsAdapter)productGrid.getAdapter();
        if (null != gAdapter)
        {
            ids.append("[");
            for (int i = 0; i < gAdapter.getCount(); i++)
            {
                StoreGoodsInfo goodsInfo = gAdapter.getItem(i);
                ids.append(goodsInfo.getId());
                if (i < (gAdapter.getCount() - 1))
                    ids.append(",");
            }
            ids.append("]");
        }

        return ids.toString();
    }

    /**
     * Takes a goods object passed in as data out of the chosen set. It clears isSelect on the list
     * row with the same id, repaints that row's check if the row is on screen, then removes the
     * object from the grid and updates the count.
     */
    @Override
    public void onFailure(ViewHelper helper, BaseModle data)
    {
        StoreGoodsInfo goodsInfo = (StoreGoodsInfo)data;
        OperationGoodsAdapter gAdapter = (OperationGoodsAdapter)productGrid.getAdapter();
        List<StoreGoodsInfo> goodsInfos = storeAdapter.getData();

        int deletedPosition = -1;
        for (int i = 0; i < goodsInfos.size(); i++)
        {
            StoreGoodsInfo goodsItem = goodsInfos.get(i);
            if (goodsInfo.getId().equals(goodsItem.getId()))
            {
                goodsItem.setIsSelect(0);
                deletedPosition = i;
                break;
            }
        }

        // If no loaded row matches, deletedPosition stays -1. The first visible position is never
        // below 0, so no repaint happens in that case.
        if (deletedPosition >= storeList.getFirstVisiblePosition() && deletedPosition <= storeList.getLastVisiblePosition())
        {
            // Only visible rows have child views, so the child index is relative to the first
            // visible row. Position 12 with row 10 first visible is child 2.
            View cell = storeList.getChildAt(deletedPosition - storeList.getFirstVisiblePosition());

            CheckableGoodsViewHolder viewHolder = new CheckableGoodsViewHolder();
            viewHolder.bindViews(cell);
            viewHolder.check.setSelected(goodsInfos.get(deletedPosition).getIsSelect() != 0);
        }

        gAdapter.remove(goodsInfo);
        refreshSelectedCount();
    }

    @Override
    public void initParams()
    {
        super.initParams();
        // Every later step reads operationInfo, so the intent must carry an OperationGoodsInfo
        // under the extra "object".
        operationInfo = (OperationGoodsInfo)getIntent().getSerializableExtra("object");
    }

    @Override
    public void initWidgets()
    {
        setContentView(R.layout.activity_add_store_product);
    }

    @Override
    public void afterInit()
    {
        super.afterInit();
        titleBar.setLeftText(operationInfo.getTitleName());
        titleBar.setTitle("添加商品");

        // Goods carried in through the cache fill the chosen grid before any store goods load.
        if (operationInfo.getCache() != null)
        {
            productGrid.setAdapter(new OperationGoodsAdapter(activity, operationInfo.getCache()));
            refreshSelectedCount();
        }

        storeGoods = new ArrayList<>();
        // The list adapter is created here, before the delayed runnable and the load callbacks
        // run; restoreSelection depends on it.
        storeAdapter = new AddGoodsAdapter(activity, storeGoods);
        storeList.setAdapter(storeAdapter);

        // The runnable is posted on the refresh layout and runs 150 ms later.
        refreshLayout.postDelayed(new StoreProductAutoRefreshRunnable(this), 150);

        loadCategories();
    }

    @Override
    public void initListeners()
    {
        super.initListeners();
        statusButton = (TextView)findView(R.id.btnStatus);
        categoryButton = (TextView)findView(R.id.btnCategory);
        storeList = (ListView)findView(R.id.storeView);
        refreshLayout = (PtrClassicFrameLayout)findView(R.id.frameLayout);
        submitButton = (TextView)findView(R.id.btnCommint);
        productGrid = (GridView)findView(R.id.productView);
        scrollLayout = (HorizontalScrollView)findView(R.id.scrollLayout);
    }

    @Override
    public void initData()
    {
        super.initData();
        statusButton.setOnClickListener(this);
        categoryButton.setOnClickListener(this);
        storeList.setOnItemClickListener(this);
        submitButton.setOnClickListener(this);
        refreshLayout.setPtrHandler(new StoreProductRefreshHandler(this));
        refreshLayout.setOnLoadMoreListener(new StoreProductLoadMoreListener(this));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Types other than 1 and 2 send nothing.
            case R.id.btnCommint:
                if (operationInfo.getType() == 1)
                    saveRecommendGoods();
                else if (operationInfo.getType() == 2)
                    saveThemeGoods();
                break;

            case R.id.btnStatus:
                ArrayList<String> status = new ArrayList<>();
                status.add("全部状态");
                status.add("在架上");
                status.add("已下架");
                status.add("售罄");
                DialogHelper.showGenderDialog(activity, R.layout.gender_select_layout, status, new StoreStatusWheelListener(this));
                break;

            case R.id.btnCategory:
                // Until the loadCategories response has filled categories, a tap asks for them
                // again instead of opening the dialog.
                if (categories == null)
                {
                    loadCategories();
                    break;
                }
                // Names are added in category order, so a position in the wheel matches the same
                // index in categories.
                ArrayList<String> categoryStrings = new ArrayList<>();
                for (int i = 0; i < categories.size(); i++)
                {
                    categoryStrings.add(categories.get(i).getName());
                }
                DialogHelper.showGenderDialog(activity, R.layout.gender_select_layout, categoryStrings, new CategorySelectListener(this));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // For type 1 the chosen set is capped at five. getCount counts the grid's items, and is 0
        // before the grid has an adapter. At five, a tap only shows the toast.
        if (operationInfo.getType() == 1 && productGrid.getCount() >= 5)
        {
            ToastUtils.show(activity, "最多可推荐5个");
        } else
        {
            StoreGoodsInfo goodsInfo = (StoreGoodsInfo)adapterView.getItemAtPosition(position);
            OperationGoodsAdapter gAdapter = (OperationGoodsAdapter)productGrid.getAdapter();

            switch (goodsInfo.getIsSelect())
            {
                // An unselected row becomes selected and is added to the grid. On the first
                // selection with no cache, the grid adapter is created here together with its
                // listener.
                case 0:
                    goodsInfo.setIsSelect(1);
                    if (null == gAdapter)
                    {
                        ArrayList<StoreGoodsInfo> goodsInfos = new ArrayList<>();
                        gAdapter = new OperationGoodsAdapter(activity, goodsInfos);
                        gAdapter.setListener(this);
                        productGrid.setAdapter(gAdapter);
                    }
                    gAdapter.add(goodsInfo);

                    break;

                case 1:
                    goodsInfo.setIsSelect(0);
                    // A selected row implies the grid adapter exists, because it was created on
                    // selection or from the cache. The strip may hold another object with the
                    // same id (those that came with the intent), so it is matched by id.
                    for (StoreGoodsInfo chosen : gAdapter.getData())
                    {
                        if (goodsInfo.getId().equals(chosen.getId()))
                        {
                            gAdapter.remove(chosen);
                            break;
                        }
                    }
                    break;
            }
            // The tapped row is on screen, so its child sits at position minus the first visible
            // position.
            View cell = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());

            // The holder is bound to the existing row view, so only that row's check is repainted;
            // the list is not renotified.
            CheckableGoodsViewHolder viewHolder = new CheckableGoodsViewHolder();
            viewHolder.bindViews(cell);
            viewHolder.check.setSelected(goodsInfo.getIsSelect() != 0);
            refreshSelectedCount();
        }
    }
}
