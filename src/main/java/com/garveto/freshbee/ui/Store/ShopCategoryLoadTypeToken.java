/*
 * Gson reads this subclass's generic superclass at runtime to build the category list.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.ShopCategoryInfo;

import java.util.List;

/**
 * Keeps ApiResponse<List<ShopCategoryInfo>> intact for Gson despite generic type erasure.
 */
class ShopCategoryLoadTypeToken extends
		TypeToken<ApiResponse<List<ShopCategoryInfo>>> {
	/**
	 * Stored but not read anywhere in this class.
	 */
	final ShopCategoryLoadCallback callback;

	ShopCategoryLoadTypeToken(ShopCategoryLoadCallback callback) {
		this.callback = callback;
	}

}
