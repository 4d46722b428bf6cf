/*
 * Fills record_item rows from RecordInfo entries, showing the time, the price and a status label.
 * afterBindItem maps the status string to a label text and a color.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.StatusPriceViewHolder;
import com.garveto.freshbee.info.RecordInfo;

import java.util.List;

public class RecordAdapter extends BaseListAdapter<RecordInfo, StatusPriceViewHolder> {
	public RecordAdapter(Context context, List<RecordInfo> datas) {
		super(context, R.layout.record_item, datas);
	}

	@Override
	protected void initHolder(int position, View view,
			StatusPriceViewHolder holder) {
		holder.bindViews(view);
	}

	@Override
	protected void bindItem(int position, StatusPriceViewHolder holder,
			RecordInfo item) {
	}

	@Override
	protected void afterBindItem(int position, StatusPriceViewHolder holder,
			RecordInfo item) {
		holder.time.setText(item.getTime());
		holder.price.setText(item.getPrice());
		// Status "0" shows 未处理 in the price text color and status "1" shows 已完成 in the share
		// content color; any other value sets neither the text nor the color here.
		if ("0".equals(item.getStatus())) {
			holder.status.setText("未处理");
			holder.status.setTextColor(getContext().getResources().getColor(R.color.price_text_color));
		} else if ("1".equals(item.getStatus())) {
			holder.status.setText("已完成");
			holder.status.setTextColor(getContext().getResources().getColor(R.color.share_content_text_color));
		}
	}

	@Override
	protected StatusPriceViewHolder createHolder() {
		return new StatusPriceViewHolder();
	}
}
