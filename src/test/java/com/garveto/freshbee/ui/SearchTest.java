package com.garveto.freshbee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.ui.fragment.HomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchFindsTheStoresGoodsAndAddsThemToTheCart() throws Exception {
        HomeTest.home().getView().findViewById(R.id.btnSearch).performClick();
        SearchActivity search = (SearchActivity) AppDriver.next();
        TextView keyword = search.findViewById(R.id.etSearch);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.search_hint), ShadowToast.getTextOfLatestToast());

        keyword.setText("菜");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle();
        assertTrue(AppDriver.texts(search).containsAll(java.util.List.of("菠菜", "生菜")));
        assertEquals(2, search.searchView.getCount());

        HomeTest.clickInRow(search.searchView, 1, R.id.btnAdd);
        assertEquals("1", ((TextView) search.findViewById(R.id.tvCount)).getText().toString());
        search.searchView.performItemClick(null, 1, 0);
        assertTrue(AppDriver.texts(AppDriver.next()).contains("生菜"));
    }
}
