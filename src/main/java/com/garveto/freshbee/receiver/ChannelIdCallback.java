/*
 * Request callback that the push receiver hands to the HTTP send when it uploads a channel id.
 * Both handlers are empty, and the receiver kept in the field is never read.
 */
package com.garveto.freshbee.receiver;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

// 上传channelid的回调，不处理返回结果
class ChannelIdCallback extends RequestCallBack<String> {
	final FreshBeePushMessageReceiver receiver;

	ChannelIdCallback(FreshBeePushMessageReceiver freshBeePushMessageReceiver) {
		receiver=freshBeePushMessageReceiver;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}

}
