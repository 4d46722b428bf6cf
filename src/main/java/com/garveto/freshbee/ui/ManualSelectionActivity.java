/*
 * Lets the user pick an area in two lists: provinces load when the screen opens, a province tap
 * highlights it and requests its cities for the second list, and a city tap opens
 * SelectShopActivity with that city's id. Both lists send taps to the one onItemClick, which tells
 * them apart by view id.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.CityAdapter;
import com.garveto.freshbee.adapter.ProvinceAdapter;
import com.garveto.freshbee.holder.DividedItemViewHolder;
import com.garveto.freshbee.info.ProvinceInfo;

public class ManualSelectionActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener {

    ListView provinceListView;
    ListView cityListView;

    /**
     * Sends the same "location.get.province" method as loadProvinces but with the chosen
     * province's id under "city_id"; CityListCallBack handles the reply.
     */
    final void loadCities(String provinceId) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "location.get.province");
        params.addBodyParameter("city_id", provinceId);
        post(params, new CityListCallBack(this));
    }

    private void loadProvinces() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "location.get.province");
        post(params, new ProvinceListCallBack(this));
    }

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_manual_selection);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setLeftText("");
        titleBar.setTitle(R.string.select_area);
        loadProvinces();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        provinceListView = (ListView) findView(R.id.provinceView);
        cityListView = (ListView) findView(R.id.cityView);
    }

    @Override
    public void initData() {
        super.initData();
        provinceListView.setOnItemClickListener(this);
        cityListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        switch (parent.getId()) {
            case R.id.provinceView:
                ProvinceAdapter adapter = (ProvinceAdapter) parent.getAdapter();
                adapter.setSelectedPosition(pos);
                /** 更改左侧列表点击变化 */
                int firstVisiblePosition = parent.getFirstVisiblePosition();
                int lastVisiblePosition = parent.getLastVisiblePosition();
                View rowView;
                DividedItemViewHolder holder = null;
                // Only rows on screen exist as child views, so the loop recolours those directly;
                // the child index is the adapter position minus the first visible position.
                // Example: with first visible 3 and a tap on 5, child 2 gets the selected colours
                // and every other visible child the unselected ones.
                for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                    rowView = parent.getChildAt(i - firstVisiblePosition);
                    holder = new DividedItemViewHolder();
                    holder.bindViews(rowView);
                    if (pos == i) {
                        holder.itemLayout.setBackgroundColor(getResources().getColor(R.color.white));
                        holder.line.setBackgroundColor(getResources().getColor(R.color.tab_text_select_color));
                        holder.name.setTextColor(getResources().getColor(R.color.tab_text_select_color));
                    } else {
                        holder.itemLayout.setBackgroundColor(getResources().getColor(R.color.province_background_color));
                        holder.line.setBackgroundColor(getResources().getColor(R.color.transparent));
                        holder.name.setTextColor(getResources().getColor(R.color.darkGrey));
                    }
                }
                // The tapped item's id comes from the adapter's data, not from the recoloured
                // view.
                loadCities(((ProvinceInfo) adapter.getItem(pos)).getId());
                break;
            case R.id.cityView:
                CityAdapter cityAdapter = (CityAdapter) parent.getAdapter();
                Intent intent = new Intent(activity, SelectShopActivity.class);
                // City items are read as ProvinceInfo too; their id is passed under "id".
                intent.putExtra("id", ((ProvinceInfo) cityAdapter.getItem(pos)).getId());
                startActivity(intent);
                break;
        }
    }

}
