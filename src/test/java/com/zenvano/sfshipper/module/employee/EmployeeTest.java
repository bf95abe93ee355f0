/*
 * Drives the flows that turn a personal shipper into a company account: certifying as the
 * company's legal person, choosing between legal authorisation and an authorisation letter, and
 * inviting a legal person by SMS. Each test logs in a fresh phone and certifies it with
 * IdentityTest.certify, with "0" or "1" as its second argument, before building its screen.
 * Started intents are read with Stands.next and built by hand, and activity results are passed
 * back with receiveResult, so each step's outcome is checked in turn. Final states are checked
 * against the backend's business information.
 */
package com.zenvano.sfshipper.module.employee;

import static com.zenvano.sfshipper.module.upIoad.IdentityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zenvano.sfshipper.Stands.next;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.boxhint.HintDialogActivity;
import com.zenvano.sfshipper.module.setting.info.CompanyInfoActivity;
import com.zenvano.sfshipper.module.upIoad.EnterpriseAuthActivity;
import com.zenvano.sfshipper.module.upIoad.IdentityTest;
import com.zenvano.sfshipper.module.upIoad.UserIdentityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmployeeTest {

    @Before
    public void setUp() {
        Stands.backend();
        // Uploads go through camera and image pickers, so both permissions are granted before
        // every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Order screen → choose "legal person" → the upgrade page, prefilled with my card. */
    static UserIdentityActivity asLegalPerson(UserEmployeeActivity u) {
        // The second radio is the legal-person choice, sent on as role "2".
        Stands.tap(u.findViewById(R.id.radiod2));
        Stands.tap(u.findViewById(R.id.tv_next));
        Intent i = next(u);
        assertEquals("2", i.getStringExtra("role"));
        UserIdentityActivity a = Robolectric.buildActivity(UserIdentityActivity.class, i).setup().get();
        // Returns once the name field shows the certified user's name, which means the page has
        // loaded the user's own card.
        Stands.until(() -> "张三".equals(text(a, R.id.Et_Namef)), 5000);
        return a;
    }

    @Test
    public void personalUserCertifiesTheCompanyAsItsLegalPerson() {
        String token = Stands.login("13800017030");
        // The account is certified with "0" first, which the employee screen then starts from.
        IdentityTest.certify(token, "0");
        UserEmployeeActivity u = Robolectric.buildActivity(UserEmployeeActivity.class).setup().get();
        UserIdentityActivity a = asLegalPerson(u);
        assertEquals(IdentityTest.ID, text(a, R.id.Et_CardNumf));
        Stands.tap(a.findViewById(R.id.bt_next));
        // The first next press checks the card and reveals the company section, which takes the
        // licence upload.
        Stands.until(() -> a.findViewById(R.id.layout_company).getVisibility() == View.VISIBLE, 5000);
        // The picture carries the licence fields the upload is expected to read back: legal name,
        // company name, credit code and address.
        IdentityTest.upload(a, R.id.addCompanyFront, Stands.picture("u_licence.png", "legalName", "张三", "companyName", "榕城货运有限公司",
                "creditCode", IdentityTest.CREDIT, "address", "福州市台江区"));
        // The agreement must be ticked before the second next press submits.
        Stands.tap(a.findViewById(R.id.lin_agreement));
        Stands.tap(a.findViewById(R.id.bt_next));
        Intent done = next(a);
        assertEquals(HintDialogActivity.class.getName(), done.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<HintDialogActivity> hint = Robolectric.buildActivity(HintDialogActivity.class, done).setup();
        HintDialogActivity h = hint.get();
        Stands.tap(h.findViewById(R.id.next));
        // The hint is finished and torn down before its result is read and passed back.
        hint.pause().stop().destroy();
        // The hint's result finishes the upgrade page, whose own result then finishes the employee
        // screen with "result" true.
        shadowOf(a).receiveResult(done, shadowOf(h).getResultCode(), shadowOf(h).getResultIntent());
        assertTrue(a.isFinishing());
        shadowOf(u).receiveResult(new Intent(u, UserIdentityActivity.class), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(u.isFinishing());
        assertTrue(shadowOf(u).getResultIntent().getBooleanExtra("result", false));
        JsonObject biz = Stands.call("GET", "user/public/business/information", null, token).getAsJsonObject("result");
        // The backend now holds the licence's company name with registrationStatus "2".
        assertEquals("榕城货运有限公司", biz.get("companyName").getAsString());
        assertEquals("2", biz.get("registrationStatus").getAsString());
    }

    @Test
    public void upgradeAsksForARoleAndKeepsToMyOwnCard() {
        String token = Stands.login("13800017031");
        IdentityTest.certify(token, "0");
        UserEmployeeActivity u = Robolectric.buildActivity(UserEmployeeActivity.class).setup().get();
        // Next with no role chosen is refused by toast.
        Stands.tap(u.findViewById(R.id.tv_next));
        assertEquals("请选择身份", IdentityTest.toast());
        UserIdentityActivity a = asLegalPerson(u);
        ((EditText) a.findViewById(R.id.Et_CardNumf)).setText(IdentityTest.LEGAL_ID);
        Stands.tap(a.findViewById(R.id.bt_next));
        assertEquals("企业信息身份选择有误", IdentityTest.toast());
    }

    @Test
    public void upgradeChoiceOpensLegalAuthorisationOrTheLetter() {
        String token = Stands.login("13800017032");
        // Certified with "1", the account is offered the two upgrade routes.
        IdentityTest.certify(token, "1");
        UpEmployeeActivity u = Robolectric.buildActivity(UpEmployeeActivity.class).setup().get();
        Stands.until(() -> "邀请法定代表人完成授权，即可升级为企业账户".equals(text(u, R.id.tv1str)), 5000);
        assertEquals("上传企业授权书", text(u, R.id.tv2));
        // Choosing the second option swaps which explanation is shown.
        Stands.tap(u.findViewById(R.id.rl_option2));
        assertTrue(u.findViewById(R.id.tv2str).isShown() && !u.findViewById(R.id.tv1str).isShown());
        Stands.tap(u.findViewById(R.id.btn_next));
        // The letter route opens EnterpriseAuthActivity; the legal route opens CompanyInfoActivity
        // with flag "1".
        assertEquals(EnterpriseAuthActivity.class.getName(), next(u).getComponent().getClassName());
        Stands.tap(u.findViewById(R.id.rl_option1));
        Stands.tap(u.findViewById(R.id.btn_next));
        Intent i = next(u);
        assertEquals(CompanyInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("flag"));
    }

    @Test
    public void legalPersonIsInvitedBySms() {
        String token = Stands.login("13800017033");
        IdentityTest.certify(token, "1");
        // With flag "0" the screen only needs the legal person's phone, read from et_phone.
        LegalFaceSmsActivity l = Robolectric.buildActivity(LegalFaceSmsActivity.class, new Intent().putExtra("flag", "0")).setup().get();
        Stands.until(() -> "我以法定代表人的身份授权本企业开通企业账户".equals(text(l, R.id.tv_tip_content)), 5000);
        ((EditText) l.findViewById(R.id.et_phone)).setText("13800017099");
        Stands.tap(l.findViewById(R.id.btn_send_verify));
        Stands.until(l::isFinishing, 5000);
        assertEquals("邀请短信发送成功", IdentityTest.toast());
        JsonObject biz = Stands.call("GET", "user/public/business/information", null, token).getAsJsonObject("result");
        // The invited phone is stored with legalAuth "0" until the legal person answers.
        assertEquals("13800017099", biz.get("legalPhone").getAsString());
        assertEquals("0", biz.get("legalAuth").getAsString());
    }

    @Test
    public void legalInviteNeedsAPhoneAndTheLegalPersonsName() {
        Stands.login("13800017034");
        // With flag "1" the phone comes from Et_phone and the legal person's ID card is needed as
        // well.
        LegalFaceSmsActivity l = Robolectric.buildActivity(LegalFaceSmsActivity.class, new Intent().putExtra("flag", "1")).setup().get();
        ((EditText) l.findViewById(R.id.Et_phone)).setText("1380001");
        Stands.tap(l.findViewById(R.id.btn_send_verify));
        assertEquals("请输入正确的手机号码", IdentityTest.toast());
        ((EditText) l.findViewById(R.id.Et_phone)).setText("13800017098");
        Stands.tap(l.findViewById(R.id.btn_send_verify));
        assertEquals("请输入法人姓名", IdentityTest.toast());
        Stands.tap(l.findViewById(R.id.addIdFront));
        // The front picture fills the name and card number, which the test waits for.
        Stands.pick(l, Stands.picture("invite_front.png", "idCardName", "李四", "idCardNumber", IdentityTest.LEGAL_ID, "gender", "男",
                "nationality", "汉", "address", "深圳市福田区", "dayOfBirth", "1990-01-01"));
        Stands.until(() -> IdentityTest.LEGAL_ID.equals(text(l, R.id.Et_CardNum)), 5000);
        Stands.tap(l.findViewById(R.id.addIdBack));
        // The back picture carries the validity dates; iv_change2 showing means it was accepted.
        Stands.pick(l, Stands.picture("invite_back.png", "validDateStartStr", "2020-01-01", "validDateEndStr", "2040-01-01"));
        Stands.until(() -> l.findViewById(R.id.iv_change2).getVisibility() == View.VISIBLE, 5000);
        // With phone, name and both sides of the card present, the invite is sent and the screen
        // finishes.
        Stands.tap(l.findViewById(R.id.btn_send_verify));
        Stands.until(l::isFinishing, 5000);
        assertEquals("邀请短信发送成功", IdentityTest.toast());
    }
}
