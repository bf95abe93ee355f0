/*
 * Drives the comment screens against the test backend: the credit stars on the mine tab, the list
 * of all comments on one order, and a reply from that list. The commented helper creates an order,
 * lets a driver accept and finish it, and posts each given comment. The stars helper reads a
 * rating bar's value through reflection, and allComments reaches the comment list the way the
 * order's tracking screen opens it. Each test builds its own shipper and orders, so nothing is
 * shared between tests but the backend started in setUp.
 */
package com.zenvano.sfshipper.module.discuss;

import static com.zenvano.sfshipper.module.tab.Order.Orders.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.module.tab.Order.Orders;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsEffectsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** My credit stars, all comments of an order, a reply from that list. */
@RunWith(RobolectricTestRunner.class)
public class DiscussTest {

    @Before
    public void setUp() {
        // Every test talks to the backend, so it is started before each one.
        Stands.backend();
    }

    /** A finished order of the shipper that the driver has commented on with the given stars. */
    private static String commented(String token, String driver, String... comments) {
        // Orders.create returns the new order's number, which the driver actions and the screens
        // below use.
        String no = Orders.create(token, "");
        Orders.driver(no, "action=accept&phone=" + driver);
        // Status 6 is passed when opening a finished order below, and the comments follow it.
        Orders.driver(no, "action=status&status=6");
        for (String c : comments) {
            // Each argument is a ready query string such as "comment=…&star=5" appended to the
            // comment action.
            Orders.driver(no, "action=comment&" + c);
        }
        return no;
    }

    private static float stars(View bar) {
        // Reads the view's private "rating" field, so it depends on that field's name in the
        // rating view class.
        return ReflectionHelpers.getField(bar, "rating");
    }

    @Test
    public void myCreditStarsFromTheMineTab() {
        String token = Orders.shipper("13800001231");
        commented(token, "13900000001", "comment=准时&star=5");
        // Stars of 5 and 3 average to 4, which both rating bars are expected to show.
        commented(token, "13900000002", "comment=一般&star=3");
        // TABID 3 opens the mine tab, the fourth fragment in the manager.
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, new Intent().putExtra("TABID", 3)).setup().get();
        View mine = tabs.getSupportFragmentManager().getFragments().get(3).getView();
        View row = mine.findViewById(R.id.ll_rating_star);
        // The star row stays hidden until the user's credit has loaded.
        assertTrue(Stands.until(() -> row.getVisibility() == View.VISIBLE, 5000));

        tap(row);
        Intent it = shadowOf(tabs).getNextStartedActivity();
        assertEquals(RatingActivity.class.getName(), it.getComponent().getClassName());
        RatingActivity a = Robolectric.buildActivity(RatingActivity.class, it).setup().get();
        TextView name = a.findViewById(R.id.tv_username);
        assertTrue(Stands.until(() -> name.getText().length() > 0, 5000));
        assertEquals("张三", name.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_is_real_name).getVisibility());
        assertEquals(4f, stars(a.findViewById(R.id.rb_rating_one)), 0f);
        assertEquals(4f, stars(a.findViewById(R.id.rb_rating_five)), 0f);
    }

    /** Opens an order's comments from its tracking screen, as a finished carried order is opened. */
    private static DiscussDetailActivity allComments(String no) {
        // Status 6 is the finished state, the same status the driver set in commented.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsEffectsActivity.class).putExtra("orderNo", no).putExtra("status", 6);
        OrderDetailsEffectsActivity details = Robolectric.buildActivity(OrderDetailsEffectsActivity.class, it).setup().get();
        View all = details.findViewById(R.id.tv_all_comment);
        // The all-comments link appears only once the order's comments have loaded.
        assertTrue(Stands.until(() -> all.getVisibility() == View.VISIBLE, 5000));
        tap(all);
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(DiscussDetailActivity.class.getName(), open.getComponent().getClassName());
        // The comment list is keyed by the order number it is started with.
        assertEquals(no, open.getStringExtra("orderNo"));
        return Robolectric.buildActivity(DiscussDetailActivity.class, open).setup().get();
    }

    @Test
    public void allCommentsOfAnOrder() {
        String token = Orders.shipper("13800001232");
        String no = commented(token, "13900000003", "comment=装货很快&star=5", "comment=卸货排队久&star=4");
        DiscussDetailActivity a = allComments(no);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        assertTrue(Stands.until(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals("全部评论", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The adapter count is ready before the views are laid out, so the test settles before
        // reading a row's view holder.
        Stands.settle(100);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The comment posted last is at position 0, so the list runs newest first.
        assertEquals("卸货排队久", ((TextView) first.findViewById(R.id.user_content)).getText().toString());
        assertEquals("王师傅", ((TextView) first.findViewById(R.id.user_name)).getText().toString());
        // Position 1 may not be bound yet, so it is scrolled into view and settled before its
        // holder is read.
        list.scrollToPosition(1);
        Stands.settle(100);
        assertEquals("装货很快", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.user_content)).getText().toString());
    }

    @Test
    public void replyToACommentFromTheList() {
        String token = Orders.shipper("13800001233");
        String no = commented(token, "13900000001", "comment=货主很爽快&star=5");
        DiscussDetailActivity a = allComments(no);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        assertTrue(Stands.until(() -> list.getAdapter().getItemCount() == 1, 5000));
        Stands.settle(100);
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        tap(row.findViewById(R.id.reply));
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        // The reply dialog focuses its text field, whose hint names the driver being answered.
        EditText text = (EditText) input.getCurrentFocus();
        assertEquals("回复：张师傅", text.getHint().toString());
        text.setText("合作愉快");
        // The send button is the second child of the field's parent layout.
        tap((Button) ((LinearLayout) text.getParent()).getChildAt(1));
        TextView mine = row.findViewById(R.id.tv_wdhf);
        assertTrue(Stands.until(() -> "合作愉快".equals(mine.getText().toString()), 5000));
        // After a reply the row shows it, hides its input and reply button, and shows the reply
        // block.
        assertEquals(View.GONE, row.findViewById(R.id.ll_input_layout).getVisibility());
        assertFalse(row.findViewById(R.id.reply).isShown());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_reply_layout).getVisibility());
        JsonObject c = Stands.call("GET", "order/public/selectCommentList?orderNo=" + no, null, token).getAsJsonObject("result")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        // The backend marks the comment with isReply 1.
        assertEquals(1, c.get("isReply").getAsInt());
    }
}
