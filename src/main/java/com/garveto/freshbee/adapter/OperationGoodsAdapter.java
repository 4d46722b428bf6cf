/*
 * Shows store goods as image tiles, each with a delete button. A tap on that button is sent to the
 * ResultCallback given through setListener, along with the tile's holder and goods record. The
 * images are loaded through ImageLoadHelper from each record's pic value.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;

import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.RemovableImageViewHolder;
import com.garveto.freshbee.info.StoreGoodsInfo;
import com.garveto.freshbee.listener.ResultCallback;
import com.garveto.freshbee.util.ImageLoadHelper;

import java.util.List;

public class OperationGoodsAdapter extends BaseListAdapter<StoreGoodsInfo, RemovableImageViewHolder> {

    /**
     * Package-private so OperationGoodsClickListener can read it. It may be null, because the
     * listener checks for null when the button is tapped.
     */
    ResultCallback<RemovableImageViewHolder, StoreGoodsInfo> listener;

    public OperationGoodsAdapter(Context context, List<StoreGoodsInfo> list) {
        super(context, R.layout.operation_goods_item, list);
    }

    protected void initHolder(int position, View convertView, RemovableImageViewHolder holder) {
        holder.bindViews(convertView);
    }

    protected void bindItem(int position, RemovableImageViewHolder holder, final StoreGoodsInfo object) {
        // Attached on every bind whether or not a callback is set yet, because the null check
        // happens only at tap time.
        holder.deleteButton.setOnClickListener(new OperationGoodsClickListener(this, holder, object));
    }

    public void setListener(ResultCallback<RemovableImageViewHolder, StoreGoodsInfo> listener) {
        this.listener = listener;
    }

    protected void afterBindItem(int position, RemovableImageViewHolder holder, StoreGoodsInfo object) {
    	// ImageLoadHelper loads the image into the view on every bind, including binds of recycled
    	// rows.
    	ImageLoadHelper.displayImage(object.getPic(), holder.image);
    }

    @Override
    protected RemovableImageViewHolder createHolder() {
        return new RemovableImageViewHolder();
    }
}
