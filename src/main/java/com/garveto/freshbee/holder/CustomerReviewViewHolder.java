/*
 * Binds nine child views of a passed layout into public fields: one RoundedImageView, six
 * TextViews and two RatingBars, all null until bindViews runs.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;
import cn.melvono.framework.view.RoundedImageView;

import com.garveto.freshbee.R;

public class CustomerReviewViewHolder extends ViewHelper {

    public RoundedImageView image;

    public TextView name;

    public TextView time;

    public TextView mobile;

    public RatingBar distributionSpeedBar;

    public RatingBar serviceAttitudeBar;

    public TextView content;

    public TextView distributionSpeed;

    public TextView serviceAttitude;

    @Override
    public void bindViews(View view) {
        // The cast targets the framework's RoundedImageView, so the layout must declare that class
        // or a subclass under ivImage; a plain ImageView would throw here.
        image = (RoundedImageView) findView(view, R.id.ivImage);
        name = (TextView) findView(view, R.id.tvName);
        time = (TextView) findView(view, R.id.tvTime);
        mobile = (TextView) findView(view, R.id.tvMobile);
        content = (TextView) findView(view, R.id.tvContent);

        // The ids dstributionSpeedBar and tvDstributionSpeed are referenced exactly as spelled
        // here, so renaming them in only one place breaks the build.
        distributionSpeedBar = (RatingBar) findView(view, R.id.dstributionSpeedBar);
        serviceAttitudeBar = (RatingBar) findView(view, R.id.serviceAttitudeBar);
        serviceAttitude = (TextView) findView(view, R.id.tvServiceAttitude);
        distributionSpeed = (TextView) findView(view, R.id.tvDstributionSpeed);
    }
}
