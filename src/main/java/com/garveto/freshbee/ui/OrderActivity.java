/*
 * Shows the user's orders as swipeable pages under a tab strip, with pages supplied by
 * OrderPagerAdapter and a count dot on the first tab. Activity results are passed on to
 * secondOrderFragment.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;

import cn.melvono.framework.view.APSTSViewPager;
import cn.melvono.framework.view.AdvancedPagerSlidingTabStrip;

import com.garveto.freshbee.R;
import com.garveto.freshbee.ui.fragment.OrderFragment;

public class OrderActivity extends BaseTitleBarActivity {

    /*
    * tabStrip 标签显示控件
    * viewPager  滑动控件
    * */

    private AdvancedPagerSlidingTabStrip tabStrip;
    private APSTSViewPager viewPager;

    /**
     * Both start null; onActivityResult needs secondOrderFragment to be set by the time a result
     * arrives.
     */
    OrderFragment firstOrderFragment = null;
    OrderFragment secondOrderFragment = null;

    /**
     * A count of exactly "0" hides the dot on tab 0; any other string, including null, is passed
     * to showDot.
     */
    public void updateOrderDot(String num) {
        if ("0".equals(num)) {
            tabStrip.hideDot(0);
        } else {
            tabStrip.showDot(0, num);
        }
    }

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_order);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setLeftText(R.string.me);
        titleBar.setTitle(R.string.order_for_me);
        // Keeps up to two pages on each side of the current one alive, so swiping back does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
        OrderPagerAdapter adapter = new OrderPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The tab strip is bound only after the adapter is set and notifyDataSetChanged() has run.
        adapter.notifyDataSetChanged();
        tabStrip.setViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The rating screen, started by the ended list's adapter, answers here; that list marks the order.
        secondOrderFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        tabStrip = (AdvancedPagerSlidingTabStrip) findView(R.id.tabView);
        viewPager = (APSTSViewPager) findView(R.id.viewPager);
    }

}
