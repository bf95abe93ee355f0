/*
 * Exercises UploadOrderRemarkActivity as it is reached from OrderDetailsActivity's remark icon: a
 * shipper's waiting order is opened, the icon is tapped, and the started intent builds the remarks
 * screen. The screen switches between a form (lin_upother) and a list of held remarks
 * (lin_imgother), and the next button reads as submit or add remark to match. Tests fill the form,
 * pick a photo with Stands.pick, submit, and compare the list rows with the remarks the backend
 * holds for the order.
 */
package com.zenvano.sfshipper.module.tab.Order.details.remarkimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.tab.Order.Orders;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Shipper remarks. The location comes from the real AMap location package: with its
 * permissions granted the client starts, but no fix ever arrives under Robolectric, so remarks go
 * out without a position; text, photos and the list are tested.
 */
@RunWith(RobolectricTestRunner.class)
public class RemarkTest {

    @Before
    public void setUp() {
        Stands.backend();
        // Camera, image and location permissions are granted before each test so the remarks
        // screen can pick photos and start its location client without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The remarks screen, opened from the order's details as the details screen opens it. */
    private static UploadOrderRemarkActivity remarks(String no) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderNo", no).putExtra("status", 0);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, it).setup().get();
        TextView shown = details.findViewById(R.id.tv_orderNo);
        // The details screen must show this orderNo before the remark icon is tapped.
        assertTrue(Stands.until(() -> no.equals(shown.getText().toString()), 5000));
        Stands.tap(details.findViewById(R.id.iv_img_remark));
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(UploadOrderRemarkActivity.class.getName(), open.getComponent().getClassName());
        // The remarks screen is built from the intent the details screen started, with the extras
        // it passed.
        return Robolectric.buildActivity(UploadOrderRemarkActivity.class, open).setup().get();
    }

    private static JsonArray held(String no, String token) {
        // Returns the remarks the backend holds for the order. The tests use it to check what was
        // sent and what was not.
        return Stands.call("GET", "order/public/shipperRemarks/list?orderNo=" + no, null, token).getAsJsonArray("result");
    }

    @Test
    public void addARemarkWithTextAndAPhotoAndSeeIt() {
        String token = Orders.shipper("13800001241");
        String no = Orders.create(token, "");
        UploadOrderRemarkActivity a = remarks(no);
        View form = a.findViewById(R.id.lin_upother);
        // Both parts show until the (empty) remark list answers and clears the form, so that answer is awaited first.
        assertTrue(Stands.until(() -> a.findViewById(R.id.lin_imgother).getVisibility() == View.GONE, 5000));
        assertEquals(View.VISIBLE, form.getVisibility());
        Button next = a.findViewById(R.id.next);
        assertEquals("提交", next.getText().toString());

        ((EditText) a.findViewById(R.id.et_remark)).setText("易碎品，轻拿轻放");
        ((EditText) a.findViewById(R.id.et_company)).setText("闽运物流有限公司");
        RecyclerView photos = a.findViewById(R.id.rvImage);
        // Settling lets the photo list lay out so that position 0, the cell that starts picking,
        // has a view holder.
        Stands.settle(100);
        Stands.tap(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_thumb));
        Stands.pick(a, Stands.picture("remark.png"));
        // The picked picture takes the adapter from 1 item to 2. The held remark then lists one
        // picture whose URL ends with the file name.
        assertTrue(Stands.until(() -> photos.getAdapter().getItemCount() == 2, 5000));

        // A successful submit shows a completion toast and flips the screen to the list: the
        // button reads add remark and the form hides.
        Stands.tap(next);
        assertTrue(Stands.until(() -> "提交完成".equals(ShadowToast.getTextOfLatestToast()), 5000));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        assertTrue(Stands.until(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertEquals("添加备注", next.getText().toString());
        assertEquals(View.GONE, form.getVisibility());
        Stands.settle(100);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("备注：易碎品，轻拿轻放", ((TextView) row.findViewById(R.id.tv_order_remark)).getText().toString());
        assertEquals("真实货主企业：闽运物流有限公司", ((TextView) row.findViewById(R.id.tv_actual_corporate)).getText().toString());
        // A remark sent from this screen shows no model name row, and its inner list holds the one
        // uploaded picture.
        assertEquals(View.GONE, row.findViewById(R.id.tv_model_name).getVisibility());
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.img_recyclerView)).getAdapter().getItemCount());

        JsonObject remark = held(no, token).get(0).getAsJsonObject();
        assertEquals("易碎品，轻拿轻放", remark.get("textRemarks").getAsString());
        assertEquals(1, remark.getAsJsonArray("pictureRemarks").size());
        assertTrue(remark.getAsJsonArray("pictureRemarks").get(0).getAsString().endsWith("remark.png"));
    }

    @Test
    public void anEmptyRemarkIsNotSentAndAnExistingOneOpensTheList() {
        String token = Orders.shipper("13800001242");
        String no = Orders.create(token, "");
        UploadOrderRemarkActivity a = remarks(no);
        View form = a.findViewById(R.id.lin_upother);
        assertTrue(Stands.until(() -> form.getVisibility() == View.VISIBLE, 5000));
        ((EditText) a.findViewById(R.id.et_remark)).setText("   ");
        // A remark of only spaces is not sent: after the tap and a short settle, the backend still
        // holds none.
        Stands.tap(a.findViewById(R.id.next));
        Stands.settle(300);
        assertEquals(0, held(no, token).size());

        JsonObject body = new JsonObject();
        body.addProperty("orderNo", no);
        body.addProperty("deviceName", "华为P40");
        // A remark with only orderNo and deviceName is created directly, so reopening the screen
        // finds a held remark and starts on the list. Tapping add remark then shows the form with
        // an empty text field.
        Stands.json("order/public/shipperRemarks/create", body, token);
        UploadOrderRemarkActivity again = remarks(no);
        View list = again.findViewById(R.id.lin_imgother);
        assertTrue(Stands.until(() -> list.getVisibility() == View.VISIBLE, 5000));
        assertEquals("添加备注", ((Button) again.findViewById(R.id.next)).getText().toString());
        Stands.tap(again.findViewById(R.id.next));
        assertEquals(View.VISIBLE, again.findViewById(R.id.lin_upother).getVisibility());
        assertEquals("", ((EditText) again.findViewById(R.id.et_remark)).getText().toString());
    }
}
