/*
 * Opens a product from the home screen's hot list and checks its name, size, stock and price. It
 * then taps add twice and checks that the count reads 2 and that the local cart table holds a
 * single row for good 102 with quantity "2". A second add therefore updates the existing row
 * rather than storing another.
 */
package com.garveto.freshbee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.ui.fragment.HomeTest;
import com.lidroid.xutils.DbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    @Test
    public void detailsFromHomeShowTheProductAndAddItToTheCart() throws Exception {
        // Position 1 of hotView is good 102, shown as 香蕉.
        HomeTest.home().getView().<android.widget.AdapterView<?>>findViewById(R.id.hotView).performItemClick(null, 1, 0);
        Activity details = AppDriver.next();
        assertTrue(details instanceof ProductDetailsActivity);
        assertTrue(AppDriver.texts(details).containsAll(List.of("香蕉", "500g", "库存：22")));
        assertEquals("¥4.50", ((TextView) details.findViewById(R.id.tvPrice)).getText().toString());

        details.findViewById(R.id.btnAdd).performClick();
        details.findViewById(R.id.btnAdd).performClick();
        assertEquals("2", ((TextView) details.findViewById(R.id.tvNum)).getText().toString());
        DbUtils db = DbUtils.create(AppDriver.app());
        List<CartGoodInfo> cart = db.findAll(CartGoodInfo.class);
        db.close();
        // One row after two adds: the quantity lives in num, not in repeated rows.
        assertEquals(1, cart.size());
        assertEquals("102", cart.get(0).getGood_id());
        assertEquals("2", cart.get(0).getNum());
    }
}
