package com.garveto.freshbee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.info.GoodInfo;
import com.garveto.freshbee.ui.fragment.HomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlwaysBuyTest {

    static String name(AlwaysBuyActivity activity, int position) {
        return ((GoodInfo) activity.buyListView.getItemAtPosition(position)).getGoods_name();
    }

    @Test
    public void alwaysBuyListsWhatTheShopperOrdersMostAndThemesTheirGoods() throws Exception {
        android.view.View home = HomeTest.home().getView();
        home.<AdapterView<?>>findViewById(R.id.typeView).performItemClick(null, 3, 0);
        AlwaysBuyActivity always = (AlwaysBuyActivity) AppDriver.next();
        assertEquals("胡萝卜", name(always, 0));
        assertEquals("苹果", name(always, 1));
        assertEquals(11, always.buyListView.getCount());
        HomeTest.clickInRow(always.buyListView, 0, R.id.btnAdd);
        assertEquals("1", ((android.widget.TextView) always.findViewById(R.id.tvCount)).getText().toString());
        always.buyListView.performItemClick(null, 0, 0);
        assertTrue(AppDriver.texts(AppDriver.next()).contains("胡萝卜"));

        home.<AdapterView<?>>findViewById(R.id.categoryView).performItemClick(null, 0, 0);
        AlwaysBuyActivity theme = (AlwaysBuyActivity) AppDriver.next();
        assertTrue(AppDriver.texts(theme).contains("当季鲜果"));
        assertEquals(3, theme.buyListView.getCount());
        assertEquals("车厘子", name(theme, 2));
    }
}
