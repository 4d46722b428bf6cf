/*
 * Lists store messages as display-only rows with a title, a formatted send time and an unread
 * marker. The marker is hidden once is_read is "1".
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import cn.melvono.framework.util.DateUtils;

import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.NoteViewHolder;
import com.garveto.freshbee.info.MessageInfo;

import java.util.List;

public class StoreMessageAdapter extends BaseListAdapter<MessageInfo, NoteViewHolder> {

	public StoreMessageAdapter(Context context, List<MessageInfo> list) {
        super(context, R.layout.store_message_item, list);
    }

    protected void initHolder(int position, View convertView, NoteViewHolder holder) {
        holder.bindViews(convertView);
    }

    protected void bindItem(int position, NoteViewHolder holder, MessageInfo object) {

    }

    protected void afterBindItem(int position, NoteViewHolder holder, MessageInfo object) {
        holder.name.setText(object.getTitle());
        // The raw send_time is turned into display text by DateUtils.formatTimestamp.
        holder.time.setText(DateUtils.formatTimestamp(object.getSend_time()));

        // Only the exact value "1" counts as read, so null or any other value keeps the marker
        // visible.
        if ("1".equals(object.getIs_read())) {
            // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows line up
            // the same way.
            holder.noteView.setVisibility(View.INVISIBLE);
        } else {
            holder.noteView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected NoteViewHolder createHolder() {
        return new NoteViewHolder();
    }
}
