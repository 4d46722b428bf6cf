/*
 * Lists customer reviews of a store by loading each EvaluationStoreInfo into evaluation_store_item
 * through a CustomerReviewViewHolder. The picture is loaded through ImageLoadHelper and the
 * reviewer's text fields are copied as is. Two scores are each shown as a rating bar and as a text
 * label.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;

import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.CustomerReviewViewHolder;
import com.garveto.freshbee.info.EvaluationStoreInfo;
import com.garveto.freshbee.util.ImageLoadHelper;

import java.util.List;

public class EvaluationStoreAdapter extends BaseListAdapter<EvaluationStoreInfo, CustomerReviewViewHolder> {

    public EvaluationStoreAdapter( Context context, List<EvaluationStoreInfo> datas) {
        super(context, R.layout.evaluation_store_item, datas);
    }

    @Override
    protected void bindItem(int position, CustomerReviewViewHolder holder, EvaluationStoreInfo data) {
    }

    @Override
    protected void initHolder(int position, View view, CustomerReviewViewHolder holder) {
        holder.bindViews(view);
    }

    @Override
    protected void afterBindItem(int position, CustomerReviewViewHolder holder, EvaluationStoreInfo data) {
        // The picture location is passed straight from the data to ImageLoadHelper, with the
        // holder's image view as the target.
        ImageLoadHelper.displayImage(data.getPic(),holder.image);
        holder.name.setText(data.getNickname());
        holder.mobile.setText(data.getMobile());
        holder.time.setText(data.getCreate_time());
        holder.content.setText(data.getContent());

        // Each score sets its bar directly, while the matching _str field supplies the label, so a
        // bar and its label come from independent fields.
        holder.distributionSpeedBar.setRating(data.getDy_source());
        holder.distributionSpeed.setText(data.getDy_source_str());
        holder.serviceAttitudeBar.setRating(data.getSv_source());
        holder.serviceAttitude.setText(data.getSv_source_str());
    }

    @Override
    protected CustomerReviewViewHolder createHolder() {
        return new CustomerReviewViewHolder();
    }
}
