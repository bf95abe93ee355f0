// Stand-in for the shipper API server: login, account, identity, enterprise, staff and app content endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import backend.Store.Order;
import backend.Store.User;

import static backend.BackendServer.*;

/**
 * Serves the login, account, identity, enterprise and staff endpoints from the in-memory Store.
 * Its ID-card, credit-code, face and legal-person checks accept any input that passes a format or
 * checksum test or a single tap. Real verification services instead match the input against
 * official records or a live face.
 */
final class UserApi {
    static final String[] REASONS = {"不再需要发货", "换了新手机号", "对服务不满意", "担心隐私安全", "其他"};
    static final String[] SENSITIVE = {"赌博", "毒品", "色情", "诈骗", "枪支", "fuck"};
    static final String[][] BANNERS = {{"新用户专享", "Fast freight"}, {"专线运输", "Special lines"}, {"企业认证", "Enterprise"}};
    static String publicKey;

    static void mount(BackendServer b) {
        Store s = b.store;
        // --- login ---------------------------------------------------------------------------
        b.on("GET", "user/public/phone/check", r -> o("checkResult", s.byPhone(r.need("phone")) == null));
        b.on("GET", "user/user/checkPhone", r -> s.byPhone(r.need("phone")) != null);
        b.on("GET", "user/user/isBanned", r -> {
            User u = s.byPhone(r.need("phone"));
            if (u != null && "2".equals(u.activeFlag)) throw err(BAD, "账号已被停用，请联系客服#4000000000");
            return "";
        });
        b.on("GET", "user/user/code", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw err(BAD, "手机号格式不正确");
            s.sendSms("u", phone);
            return null;
        });
        b.on("POST", "user/user/loginByCode", r -> {
            String phone = r.need("phone");
            s.checkSms("u", phone, r.s("code"), true);
            User u = s.byPhone(phone);
            if (u != null && "1".equals(u.logouting) && System.currentTimeMillis() - u.logoutAt > 15L * 86400_000) {
                s.users.remove(u.id);
                u = null;
            }
            if (u == null) u = s.register(phone, r.s("invitedYard"));
            JsonObject j = user(r, s, u);
            j.addProperty("token", s.login(u));
            return j;
        });
        b.on("POST", "user/user/cancel/logout", r -> {
            User u = r.user();
            u.logouting = "0";
            u.accountStatusWarn = null;
            return null;
        });
        b.on("GET", "user/public/index/userInfo", r -> {
            User u = r.user();
            JsonObject j = user(r, s, u);
            for (java.util.Map.Entry<String, JsonElement> e : info(s, u).entrySet()) if (!j.has(e.getKey())) j.add(e.getKey(), e.getValue());
            return j;
        });
        b.on("GET", "user/audit/shipper/judgeIsUploadIdCard", r -> info(s, r.user()));
        b.on("GET", "user/public/business/unincorporated/information", r -> info(s, r.user()));
        b.on("GET", "user/user/selectUserCardById", r -> {
            User u = r.user();
            return o("userName", empty(u.userName) ? u.nickName : u.userName, "phone", u.phone, "nickName", u.nickName, "userId", u.id);
        });
        b.on("POST", "user/public/userInfo/update", r -> {
            User u = r.user();
            JsonObject j = r.body();
            if (str(j, "nickName") != null) {
                if (empty(str(j, "nickName"))) throw err(BAD, "昵称不能为空");
                u.nickName = str(j, "nickName").trim();
            }
            if (str(j, "headPortraitIcon") != null) u.head = str(j, "headPortraitIcon");
            if (str(j, "company") != null) u.company = str(j, "company");
            return user(r, s, u);
        });
        b.on("POST", "user/user/updateByCode", r -> {
            User u = r.user();
            String phone = r.need("phone");
            if (s.byPhone(phone) != null) throw err(BAD, "该手机号已注册");
            s.checkSms("u", phone, r.s("code"), true);
            u.phone = phone;
            return null;
        });
        b.on("GET", "user/public/getCopywritingTip", r -> o("title", "温馨提示", "content", "请使用本人手机号登录，验证码5分钟内有效",
                "shipperTip", "1", "driverTip", "欢迎使用顺风大运货主端"));
        // --- pay password ----------------------------------------------------------------------
        b.on("POST", "user/account/sendMessageCode", r -> {
            r.user();
            s.sendSms("p", r.need("phone"));
            return null;
        });
        b.on("POST", "user/account/checkMessageCode", r -> {
            r.user();
            s.checkSms("p", r.need("phone"), r.s("messageCode"), false);
            return null;
        });
        b.on("POST", "user/account/setPassword", r -> {
            User u = r.user();
            String phone = r.need("phone");
            if (!phone.equals(u.phone)) throw err(BAD, "手机号与当前账号不一致");
            s.checkSms("p", phone, r.s("messageCode"), true);
            u.payPwd = r.need("password");
            return null;
        });
        b.on("POST", "user/account/updatePassword", r -> {
            User u = r.user();
            checkPwd(u, r.s("oldPwd"));
            u.payPwd = r.need("newPwd");
            return null;
        });
        b.on("POST", "user/account/checkPassword", r -> {
            checkPwd(r.user(), r.s("password"));
            return null;
        });
        // --- account deletion --------------------------------------------------------------------
        b.on("POST", "user/user/logoutOrCancel/pre", r -> {
            User u = r.user();
            return o("logouting", u.logouting, "unfinished", unfinished(s, u).size());
        });
        b.on("GET", "user/user/logout/text", r -> {
            User u = r.user();
            List<JsonObject> unf = unfinished(s, u);
            long money = u.balance + u.company0 + frozenSum(u);
            JsonArray conds = new JsonArray();
            conds.add(o("title", "账户资金已结清", "status", money > 0 ? "1" : "0", "warn", money > 0 ? "账户仍有余额或冻结资金" : "",
                    "text", "请先提现或处理钱包中的资金"));
            conds.add(o("title", "无进行中的订单", "status", unf.isEmpty() ? "0" : "1", "warn", unf.isEmpty() ? "" : "存在" + unf.size() + "笔未完成订单",
                    "text", "请先完成或取消进行中的订单"));
            conds.add(o("title", "联系客服确认", "status", "0", "warn", "", "text", "如有疑问请联系客服"));
            JsonArray reasons = new JsonArray();
            for (int i = 0; i < REASONS.length; i++) reasons.add(o("id", i + 1, "name", REASONS[i], "type", 1));
            return o("importWarn", "<p>注销后账号信息、订单记录将无法找回，15天内可登录撤销注销。</p>",
                    "conditionsWarn", "<p>注销账号需同时满足以下条件：</p>", "stopWarn", "确认注销后账号将进入注销流程，15天后彻底删除。",
                    "conditionList", conds, "unfinished", arr(unf), "shipperLogoutReason", reasons, "driverLogoutReason", new JsonArray());
        });
        b.on("POST", "common/sensitive/checkWord", r -> {
            String t = r.s("text") == null ? "" : r.s("text");
            for (String w : SENSITIVE) if (t.toLowerCase().contains(w)) return 2;
            return 1;
        });
        b.on("POST", "user/user/logoutByCode", r -> {
            User u = r.user();
            String phone = r.need("phone");
            if (!phone.equals(u.phone)) throw err(BAD, "手机号与当前账号不一致");
            s.checkSms("u", phone, r.s("code"), true);
            u.logoutVerified = true;
            return null;
        });
        b.on("POST", "user/user/logout", r -> {
            User u = r.user();
            if (!u.logoutVerified) throw err(BAD, "请先完成短信验证");
            if (u.balance + u.company0 + frozenSum(u) > 0 || !unfinished(s, u).isEmpty()) throw err(STATE, "暂不满足注销条件");
            u.logoutVerified = false;
            u.logouting = "1";
            u.logoutAt = System.currentTimeMillis();
            u.accountStatusWarn = "您的账号于" + Store.now() + "申请注销（原因：" + (empty(r.s("reason")) ? REASONS[Math.max(1, Math.min(REASONS.length, r.i("reasonId", 1))) - 1] : r.s("reason")) + "），15天内登录可撤销注销。";
            s.logoutAll(u);
            return null;
        });
        // --- identity and face verification ----------------------------------------------------
        b.on("GET", "user/audit/shipper/check/idCard", r -> idOk(r.s("idCard")) && !empty(r.s("cardName")));
        // Only the ID number's GB 11643 check digit and a non-empty name are tested. The name is
        // never matched to the number, as a real identity check would do, so any well-formed
        // number passes with any name.
        b.on("POST", "common/id-card/validateV2", r -> {
            if (empty(r.s("idCardName")) || !idOk(r.s("idCardNumber"))) throw err(BAD, "身份证号码与姓名校验不通过");
            return true;
        });
        // Returns true for any credit code with a valid check character and any non-empty company
        // and legal names. No company register is consulted.
        b.on("GET", "common/company/search/byName", r -> creditOk(r.s("creditCode")) && !empty(r.s("companyName")) && !empty(r.s("legalName")));
        b.on("GET", "common/verification/authentication/get/faceUrl", r -> {
            User u = r.user();
            if (empty(r.s("idCardName")) || !idOk(r.s("idCardNumber"))) throw err(BAD, "身份信息有误，无法发起人脸认证");
            String flow = "F" + System.currentTimeMillis() + s.next();
            s.faceFlows.put(flow, u.id);
            String url = r.base() + "face/h5?flowId=" + flow;
            return o("authUrl", url, "originalUrl", url, "flowId", flow);
        });
        // Stands in for the face-verification page without using the camera. Tapping the confirm
        // button posts to face/pass, which marks the user verified. A real face check would
        // compare a live image instead.
        b.on("GET", "face/h5", r -> {
            String flow = r.s("flowId") == null ? "" : r.s("flowId").replaceAll("[^\\w]", "");
            String html = "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                    + "<title>人脸认证</title></head><body style='font-family:sans-serif;text-align:center;padding:40px'>"
                    + "<h3>实名人脸认证</h3><p>流程号 " + flow + "</p>"
                    + "<button id='ok' style='font-size:20px;padding:10px 30px'>本人确认认证</button><br><br>"
                    + "<button id='no' style='font-size:16px'>放弃认证</button><script>"
                    + "document.getElementById('ok').onclick=function(){fetch('pass?flowId=" + flow + "',{method:'POST'}).then(function(r){return r.json()})"
                    + ".then(function(j){window.android&&android.JsToApp(j.code==0?'true':'false')})};"
                    + "document.getElementById('no').onclick=function(){window.android&&android.JsToApp('false')};</script></body></html>";
            return new Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        b.on("POST", "face/pass", r -> {
            User u = s.users.get(s.faceFlows.remove(r.need("flowId")));
            if (u == null) throw err(NOT_FOUND, "认证流程不存在或已结束");
            u.faceVerified = true;
            if ("4".equals(u.activeFlag) || "3".equals(u.activeFlag)) u.activeFlag = "1";
            return true;
        });
        b.on("POST", "common/certificates/get_biz_token", r -> {
            r.user();
            return o("bizToken", Long.toHexString(Store.RND.nextLong()));
        });
        // Any non-empty bizToken and data are accepted as a passed liveness check. The data itself
        // is never examined, unlike a real liveness service.
        b.on("POST", "user/user/face/data", r -> {
            User u = r.user();
            if (empty(r.s("bizToken")) || empty(r.s("data"))) throw err(BAD, "活体检测数据缺失");
            u.faceVerified = true;
            return null;
        });
        b.on("POST", "user/user/save/idCardInfo", r -> saveIdentity(s, r, false));
        b.on("POST", "user/user/upgrade/idCardInfo", r -> saveIdentity(s, r, true));
        b.on("POST", "user/user/upload/legalInfo", r -> {
            User u = r.user();
            JsonObject j = r.body();
            if (empty(str(j, "cardName")) || !idOk(str(j, "idCardNumber"))) throw err(BAD, "法人身份证信息有误");
            JsonObject legal = o("legalIdCardName", str(j, "cardName"), "legalIdCardNumber", str(j, "idCardNumber"),
                    "legalIdCardPositiveUrl", str(j, "urlFront"), "legalIdCardNegativeUrl", str(j, "urlNegative"));
            merge(u.identity, legal);
            merge(s.users.get(u.ownerId).business, legal);
            u.identity.addProperty("isUpLoadLegal", 1);
            return "ok";
        });
        b.on("GET", "user/public/identity/information", r -> identity(r.user()));
        b.on("GET", "user/user/getIdCardLicense", r -> identity(r.user()));
        b.on("GET", "user/public/business/information", r -> {
            User u = r.user();
            User owner = s.users.get(u.ownerId);
            JsonObject j = owner.business.deepCopy();
            j.addProperty("registrationStatus", String.valueOf(u.registrationStatus));
            if (!j.has("enterpriseAuthStatus")) j.addProperty("enterpriseAuthStatus", 0);
            if (!j.has("companyIsChange")) j.addProperty("companyIsChange", "0");
            if (!j.has("legalAuth")) j.addProperty("legalAuth", "0");
            if (j.has("legalIdCardNumber")) {
                j.add("idCardName", j.get("legalIdCardName"));
                j.add("idCardNumber", j.get("legalIdCardNumber"));
            }
            return j;
        });
        b.on("POST", "user/public/business/update", r -> {
            User u = r.user();
            JsonObject j = r.body();
            if (!empty(str(j, "creditCode")) && !creditOk(str(j, "creditCode"))) throw err(BAD, "统一社会信用代码有误");
            JsonObject biz = s.users.get(u.ownerId).business;
            // the licence's fields only: the reviews' states stay the back office's; the uploaded licence answers a change notice
            for (String k : new String[]{"businessLicenseUrl", "legalName", "companyName", "creditCode", "address", "registeredFund", "buildDate", "businessScope", "type"})
                if (j.has(k) && !j.get(k).isJsonNull()) biz.add(k, j.get(k));
            biz.addProperty("companyIsChange", "0");
            if (!empty(str(j, "companyName"))) s.users.get(u.ownerId).company = str(j, "companyName");
            return "ok";
        });
        b.on("POST", "user/user/upload/enterpriseAuth", r -> {
            User u = r.user();
            JsonObject biz = s.users.get(u.ownerId).business;
            biz.addProperty("enterpriseAuth", r.need("enterpriseAuth"));
            biz.addProperty("enterpriseAuthStatus", 2);
            return null;
        });
        b.on("POST", "user/shipper/send/legal/authNote", r -> {
            User u = r.user();
            JsonObject j = r.body();
            String phone = str(j, "legalPhone");
            if (empty(phone) || !phone.matches("1\\d{10}")) throw err(BAD, "请输入正确的手机号码");
            JsonObject biz = s.users.get(u.ownerId).business;
            merge(biz, j);
            biz.addProperty("legalAuth", "0");
            // The authorisation link is printed to the console instead of being texted to the
            // legal person. Opening it sets legalAuth to "1" with no check of who opened it.
            System.out.println("SMS to legal person " + phone + ": 请打开 " + r.base() + "legal/auth?owner=" + u.ownerId + " 完成企业授权");
            return null;
        });
        b.on("GET", "legal/auth", r -> {
            User owner = s.users.get(r.need("owner"));
            if (owner == null) throw err(NOT_FOUND, "企业不存在");
            owner.business.addProperty("legalAuth", "1");
            return new Raw(200, "text/html;charset=utf-8", "<html><meta charset='utf-8'><body><h3>授权完成</h3></body></html>".getBytes(StandardCharsets.UTF_8));
        });
        // --- staff --------------------------------------------------------------------------------
        b.on("GET", "user/shipper/list", r -> {
            User u = r.user();
            JsonArray a = new JsonArray();
            for (User x : s.users.values())
                if (x != u && x.ownerId.equals(u.ownerId) && !x.id.equals(r.s("deleteUserId"))) a.add(worker(s, x));
            return a;
        });
        b.on("GET", "user/shipper/info", r -> worker(s, staff(s, r.user(), r.need("id"))));
        b.on("GET", "user/shipper/copywriting", r -> {
            User u = r.user();
            return o("inviteNumber", String.valueOf(invitesToday(s, u)), "inviteTotalNumber", "10",
                    "shipperEmployeeDesc", "员工账号已停用，请联系管理员", "shipperDelete", "删除后该成员的订单将移交给所选成员",
                    "shipperAdministratorDesc", "子管理员账号已停用", "shipperUpgradeSelf", "升级成功，您已成为企业发货方",
                    "shipperRoleModify", "调整角色后，该成员的权限将立即变更", "legalAuth", "法定代表人授权后即可完成企业认证",
                    "legalAuthMsg", "我以法定代表人的身份授权本企业开通企业账户", "adminAccount", "管理员可管理员工并查看团队订单",
                    "employeeAccount", "员工仅可查看和管理自己的订单", "systemInviteNote", "邀请短信将发送至对方手机",
                    "legalVerifyAuthTitle", "法人授权认证", "legalVerifyAuthMsg", "邀请法定代表人完成授权，即可升级为企业账户", "uploadEnterpriseAuthTitle", "上传企业授权书",
                    "uploadEnterpriseAuthMsg", "请上传加盖公章的企业授权书", "shipperUpgradeSelfIsShow", u.registrationStatus == 1,
                    "companyInviteShipperIsShow", !asked(u).isEmpty(), "companyInviteShipper", asked(u));
        });
        b.on("POST", "user/shipper/add", r -> {
            User u = r.user();
            if (u.registrationStatus != 2 && u.registrationStatus != 3) throw err(STATE, "仅企业管理员可邀请成员");
            int role = r.i("registrationStatus", 4);
            if (role != 3 && role != 4 || u.registrationStatus == 3 && role == 3) throw err(BAD, "成员角色有误");
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw err(BAD, "请输入正确的手机号");
            if (invitesToday(s, u) >= 10) throw err(STATE, "今日邀请次数已用完");
            User x = s.byPhone(phone);
            if (x != null && (x.registrationStatus >= 2 || !x.ownerId.equals(x.id))) throw err(STATE, "该用户已加入企业");
            if (x == null) x = s.register(phone, u.inviteCode);
            x.ownerId = u.ownerId;
            x.registrationStatus = role;
            x.company = s.users.get(u.ownerId).company;
            x.business.addProperty("invitedAt", Store.now().substring(0, 10) + "|" + u.id);
            // The invitation is printed to standard output rather than sent as a text message.
            System.out.println("SMS to " + phone + ": " + s.users.get(u.ownerId).company + " 邀请您加入企业，登录顺风大运货主即可使用");
            return null;
        });
        b.on("POST", "user/shipper/update", r -> {
            User x = staff(s, admin(r.user()), r.need("id"));
            int role = r.i("registrationStatus", 4);
            if (role != 3 && role != 4) throw err(BAD, "成员角色有误");
            x.registrationStatus = role;
            return null;
        });
        b.on("POST", "user/shipper/delete", r -> {
            User u = admin(r.user());
            User x = staff(s, u, r.need("id"));
            String to = empty(r.s("transferId")) ? u.id : r.s("transferId");
            if (!s.users.containsKey(to)) throw err(NOT_FOUND, "接收成员不存在");
            for (Order o : s.orders.values()) if (o.owner.equals(x.id)) o.owner = to;
            x.ownerId = x.id;
            x.registrationStatus = 0;
            x.company = null;
            return null;
        });
        b.on("GET", "user/public/fuzzySearch/byName", r -> {
            r.user();
            String k = r.s("companyName") == null ? "" : r.s("companyName").trim();
            JsonArray a = new JsonArray();
            for (User x : s.users.values()) {
                String n = str(x.business, "companyName");
                if (x.ownerId.equals(x.id) && !empty(n) && !k.isEmpty() && n.contains(k))
                    a.add(o("name", n, "company_name", n, "creditCode", str(x.business, "creditCode")));
            }
            return a;
        });
        b.on("GET", "user/shipper/upgradeAndJoin", r -> {
            User u = r.user();
            if (!creditOk(r.s("creditCode"))) throw err(BAD, "统一社会信用代码有误");
            for (JsonObject i : asked(u)) if (r.s("creditCode").equals(str(i, "creditCode"))) i.addProperty("answer", "1");
            return null;
        });
        b.on("GET", "user/shipper/popup", r -> {
            User u = r.user();
            for (JsonObject i : asked(u)) if (str(i, "creditCode").equals(r.s("creditCode"))) i.addProperty("answer", r.s("type"));
            return null;
        });
        b.on("GET", "user/api/getStartByUserId", r -> {
            User u = s.users.get(r.need("userId"));
            if (u == null) throw err(NOT_FOUND, "用户不存在");
            int[] st = stars(s, u);
            return o("userName", empty(u.userName) ? u.nickName : u.userName, "headPortraitIcon", u.head == null ? "" : u.head,
                    "isRealName", u.identityUploaded ? 1 : 0, "userId", u.id, "comprehensiveStar", st[0], "realStar", st[1],
                    "priceStar", st[2], "cooperationStar", st[3], "attitudeStat", st[4]);
        });
        // --- the server's account checks and companies outside the app, which have no app here -----------
        b.on("POST", "stub/account", r -> {
            User u = s.named(r.need("phone"));
            if (!r.need("activeFlag").matches("[1-4]")) throw err(BAD, "账号状态有误");
            u.activeFlag = r.need("activeFlag");   // 4: face verification at the next login, 2: banned, 1: in good standing
            return info(s, u);
        });
        b.on("POST", "stub/company", r -> {
            User u = s.named(r.need("phone"));
            s.users.get(u.ownerId).business.addProperty("companyIsChange", "1");   // the registry shows the company's info changed
            return null;
        });
        b.on("POST", "stub/invite", r -> {
            User u = s.named(r.need("phone"));
            if (!creditOk(r.need("creditCode"))) throw err(BAD, "统一社会信用代码有误");
            u.invites.add(o("companyInviteShipper", r.need("companyName") + "邀请您成为其业务员，是否同意？", "creditCode", r.need("creditCode")));
            return u.invites;
        });
        b.on("GET", "stub/invite", r -> {
            User u = s.named(r.need("phone"));
            return u.invites;
        });
        // --- app content -------------------------------------------------------------------------
        b.on("GET", "user/app/update", r -> {
            JsonObject j = s.release.deepCopy();
            j.addProperty("apkUrl", r.base() + "app/download/sfshipper.apk");
            j.addProperty("apkSize", s.apk.length / 1024);
            j.addProperty("apkMd5", md5(s.apk));
            j.addProperty("appName", "顺风大运货主");
            j.addProperty("isUpdate", 1);
            return j;
        });
        // Every path under app/download returns the same APK bytes, whatever file name is asked
        // for.
        b.on("GET", "app/download/*", r -> new Raw(200, "application/vnd.android.package-archive", s.apk));
        b.on("PUT", "app/release", r -> {
            s.apk = r.raw;
            s.release.addProperty("newVersionCode", r.i("versionCode", 1));
            s.release.addProperty("newVersionName", r.need("versionName"));
            s.release.addProperty("updateDescription", r.s("description") == null ? "" : r.s("description"));
            s.release.addProperty("forceUpdate", r.i("force", 0));
            s.release.addProperty("createTime", Store.now());
            return s.release;
        });
        b.on("GET", "order/public/banner/activies", r -> {
            JsonArray a = new JsonArray();
            for (int i = 0; i < BANNERS.length; i++)
                a.add(o("title", BANNERS[i][0], "pic", r.base() + "img/banner" + i + ".png?text=" + BANNERS[i][1].replace(' ', '+'), "url", r.base() + "activity?i=" + i, "viewType", "1"));
            return a;
        });
        // the page a banner opens: its activity's title and words
        b.on("GET", "activity", r -> {
            String[] banner = BANNERS[r.i("i", 0)];
            return new Raw(200, "text/html;charset=utf-8", ("<html><meta charset='utf-8'><body><h3>" + banner[0] + "</h3><p>" + banner[1] + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        b.on("GET", "img/*", r -> png(r.s("text") == null ? "" : r.s("text"), null));
        b.on("GET", "user/public/getQrCode", r -> {
            User u = s.byToken(r.s("token"));
            if (u == null) throw err(NO_LOGIN, "登录已失效，请重新登录");
            return png("INVITE " + u.inviteCode, "Enter this code when registering");
        });
        b.on("GET", "user/user/adv/popup", r -> {
            User u = r.userOrNull();
            boolean seen = u != null && u.business.has("ad:" + r.s("tActivitiesId"));
            return o("isShow", u != null && !seen, "advanceFundQs", "预付运费，最快当日到账", "phone", "4000000000");
        });
        b.on("POST", "user/user/adv/statistics", r -> {
            User u = r.user();
            u.business.addProperty("ad:" + r.s("tActivitiesId"), Store.now());
            return "ok";
        });
        // Generates one RSA key pair per process and discards the private key. Anything a client
        // encrypts with this public key therefore cannot be decrypted here, unlike a server that
        // keeps its key pair.
        b.on("GET", "user/public/getPubCiper", r -> {
            if (publicKey == null) {
                try {
                    KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                    g.initialize(2048);
                    publicKey = Base64.getEncoder().encodeToString(g.generateKeyPair().getPublic().getEncoded());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            return o("isUpload", false, "publicKey", publicKey);
        });
        b.on("POST", "user/user/recordLastLoc", r -> {
            r.user().lastLocation = r.s("address");
            return null;
        });
        b.on("GET", "user/user/Description", r -> o("paymentPass", "支付成功", "paymentNoPass", "支付未完成", "rewardTitle", "押车保证金",
                "rewardDescription", "支付100元保证金，司机违约可获赔付", "oilRatio", 0.3f, "receiptRatio", 0.3f, "deliveryAmount", 50f,
                "deliveryDeposit", 10000f, "specialCopywriting", "专线运输，价格透明", "specialPrompt", "请如实填写货物信息",
                "noNeedCopywriting", "无需回单", "noNeedPrompt", "司机无需回传回单", "certification", "请上传清晰的证件照片",
                "specialCopywritingToPublic", "对公结算", "specialCopywritingToBusiness", "企业结算", "deliveryPhone", "4000000000",
                "deliveryOverrun", "货物超重或超限，请联系客服确认运输方案"));
        b.on("GET", "user/app/shareV2", r -> {
            r.user();
            String no = r.need("orderNo");
            Order o = null;
            for (Order x : s.orders.values()) if (x.no.equals(no) || x.id.equals(no)) o = x;
            if (o == null) throw err(NOT_FOUND, "订单不存在");
            return share(r, o, "货源");
        });
        b.on("GET", "user/app/shipperShareTrack", r -> {
            r.user();
            return share(r, s.order(r.need("orderNo")), "运单轨迹");
        });
        b.on("GET", "share/order", r -> {
            Order o = s.order(r.need("orderNo"));
            JsonObject d = OrderApi.details(s, o);
            String html = "<html><meta charset='utf-8'><body style='font-family:sans-serif'><h3>运单 " + o.no + "</h3><p>"
                    + str(d, "senderAddress") + " → " + str(d, "receiverAddress") + "</p><p>货物：" + str(d, "goodsName")
                    + "</p><p>状态：" + OrderApi.statusName(o.status) + "</p></body></html>";
            return new Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        b.on("POST", "push/api/plat/savePlatUser", r -> {
            User u = r.user();
            u.business.addProperty("push:regId", str(r.body(), "regId"));
            return null;
        });
    }

    static JsonObject user(Req r, Store s, User u) {
        int[] st = stars(s, u);
        return o("userId", u.id, "phone", u.phone, "nickName", u.nickName, "userName", u.userName, "company", u.company,
                "headPortraitIcon", u.head, "inviteCode", u.inviteCode, "inviteQrCode", r.base() + "user/public/getQrCode?token=",
                "isPayPassword", u.payPwd != null,
                "comprehensiveStar", st[0], "isRealName", u.identityUploaded ? 1 : 0, "registrationStatus", u.registrationStatus,
                "logouting", u.logouting, "accountStatusWarn", u.accountStatusWarn, "enterpriseAuth", str(s.users.get(u.ownerId).business, "enterpriseAuth"));
    }

    /** The companies' invitations the user has not answered yet (answer "1" agreed, "2" declined). */
    static List<JsonObject> asked(User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject i : u.invites) if (!i.has("answer")) l.add(i);
        return l;
    }

    static JsonObject info(Store s, User u) {
        return o("activeFlag", u.activeFlag, "isUpdaload", u.identityUploaded, "isChooseRole", u.isChooseRole, "isSpecial", "0",
                "isEnterprise", u.registrationStatus >= 2 ? "1" : "0", "registrationStatus", u.registrationStatus,
                "isUpLoadLegal", legal(u) ? 1 : 0, "cardName", str(u.identity, "idCardName"), "idCardNumber", str(u.identity, "idCardNumber"),
                "title", "为保障资金安全，请先补充法人身份证信息", "haveInvoice", 0, "haveReceipt", 0, "haveLoadingPhoto", 0,
                "haveUnloadingPhoto", 0, "haveBank", 0, "isPaste", 0);
    }

    /** Stand-in OCR: the text entries a picture carries (PNG text chunks, keyword = OcrBean field). */
    static JsonObject recognize(byte[] img) {
        JsonObject j = new JsonObject();
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(img))) {
            Iterator<ImageReader> it = ImageIO.getImageReaders(in);
            if (!it.hasNext()) return j;
            ImageReader rd = it.next();
            rd.setInput(in);
            NodeList l = ((Element) rd.getImageMetadata(0).getAsTree("javax_imageio_1.0")).getElementsByTagName("TextEntry");
            for (int i = 0; i < l.getLength(); i++) {
                Element e = (Element) l.item(i);
                j.addProperty(e.getAttribute("keyword"), e.getAttribute("value"));
            }
        } catch (Exception ignored) {
        }
        return j;
    }

    static boolean legal(User u) {
        return u.identity.has("isUpLoadLegal") || !empty(str(u.identity, "legalIdCardNumber"));
    }

    static JsonObject identity(User u) {
        JsonObject j = u.identity.deepCopy();
        j.addProperty("registrationStatus", String.valueOf(u.registrationStatus));
        if (!j.has("userName")) j.addProperty("userName", str(u.identity, "idCardName"));
        if (!j.has("idCardPositiveUrl") && j.has("urlFront")) j.add("idCardPositiveUrl", j.get("urlFront"));
        if (!j.has("idCardNegativeUrl") && j.has("urlNegative")) j.add("idCardNegativeUrl", j.get("urlNegative"));
        return j;
    }

    static Object saveIdentity(Store s, Req r, boolean upgrade) {
        User u = r.user();
        JsonObject j = r.body();
        String name = empty(str(j, "idCardName")) ? str(j, "cardName") : str(j, "idCardName");
        if (!upgrade || !empty(str(j, "idCardNumber"))) {
            if (empty(name) || !idOk(str(j, "idCardNumber"))) throw err(BAD, "身份证信息有误");
            j.addProperty("idCardName", name);
        }
        int role = (int) num(str(j, "registrationStatus"));
        boolean staff = u.registrationStatus == 3 || u.registrationStatus == 4;
        boolean company = !staff && (role == 1 || role == 2);
        if (company && !creditOk(str(j, "creditCode"))) throw err(BAD, "统一社会信用代码有误");
        JsonObject biz = new JsonObject();
        for (String k : new String[]{"companyName", "creditCode", "businessLicenseUrl", "address", "legalName", "buildDate", "registeredFund",
                "businessScope", "legalIdCardName", "legalIdCardNumber", "legalIdCardPositiveUrl", "legalIdCardNegativeUrl", "enterpriseAuth"})
            if (j.has(k)) biz.add(k, j.get(k));
        if (!empty(str(biz, "enterpriseAuth"))) biz.addProperty("enterpriseAuthStatus", 2);
        if (role == 2 && !biz.has("legalIdCardNumber")) merge(biz, o("legalIdCardName", name, "legalIdCardNumber", str(j, "idCardNumber"),
                "legalIdCardPositiveUrl", str(j, "urlFront"), "legalIdCardNegativeUrl", str(j, "urlNegative")));
        if (!upgrade || !empty(name)) merge(u.identity, j);
        u.userName = empty(name) ? u.userName : name;
        u.identityUploaded = true;
        u.isChooseRole = "1";
        if (company) {
            merge(u.business, biz);
            u.company = str(u.business, "companyName");
            u.registrationStatus = role;
            u.ownerId = u.id;
        }
        return "ok";
    }

    static void merge(JsonObject into, JsonObject from) {
        for (java.util.Map.Entry<String, JsonElement> e : from.entrySet()) if (!e.getValue().isJsonNull()) into.add(e.getKey(), e.getValue());
    }

    static void checkPwd(User u, String pwd) {
        if (u.payPwd == null) throw err(NO_PWD, "您还未设置支付密码");
        if (!u.payPwd.equalsIgnoreCase(pwd == null ? "" : pwd.trim())) throw err(BAD_PWD, "支付密码错误，请重新输入");
    }

    static User admin(User u) {
        if (u.registrationStatus != 2 && u.registrationStatus != 3) throw err(STATE, "仅企业管理员可管理成员");
        return u;
    }

    static User staff(Store s, User u, String id) {
        User x = s.users.get(id);
        if (x == null || x == u || !x.ownerId.equals(u.ownerId)) throw err(NOT_FOUND, "成员不存在");
        return x;
    }

    static int invitesToday(Store s, User u) {
        int n = 0;
        for (User x : s.users.values()) if ((Store.now().substring(0, 10) + "|" + u.id).equals(str(x.business, "invitedAt"))) n++;
        return n;
    }

    static JsonObject worker(Store s, User x) {
        long now = System.currentTimeMillis();
        int d = 0, w = 0, m = 0;
        for (Order o : s.orders.values()) {
            if (!o.owner.equals(x.id)) continue;
            long age = now - o.createdAt;
            if (Store.fmt(o.createdAt).startsWith(Store.now().substring(0, 10))) d++;
            if (age < 7L * 86400_000) w++;
            if (Store.fmt(o.createdAt).startsWith(Store.now().substring(0, 7))) m++;
        }
        return o("id", x.id, "name", empty(x.userName) ? x.nickName : x.userName, "phone", x.phone, "headPortraitIcon", x.head == null ? "" : x.head,
                "registrationStatus", String.valueOf(x.registrationStatus), "dayOrder", String.valueOf(d), "weekOrder", String.valueOf(w),
                "monthOrder", String.valueOf(m));
    }

    /** Stars out of five (comprehensive, real, price, cooperation, attitude): the rounded average of the drivers' comments on the user's orders. */
    static int[] stars(Store s, User u) {
        int n = 0, sum = 0;
        for (Order o : s.orders.values())
            if (o.owner.equals(u.id)) for (JsonObject c : o.comments) {
                n++;
                sum += (int) num(str(c, "star"));
            }
        int p = n == 0 ? 0 : Math.round((float) sum / n);
        return new int[]{p, p, p, p, p};
    }

    static List<JsonObject> unfinished(Store s, User u) {
        List<JsonObject> l = new ArrayList<>();
        for (Order o : s.orders.values())
            if (o.owner.equals(u.id) && o.status != 6 && o.status != 127 && OrderApi.overdue(o) == 0 && !o.hidden)
                l.add(o("orderNo", o.no, "state", o.status, "status", OrderApi.statusName(o.status)));
        return l;
    }

    static long frozenSum(User u) {
        long f = 0;
        for (JsonObject m : u.frozen) if (num(str(m, "isFrozen")) == 1) f += num(str(m, "amount"));
        return f;
    }

    static JsonObject share(Req r, Order o, String kind) {
        JsonObject d = OrderApi.details(r.store, o);
        return o("title", kind + "：" + str(d, "senderAddress") + " → " + str(d, "receiverAddress"), "frontWord", str(d, "goodsName") + "，"
                + OrderApi.statusName(o.status), "shareUrl", r.base() + "share/order?orderNo=" + o.no, "picture", r.base() + "img/share.png?text=" + o.no);
    }

    static boolean idOk(String id) {
        if (id == null || !id.trim().toUpperCase().matches("\\d{17}[\\dX]")) return false;
        String v = id.trim().toUpperCase();
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (v.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == v.charAt(17);
    }

    static boolean creditOk(String c) {
        String cs = "0123456789ABCDEFGHJKLMNPQRTUWXY";
        if (c == null || c.trim().length() != 18) return false;
        String v = c.trim().toUpperCase();
        int[] w = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            int k = cs.indexOf(v.charAt(i));
            if (k < 0) return false;
            sum += k * w[i];
        }
        return cs.charAt((31 - sum % 31) % 31) == v.charAt(17);
    }

    static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A small PNG card with one or two lines of text. */
    static Raw png(String line1, String line2) {
        try {
            BufferedImage img = new BufferedImage(480, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x1E88E5));
            g.fillRect(0, 0, 480, 240);
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
            g.drawString(line1, 24, 110);
            if (line2 != null) {
                g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 14));
                g.drawString(line2, 24, 160);
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Raw(200, "image/png", out.toByteArray());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
