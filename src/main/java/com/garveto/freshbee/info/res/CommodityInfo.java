/*
 * Response model holding two lists of GoodInfo items, hot and recommend, on top of whatever
 * BaseResponse carries; setters store each list and getters hand back the same reference.
 */
package com.garveto.freshbee.info.res;

import cn.melvono.framework.modle.BaseResponse;

import com.garveto.freshbee.info.GoodInfo;

import java.util.List;

public class CommodityInfo extends BaseResponse {
	private List<GoodInfo> hot;

	private List<GoodInfo> recommend;

	public List<GoodInfo> getHot() {
		return hot;
	}

	public List<GoodInfo> getRecommend() {
		return recommend;
	}

	public void setHot(List<GoodInfo> hot) {
		this.hot = hot;
	}

	public void setRecommend(List<GoodInfo> recommend) {
		this.recommend = recommend;
	}
}
