/*
 * Checks the deposit statement. Two orders with a 5000 deposit, one not refundable and one
 * refundable, are each accepted by a driver through the backend stub. The test then checks the
 * list, its status filter and a row's detail dialog.
 */
package com.zenvano.sfshipper.module.deposit.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.deposit.Wallets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DepositBillTest {

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) Wallets.row(list, row, id)).getText().toString();
    }

    @Test
    public void depositStatementListsFiltersAndShowsProgress() {
        String token = Stands.login("13800001541");
        Wallets.ready(token, "13800001541", false);
        for (String refund : new String[]{"0", "1"}) {
            // isRefundDeposit is "0" for the first order and "1" for the second; each deposit of
            // 5000 is shown as 50元.
            String no = Wallets.order(token, 20000, ",\"deposit\":\"5000\",\"isRefundDeposit\":\"" + refund + "\"");
            Stands.call("POST", "stub/driver", "orderNo=" + no + "&action=accept&phone=13900000001", null);
        }
        DepositBillActivity a = Robolectric.buildActivity(DepositBillActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Both orders must be loaded before row 0 is read.
        assertTrue(Stands.until(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals("定金明细", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("50元 (无需退还)", text(list, 0, R.id.tv_amount));
        assertEquals("司机支付定金", text(list, 0, R.id.tv_order_number));

        a.findViewById(R.id.tv_status).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView types = d.findViewById(R.id.rv_dialog_type);
        // Row 2 of the filter dialog is the 需退还 option; choosing it and confirming leaves only the
        // refundable order.
        assertEquals("需退还", text(types, 2, R.id.cb_name));
        Wallets.row(types, 2, R.id.cb_name).performClick();
        d.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Stands.until(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertEquals("需退还", ((TextView) a.findViewById(R.id.tv_strstatus)).getText().toString());
        assertEquals("50元 (需退还)", text(list, 0, R.id.tv_amount));

        Stands.touch(Wallets.row(list, 0, R.id.tv_amount));
        // The wait needs a dialog other than the filter dialog d, so it cannot pass on the dialog
        // that is already open.
        assertTrue(Stands.until(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertEquals("车方定金", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }
}
