/*
 * Checks the store's reviews screen, opened from item 2 of the home type grid. The test grows
 * store "1"'s reviews to 41 in the simulated server. It then checks the header count, newest-first
 * order and paging by 20, including one page lost while offline and fetched on the next scroll.
 * The finally block restores the server data.
 */
package com.garveto.freshbee.ui;

import static org.junit.Assert.assertEquals;

import android.widget.AdapterView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.info.EvaluationStoreInfo;
import com.garveto.freshbee.server.ShopServer;
import com.garveto.freshbee.ui.fragment.HomeTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreReviewsTest {

    @Test
    public void reviewsOfTheStoreComeNewestFirstAPageAtATimeToTheLast() throws Exception {
        // Store "1" gets 41 reviews: one more than two pages.
        ShopServer server = AppDriver.server();
        JsonObject seed = server.data.deepCopy();
        JsonArray comments = server.list("comments");
        int seeded = comments.size();
        // Copies get minutes 10, 11 and so on until store "1" counts 41; if 5 were seeded, 36 are
        // added and the newest reads 10:45, which is 9 plus the number added.
        for (int i = 10; count(comments) < 41; i++) {
            JsonObject review = comments.get(0).getAsJsonObject().deepCopy();
            review.addProperty("store_id", "1");
            review.addProperty("content", "评价" + i);
            review.addProperty("create_time", "2030-01-01 10:" + i);
            comments.add(review);
        }
        try {
            HomeTest.home().getView().<AdapterView<?>>findViewById(R.id.typeView).performItemClick(null, 2, 0);
            StoreEvaluationActivity reviews = (StoreEvaluationActivity) AppDriver.next();
            assertEquals("买家评价（41）", reviews.evaluationTip.getText().toString());
            // Position 0 is one extra row that the counts below also include as "1 +"; position 1
            // is the newest review.
            EvaluationStoreInfo newest = (EvaluationStoreInfo) reviews.evaluationList.getItemAtPosition(1);
            assertEquals("2030-01-01 10:" + (9 + comments.size() - seeded), newest.getCreate_time());
            assertEquals(1 + 20, reviews.evaluationList.getCount());
            AppDriver.scrollToEnd(reviews.evaluationList);
            AppDriver.settle();
            assertEquals(1 + 40, reviews.evaluationList.getCount());
            // The last page fails once (no server there), then comes at the next scroll.
            AppDriver.offline(() -> AppDriver.scrollToEnd(reviews.evaluationList));
            AppDriver.scrollToEnd(reviews.evaluationList);
            AppDriver.waitFor(() -> reviews.evaluationList.getCount() == 1 + 41);
        } finally {
            server.data = seed;
        }
    }

    static int count(JsonArray comments) {
        // Counts only the reviews whose store_id is "1", whichever store the seeded ones belong
        // to.
        int count = 0;
        for (int i = 0; i < comments.size(); i++) {
            count += comments.get(i).getAsJsonObject().get("store_id").getAsString().equals("1") ? 1 : 0;
        }
        return count;
    }
}
