/*
 * Drives the identity screen against the test backend in each of its three roles. Photos go into
 * slots through the picker, the recognised fields are checked, and next is tapped through the
 * validation toasts. The e-sign page the screen then starts is passed by hand, and the saved
 * records are read back from the backend. The public static helpers and ID constants are also used
 * by the face, e-sign and worker tests; certify lets those tests reach a certified user without
 * going through the screen. Before each test, setUp starts the backend and grants the camera and
 * image permissions.
 */
package com.zenvano.sfshipper.module.upIoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.webview.EsignH5Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IdentityTest {

    /**
     * ID and LEGAL_ID are the personal and legal-person card numbers, and CREDIT is the company
     * credit code; the pictures, certify and the backend reads all reuse these same values. The
     * legal-person test changes the last character of CREDIT to make the company check fail.
     */
    public static final String ID = "11010519491231002X", LEGAL_ID = "440301199001011234", CREDIT = "91350100M000100Y43";

    @Before
    public void setUp() {
        Stands.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Taps a photo slot, chooses the picture in the selector and waits for the upload to be answered. */
    public static void upload(Activity a, int slot, String picture) {
        // Clearing the toasts first means the wait below can only be satisfied by a toast raised
        // after this tap, not by one left over from an earlier step.
        ShadowToast.reset();
        Stands.tap(a.findViewById(slot));
        Stands.pick(a, picture);
        Stands.until(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
    }

    /** The latest toast, once the posted ones are shown. */
    public static String toast() {
        Stands.settle(0);
        // Robolectric returns null here when no toast has been shown since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity a, int id) {
        // The view is cast to TextView, so the id must name a TextView or a subclass such as
        // EditText; an id missing from the layout gives a NullPointerException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String licence() {
        // The recognised fields are passed as alternating key-value pairs; the legal name and
        // credit code are the same values certify sends as company fields, so later checks against
        // the card and backend agree.
        return Stands.picture("licence.png", "legalName", "李四", "companyName", "闽运物流有限公司", "creditCode", CREDIT,
                "address", "福州市鼓楼区五四路1号", "registeredFund", "100万");
    }

    /** Certifies the logged-in user on the backend as the identity screen submits it: role 0 personal, 1 agent, 2 legal person. */
    public static void certify(String token, String role) {
        // Includes the legal person's card fields for agents; the three-argument form can leave
        // them out.
        certify(token, role, true);
    }

    /**
     * Builds the JSON body from two flat key/value arrays read two entries at a time, posts it
     * with the token, and fails the calling test at once if the reply code is not 0.
     */
    public static void certify(String token, String role, boolean legalCard) {
        String img = "http://127.0.0.1:18080/img/card.png?text=";
        boolean legal = "2".equals(role);
        JsonObject b = new JsonObject();
        // For role 2 the card itself is the legal person's, so its name and number are used; every
        // other role sends the personal card.
        String[] kv = {"cardName", legal ? "李四" : "张三", "idCardNumber", legal ? LEGAL_ID : ID, "urlFront", img + "front", "urlNegative", img + "back",
                "registrationStatus", role};
        String[] co = {"companyName", "闽运物流有限公司", "creditCode", CREDIT, "legalName", "李四", "address", "福州市鼓楼区五四路1号",
                "businessLicenseUrl", img + "licence", "legalIdCardName", "李四", "legalIdCardNumber", LEGAL_ID};
        for (int i = 0; i < kv.length; i += 2) b.addProperty(kv[i], kv[i + 1]);
        // && binds tighter than ||, so role 1 adds 14 entries when legalCard is true and 10 when
        // it is false, role 2 adds 10, and role 0 adds none. The first 10 entries are five pairs:
        // company name, credit code, legal name, address and licence URL. The last two pairs, the
        // legal person's card name and number, are therefore sent only for an agent with legalCard
        // true.
        for (int i = 0; "1".equals(role) && i < (legalCard ? co.length : 10) || legal && i < 10; i += 2) b.addProperty(co[i], co[i + 1]);
        assertEquals(0, Stands.json("POST", "user/user/save/idCardInfo", b, token).get("code").getAsInt());
    }

    /** The e-sign page the identity flow opens, passed as its H5 page does: confirm, then android.JsToApp. */
    static void passFace(Activity caller) throws Exception {
        // A one-element array lets the lambda store the intent it finds, because a local variable
        // captured by a lambda must be effectively final.
        Intent[] open = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so the wait keeps
        // asking until the screen has started something.
        Stands.until(() -> (open[0] = shadowOf(caller).getNextStartedActivity()) != null, 5000);
        assertEquals(EsignH5Activity.class.getName(), open[0].getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<EsignH5Activity> page = Robolectric.buildActivity(EsignH5Activity.class, open[0]).setup();
        EsignH5Activity e = page.get();
        android.webkit.WebView web = e.findViewById(R.id.action_webkit);
        assertEquals(open[0].getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        // The flow is marked passed on the backend before the page's callback runs, in the same
        // order as the real page: backend pass first, then the JavaScript callback.
        assertEquals(0, Stands.call("POST", "face/pass?flowId=" + open[0].getStringExtra("flowId"), "", null).get("code").getAsInt());
        Object js = shadowOf(web).getJavascriptInterface("android");
        // The bridge is only known here as an Object, so its method is found by reflection;
        // setAccessible lets invoke succeed even when the declaring class is not public.
        java.lang.reflect.Method m = js.getClass().getMethod("JsToApp", String.class);
        m.setAccessible(true);
        m.invoke(js, "true");
        Stands.until(e::isFinishing, 5000);
        // The e-sign activity is taken through pause, stop and destroy before its result code and
        // intent are delivered to the caller's result handling, as they would be after it
        // finishes.
        page.pause().stop().destroy();
        shadowOf(caller).receiveResult(open[0], shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        // The success toast comes from the caller, once it has handled the returned result.
        Stands.until(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void personalIdentityIsRecognisedVerifiedAndSaved() throws Exception {
        String token = Stands.login("13800017001");
        IdentityActivity a = Robolectric.buildActivity(IdentityActivity.class, new Intent().putExtra("role", "0")).setup().get();
        // The front picture carries the recognised name and number, which the screen copies into
        // the fields checked next.
        upload(a, R.id.add_id_front, Stands.picture("p_front.png", "idCardName", "张三", "idCardNumber", ID, "gender", "男"));
        assertEquals("张三", text(a, R.id.Et_Name));
        assertEquals(ID, text(a, R.id.Et_CardNum));
        upload(a, R.id.add_id_back, Stands.picture("p_back.png", "validDateStartStr", "2015.01.01", "validDateEndStr", "2035.01.01"));
        Stands.tap(a.findViewById(R.id.bt_next));
        passFace(a);
        // After the face step, the backend holds the personal identity with registration status 0,
        // and the upload flag checked below reports true.
        JsonObject id = Stands.call("GET", "user/public/identity/information", null, token).getAsJsonObject("result");
        assertEquals("张三", id.get("userName").getAsString());
        assertEquals(ID, id.get("idCardNumber").getAsString());
        assertEquals("0", id.get("registrationStatus").getAsString());
        assertTrue(Stands.call("GET", "user/audit/shipper/judgeIsUploadIdCard", null, token).getAsJsonObject("result").get("isUpdaload").getAsBoolean());
    }

    @Test
    public void personalIdentityNeedsBothPhotosAndAValidNumber() {
        Stands.login("13800017002");
        IdentityActivity a = Robolectric.buildActivity(IdentityActivity.class, new Intent().putExtra("role", "0")).setup().get();
        // With neither photo uploaded, next is stopped with a toast that is read straight away,
        // without waiting.
        Stands.tap(a.findViewById(R.id.bt_next));
        assertEquals("请上传身份证正反面照片", toast());
        // This number differs from ID only in its last character, so the name and number check
        // fails and no e-sign page is started.
        upload(a, R.id.add_id_front, Stands.picture("w_front.png", "idCardName", "王五", "idCardNumber", "110105194912310021"));
        upload(a, R.id.add_id_back, Stands.picture("w_back.png"));
        Stands.tap(a.findViewById(R.id.bt_next));
        Stands.until(() -> "身份证号码与姓名校验不通过".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The wait above sees the toast as soon as it is raised; toast() then settles the queue so
        // that it is still the latest.
        assertEquals("身份证号码与姓名校验不通过", toast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void legalPersonCertifiesTheCompany() throws Exception {
        String token = Stands.login("13800017003");
        IdentityActivity a = Robolectric.buildActivity(IdentityActivity.class, new Intent().putExtra("role", "2")).setup().get();
        upload(a, R.id.add_id_front, Stands.picture("l_front.png", "idCardName", "李四", "idCardNumber", LEGAL_ID));
        upload(a, R.id.add_id_back, Stands.picture("l_back.png"));
        Stands.tap(a.findViewById(R.id.bt_next));
        // For role 2, a card step that passes reveals the company section and hides the personal
        // name field.
        Stands.until(() -> a.findViewById(R.id.layout_company).getVisibility() == View.VISIBLE, 5000);
        assertFalse(a.findViewById(R.id.Et_Name).isShown());
        upload(a, R.id.add_company_front, licence());
        assertEquals("闽运物流有限公司", text(a, R.id.Et_company));
        Stands.tap(a.findViewById(R.id.bt_next));
        // The first next after the licence is refused until the agreement row is tapped.
        assertEquals("请同意开通企业钱包", toast());
        Stands.tap(a.findViewById(R.id.lin_agreement));
        ((EditText) a.findViewById(R.id.Et_idfrname)).setText("赵六");
        Stands.tap(a.findViewById(R.id.bt_next));
        assertEquals("身份证信息与营业执照信息不符", toast());
        ((EditText) a.findViewById(R.id.Et_idfrname)).setText("李四");
        ((EditText) a.findViewById(R.id.Et_companyid)).setText("91350100M000100Y44");
        Stands.tap(a.findViewById(R.id.bt_next));
        Stands.until(() -> "企业信息校验不通过".equals(ShadowToast.getTextOfLatestToast()), 5000);
        ((EditText) a.findViewById(R.id.Et_companyid)).setText(CREDIT);
        Stands.tap(a.findViewById(R.id.bt_next));
        passFace(a);
        JsonObject biz = Stands.call("GET", "user/public/business/information", null, token).getAsJsonObject("result");
        assertEquals("闽运物流有限公司", biz.get("companyName").getAsString());
        assertEquals(CREDIT, biz.get("creditCode").getAsString());
        assertEquals("2", biz.get("registrationStatus").getAsString());
    }

    @Test
    public void agentCertifiesWithTheLegalPersonsCardAndTheLetter() throws Exception {
        String token = Stands.login("13800017004");
        IdentityActivity a = Robolectric.buildActivity(IdentityActivity.class, new Intent().putExtra("role", "1")).setup().get();
        // each ID card pair is headed by whose card it is: the agent's own, then the legal person's
        android.view.ViewGroup g = a.findViewById(R.id.layout_userfeifaren);
        assertTrue(((TextView) g.getChildAt(g.indexOfChild(a.findViewById(R.id.bg11)) - 1)).getText().toString().contains("经办人"));
        assertTrue(((TextView) g.getChildAt(g.indexOfChild(a.findViewById(R.id.bg1f)) - 1)).getText().toString().contains("法人身份证"));
        upload(a, R.id.add_id_front1, Stands.picture("a_front.png", "idCardName", "张三", "idCardNumber", ID));
        upload(a, R.id.add_id_back1, Stands.picture("a_back.png"));
        upload(a, R.id.add_id_frontf, Stands.picture("al_front.png", "idCardName", "李四", "idCardNumber", LEGAL_ID));
        upload(a, R.id.add_id_backf, Stands.picture("al_back.png"));
        Stands.tap(a.findViewById(R.id.bt_next));
        Stands.until(() -> a.findViewById(R.id.layout_company).getVisibility() == View.VISIBLE, 5000);
        upload(a, R.id.add_company_front, licence());
        Stands.tap(a.findViewById(R.id.lin_agreement));
        Stands.tap(a.findViewById(R.id.bt_next));
        // For agents, an authorisation letter step follows the company step, and the face step
        // only comes after it.
        Stands.until(() -> a.findViewById(R.id.layout_enterprise).getVisibility() == View.VISIBLE, 5000);
        assertEquals("企业授权书", text(a, R.id.tv_title));
        upload(a, R.id.iv_enterprise, Stands.picture("letter.png"));
        Stands.tap(a.findViewById(R.id.bt_next));
        passFace(a);
        JsonObject info = Stands.call("GET", "user/public/business/information", null, token).getAsJsonObject("result");
        assertEquals("1", info.get("registrationStatus").getAsString());
        assertEquals("李四", info.get("legalIdCardName").getAsString());
        // The stored letter URL contains the upload path, which shows the picked file was uploaded
        // and not just referenced.
        assertTrue(info.get("enterpriseAuth").getAsString().contains("/cos/upload/"));
        // The agent's own card is also saved as the user's personal identity.
        assertEquals("张三", Stands.call("GET", "user/public/identity/information", null, token).getAsJsonObject("result").get("userName").getAsString());
    }
}
