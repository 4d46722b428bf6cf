/*
 * Supplies BaseListAdapter with a new NameViewHolder per row, binds the holder's views from the
 * row view, and writes the shop name into it.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.NameViewHolder;
import com.garveto.freshbee.info.ShopInfo;

import java.util.List;

/**
 * Lists ShopInfo entries in the city_item layout and shows only each entry's name. Rows carry no
 * selection state.
 */
public class ShopAdapter extends BaseListAdapter<ShopInfo, NameViewHolder>{

	public ShopAdapter(Context context, List<ShopInfo> datas) {
		super(context, R.layout.city_item, datas);
	}

	@Override
	protected void initHolder(int position, View view, NameViewHolder holder) {
		// Looks the row's views up into the holder, so afterBindItem can use holder.name.
		holder.bindViews(view);
	}

	@Override
	protected void bindItem(int position, NameViewHolder holder, ShopInfo item) {
	}

	@Override
	protected void afterBindItem(int position, NameViewHolder holder,
			ShopInfo item) {
		// The name is written here; bindItem stays empty.
		holder.name.setText(item.getName());
	}

	@Override
	protected NameViewHolder createHolder() {
		return new NameViewHolder();
	}
}
