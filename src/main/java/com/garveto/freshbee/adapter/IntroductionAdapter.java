/*
 * Shows one full-page image for each Integer in the list and shows the button that leaves the
 * introduction on the final page only. That button's listener saves a flag and moves on to the
 * next screen.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import cn.melvono.framework.util.BitmapUtils;

import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.IntroPageViewHolder;

import java.util.List;

public class IntroductionAdapter extends BaseListAdapter<Integer, IntroPageViewHolder> {

	public IntroductionAdapter(Context context, List<Integer> list) {
        super(context, R.layout.introductory_page_item, list);
    }

    protected void initHolder(int position, View convertView, IntroPageViewHolder holder) {
        holder.bindViews(convertView);
    }

    // Only the last page shows the button that leaves the introduction
    protected void bindItem(int position, IntroPageViewHolder holder, Integer object) {
        // With three pages, only position 2 gives 2 + 1 == 3, so only the third page gets the
        // button and its listener.
        if (position + 1 == getCount()) {
            holder.introButton.setVisibility(View.VISIBLE);
            holder.introButton.setOnClickListener(new IntroFinishClickListener(this));
        } else {
            // Rows are recycled, so every page before the last must hide the button itself, or a
            // reused last-page view would still show it.
            holder.introButton.setVisibility(View.GONE);
        }
    }

    protected void afterBindItem(int position, IntroPageViewHolder holder, Integer object) {
        // The list's int is passed to BitmapUtils.readBitmap on every bind, and the returned
        // bitmap fills the page image.
        holder.image.setImageBitmap(BitmapUtils.readBitmap(getContext(), object.intValue()));
    }

    @Override
    protected IntroPageViewHolder createHolder() {
        return new IntroPageViewHolder();
    }

}
