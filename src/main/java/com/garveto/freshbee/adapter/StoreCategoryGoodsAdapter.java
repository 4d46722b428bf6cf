/*
 * Shows store goods in store_category_goods_item rows with image, name and spec, and marks whether
 * each item is selected. The selection state comes from the item itself through getIsSelect, so
 * callers change the items and then refresh the list to update the marks.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.SelectableGoodsViewHolder;
import com.garveto.freshbee.info.StoreGoodsInfo;
import com.garveto.freshbee.util.ImageLoadHelper;

import java.util.List;

public class StoreCategoryGoodsAdapter extends BaseListAdapter<StoreGoodsInfo, SelectableGoodsViewHolder>{

	public StoreCategoryGoodsAdapter(Context context,
			List<StoreGoodsInfo> datas) {
		super(context, R.layout.store_category_goods_item, datas);
	}

	@Override
	protected void initHolder(int position, View view,
			SelectableGoodsViewHolder holder) {
		holder.bindViews(view);
	}

	@Override
	protected void bindItem(int position, SelectableGoodsViewHolder holder,
			StoreGoodsInfo item) {
	}

	@Override
	protected void afterBindItem(int position, SelectableGoodsViewHolder holder,
			StoreGoodsInfo item) {
		ImageLoadHelper.displayImage(item.getPic(), holder.image);
		holder.name.setText(item.getName());
		holder.unit.setText(item.getSpec());
		// Only the value 1 counts as selected; any other value gets the empty check shape and a
		// white content background.
		if (item.getIsSelect() == 1) {
			holder.checkImage.setImageResource(R.mipmap.ic_store_select);
			holder.contentLayout.setBackgroundResource(R.drawable.shape_base_addition);
		} else {
			holder.checkImage.setImageResource(R.drawable.shape_no);
			holder.contentLayout.setBackgroundResource(R.color.white);
		}
	}

	@Override
	protected SelectableGoodsViewHolder createHolder() {
		return new SelectableGoodsViewHolder();
	}
}
