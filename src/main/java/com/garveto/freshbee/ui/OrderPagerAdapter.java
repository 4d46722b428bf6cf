/*
 * Feeds the two order tabs to a ViewPager. Each position maps to an OrderFragment created with
 * argument 1 or 2, and the fragment is cached in the activity's fields so later calls return the
 * same instance.
 */
package com.garveto.freshbee.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garveto.freshbee.ui.fragment.OrderFragment;

public class OrderPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final OrderActivity activity;

	public OrderPagerAdapter(OrderActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions outside 0 and 1 return null. getCount fixes the range at 2, and the pager only
		// asks for positions below getCount.
		if (position >= 0 && position < 2) {
			switch (position) {
			case 0:
				if (activity.firstOrderFragment == null) {
					activity.firstOrderFragment = OrderFragment.newInstance(1);
				}
				return activity.firstOrderFragment;
			case 1:
				if (activity.secondOrderFragment == null) {
					activity.secondOrderFragment = OrderFragment.newInstance(2);
				}
				return activity.secondOrderFragment;
			}
		}
		return null;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		if (position >= 0 && position < 2) {
			switch (position) {
			case 0:
				return "\u8fdb\u884c\u4e2d";
			case 1:
				return "\u5df2\u7ed3\u675f";
			}
		}
		return null;
	}
}
