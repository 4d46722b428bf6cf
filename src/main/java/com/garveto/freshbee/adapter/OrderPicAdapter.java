/*
 * Shows the pictures of order goods as rows of order_pic_item, each holding only an image.
 * createHolder makes an ImageOnlyViewHolder, initHolder binds it to the row view, and
 * afterBindItem hands the item's picture source to ImageLoadHelper for the holder's image view.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.ImageOnlyViewHolder;
import com.garveto.freshbee.info.OrderGoodsInfo;
import com.garveto.freshbee.util.ImageLoadHelper;

import java.util.List;

public class OrderPicAdapter extends BaseListAdapter<OrderGoodsInfo, ImageOnlyViewHolder> {

	public OrderPicAdapter(Context context, List<OrderGoodsInfo> datas) {
		super(context, R.layout.order_pic_item, datas);
	}

	@Override
	protected void initHolder(int position, View view,
			ImageOnlyViewHolder holder) {
		holder.bindViews(view);
	}

	@Override
	protected void bindItem(int position, ImageOnlyViewHolder holder,
			OrderGoodsInfo item) {

	}

	@Override
	protected void afterBindItem(int position, ImageOnlyViewHolder holder,
			OrderGoodsInfo item) {
		// The image is the only thing set per row, since bindItem does nothing.
		ImageLoadHelper.displayImage(item.getPics(), holder.image);
	}

	@Override
	protected ImageOnlyViewHolder createHolder() {
		return new ImageOnlyViewHolder();
	}

}
