/*
 * A Runnable that calls autoRefresh(true) on the order fragment's refresh layout when run,
 * starting a refresh from code.
 */
package com.garveto.freshbee.ui.fragment;

/**
 * 描述： 自动触发订单列表刷新
 */
class OrderAutoRefreshTask implements Runnable {

    final OrderFragment fragment;

    OrderAutoRefreshTask(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh(true);
    }
}
