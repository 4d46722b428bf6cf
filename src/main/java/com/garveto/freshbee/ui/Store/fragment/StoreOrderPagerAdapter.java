/*
 * Pager adapter for the store order screen's four tabs, each a MerchantOrderFragment for one order
 * status. A tab's fragment is built the first time it is asked for and kept in a field of the
 * owning StoreOrderFragment, so later calls for that tab return the same instance. Positions 0 to
 * 3 map in order to statuses 2, 4, 6 and 5, and getPageTitle gives each tab's label in the same
 * order.
 */
package com.garveto.freshbee.ui.Store.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class StoreOrderPagerAdapter extends FragmentPagerAdapter {
    final StoreOrderFragment orderFragment;

    public StoreOrderPagerAdapter(StoreOrderFragment storeOrderFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        orderFragment = storeOrderFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside 0 to 3 returns null; getCount keeps the pager inside that range.
        if (position >= 0 && position < 4) {
            switch (position) {
                case 0:
                    if (orderFragment.pendingFragment == null) {
                        orderFragment.pendingFragment = MerchantOrderFragment.newInstance(2);
                    }
                    return orderFragment.pendingFragment;
                case 1:
                    if (orderFragment.deliveringFragment == null) {
                        orderFragment.deliveringFragment = MerchantOrderFragment.newInstance(4);
                    }
                    return orderFragment.deliveringFragment;
                case 2:
                    if (orderFragment.completedFragment == null) {
                        orderFragment.completedFragment = MerchantOrderFragment.newInstance(6);
                    }
                    return orderFragment.completedFragment;
                case 3:
                    if (orderFragment.refusedFragment == null) {
                        orderFragment.refusedFragment = MerchantOrderFragment.newInstance(5);
                    }
                    return orderFragment.refusedFragment;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        // This count must match the number of cases in getItem and getPageTitle, or a tab would
        // get a null fragment.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position >= 0 && position < 4) {
            switch (position) {
                case 0:
                    return "待发货";
                case 1:
                    return "配送中";
                case 2:
                    return "已完成";
                case 3:
                    return "已拒绝";
            }
        }
        return null;
    }
}
