package com.garveto.freshbee.ui.Store;

import android.widget.AbsListView;

/**
 * Asks for the next page of suggestions when the list is scrolled to its end.
 */
class SuggestionScrollListener implements AbsListView.OnScrollListener {
    final StoreCommoditySuggestionActivity storeCommoditySuggestionActivity;

    SuggestionScrollListener(StoreCommoditySuggestionActivity storeCommoditySuggestionActivity) {
        this.storeCommoditySuggestionActivity= storeCommoditySuggestionActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads more only when at most one row is left below the last visible one, fewer rows
        // are shown than the server total in pageCount and the page last asked for has come back.
        // For example, with a total of 45 and 40 rows shown it loads; with 45 shown it stops.
        if (view.getCount() - view.getLastVisiblePosition() <= 1 && storeCommoditySuggestionActivity.pageCount>storeCommoditySuggestionActivity.commodityList.getAdapter().getCount()
                && storeCommoditySuggestionActivity.commodityList.getAdapter().getCount() >= storeCommoditySuggestionActivity.offset + 20) {
            // Pages are 20 rows long, so offsets run 0, 20, 40.
            storeCommoditySuggestionActivity.offset+=20;
            storeCommoditySuggestionActivity.loadSuggestions();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
