/*
 * Lists platform announcements with method smember.message.list, 20 per request, paged through a
 * scroll listener handed this activity. Tapping a row remembers its position and opens the
 * announcement detail for result. An OK result marks that message read and hides the unread marker
 * on its row already on screen.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.NoteViewHolder;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.MessageInfo;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

public class PlatformAnnouncementActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener {
	// 公告列表
	ListView announcementList;
	// 请求偏移量
	int offset = 0;
	// 第几页
	int page = 0;
	/**
	 * Stays -1 until a row is tapped, also in a list recreated while the detail page was open,
	 * whose reload shows the read mark. onActivityResult reads it.
	 */
	private int selectedPosition = -1;

	/**
	 * offset is sent as it stands, so callers set it before calling.
	 */
	final void loadAnnouncements() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "smember.message.list");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		params.addBodyParameter("offset", "" + offset);
		params.addBodyParameter("size", "20");
		post(params, new PlatformAnnouncementCallback(this));
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_platform_announcement);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		// Clears the left title text.
		titleBar.setLeftText("");
		titleBar.setActionTextColor(Color.WHITE);
		titleBar.setTitle(R.string.platform_announcement);
		loadAnnouncements();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		announcementList = (ListView) findView(R.id.platformView);
	}

	@Override
	public void initData() {
		super.initData();
		announcementList.setOnItemClickListener(this);
		announcementList.setOnScrollListener(new PlatformAnnouncementScrollListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The -1 check stops the lookup when no row has been tapped in this instance.
		if (RESULT_OK == resultCode && selectedPosition != -1) {
			switch (requestCode) {
				case 4098:
					MessageInfo messageInfo = (MessageInfo) announcementList.getItemAtPosition(selectedPosition);
					// Marks the data item read with "1", so its flag matches the row changed
					// below.
					messageInfo.setIs_read("1");
					// The child index is relative to the first visible row: position 7 with first
					// visible position 5 gives child 2.
					View view = announcementList.getChildAt(selectedPosition - announcementList.getFirstVisiblePosition());
					NoteViewHolder holder = new NoteViewHolder();
					holder.bindViews(view);
					// INVISIBLE rather than GONE keeps the row's layout unchanged.
					holder.noteView.setVisibility(View.INVISIBLE);
					break;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectedPosition = position;
		MessageInfo messageInfo = (MessageInfo) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, PlatformAnnouncementDetailsActivity.class);
		// Only the message id is passed; request code 4098 links the detail's OK result to
		// onActivityResult.
		intent.putExtra("id", messageInfo.getId());
		startActivityForResult(intent, 4098);
	}
}
