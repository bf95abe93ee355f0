/*
 * Drives the region picker activity against the test backend, which setUp starts before every
 * test. withHistory sends two order routes so the account has four history addresses. open starts
 * the picker with a status in its intent, and pick waits for a grid to fill and then clicks the
 * cell with the matching text. The tests check the result code and AddressBean the picker returns,
 * the backend's own history list, and the toasts shown when a tab is tapped before the level above
 * it is chosen.
 */
package com.zenvano.sfshipper.module.address.search;

import static com.zenvano.sfshipper.module.address.AddressSteps.data;
import static com.zenvano.sfshipper.module.address.AddressSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.beans.request.AddressBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Region picker: province, city and district with search and history; delete or clear the history. */
@RunWith(RobolectricTestRunner.class)
public class AdcodeTest {

    @Before
    public void setUp() {
        Stands.backend();
    }

    /** Two order routes sent by the order form leave four history entries. */
    private static String withHistory(String phone) {
        String token = Stands.login(phone);
        // Each row holds two addresses, each as an adcode followed by a street: indices 0 and 1
        // are the first address and 2 and 3 the second. The rows are sent in order, so 330106
        // 龙井路1号 is posted last and is the entry the tests expect at the head of the history.
        for (String[] r : new String[][]{{"440305", "高新南十道8号", "310115", "世纪大道100号"}, {"110105", "朝阳北路101号", "330106", "龙井路1号"}}) {
            JsonArray route = new JsonArray();
            for (int i = 0; i < 4; i += 2) {
                route.add(com.zenvano.sfshipper.module.address.AddressSteps.contact("addressContact", "", "", r[i], r[i + 1]));
            }
            Stands.json("POST", "user/public/send/addList", route, token);
        }
        return token;
    }

    private static AdcodeActivity open(int status) {
        return Robolectric.buildActivity(AdcodeActivity.class, new Intent().putExtra("AdcodeStatus", status)
                .putExtra("isInvoice", 0).putExtra("FullDetail", "")).setup().get();
    }

    /** Taps the grid cell showing name, once the grid has loaded. */
    private static void pick(AdcodeActivity a, int grid, String name) {
        GridView g = a.findViewById(grid);
        // A cell is clicked only once the grid is visible and its adapter holds at least one item,
        // because the picks below follow one another with no other wait.
        assertTrue(Stands.until(() -> g.getVisibility() == View.VISIBLE && g.getAdapter() != null && g.getAdapter().getCount() > 0, 5000));
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            // getView is given a null convertView, so it builds a fresh cell for each position and
            // the text compared is that of the adapter's item.
            View cell = g.getAdapter().getView(i, null, g);
            if (name.equals(((TextView) cell.findViewById(R.id.province)).getText().toString())) {
                g.performItemClick(cell, i, i);
                return;
            }
        }
        // Reached only when no cell's text equals name, so a missing region fails here with its
        // name in the message.
        throw new AssertionError(name + " not offered");
    }

    @Test
    public void choosesARegionByGridsBySearchAndFromHistory() {
        withHistory("13800001621");
        // With status 101 the three grid picks end the activity, and that same status comes back
        // as the result code.
        AdcodeActivity a = open(101);
        pick(a, R.id.au_sheng, "广东省");
        pick(a, R.id.au_shi, "深圳市");
        pick(a, R.id.au_xian, "南山区");
        assertTrue(a.isFinishing());
        assertEquals(101, shadowOf(a).getResultCode());
        AddressBean bean = (AddressBean) shadowOf(a).getResultIntent().getSerializableExtra("result");
        assertEquals("广东省深圳市南山区440305", bean.getProvinceName() + bean.getCityName() + bean.getAreaName() + bean.getAdcode());
        assertEquals("22.5333", bean.getLatitude());

        a = open(1004);
        ((EditText) a.findViewById(R.id.filter_edit)).setText("徐汇");
        RecyclerView hits = a.findViewById(R.id.sortListView);
        assertTrue(Stands.until(() -> !data(hits).isEmpty(), 5000));
        // The title joins province, city and district, each followed by a space, which is why the
        // string ends in a space.
        assertEquals("上海市 上海市 徐汇区 ", ((TextView) row(hits, 0).findViewById(R.id.title)).getText().toString());
        Stands.tap(row(hits, 0).findViewById(R.id.title));
        assertEquals(1004, shadowOf(a).getResultCode());
        assertEquals("310104", ((AddressBean) shadowOf(a).getResultIntent().getSerializableExtra("result")).getAdcode());

        a = open(1005);
        RecyclerView history = a.findViewById(R.id.rv_lishi);
        assertTrue(Stands.until(() -> data(history).size() == 4, 5000));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_lishi).getVisibility());
        TextView first = row(history, 0).findViewById(R.id.tv_content);
        // Row 0 is the last address posted in withHistory, so the history is listed newest first,
        // with the region names and the street joined together.
        assertEquals("浙江省杭州市西湖区龙井路1号", first.getText().toString());
        Stands.tap(first);
        assertEquals(1005, shadowOf(a).getResultCode());
        bean = (AddressBean) shadowOf(a).getResultIntent().getSerializableExtra("result");
        assertEquals("330106龙井路1号", bean.getAdcode() + bean.getDetailAddress());
    }

    @Test
    public void deletesOneHistoryEntryThenClearsThemAll() {
        String token = withHistory("13800001622");
        AdcodeActivity a = open(1104);
        RecyclerView history = a.findViewById(R.id.rv_lishi);
        assertTrue(Stands.until(() -> data(history).size() == 4, 5000));
        Stands.tap(row(history, 0).findViewById(R.id.tv_operate));
        assertTrue(Stands.until(() -> data(history).size() == 3, 5000));
        // The server's list is checked as well as the screen. It keeps three entries, headed by
        // 110105, the newest of the four once 330106 is deleted.
        JsonArray left = Stands.call("GET", "user/user/addressHistory/list", null, token).getAsJsonArray("result");
        assertEquals(3, left.size());
        assertEquals("110105", left.get(0).getAsJsonObject().get("adcode").getAsString());
        // btn_reset only asks for confirmation; nothing is cleared until the dialog's positive
        // button is tapped.
        Stands.tap(a.findViewById(R.id.btn_reset));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定清空所有历史地址？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        Stands.tap(dialog.findViewById(R.id.btn_positive));
        // Once the history is empty the whole lin_lishi section is hidden, and the list inside it
        // is hidden with it.
        assertTrue(Stands.until(() -> a.findViewById(R.id.lin_lishi).getVisibility() == View.GONE, 5000));
        assertFalse(history.isShown());
        assertEquals(0, Stands.call("GET", "user/user/addressHistory/list", null, token).getAsJsonArray("result").size());
    }

    @Test
    public void theCityAndDistrictTabsWaitForTheLevelAbove() {
        Stands.login("13800001623");
        // the invoice mode keeps no history, so it offers no 更多 to tap
        assertFalse(open(1006).findViewById(R.id.btn_more).isShown());
        AdcodeActivity a = open(101);
        // A city tab tapped before any province is picked gives a toast and no city grid; settle
        // lets the toast be posted before it is read.
        Stands.tap(a.findViewById(R.id.tv_shi));
        Stands.settle(30);
        assertEquals("请先选省份", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.au_sheng, "浙江省");
        Stands.tap(a.findViewById(R.id.tv_xian));
        Stands.settle(30);
        assertEquals("请先选择市", ShadowToast.getTextOfLatestToast());
        // Going back to the province tab shows the province grid again and hides the city grid,
        // even though a province was already picked.
        Stands.tap(a.findViewById(R.id.tv_sheng));
        assertEquals(View.VISIBLE, a.findViewById(R.id.au_sheng).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.au_shi).getVisibility());
    }
}
