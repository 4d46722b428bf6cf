/*
 * Supplies the labels for a wheel picker from a list of any item type. Shop categories and
 * subcategories show their name, and anything else falls back to toString.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;

import com.garveto.freshbee.info.ShopCategoryInfo;
import com.garveto.freshbee.info.SubInfo;

import java.util.ArrayList;

/**
 * 类别 wheelview的 item
 */
public class WheelItemAdapter<T> extends com.wheel.widget.adapter.TextWheelAdapter {

    private ArrayList<T> items;

    public WheelItemAdapter(Context context, ArrayList<T> items) {
        super(context);
        this.items = items;

    }

    @Override
    public int getItemsCount() {
        // A null list reports zero items.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        // Indexes outside 0 to size-1 return null instead of throwing; for example, with 3 items,
        // index 3 gives null.
        if ((index >= 0) && (index < items.size())) {
            T item = items.get(index);
            if (item instanceof ShopCategoryInfo) {
                return ((ShopCategoryInfo)item).getName();
            }else if(item instanceof SubInfo){
                return ((SubInfo) item).getName();
            }
            return item.toString();
        }
        return null;
    }


}
