/*
 * Drives the company and personal identity screens under Robolectric against a test backend. Each
 * test logs in a fresh phone number and certifies it through IdentityTest.certify, sometimes also
 * arranging server state with Stands.call. It then builds CompanyInfoActivity or
 * PersonalInfoActivity from an intent whose extras pick the mode. Checks read on-screen text, the
 * intent a tap starts, toasts and dialogs, and finally re-query the backend for what was saved;
 * every check that depends on a server reply is preceded by Stands.until polling.
 */
package com.zenvano.sfshipper.module.setting.info;

import static com.zenvano.sfshipper.module.upIoad.IdentityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zenvano.sfshipper.Stands.next;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.employee.LegalFaceSmsActivity;
import com.zenvano.sfshipper.module.upIoad.EnterpriseAuthActivity;
import com.zenvano.sfshipper.module.upIoad.IdentityTest;

import com.donkingliang.imageselector.ShowPicActivity;
import com.donkingliang.imageselector.ShowPicListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CompanyInfoTest {

    @Before
    public void setUp() {
        Stands.backend();
        // Both permissions are granted before each test so the screens' permission checks do not
        // block the picture taps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * Builds and fully sets up the company screen from the given intent, then blocks until the
     * company name field shows 闽运物流有限公司, which means the server data has been bound before the
     * caller asserts anything.
     */
    static CompanyInfoActivity open(Intent i) {
        CompanyInfoActivity c = Robolectric.buildActivity(CompanyInfoActivity.class, i).setup().get();
        Stands.until(() -> "闽运物流有限公司".equals(text(c, R.id.Et_company)), 5000);
        return c;
    }

    /**
     * With certify(token, "1") and only the company extra, the screen shows the credit code, the
     * tips 待补充 and 未授权 and the upgrade row; the two authorisation rows then open
     * EnterpriseAuthActivity and a screen with flag "1".
     */
    @Test
    public void agentCompanyShowsItsCertificationStatus() {
        String token = Stands.login("13800017040");
        IdentityTest.certify(token, "1");
        CompanyInfoActivity c = open(new Intent().putExtra("company", "闽运物流有限公司"));
        assertEquals(IdentityTest.CREDIT, text(c, R.id.Et_companyid));
        assertEquals("待补充", text(c, R.id.tv_shouquanshutip));
        assertEquals("未授权", text(c, R.id.tv_frshouquanshutip));
        assertEquals(View.VISIBLE, c.findViewById(R.id.lin_upgrade).getVisibility());
        Stands.tap(c.findViewById(R.id.lin_shouquan));
        assertEquals(EnterpriseAuthActivity.class.getName(), next(c).getComponent().getClassName());
        Stands.tap(c.findViewById(R.id.lin_frshouquan));
        assertEquals("1", next(c).getStringExtra("flag"));
    }

    /**
     * With flag "1" and the company left as loaded, the next button reads as the invitation step
     * and starts LegalFaceSmsActivity with flag "0".
     */
    @Test
    public void unchangedCompanyGoesOnToInviteTheLegalPerson() {
        String token = Stands.login("13800017041");
        IdentityTest.certify(token, "1");
        CompanyInfoActivity c = open(new Intent().putExtra("flag", "1"));
        assertEquals("下一步，邀请法人授权", text(c, R.id.next));
        Stands.tap(c.findViewById(R.id.next));
        Intent i = next(c);
        assertEquals(LegalFaceSmsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("0", i.getStringExtra("flag"));
    }

    @Test
    public void reuploadedLicenceIsSavedAndAMissingLegalCardIsAskedFor() {
        String token = Stands.login("13800017042");
        IdentityTest.certify(token, "1");
        // Server state is arranged before the screen opens: an enterprise-auth letter is uploaded
        // and the stub company endpoint is called for this phone.
        Stands.call("POST", "user/user/upload/enterpriseAuth", "enterpriseAuth=http://127.0.0.1:18080/img/letter.png", token);
        Stands.call("POST", "stub/company", "phone=13800017042", null);
        CompanyInfoActivity c = open(new Intent().putExtra("flag", "2"));
        Stands.tap(c.findViewById(R.id.add_company_front));
        Intent view = next(c);
        // The picture viewer is run as its own activity from the started intent, its first 删除 view
        // is clicked and it is torn down. Its result is then handed back with receiveResult, which
        // is how the licence deletion reaches the company screen.
        org.robolectric.android.controller.ActivityController<ShowPicActivity> shown = Robolectric.buildActivity(ShowPicActivity.class, view).setup();
        ShowPicActivity pic = shown.get();
        ArrayList<View> delete = new ArrayList<>();
        pic.getWindow().getDecorView().findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_TEXT);
        delete.get(0).performClick();
        shown.pause().stop().destroy();
        shadowOf(c).receiveResult(view, shadowOf(pic).getResultCode(), shadowOf(pic).getResultIntent());
        Stands.tap(c.findViewById(R.id.next));
        assertEquals("请上传营业执照", IdentityTest.toast());
        Stands.tap(c.findViewById(R.id.add_company_front));
        // The pairs passed with the new licence picture are the fields the screen is then expected
        // to show, as the wait for the new company name confirms.
        Stands.pick(c, Stands.picture("new_licence.png", "legalName", "王五", "companyName", "闽运供应链有限公司", "creditCode", "91440300MA5F00001A",
                "address", "深圳市福田区"));
        Stands.until(() -> "闽运供应链有限公司".equals(text(c, R.id.Et_company)), 5000);
        Stands.tap(c.findViewById(R.id.next));
        // The missing legal-person card is reported in a dialog whose positive button opens a
        // screen with flag "1".
        Stands.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("未上传法人证件，请补充", ((android.widget.TextView) d.findViewById(R.id.tv_message)).getText().toString());
        d.findViewById(R.id.btn_positive).performClick();
        assertEquals("1", next(c).getStringExtra("flag"));
        // The backend keeps the new company name, with companyIsChange "0" and
        // enterpriseAuthStatus 2.
        JsonObject biz = Stands.call("GET", "user/public/business/information", null, token).getAsJsonObject("result");
        assertEquals("闽运供应链有限公司", biz.get("companyName").getAsString());
        assertEquals("0", biz.get("companyIsChange").getAsString());
        assertEquals(2, biz.get("enterpriseAuthStatus").getAsInt());
    }

    @Test
    public void myIdCardInfoIsShown() {
        String token = Stands.login("13800017043");
        IdentityTest.certify(token, "0");
        // Certified with "0" and opened with flag "0", the personal screen fills the name and ID
        // number from the server, and the back-side image opens ShowPicListActivity.
        PersonalInfoActivity p = Robolectric.buildActivity(PersonalInfoActivity.class, new Intent().putExtra("flag", "0")).setup().get();
        Stands.until(() -> "张三".equals(text(p, R.id.et_name)), 5000);
        assertEquals(IdentityTest.ID, text(p, R.id.et_card_num));
        Stands.tap(p.findViewById(R.id.add_id_back));
        Intent i = next(p);
        assertEquals(ShowPicListActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void legalPersonsCardIsSuppliedForTheCompany() {
        String token = Stands.login("13800017044");
        IdentityTest.certify(token, "1", false);
        // The extra false argument leaves the legal-person card off, and the server confirms
        // isUpLoadLegal 0 before any screen is built.
        assertEquals(0, Stands.call("GET", "user/audit/shipper/judgeIsUploadIdCard", null, token).getAsJsonObject("result").get("isUpLoadLegal").getAsInt());
        PersonalInfoActivity p = Robolectric.buildActivity(PersonalInfoActivity.class, new Intent().putExtra("flag", "1")).setup().get();
        Stands.tap(p.findViewById(R.id.bt_next));
        assertEquals("请上传身份证正反面照片", IdentityTest.toast());
        Stands.tap(p.findViewById(R.id.add_id_front));
        // The name from the front picture showing up in et_name shows it was read back into the
        // form.
        Stands.pick(p, Stands.picture("lp_front.png", "idCardName", "李四", "idCardNumber", IdentityTest.LEGAL_ID));
        Stands.until(() -> "李四".equals(text(p, R.id.et_name)), 5000);
        Stands.tap(p.findViewById(R.id.add_id_back));
        Stands.pick(p, Stands.picture("lp_back.png"));
        // iv_change2 becoming visible marks the back picture as accepted.
        Stands.until(() -> p.findViewById(R.id.iv_change2).getVisibility() == View.VISIBLE, 5000);
        Stands.tap(p.findViewById(R.id.bt_next));
        // Only after the screen finishes are the toast, isUpLoadLegal 1 and legalIdCardName
        // checked.
        Stands.until(p::isFinishing, 5000);
        assertEquals("提交成功", IdentityTest.toast());
        assertEquals(1, Stands.call("GET", "user/audit/shipper/judgeIsUploadIdCard", null, token).getAsJsonObject("result").get("isUpLoadLegal").getAsInt());
        assertEquals("李四", Stands.call("GET", "user/public/business/information", null, token).getAsJsonObject("result").get("legalIdCardName").getAsString());
    }
}
