// Stand-in for the WeChat app (WeChat can't be had here): installed on the phone as com.tencent.mm with WeChat's certificate, so the app's real WeChat SDK finds it; it answers each request the SDK sends as WeChat does, through the app's wxapi entry activity: a sign-in is agreed with a code, a share is sent, a payment is not made (no payment service here: always unpaid).
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.PrintStream;
import java.util.Random;

public final class WeChat {
    public static final String PACKAGE = "com.tencent.mm";

    private WeChat() {
    }

    /** Puts WeChat on the phone: the certificate the SDK checks it by (read from the SDK), the SDK level it serves and its payment screen. */
    public static void install(Context c) throws ReflectiveOperationException {
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo p = new PackageInfo();
        p.packageName = PACKAGE;
        p.signatures = new Signature[] {new Signature((String) cert.get(null))};
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = PACKAGE;
        p.applicationInfo.metaData = new Bundle();
        p.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        p.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(c.getPackageManager()).installPackage(p);
    }

    /** WeChat's answer to a request the SDK started it with: the intent that starts the asking app's entry activity, or null for a request it doesn't answer. */
    public static Intent answer(Intent request, PrintStream out) {
        Bundle req = request.getExtras();
        String app = request.getStringExtra("_mmessage_appPackage"), entry = app + ".wxapi.WXEntryActivity";
        BaseResp resp;
        switch (req.getInt("_wxapi_command_type")) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Req auth = new SendAuth.Req(req);
                SendAuth.Resp signIn = new SendAuth.Resp();
                signIn.code = "wx" + Long.toHexString(new Random().nextLong());
                signIn.state = auth.state;
                signIn.authResult = true;
                out.println("(WeChat: " + app + " asks to sign in, scope " + auth.scope + ": the user agrees)");
                resp = signIn;
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                SendMessageToWX.Req share = new SendMessageToWX.Req(req);
                out.println("(WeChat: " + app + " shares \"" + share.message.title + "\" to " + (share.scene == SendMessageToWX.Req.WXSceneTimeline ? "Moments" : "a chat") + ": sent)");
                resp = new SendMessageToWX.Resp();
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                PayReq pay = new PayReq();
                pay.fromBundle(req);
                PayResp unpaid = new PayResp();
                unpaid.prepayId = pay.prepayId;
                unpaid.extData = pay.extData;
                unpaid.errCode = BaseResp.ErrCode.ERR_COMM;
                unpaid.errStr = "支付未完成";
                out.println("(WeChat: " + app + " asks to pay prepay " + pay.prepayId + ": no payment service here, not paid)");
                entry = app + ".wxapi.WXPayEntryActivity";
                resp = unpaid;
                break;
            default:
                out.println("(WeChat: " + app + " sends request " + req.getInt("_wxapi_command_type") + ": not answered)");
                return null;
        }
        resp.transaction = req.getString("_wxapi_basereq_transaction");
        Bundle b = new Bundle();
        resp.toBundle(b);
        // what the SDK's handleIntent checks that an answer is WeChat's
        String content = request.getStringExtra("_mmessage_content");
        Intent answer = new Intent().setClassName(app, entry).putExtras(b).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", PACKAGE)
                .putExtra("_mmessage_checksum", a.a(content, Build.SDK_INT, PACKAGE));
        out.println("(WeChat answers " + entry + ": errCode " + resp.errCode + (resp instanceof SendAuth.Resp ? ", code " + ((SendAuth.Resp) resp).code : "") + ")");
        return answer;
    }
}
