/*
 * Takes an invoice-mode region pick through to the street-address page and back. With isInvoice 1,
 * the district pick starts SendFullAddressActivity instead of finishing the picker. That page is
 * built from the started intent; it refuses an empty address and fills the address from a
 * suggestion. After next is tapped, the picker finishes with the region and street as its result.
 */
package com.zenvano.sfshipper.module.address.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.module.address.AddressSteps;
import com.zenvano.sfshipper.module.address.search.AdcodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** An invoice order's loading address is completed with the street after the region is chosen. */
@RunWith(RobolectricTestRunner.class)
public class SendFullAddressTest {

    /**
     * Picks by position, not by name; the wait needs more than position items so the index exists.
     * The test expects positions 2, 1 and 1 to be 广东省, 深圳市 and 南山区.
     */
    private static void pick(AdcodeActivity a, int grid, int position) {
        GridView g = a.findViewById(grid);
        assertTrue(Stands.until(() -> g.getVisibility() == View.VISIBLE && g.getAdapter() != null && g.getAdapter().getCount() > position, 5000));
        g.performItemClick(g.getAdapter().getView(position, null, g), position, position);
    }

    @Test
    public void completesTheStreetAddressAfterTheRegion() {
        Stands.backend();
        Stands.login("13800001631");
        AdcodeActivity region = Robolectric.buildActivity(AdcodeActivity.class, new Intent().putExtra("AdcodeStatus", 1104)
                .putExtra("isInvoice", 1).putExtra("FullDetail", "")).setup().get();
        pick(region, R.id.au_sheng, 2);
        pick(region, R.id.au_shi, 1);
        pick(region, R.id.au_xian, 1);
        // Unlike the grid route with isInvoice 0, the picker stays open here and starts the
        // address page.
        assertFalse(region.isFinishing());
        Intent started = shadowOf(region).getNextStartedActivity();
        ActivityController<SendFullAddressActivity> c = Robolectric.buildActivity(SendFullAddressActivity.class, started).setup();
        SendFullAddressActivity full = c.get();
        assertEquals("广东省 深圳市 南山区", ((TextView) full.findViewById(R.id.tv_diqu)).getText().toString());

        Stands.tap(full.findViewById(R.id.next));
        Stands.settle(30);
        // With no address typed, next gives a toast and the page stays open.
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(full.isFinishing());

        ((EditText) full.findViewById(R.id.ed_address)).setText("深圳湾");
        ListView tips = full.findViewById(R.id.lv_fa);
        // Typing 深圳湾 must bring up exactly one suggestion, and clicking it writes its name into
        // the field.
        assertTrue(Stands.until(() -> tips.getAdapter().getCount() == 1, 5000));
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        assertEquals("深圳湾科技生态园", ((EditText) full.findViewById(R.id.ed_address)).getText().toString());
        Stands.tap(full.findViewById(R.id.next));
        assertEquals(1024, AddressSteps.done(c, region, started)[0]);

        // The picker finishes only after the address page has reported back, and it returns its
        // own status 1104 with the street added to the region.
        assertTrue(region.isFinishing());
        assertEquals(1104, shadowOf(region).getResultCode());
        AddressBean bean = (AddressBean) shadowOf(region).getResultIntent().getSerializableExtra("result");
        assertEquals("440305深圳湾科技生态园", bean.getAdcode() + bean.getDetailAddress());
        assertEquals("22.5249", bean.getLatitude());
        assertEquals("113.9432", bean.getLongitude());
    }
}
