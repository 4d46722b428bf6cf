/*
 * Browses the goods catalogue by category. The left list holds the categories from
 * goods.category.all. A horizontal strip holds the chosen category's sub-categories. The grid
 * shows goods.get.list pages of 20 for the sub-category in subCategoryId. Picking a category or
 * sub-category resets offset to 0 and reloads. Tapping a product opens its detail screen for a
 * result, and an OK result marks that product selected in place.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import cn.melvono.framework.view.HorizontalListView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.ClassificationAdapter;
import com.garveto.freshbee.adapter.ShopCategoryHighlightAdapter;
import com.garveto.freshbee.holder.SelectableGoodsViewHolder;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.ShopCategoryInfo;
import com.garveto.freshbee.info.StoreGoodsInfo;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

public class CommodityBaseAdditionActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener
{
	/**
	 * offset is where the next goods page starts. It returns to 0 whenever the filter changes.
	 */
	int offset = 0;
	int pageCount = 0;
	GridView productGrid;
	ListView categoryList;
	private HorizontalListView classificationList;
	private String subCategoryId;
	/**
	 * The grid position of the product last opened for detail, or -1 until one is opened.
	 * onActivityResult reads it to find the product.
	 */
	private int selectedPosition = -1;

	/**
	 * Fills the sub-category strip for the category at position, then reloads goods for that
	 * category. The category's sub list must not be null.
	 */
	void selectSubCategory(int position)
	{
		ShopCategoryHighlightAdapter categoryAdapter = (ShopCategoryHighlightAdapter)categoryList.getAdapter();
		ShopCategoryInfo categoryInfo = categoryAdapter.getItem(position);

		ClassificationAdapter adapter = new ClassificationAdapter(activity, categoryInfo.getSub());
		classificationList.setAdapter(adapter);

		// Defaults to the first sub-category; a category without sub-categories has none, and its
		// request finds no products. offset is reset so the new filter starts at its first page.
		subCategoryId = categoryInfo.getSub().isEmpty() ? null : categoryInfo.getSub().get(0).getId();
		offset = 0;
		loadProducts();
	}

	private void loadCategories()
	{
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "goods.category.all");
		post(params, new ShopCategoryRequestCallBack(this));
	}

	final void loadProducts()
	{
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "goods.get.list");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		// Until a sub-category is chosen, and for a category without any, this concatenation sends
		// the text "null".
		params.addBodyParameter("catid", "" + subCategoryId);
		params.addBodyParameter("size", "20");
		params.addBodyParameter("store_id", BaseApplication.getStoreInfo().getId());
		params.addBodyParameter("offset", "" + offset);
		post(params, new StoreGoodsRequestCallBack(this));
	}

	@Override
	public void initWidgets()
	{
		setContentView(R.layout.activity_commodity_base_addition);
	}

	@Override
	public void afterInit()
	{
		super.afterInit();
		titleBar.setTitle("商品库");
		// Adds a search action with a small search icon to the title bar. Its click listener holds
		// this activity.
		titleBar.addAction(new CommoditySearchClickListener(this, R.mipmap.ic_search_small));

		loadCategories();
	}

	@Override
	public void initListeners()
	{
		super.initListeners();
		classificationList = (HorizontalListView)findView(R.id.classificationView);
		productGrid = (GridView)findView(R.id.productView);
		categoryList = (ListView)findView(R.id.categoryView);
	}

	@Override
	public void initData()
	{
		super.initData();
		categoryList.setOnItemClickListener(this);
		classificationList.setOnItemClickListener(this);
		productGrid.setOnItemClickListener(this);
		// CommodityScrollListener gets this activity, so it can read and change offset and
		// pageCount.
		productGrid.setOnScrollListener(new CommodityScrollListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (RESULT_OK == resultCode)
		{
			switch (requestCode)
			{
				// Marks the product opened from the grid as selected. Its cell is repainted
				// through a holder bound to the existing child view, and the adapter is not
				// notified. The child index assumes the row is still on screen.
				case 0x1002:
					StoreGoodsInfo goodsInfo = (StoreGoodsInfo)productGrid.getItemAtPosition(selectedPosition);
					goodsInfo.setIsSelect(1);
					View cell = productGrid.getChildAt(selectedPosition - productGrid.getFirstVisiblePosition());

					SelectableGoodsViewHolder goodsViewHolder = new SelectableGoodsViewHolder();
					goodsViewHolder.bindViews(cell);
					goodsViewHolder.checkImage.setImageResource(R.mipmap.ic_store_select);
					goodsViewHolder.contentLayout.setBackgroundResource(R.drawable.shape_base_addition);
					break;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		// One listener serves the category list, the sub-category strip and the product grid; the
		// view id decides which branch runs.
		switch (adapterView.getId())
		{
			case R.id.categoryView:
				ShopCategoryHighlightAdapter highlightAdapter = (ShopCategoryHighlightAdapter)categoryList.getAdapter();
				highlightAdapter.setSelectedPosition(position);
				selectSubCategory(position);
				break;

			case R.id.classificationView:
				ClassificationAdapter subAdapter = (ClassificationAdapter)classificationList.getAdapter();
				subAdapter.setSelectedPosition(position);
				subCategoryId = subAdapter.getItem(position).getId();
				offset = 0;
				loadProducts();
				break;

			case R.id.productView:
				// The position is saved before the detail screen opens, so the 0x1002 result can
				// find the same product.
				selectedPosition = position;
				StoreGoodsInfo product = (StoreGoodsInfo)adapterView.getItemAtPosition(position);
				Intent intent = new Intent(activity, CommodityBaseAdditionDetailsActivity.class);
				intent.putExtra("object", product);
				startActivityForResult(intent, 0x1002);
				break;
		}
	}
}
