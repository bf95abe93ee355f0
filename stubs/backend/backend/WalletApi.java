// Stand-in for the shipper API server: wallet, frozen amounts, withdrawals, transfers, bills, deposit bills and the message centre.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.Store.User;

import static backend.BackendServer.*;

final class WalletApi {
    static final long SINGLE = 500000;  // largest single withdrawal, fen
    static final String[][] TYPES = {{"1", "充值"}, {"2", "运费支付"}, {"3", "运费退款"}, {"7", "提现"}, {"8", "定金收入"}, {"12", "解冻"}, {"14", "转账"}};

    static void mount(BackendServer b) {
        Store s = b.store;
        b.on("POST", "user/account/selectAccountTotal", r -> {
            User u = r.user();
            long frozen = UserApi.frozenSum(u), company = s.users.get(u.ownerId).company0;
            return o("cashOutAmount", u.balance, "frozenAmount", frozen, "isPayPassword", u.payPwd != null, "singleAmount", SINGLE,
                    "cashOutSingle", "单笔最高可提现" + SINGLE / 100 + "元", "cashOutDesc", "预计1-3个工作日到账", "company", company, "totalAmount", u.balance + frozen,
                    "all", u.balance + frozen + (u.registrationStatus >= 2 ? company : 0), "des", "资金由平台托管，安全有保障",
                    "remark", frozen > 0 ? "有" + frozen / 100.0 + "元冻结中，可申请解冻" : "");
        });
        b.on("GET", "order/public/selectFrozenDetail", r -> {
            User u = r.user();
            return o("total", u.frozen.size(), "list", page(u.frozen, r.i("pageNum", 1), r.i("pageSize", 20)));
        });
        b.on("POST", "order/public/applyUnfreeze", r -> {
            User u = r.user();
            if (empty(r.s("reason"))) throw err(BAD, "请填写解冻原因");
            for (JsonObject m : u.frozen)
                if (r.need("orderNo").equals(str(m, "orderNo")) && num(str(m, "isFrozen")) == 1
                        && (empty(r.s("amountType")) || r.s("amountType").equals(str(m, "amountType")))) {
                    m.addProperty("isFrozen", 0);
                    m.addProperty("auditState", 1);
                    long amt = num(str(m, "amount"));
                    u.balance += amt;
                    s.bill(u, "12", "解冻", amt, str(m, "orderNo"), r.s("reason"));
                    return null;
                }
            throw err(STATE, "没有可解冻的金额");
        });
        b.on("GET", "user/user/getOpenIdByApp", r -> {
            User u = r.user();
            if (empty(r.s("code"))) throw err(BAD, "微信授权失败");
            u.openId = "o" + UserApi.md5((u.id + ":" + r.s("app")).getBytes()).substring(0, 27);
            return o("openid", u.openId);
        });
        b.on("POST", "user/account/withdrawal", r -> {
            User u = r.user();
            UserApi.checkPwd(u, r.s("pwd"));
            if (u.openId == null || !u.openId.equals(r.s("openId"))) throw err(BAD, "未获取OPENID");
            long amount = num(r.s("amount"));
            if (amount <= 0) throw err(BAD, "请输入提现金额");
            if (amount > SINGLE) throw err(BAD, "输入金额超过单笔可提现金额");
            if (amount > u.balance) throw err(NO_MONEY, "输入金额超过可提现金额");
            u.balance -= amount;
            JsonObject bill = s.bill(u, "7", "提现", -amount, null, "提现至微信零钱");
            bill.addProperty("address", "微信零钱");
            bill.addProperty("status", "1");
            s.message(u, "提现申请已提交", "提现" + amount / 100.0 + "元，预计1-3个工作日到账", 2,
                    o("jumpInterface", "3", "serialNo", str(bill, "serialNo")));
            return null;
        });
        b.on("GET", "user/account/statusOfWithdrawal", r -> {
            JsonObject bill = bill(r.user(), r.need("paymentId"));
            JsonObject p = OrderApi.process("提现", 1, -num(str(bill, "amount")), "提交申请", str(bill, "tradeTime"), "微信打款处理中",
                    "", "到账", "", "WXCHAT");
            p.addProperty("amount", String.format("%.2f", -num(str(bill, "amount")) / 100.0));
            p.addProperty("platform", "微信");
            p.addProperty("toWithdrawal", "微信零钱");
            p.addProperty("transactionNo", str(bill, "serialNo"));
            return p;
        });
        b.on("GET", "user/public/phoneList", r -> {
            User u = r.user();
            String k = r.s("phone") == null ? "" : r.s("phone").trim();
            JsonArray a = new JsonArray();
            if (k.length() >= 3) for (User x : s.users.values()) if (x != u && x.phone.contains(k) && !"1".equals(x.logouting)) a.add(detail(x, null));
            return a;
        });
        b.on("GET", "user/public/transferInfo", r -> {
            User u = r.user();
            User x = s.users.get(r.need("transferUserId"));
            if (x == null || x == u) throw err(NOT_FOUND, "收款用户不存在");
            return detail(x, u.balance);
        });
        b.on("POST", "user/public/transferAccount", r -> {
            User u = r.user();
            User x = s.users.get(r.need("transferUserId"));
            if (x == null || x == u) throw err(NOT_FOUND, "收款用户不存在");
            UserApi.checkPwd(u, r.s("passWord"));
            long amount = num(r.s("amount"));
            if (amount <= 0) throw err(BAD, "请输入转账金额");
            if (amount > u.balance) throw err(NO_MONEY, "输入金额超过可用金额");
            u.balance -= amount;
            x.balance += amount;
            String remark = r.s("remark") == null ? "" : r.s("remark");
            JsonObject out = s.bill(u, "14", "转账", -amount, null, remark);
            out.addProperty("transferUserId", x.id);
            JsonObject in = s.bill(x, "14", "转账", amount, null, remark);
            in.addProperty("transferUserId", u.id);
            in.addProperty("serialNo", str(out, "serialNo"));
            s.message(x, "收到转账", u.nickName + "向您转账" + amount / 100.0 + "元", 2, o("jumpInterface", "5", "serialNo", str(out, "serialNo")));
            return transfer(s, u, out);
        });
        b.on("GET", "user/account/findTransfer", r -> {
            User u = r.user();
            return transfer(s, u, bill(u, r.need("pamentId")));
        });
        b.on("GET", "user/account/selectBusinessTypes", r -> {
            JsonArray a = new JsonArray();
            for (String[] t : TYPES) a.add(o("businessType", t[0], "businessName", t[1]));
            return a;
        });
        b.on("POST", "user/account/selectTradDetail", r -> {
            User u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : u.bills) if (empty(r.s("businessType")) || r.s("businessType").equals(str(x, "businessType"))) l.add(x);
            return o("total", l.size(), "list", page(l, r.i("pageNum", 1), r.i("pageSize", 20)));
        });
        b.on("GET", "user/enterpriseWallet/transactionDetails", r -> {
            User u = r.user();
            if (u.registrationStatus < 2) throw err(STATE, "您还不是企业用户");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.users.get(u.ownerId).companyBills) if (empty(r.s("status")) || r.s("status").equals(str(x, "status"))) l.add(x);
            return o("total", l.size(), "list", page(l, r.i("pageNum", 1), r.i("pageSize", 20)));
        });
        b.on("GET", "user/enterpriseWallet/getWSCard", r -> {
            User u = r.user();
            if (u.registrationStatus < 2) throw err(STATE, "您还不是企业用户");
            User owner = s.users.get(u.ownerId);
            String card = "62166100" + String.format("%08d", Long.parseLong(owner.id));
            return o("payee_name", "顺风大运网络货运有限公司", "ne_card", card, "ne_card_nbsp", card.replaceAll("(\\d{4})(?=\\d)", "$1 "),
                    "bank_name", "网商银行", "company_name", owner.company);
        });
        b.on("GET", "order/public/selectDepositDetail", r -> {
            User u = r.user();
            int f = r.i("isRefundDeposit", -1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : u.depositBills) if (f < 0 || f == num(str(x, "isRefundDeposit"))) l.add(x);
            return o("total", l.size(), "list", page(l, r.i("pageNum", 1), r.i("pageSize", 20)));
        });
        // --- message centre: key-paged by message id ----------------------------------------------
        b.on("POST", "push/api/push/userHistoryMessage", r -> {
            User u = r.user();
            String last = str(r.body(), "lastKey");
            int from = 0;
            if (!empty(last)) for (int i = 0; i < u.messages.size(); i++) if (last.equals(str(u.messages.get(i), "msgId"))) from = i + 1;
            List<JsonObject> items = u.messages.subList(Math.min(from, u.messages.size()), Math.min(from + 20, u.messages.size()));
            return o("lastKey", items.isEmpty() ? last : str(items.get(items.size() - 1), "msgId"), "unread", unread(u), "items", new ArrayList<>(items));
        });
        b.on("POST", "push/api/push/messageReadied", r -> {
            User u = r.user();
            msg(u, str(r.body(), "msgId")).addProperty("readied", true);
            return o("unread", unread(u));
        });
        b.on("POST", "push/api/push/deleteMessage", r -> {
            User u = r.user();
            u.messages.remove(msg(u, str(r.body(), "msgId")));
            return o("unread", unread(u));
        });
        b.on("POST", "push/api/push/cleanUnread", r -> {
            User u = r.user();
            u.messages.clear();
            return o("unread", 0);
        });
        b.on("POST", "push/api/push/userUnReadTotal", r -> unread(r.user()));
        // --- money arriving from outside (bank transfer to the company account, or a personal top-up) ---
        b.on("POST", "stub/topup", r -> {
            User u = s.named(r.need("phone"));
            long amount = num(r.need("amount"));
            if (amount <= 0) throw err(BAD, "金额有误");
            if ("company".equals(r.s("target"))) {
                User owner = s.users.get(u.ownerId);
                if (u.registrationStatus < 2) throw err(STATE, "该用户不是企业用户");
                owner.company0 += amount;
                owner.companyBills.add(0, o("status", "1", "amount", amount, "createTime", Store.now(), "source", "对公充值", "remark", "银行转账",
                        "serialNo", "E" + s.next()));
            } else {
                u.balance += amount;
                s.bill(u, "1", "充值", amount, null, "充值");
            }
            return o("balance", u.balance, "company", s.users.get(u.ownerId).company0);
        });
    }

    static JsonObject bill(User u, String serial) {
        for (JsonObject x : u.bills) if (serial.equals(str(x, "serialNo"))) return x;
        throw err(NOT_FOUND, "交易记录不存在");
    }

    static JsonObject detail(User x, Long cashOut) {
        return o("userId", x.id, "phone", x.phone, "headPortrait", x.head, "nickName", x.nickName, "userRole", "0",
                "userName", empty(x.userName) ? x.nickName : x.userName, "cashOutAmount", cashOut == null ? 0L : cashOut);
    }

    static JsonObject transfer(Store s, User u, JsonObject bill) {
        User x = s.users.get(str(bill, "transferUserId"));
        if (x == null) throw err(NOT_FOUND, "交易记录不存在");
        JsonObject d = detail(x, u.balance);
        d.addProperty("amount", Math.abs(num(str(bill, "amount"))));
        d.addProperty("remark", str(bill, "remark"));
        d.addProperty("transferUserId", x.id);
        d.addProperty("tradeDate", str(bill, "tradeTime"));
        return d;
    }

    static int unread(User u) {
        int n = 0;
        for (JsonObject m : u.messages) if (!m.get("readied").getAsBoolean()) n++;
        return n;
    }

    static JsonObject msg(User u, String id) {
        for (JsonObject m : u.messages) if (str(m, "msgId").equals(id)) return m;
        throw err(NOT_FOUND, "消息不存在");
    }
}
