/*
 * Rates a completed order from the ended list. It sets two rating bars and a text, submits, and
 * passes the result back to the orders screen. It then checks that the row no longer offers a
 * rating, that the server set is_comment to "1", and that the newest comment holds store "2", both
 * scores and the text.
 */
package com.garveto.freshbee.ui;

import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.settle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rating a completed order: two scores and a text; the review goes to the store's comments. */
@RunWith(RobolectricTestRunner.class)
public class RateOrderTest {

    @Test
    public void theRatedOrderIsNoLongerOfferedForRating() throws Exception {
        JsonObject completed = MyOrdersTest.order("7601", "76", 6);
        OrderActivity orders = MyOrdersTest.myOrders("76");
        ListView ended = MyOrdersTest.list(orders.secondOrderFragment);
        ended.getChildAt(0).findViewById(R.id.btnEvaluation).performClick();
        EvaluationOfOrdersActivity rate = (EvaluationOfOrdersActivity) next();
        ((RatingBar) rate.findViewById(R.id.dstributionSpeedBar)).setRating(5);
        ((RatingBar) rate.findViewById(R.id.serviceAttitudeBar)).setRating(4);
        // A rating of 4 shows as 较好, and the server stores that label, not the number, as
        // sv_source_str.
        assertEquals("较好", ((TextView) rate.findViewById(R.id.tvServiceAttitude)).getText().toString());
        ((TextView) rate.findViewById(R.id.tvContent)).setText("新鲜，送得快");
        rate.findViewById(R.id.btnCommint).performClick();
        settle();
        // The rating screen's result is passed back to the orders screen before the row's button
        // is checked.
        ConfirmOrderTest.returnResult(rate, orders);

        assertEquals(View.GONE, ended.getChildAt(0).findViewById(R.id.btnEvaluation).getVisibility());
        assertEquals("1", completed.get("is_comment").getAsString());
        JsonArray comments = AppDriver.server().list("comments");
        // The newest review is the last element of the comments list.
        JsonObject review = comments.get(comments.size() - 1).getAsJsonObject();
        // Store "2" is the one order() puts in stroe_id.
        assertEquals("2", review.get("store_id").getAsString());
        assertEquals(5, review.get("dy_source").getAsInt());
        assertEquals("较好", review.get("sv_source_str").getAsString());
        assertEquals("新鲜，送得快", review.get("content").getAsString());
    }
}
