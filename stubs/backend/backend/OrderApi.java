// Stand-in for the shipper API server: orders, prices, payments, comments and the driver-side simulation hooks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer.Req;
import backend.Store.Driver;
import backend.Store.Order;
import backend.Store.User;

import static backend.BackendServer.*;

final class OrderApi {
    static final long MARGIN = 10000;   // security deposit, fen
    static final double TAX = 0.09;

    static final String[][] GOODS = {   // id, name, classify id, classify name, length, width, height (m)
            {"G1", "钢材", "C1", "金属材料", "6", "2.3", "1"}, {"G2", "建材", "C2", "建筑材料", "4", "2", "1.5"},
            {"G3", "水泥", "C2", "建筑材料", "4", "2", "1"}, {"G4", "家具", "C3", "家居用品", "2", "1.5", "1.8"},
            {"G5", "家电", "C3", "家居用品", "1.5", "1", "1.5"}, {"G6", "食品饮料", "C4", "快消品", "1.2", "1", "1.2"},
            {"G7", "蔬菜水果", "C5", "生鲜农产品", "1.2", "1", "1"}, {"G8", "机械设备", "C6", "设备", "3", "2", "2"},
            {"G9", "纸箱包装", "C7", "包装材料", "1.2", "1", "1"}, {"G10", "日用百货", "C4", "快消品", "1", "1", "1"},
    };
    static final String[][] LINES = {   // origin adcode, destination adcode, description
            {"110105", "310115", "北京朝阳-上海浦东干线，每日发车，时效48小时"}, {"310115", "440106", "上海-广州专线，零担整车均可"},
            {"440106", "440305", "广州-深圳城际专线，当日达"}, {"330106", "310104", "杭州-上海专线，次日达"},
            {"440305", "110108", "深圳-北京专线，3日达"}, {"330110", "440304", "杭州余杭-深圳福田专线"},
    };
    // The list filter's codes (全部 0 ... 已完成 10) as order statuses; 待补全 is an unpriced live order,
    // 待确认回单 one whose receipt the driver uploaded and the shipper has not confirmed.
    static final String[] FILTER = {
            "", "0,10", "1", "2,3", "4", "5", "待补全", "11", "12,13", "待确认回单", "6"};
    static final String[][] SUPPLY = {  // type, id, parent id, name
            {"1", "C1", "", "华东建材供应有限公司"}, {"1", "C2", "", "南方家电贸易有限公司"},
            {"2", "P1", "C1", "浦东新区安置房项目"}, {"2", "P2", "C1", "杭州地铁配套项目"}, {"2", "P3", "C2", "华南门店配送项目"},
            {"3", "K1", "P1", "钢材供应合同2024-01"}, {"3", "K2", "P1", "水泥供应合同2024-02"}, {"3", "K3", "P2", "建材运输合同A"},
            {"3", "K4", "P3", "家电配送框架合同"},
    };

    static void mount(BackendServer b) {
        Store s = b.store;
        b.on("POST", "order/public/create", r -> {
            User u = r.user();
            if (!u.identityUploaded) throw err(STATE, "您的身份信息为空，请完成身份认证后，可使用此功能");
            JsonObject co = r.body();
            check(co);
            Order o = new Order();
            o.id = String.valueOf(s.next());
            o.no = "SF" + Store.now().replaceAll("\\D", "").substring(2, 12) + o.id;
            o.owner = u.id;
            o.unloadCode = Store.digits(4);
            co.addProperty("orderNo", o.no);
            o.co = co;
            o.margin = "1".equals(str(co, "isMargin"));
            o.status = empty(str(co, "specifiedDriverPhone")) ? 0 : 10;
            for (JsonElement c : arrOf(co, "bindContractList")) o.contracts.add(c.getAsJsonObject());
            s.orders.put(o.no, o);
            for (String side : new String[]{"senderAddress", "receiverAddress"}) AddressApi.remember(u, co.getAsJsonObject(side));
            s.message(u, "订单发布成功", "您的订单" + o.no + "已发布，等待司机接单", 1, o("orderNo", o.no));
            return o.no;
        });
        b.on("POST", "order/public/updateOrder", r -> {
            User u = r.user();
            JsonObject co = r.body();
            Order o = s.myOrder(u, str(co, "orderNo"));
            if ((o.status != 0 && o.status != 10) || overdue(o) == 1) throw err(STATE, "订单当前状态不支持修改");
            if (o.lock) throw err(STATE, "司机正在抢单，暂不支持修改");
            if (o.isPay == 1) throw err(STATE, "订单已支付，暂不支持修改");
            check(co);
            o.co = co;
            o.status = empty(str(co, "specifiedDriverPhone")) ? 0 : 10;
            o.contracts.clear();
            for (JsonElement c : arrOf(co, "bindContractList")) o.contracts.add(c.getAsJsonObject());
            return o.no;
        });
        b.on("GET", "order/public/selectUpdateOrder", r -> s.myOrder(r.user(), r.need("orderNo")).co);
        b.on("GET", "order/public/again", r -> {
            JsonObject co = s.myOrder(r.user(), r.need("orderNo")).co.deepCopy();
            co.remove("orderNo");
            return co;
        });
        b.on("GET", "order/public/selectOrderIsLock", r -> {
            Order o = s.myOrder(r.user(), r.need("orderNo"));
            return o("isLock", o.lock ? 1 : 0, "orderNo", o.no);
        });
        b.on("GET", "order/public/order/list", r -> list(s, r, r.s("status")));
        b.on("GET", "order/public/doing/info/list", r -> list(s, r, empty(r.s("status")) ? "1,2,3,4,5" : r.s("status")));
        b.on("GET", "order/public/allOrder/list/new", r -> {
            int f = r.i("status", 0);
            if (f < 0 || f >= FILTER.length) throw err(BAD, "订单状态有误");
            return list(s, r, FILTER[f]);
        });
        b.on("GET", "order/public/info", r -> details(s, s.myOrder(r.user(), r.need("orderNo"))));
        b.on("GET", "order/public/v2/location", r -> details(s, s.myOrder(r.user(), r.need("orderNo"))));
        b.on("GET", "order/public/selectIsOrderTrack", r -> track(s.myOrder(r.user(), r.need("orderNo"))));
        b.on("GET", "order/public/selectOrderBaseInfo", r -> base(s, s.myOrder(r.user(), r.need("orderNo"))));
        b.on("GET", "order/public/selectPrice", r -> base(s, s.myOrder(r.user(), r.need("orderNo"))));
        b.on("GET", "order/public/selectCompletionPrice", r -> base(s, s.myOrder(r.user(), r.need("orderNo"))));
        b.on("POST", "order/public/cancel", r -> {
            User u = r.user();
            Order o = s.myOrder(u, r.need("orderNo"));
            if (o.status != 0 && o.status != 10) throw err(STATE, "司机已接单，请联系客服取消订单");
            cancel(s, o, empty(r.s("cancelReason")) ? "用户取消" : r.s("cancelReason"));
            return null;
        });
        b.on("DELETE", "order/public/shipper/deleteOrder", r -> {
            Order o = s.myOrder(r.user(), r.need("orderNo"));
            if (o.status != 6 && o.status != 127 && overdue(o) == 0) throw err(STATE, "仅已完成或已取消的订单可删除");
            o.hidden = true;
            return null;
        });
        b.on("POST", "order/public/cleanOverdue", r -> {
            User u = r.user();
            int n = 0;
            for (Order o : s.orders.values())
                if (o.owner.equals(u.id) && !o.hidden && overdue(o) == 1) {
                    o.hidden = true;
                    n++;
                }
            return n;
        });
        b.on("GET", "order/public/shipperUnloadingCode", r -> s.myOrder(r.user(), r.need("orderNo")).unloadCode);
        b.on("GET", "order/public/getDistance", r -> {
            long d = Store.distance(r.s("senderAdcode"), r.s("receiverAdcode"));
            return d < 0 ? "" : String.valueOf(d);
        });
        b.on("GET", "order/public/getFrequentGoodsName", r -> {
            User u = r.user();
            List<String> names = new ArrayList<>();
            for (Order o : s.orders.values()) {
                String g = str(o.co.getAsJsonObject("goodsInfo"), "goodsName");
                if (o.owner.equals(u.id) && !empty(g) && !names.contains(g)) names.add(0, g);
            }
            JsonArray a = new JsonArray();
            for (String n : names) a.add(o("id", goodsId(n), "name", n));
            for (String[] g : GOODS) if (a.size() < 8 && !names.contains(g[1])) a.add(o("id", g[0], "name", g[1]));
            return a;
        });
        b.on("GET", "order/public/goods/list", r -> {
            String k = r.s("name") == null ? "" : r.s("name").trim();
            List<JsonObject> l = new ArrayList<>();
            for (String[] g : GOODS)
                if (g[1].contains(k) || g[3].contains(k))
                    l.add(o("id", g[0], "name", g[1], "goodsClassifyIdV2", g[2], "goodsClassifyNameV2", g[3],
                            "lengthV2", Double.parseDouble(g[4]), "widthV2", Double.parseDouble(g[5]), "heightV2", Double.parseDouble(g[6])));
            return o("total", l.size(), "list", page(l, r.i("currentPage", 1), r.i("pageSize", 100)));
        });
        b.on("GET", "user/carType/vehicle/requirements", r -> o(
                "tcarLengthList", beans("L", "4.2米", "6.8米", "7.6米", "9.6米", "13米", "17.5米"),
                "tcarHangTypeList", beans("H", "厢式", "高栏", "平板", "冷藏", "危险品"),
                "tcarAccessoryList", beans("A", "尾板", "篷布", "绑带", "GPS定位"),
                "tcarGooseneckTypeList", beans("N", "有鹅颈", "无鹅颈"),
                "roadConditionList", beans("R", "城市道路", "高速公路", "山区道路")));
        b.on("GET", "order/public/getLoadAndPreventionRequire", r -> o(
                "loadUnloadRequireList", beans("U", "司机装货", "司机卸货", "需要叉车"),
                "preventionRequireList", beans("P", "防雨", "防潮", "防晒", "易碎轻放")));
        b.on("GET", "order/public/lookDeposit", r -> o("oneOfDeposit", "司机接单时需支付定金，定金由平台托管",
                "twoOfRefund", "选择退还：订单完成后定金原路退还司机", "twoOfNoRefund", "选择不退还：订单完成后定金转入您的钱包",
                "threeOfRefund", "订单取消时定金全额退还司机", "threeOfNoRefund", "司机违约时定金归您所有",
                "GuaranteeRules", "押车保证金规则", "GuaranteeRulesUrl", r.base() + "share/rules"));
        b.on("GET", "order/public/shipper/getPaymentInfo", r -> price(r));
        b.on("GET", "order/public/selectUpdatePriceReason", r -> {
            String[] rs = {"货物信息有变", "装卸地址有变", "与司机协商一致", "报价填写错误", "其他"};
            JsonArray a = new JsonArray();
            for (int i = 0; i < rs.length; i++) a.add(o("reasonId", i + 1, "reasonInfo", rs[i]));
            return a;
        });
        b.on("POST", "order/public/insertRecordOfPopup", r -> {
            r.user();
            return null;
        });
        b.on("POST", "order/public/updatePrice", r -> {
            User u = r.user();
            JsonObject p = r.body();
            Order o = s.myOrder(u, str(p, "orderNo"));
            int st = alterState(o);
            if (st == 4) throw err(STATE, "该订单暂不支持修改报价");
            if (num(str(p, "totalPrice")) <= 0) throw err(BAD, "请输入合理的到车价格");
            if (st == 3) {
                o.pendingPrice = p;
                s.message(u, "改价申请已提交", "订单" + o.no + "的改价申请已提交，司机同意后生效", 1, o("orderNo", o.no));
            } else applyPrice(o, p);
            return null;
        });
        b.on("POST", "order/public/completionPrice", r -> {
            User u = r.user();
            JsonObject p = r.body();
            Order o = s.myOrder(u, str(p, "orderNo"));
            if ("1".equals(str(o.co, "isPrice"))) throw err(STATE, "订单已有报价");
            if (o.status == 127 || overdue(o) == 1) throw err(STATE, "订单已失效");
            if (num(str(p, "totalPrice")) <= 0) throw err(BAD, "请输入合理的到车价格");
            applyPrice(o, p);
            return null;
        });
        b.on("POST", "order/public/pay/cancel", r -> {
            Order o = s.myOrder(r.user(), r.need("orderNo"));
            if (!o.margin) throw err(STATE, "该订单没有可取消的保证金");
            if (o.marginState != 0) throw err(STATE, "保证金已支付，无法取消");
            o.margin = false;
            o.marginState = 5;
            o.co.addProperty("isMargin", "0");
            return null;
        });
        b.on("POST", "order/public/v1/shipper/prepay", r -> wxPrepay(s, r, "保证金"));
        b.on("POST", "order/public/freight/prepay", r -> wxPrepay(s, r, "运费"));
        b.on("GET", "order/acting/selectPayOrderInfo", r -> payInfo(s, r, s.myOrder(r.user(), r.need("orderNo")), null));
        b.on("GET", "order/acting/selectPayActingInfo", r -> {
            JsonObject a = s.acting.get(r.need("actingId"));
            if (a == null) throw err(NOT_FOUND, "代付信息不存在");
            return payInfo(s, r, s.order(str(a, "orderNo")), a);
        });
        b.on("POST", "order/acting/addFreightActing", r -> {
            User u = r.user();
            Order o = s.myOrder(u, r.need("orderNo"));
            long amount = num(r.s("amount"));
            if (o.isPay == 1) throw err(STATE, "订单已支付");
            if (amount < due(o) || due(o) <= 0) throw err(BAD, "代付金额有误");
            String id = "A" + s.next();
            s.acting.put(id, o("actingId", id, "orderNo", o.no, "amount", String.valueOf(amount), "userId", u.id,
                    "outAt", System.currentTimeMillis() + 1800_000L, "state", 101));
            return id;
        });
        b.on("GET", "order/api/selectActingPayState", r -> {
            JsonObject a = s.acting.get(r.need("actingId"));
            if (a == null) throw err(NOT_FOUND, "代付信息不存在");
            if (s.order(str(a, "orderNo")).isPay == 1) return 102;
            return num(str(a, "outAt")) < System.currentTimeMillis() ? 103 : 101;
        });
        b.on("POST", "order/payment/payByBalance", r -> pay(s, r, false));
        b.on("POST", "order/payment/payByEnterprise", r -> pay(s, r, true));
        b.on("POST", "order/public/shipperPayApply", r -> {
            JsonObject j = r.body();
            Order o = s.myOrder(r.user(), str(j, "orderNo"));
            if (o.isPay == 1 || o.status == 127) throw err(STATE, "订单当前状态不支持申请");
            int ch = (int) num(str(j, "shipperPayChannel"));
            if (ch < 1 || ch > 3) throw err(BAD, "请选择支付方式");
            o.shipperPayApply = 1;
            o.shipperPayChannel = ch;
            return true;
        });
        b.on("GET", "order/public/statusOfFreight", r -> freightProcess(s.myOrder(r.user(), r.need("orderNo"))));
        b.on("GET", "order/public/statusOfMargin", r -> {
            Order o = s.myOrder(r.user(), r.need("orderNo"));
            boolean c = o.marginState == 5;
            return process("押车保证金", c ? 3 : o.marginState == 3 ? 2 : 0, MARGIN, "待支付", Store.fmt(o.createdAt),
                    c ? "已取消" : o.marginState == 3 ? "已支付" : "未支付", "", c ? "保证金已取消" : "订单完成后退还", "", "WXCHAT");
        });
        b.on("GET", "order/public/statusOfDeposit", r -> {
            Order o = s.myOrder(r.user(), r.need("orderNo"));
            long dep = num(str(o.co, "deposit"));
            boolean back = "0".equals(str(o.co, "isRefundDeposit"));
            int st = !o.depositPaid ? 0 : o.status == 6 || o.status == 127 ? 3 : 1;
            return process("车方定金", st, dep, st > 0 ? "司机已支付定金" : "司机未支付定金", o.acceptedAt > 0 ? Store.fmt(o.acceptedAt) : "",
                    "平台托管中", o.acceptedAt > 0 ? Store.fmt(o.acceptedAt) : "", back ? "退还司机" : "转入货主钱包",
                    o.finishedAt > 0 ? Store.fmt(o.finishedAt) : "", "BANKOFFLINE");
        });
        b.on("GET", "order/public/selectCommentList", r -> {
            Order o = s.myOrder(r.user(), r.need("orderNo"));
            return o("total", String.valueOf(o.comments.size()), "list", page(o.comments, r.i("pageNum", 1), r.i("pageSize", 20)));
        });
        b.on("POST", "order/public/insert/reply", r -> {
            User u = r.user();
            String id = str(r.body(), "commentId"), text = str(r.body(), "reply");
            if (empty(text)) throw err(BAD, "请输入回复内容");
            for (Order o : s.orders.values())
                for (JsonObject c : o.comments)
                    if (id != null && id.equals(str(c, "id"))) {
                        if (!s.team(u).contains(o.owner)) break;
                        c.getAsJsonArray("replys").add(o("replyUserName", u.nickName, "headPortraitIcon", u.head, "reply", text.trim(), "createTime", Store.now()));
                        c.addProperty("isReply", 1);
                        return null;
                    }
            throw err(NOT_FOUND, "评论不存在");
        });
        b.on("GET", "order/public/getDriverCertificateById", r -> {
            Order o = s.myOrder(r.user(), r.need("orderNo"));
            Driver d = o.driverPhone == null ? null : s.drivers.get(o.driverPhone);
            if (d == null) throw err(STATE, "订单暂无承运司机");
            String img = r.base() + "img/cert.png?text=";
            return o("username", d.name, "userName", d.name, "phone", d.phone, "uid", d.userId, "plateNumber", d.plate, "isNewCertificate", true,
                    "driverLicenseFrontUrl", img + "LICENSE+" + d.plate, "driverLicenseBackUrl", img + "LICENSE+BACK",
                    "carHeadFrontLicenseUrl", img + "HEAD+" + d.plate, "carHeadBackLicenseUrl", img + "HEAD+BACK",
                    "carHangFrontLicenseUrl", img + "HANG+" + d.plate, "carHangBackLicenseUrl", img + "HANG+BACK",
                    "qualificationCertificate", img + "QUALIFICATION", "roadTransportPermit", img + "PERMIT");
        });
        b.on("GET", "order/shipowner/getUploadLog", r -> s.myOrder(r.user(), r.need("orderNo")).photosLog);
        b.on("GET", "order/public/shipperRemarks/list", r -> s.myOrder(r.user(), r.need("orderNo")).remarks);
        b.on("POST", "order/public/shipperRemarks/create", r -> {
            JsonObject j = r.body();
            Order o = s.myOrder(r.user(), str(j, "orderNo"));
            JsonArray pics = j.has("pictureRemarks") && j.get("pictureRemarks").isJsonArray() ? j.getAsJsonArray("pictureRemarks") : new JsonArray();
            if (empty(str(j, "textRemarks")) && empty(str(j, "realShipperCompany")) && empty(str(j, "deviceName")) && pics.size() == 0)
                throw err(BAD, "请填写备注内容或上传照片");
            if (pics.size() > 5) throw err(BAD, "最多上传5张照片");
            o.remarks.add(0, o("realShipperCompany", nz(str(j, "realShipperCompany")), "deviceName", nz(str(j, "deviceName")),
                    "textRemarks", nz(str(j, "textRemarks")), "createTime", Store.now(), "pictureRemarks", pics,
                    "uploadPosition", str(j, "uploadPosition")));
            return true;
        });
        b.on("GET", "order/selectReceipt", r -> {
            Order o = s.myOrder(r.user(), r.need("orderNo"));
            JsonObject fa = party(o.co.getAsJsonObject("receiverAddress"));
            List<String> other = new ArrayList<>(o.loadPhotos);
            other.addAll(o.unloadPhotos);
            return o("orderNo", o.no, "receiptUrls", o.receiptPhotos, "otherUrls", other, "affirmReceipt", o.receiptAffirmed ? "2" : "1",
                    "currentPosition", addr(fa), "latitude", str(fa, "latitude"), "longitude", str(fa, "longitude"));
        });
        b.on("POST", "order/public/receiveReceipt", r -> {
            Order o = s.myOrder(r.user(), r.need("orderNo"));
            if (o.receiptPhotos.isEmpty()) throw err(STATE, "司机尚未上传回单");
            o.receiptAffirmed = true;
            return null;
        });
        b.on("GET", "order/public/queryOrderInvoiceByOrderNo", r -> {
            Order o = s.myOrder(r.user(), r.need("orderNo"));
            JsonObject j = o.invoice == null ? new JsonObject() : o.invoice.deepCopy();
            j.addProperty("orderNo", o.no);
            j.addProperty("amount", num(str(o.co.getAsJsonObject("goodsInfo"), "highestOffer")));
            return j;
        });
        b.on("POST", "order/public/createInvoice", r -> {
            User u = r.user();
            JsonObject j = r.body();
            Order o = s.myOrder(u, str(j, "orderNo"));
            if (o.invoice != null) throw err(STATE, "该订单已申请发票");
            if (o.status == 127) throw err(STATE, "已取消的订单无法开票");
            for (String k : new String[]{"companyName", "companyTaxNumber", "receiverName", "receiverPhone", "receiverAddress"})
                if (empty(str(j, k))) throw err(BAD, "发票信息不完整：" + k);
            j.addProperty("state", "0");
            j.addProperty("id", "I" + s.next());
            o.invoice = j;
            if (Boolean.TRUE.toString().equals(str(j, "saveToCommonAddress"))) AddressApi.saveDelivery(s, u, j);
            return null;
        });
        b.on("POST", "order/public/updateOrderInvoiceReceiver", r -> {
            JsonObject j = r.body();
            Order o = s.myOrder(r.user(), str(j, "orderNo"));
            if (o.invoice == null) throw err(NOT_FOUND, "发票申请不存在");
            if (!"0".equals(str(o.invoice, "state"))) throw err(STATE, "发票已邮寄，无法修改接收信息");
            for (String k : new String[]{"receiverName", "receiverPhone", "receiverProvince", "receiverCity", "receiverArea", "receiverAddress", "adcode"})
                if (j.has(k)) o.invoice.add(k, j.get(k));
            if (Boolean.TRUE.toString().equals(str(j, "saveToCommonAddress"))) AddressApi.saveDelivery(s, r.user(), o.invoice);
            return null;
        });
        b.on("GET", "order/invoice/skipPayment", r -> {
            Order o = s.myOrder(r.user(), r.need("orderNo"));
            return o("RemittancesName", "顺风大运网络货运有限公司", "RemittancesAccount", "6222 0000 0000 0001", "RemittancesOpenBank", "中国工商银行北京分行",
                    "invoiceUrl", nz(o.voucherUrl), "isInvoice", o.isPay == 1 ? "1" : "0", "invoiceMessage", "请按订单金额对公转账并上传支付凭证");
        });
        b.on("POST", "order/invoice/image/upload/*", r -> {
            Order o = s.myOrder(r.user(), r.need("orderNo"));
            if (o.isPay == 1) throw err(STATE, "支付凭证审核通过，无需重复上传");
            o.voucherUrl = AddressApi.storeUpload(s, r);
            o.shipperPayApply = 1;
            o.shipperPayChannel = 3;
            return o.voucherUrl;
        });
        b.on("POST", "order/public/tel/consult", r -> {
            r.user();
            return str(r.body(), "toPhone");
        });
        b.on("POST", "order/public/operationCancel", r -> {
            JsonObject j = r.body();
            Order o = s.myOrder(r.user(), str(j, "orderNo"));
            String t = str(j, "operationType");
            if ("12".equals(t) && !empty(str(j, "planLoadDate"))) {
                if (o.status == 127 || o.status == 6) throw err(STATE, "订单当前状态不支持修改装货时间");
                for (String k : new String[]{"planLoadDate", "planLoadTime", "planLoadDateBef", "planLoadTimeBef"}) if (j.has(k)) o.co.add(k, j.get(k));
            } else if ("12".equals(t) || "13".equals(t)) {
                if (o.status == 127 || o.status == 6) throw err(STATE, "订单已结束");
                cancel(s, o, "同意司机取消");
            } else if (!"14".equals(t)) throw err(BAD, "操作类型有误");
            return null;
        });
        b.on("POST", "order/public/shipper/operationAssign", r -> {
            User u = r.user();
            JsonObject j = r.body();
            int res = (int) num(str(j, "operationResult"));
            Order o = byMessage(s, u, str(j, "messageId"));
            if (o != null && o.status == 10) {
                if (res == 3) accept(s, o, str(o.co, "specifiedDriverPhone"));
                else if (res == 4) o.status = 0;
            }
            return res;
        });
        b.on("POST", "order/mqtt/receivedMessageBase", r -> {
            User u = r.user();
            for (JsonObject m : u.messages) if (m.get("msgId").getAsString().equals(r.s("messageId"))) m.addProperty("readied", true);
            return null;
        });
        b.on("POST", "order/public/bindSupplyContract", r -> {
            JsonObject j = r.body();
            Order o = s.myOrder(r.user(), str(j, "orderNo"));
            if (o.status == 127 || overdue(o) == 1) throw err(STATE, "订单已失效");
            o.contracts.clear();
            for (JsonElement c : arrOf(j, "bindContractList")) o.contracts.add(c.getAsJsonObject());
            o.co.add("bindContractList", arr(o.contracts));
            return null;
        });
        b.on("GET", "user/public/getSupply", r -> {
            r.user();
            String type = empty(r.s("type")) ? "1" : r.s("type"), parent = r.s("id"), name = r.s("name");
            JsonArray a = new JsonArray();
            for (String[] x : SUPPLY)
                if (x[0].equals(type) && (empty(parent) || "1".equals(type) || x[2].equals(parent)) && (empty(name) || x[3].contains(name)))
                    a.add(o("id", x[1], "name", x[3]));
            return a;
        });
        b.on("GET", "user/user/selectDriverByPhone", r -> {
            Driver d = s.drivers.get(r.need("phone"));
            if (d == null) return null;   // not a platform driver: the app offers to invite him
            return o("userName", d.name, "phone", d.phone, "plateNumber", d.plate, "carTypeName", d.carType, "carHangType", d.hangType, "auditResult", "3");
        });
        b.on("GET", "order/public/specialLine/select", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (int i = 0; i < LINES.length; i++) {
                JsonObject x = line(i);
                if (match(x, "originCity", r.s("originCity")) && match(x, "originProvince", r.s("originProvince"))
                        && match(x, "destinationCity", r.s("destinationCity")) && match(x, "destinationProvince", r.s("destinationProvince"))) l.add(x);
            }
            return o("total", l.size(), "list", page(l, r.i("currentPage", 1), r.i("pageSize", 10)));
        });
        b.on("GET", "order/public/origin/province", r -> lineNames("originProvince", null, null));
        b.on("GET", "order/public/origin/city", r -> lineNames("originCity", "originProvince", r.s("originProvince")));
        b.on("GET", "order/public/destination/province", r -> lineNames("destinationProvince", null, null));
        b.on("GET", "order/public/destination/city", r -> lineNames("destinationCity", "destinationProvince", r.s("destinationProvince")));
        // --- the driver side, which has no app here: test hooks that act as the carrier ------------
        b.on("POST", "stub/driver", r -> {
            Order o = s.order(r.need("orderNo"));
            User owner = s.users.get(o.owner);
            switch (r.need("action")) {
                case "accept":
                    if (o.status != 0 && o.status != 10) throw err(STATE, "订单已被接单或已结束");
                    accept(s, o, r.need("phone"));
                    break;
                case "status":
                    int st = r.i("status", -1);
                    if (o.driverPhone == null || o.status == 127 || o.status == 6) throw err(STATE, "订单未被接单或已结束");
                    if (!Arrays.asList(2, 3, 4, 5, 11, 12, 13, 6).contains(st)) throw err(BAD, "状态有误");
                    if (st == 6) finish(s, o);
                    else o.status = st;
                    s.message(owner, "订单状态更新", "订单" + o.no + "：" + statusName(o.status), 1, o("orderNo", o.no));
                    break;
                case "photo":
                    String url = r.need("url"), kind = r.need("kind");
                    if (kind.equals("load")) o.loadPhotos.add(url);
                    else if (kind.equals("unload")) o.unloadPhotos.add(url);
                    else if (kind.equals("receipt")) o.receiptPhotos.add(url);
                    else o.photosLog.add(o("currentPosition", addr(o.co.getAsJsonObject("senderAddress")), "createTime", Store.now(),
                            "picList", arr(List.of(url)), "otherPicList", new JsonArray()));
                    break;
                case "comment":
                    Driver d = s.drivers.get(o.driverPhone);
                    if (d == null) throw err(STATE, "订单未被接单");
                    o.comments.add(0, o("id", "CM" + s.next(), "commentUserName", d.name, "headPortraitIcon", "", "comment", r.need("comment"),
                            "commentTime", Store.now(), "createTime", Store.now(), "likeNumber", "0", "isLike", "0", "isReply", 0,
                            "star", String.valueOf(Math.max(1, Math.min(5, r.i("star", 5)))), "replys", new JsonArray()));
                    break;
                case "agreePrice":
                    if (o.pendingPrice == null) throw err(STATE, "没有待确认的改价");
                    applyPrice(o, o.pendingPrice);
                    o.pendingPrice = null;
                    break;
                case "lock":
                    o.lock = r.i("lock", 1) == 1;
                    break;
                default:
                    throw err(BAD, "未知操作");
            }
            return details(s, o);
        });
        // --- the back office, which has no app here: it mails an order's invoice -----------------------
        b.on("POST", "stub/invoice", r -> {
            Order o = s.order(r.need("orderNo"));
            if (o.invoice == null) throw err(NOT_FOUND, "发票申请不存在");
            o.invoice.addProperty("state", "1");
            o.invoice.addProperty("logisticsName", r.need("carrier"));
            o.invoice.addProperty("logisticsNo", r.need("trackingNo"));
            return o.invoice;
        });
    }

    static void check(JsonObject co) {
        for (String side : new String[]{"senderAddress", "receiverAddress"}) {
            JsonObject a = co.has(side) && co.get(side).isJsonObject() ? co.getAsJsonObject(side) : null;
            if (a == null || empty(str(a, "adcode"))) throw err(BAD, "请输入装卸货地址");
        }
        JsonObject g = co.has("goodsInfo") && co.get("goodsInfo").isJsonObject() ? co.getAsJsonObject("goodsInfo") : null;
        if (g == null || empty(str(g, "goodsName"))) throw err(BAD, "请输入货物名称");
        if (num(str(g, "goodsWeight")) <= 0) throw err(BAD, "请输入货物总重量");
        if (!empty(str(co, "specifiedDriverPhone"))) {
            if (!str(co, "specifiedDriverPhone").matches("1\\d{10}")) throw err(BAD, "请输入正确的司机手机号");
        }
    }

    static Iterable<JsonElement> arrOf(JsonObject j, String k) {
        return j.has(k) && j.get(k).isJsonArray() ? j.getAsJsonArray(k) : new JsonArray();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String goodsId(String name) {
        for (String[] g : GOODS) if (g[1].equals(name)) return g[0];
        return "-1";
    }

    static JsonArray beans(String prefix, String... names) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) a.add(o("id", prefix + (i + 1), "name", names[i]));
        return a;
    }

    static String statusName(int st) {
        switch (st) {
            case 0: return "待接单";
            case 10: return "待司机确认";
            case 1: return "已接单";
            case 2: return "到达装货地";
            case 3: return "装货完成";
            case 4: return "运输中";
            case 5: return "到达卸货地";
            case 11: return "待结算";
            case 12: case 13: return "结算中";
            case 6: return "已完成";
            case 127: return "已取消";
            default: return "未知";
        }
    }

    /** 1 when an order still waiting for a driver has passed its loading date. */
    static int overdue(Order o) {
        if (o.status != 0 && o.status != 10) return 0;
        String d = str(o.co, "planLoadDate");
        if (!empty(d) && d.matches("\\d{4}-\\d{2}-\\d{2}.*")) return d.substring(0, 10).compareTo(Store.now().substring(0, 10)) < 0 ? 1 : 0;
        return System.currentTimeMillis() - o.createdAt > 3L * 86400_000 ? 1 : 0;
    }

    static boolean track(Order o) {
        return o.driverPhone != null && o.status != 127;
    }

    static long freight(Order o) {
        return num(str(o.co.getAsJsonObject("goodsInfo"), "highestOffer"));
    }

    static long due(Order o) {
        return Math.max(0, freight(o) - o.paidAmount);
    }

    /** 1/2 the price changes at once, 3 the driver must agree, 4 no change is possible. */
    static int alterState(Order o) {
        if (o.status == 127 || o.status == 6 || o.isPay == 1 || overdue(o) == 1) return 4;
        if (o.driverPhone == null) return "1".equals(str(o.co, "isPrice")) ? 1 : 2;
        return 3;
    }

    static String addr(JsonObject a) {
        if (a == null) return "";
        String p = nz(str(a, "province"));
        return p + (p.equals(str(a, "city")) ? "" : nz(str(a, "city"))) + nz(str(a, "area")) + nz(str(a, "addressDetail"));
    }

    static String city(JsonObject a) {
        String c = str(a, "city");
        return empty(c) ? Store.names(str(a, "adcode"))[1] : c;
    }

    static JsonObject party(JsonObject a) {
        JsonObject j = o("userAddressId", str(a, "userAddressId"), "phone", str(a, "phone"), "username", str(a, "username"),
                "province", str(a, "province"), "city", str(a, "city"), "area", str(a, "area"), "addressDetail", str(a, "addressDetail"),
                "adcode", str(a, "adcode"), "longitude", str(a, "longitude"), "latitude", str(a, "latitude"));
        String[] n = Store.names(str(a, "adcode"));
        if (empty(str(a, "province"))) j.addProperty("province", n[0]);
        if (empty(str(a, "city"))) j.addProperty("city", n[1]);
        if (empty(str(a, "area"))) j.addProperty("area", n[2]);
        return j;
    }

    static List<String> strings(JsonObject j, String k) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : arrOf(j, k)) if (e.isJsonPrimitive()) l.add(e.getAsString());
        return l;
    }

    static JsonObject list(Store s, Req r, String status) {
        User u = r.user();
        List<String> owners = "1".equals(r.s("isTeam")) ? s.team(u) : List.of(u.id);
        if ("1".equals(r.s("isTeam")) && !empty(r.s("teamUserIds"))) owners = Arrays.asList(r.s("teamUserIds").split(","));
        List<String> sts = empty(status) ? null : Arrays.asList(status.split(","));
        String key = r.s("queryKey");
        List<JsonObject> l = new ArrayList<>();
        List<Order> all = new ArrayList<>(s.orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Order o = all.get(i);
            if (o.hidden || !owners.contains(o.owner) || !s.team(u).contains(o.owner)) continue;
            boolean unpriced = !"1".equals(str(o.co, "isPrice")) && o.status != 6 && o.status != 127 && overdue(o) == 0;
            boolean receipt = !o.receiptPhotos.isEmpty() && !o.receiptAffirmed;
            if (sts != null && !sts.contains(String.valueOf(o.status)) && !(unpriced && sts.contains("待补全"))
                    && !(receipt && sts.contains("待确认回单"))) continue;
            if ("0,10".equals(status) && overdue(o) == 1) continue;
            Driver d = o.driverPhone == null ? null : s.drivers.get(o.driverPhone);
            JsonObject j = row(s, o, d);
            String day = str(j, "createTime").substring(0, 10);
            if (!empty(r.s("timeStart")) && day.compareTo(r.s("timeStart").substring(0, Math.min(10, r.s("timeStart").length()))) < 0) continue;
            if (!empty(r.s("timeEnd")) && day.compareTo(r.s("timeEnd").substring(0, Math.min(10, r.s("timeEnd").length()))) > 0) continue;
            if (!empty(r.s("driverName")) && (d == null || !d.name.contains(r.s("driverName")))) continue;
            if (!empty(r.s("driverPhone")) && (d == null || !d.phone.contains(r.s("driverPhone")))) continue;
            if (!empty(r.s("carNumber")) && (d == null || !d.plate.contains(r.s("carNumber").toUpperCase()))) continue;
            if (!empty(r.s("pid"))) {
                boolean hit = false;
                for (JsonObject c : o.contracts) hit |= r.s("pid").equals(str(c, "contractId")) || r.s("pid").equals(str(c, "projectId"));
                if (!hit) continue;
            }
            if (!empty(key) && !(o.no + j + o.co.get("senderAddress") + o.co.get("receiverAddress") + nz(str(o.co, "orderContactName"))).contains(key.trim()))
                continue;
            l.add(j);
        }
        List<JsonObject> p = page(l, r.i("currentPage", 1), r.i("pageSize", 30));
        return o("total", l.size(), "size", p.size(), "list", p);
    }

    static JsonObject row(Store s, Order o, Driver d) {
        JsonObject se = party(o.co.getAsJsonObject("senderAddress")), re = party(o.co.getAsJsonObject("receiverAddress"));
        long dist = Store.distance(str(se, "adcode"), str(re, "adcode"));
        User owner = s.users.get(o.owner);
        return o("orderNo", o.no, "status", o.status, "isQuickly", (int) num(str(o.co, "isQuickly")), "payType", (int) num(str(o.co, "payType")),
                "overdue", overdue(o), "isCertificate", d != null, "plateNumber", d == null ? null : d.plate, "driverName", d == null ? "" : d.name,
                "deliveryType", str(o.co, "deliveryType"), "distance", dist < 0 ? null : String.valueOf(dist), "freight", freight(o),
                "createTime", Store.fmt(o.createdAt), "shipperName", owner == null ? "" : owner.nickName, "originAddr", addr(se), "originCity", city(se),
                "goodsName", str(o.co.getAsJsonObject("goodsInfo"), "goodsName"), "destinationAddr", addr(re), "destinationCity", city(re),
                "needInvoice", (int) num(str(o.co, "haveInvoice")), "invoicePayStatus", o.isPay, "shipperPayChannel", o.shipperPayChannel,
                "isUploadReceipt", o.receiptPhotos.isEmpty() ? 0 : 1, "isPrice", (int) num(str(o.co, "isPrice")), "freightPayType", o.isPay == 1 ? 1 : -1,
                "payerWay", (int) num(str(o.co, "payerWay")), "isBindContract", o.contracts.isEmpty() ? 0 : 1, "isOrderTrack", track(o),
                "planLoadDate", str(o.co, "planLoadDate"), "planArriveDate", str(o.co, "planArriveTime"));
    }

    static JsonObject details(Store s, Order o) {
        JsonObject co = o.co, g = co.getAsJsonObject("goodsInfo");
        JsonObject se = party(co.getAsJsonObject("senderAddress")), re = party(co.getAsJsonObject("receiverAddress"));
        Driver d = o.driverPhone == null ? null : s.drivers.get(o.driverPhone);
        long dist = Store.distance(str(se, "adcode"), str(re, "adcode"));
        JsonObject over = g.has("overrunInfo") && g.get("overrunInfo").isJsonObject() ? g.getAsJsonObject("overrunInfo") : new JsonObject();
        String goods = num(str(g, "goodsWeight")) / 1000.0 + "吨";
        if (!empty(str(over, "length"))) goods += " | " + num(str(over, "length")) / 100.0 + "*" + num(str(over, "width")) / 100.0 + "*" + num(str(over, "high")) / 100.0 + "米";
        JsonArray vt = new JsonArray();
        for (JsonElement e : arrOf(co, "vehicleType")) if (e.isJsonObject()) vt.add(o("name", str(e.getAsJsonObject(), "name")));
        JsonObject j = o("orderNo", o.no, "orderId", o.id, "serverPhone", "4000000000", "isReceipt", (int) num(str(co, "isReceipt")),
                "photosUrl", strings(g, "photosUrls"), "driverOtherUrl", o.loadPhotos, "driverUnloadingPhotoUrl", o.unloadPhotos,
                "driverUnloadingOtherPhotoUrl", new JsonArray(), "loaderInfo", new JsonArray(), "unLoaderInfo", new JsonArray(), "vehicleType", vt,
                "comments", o.comments.size() > 3 ? o.comments.subList(0, 3) : o.comments, "senderModel", se, "receiverModel", re,
                "sendInfo", o("sendLocation", addr(se), "sendLongitude", str(se, "longitude"), "sendLatitude", str(se, "latitude")),
                "payment", o("payer", "2".equals(str(co, "payerType")) ? "RECEIVER" : "SENDER", "state", o.marginState, "ifPay", o.margin),
                "status", o.status, "otherPicUrlTotal", o.photosLog.size(), "isQuickly", (int) num(str(co, "isQuickly")), "userType", 0,
                "isZhZp", (int) num(str(co, "isZhZp")), "isXhZp", (int) num(str(co, "isXhZp")), "invoiceUrl", o.voucherUrl == null ? "" : o.voucherUrl,
                "margin", o.margin ? MARGIN : 0, "freight", freight(o), "showBindSupplyContract", 1, "isPay", o.isPay,
                "isUploadInvoice", o.invoice == null ? 0 : 1, "isMargin", o.margin ? 1 : 0, "isInvoice", "1".equals(str(co, "haveInvoice")) ? 0 : 1,
                "haveInvoice", (int) num(str(co, "haveInvoice")), "shipperPayChannel", o.shipperPayChannel, "shipperPayApply", o.shipperPayApply,
                "invoiceSource", (int) num(str(co, "invoiceSource")), "overdue", overdue(o), "payerTypes", (int) num(str(co, "payerType")),
                "oilCardAmount", num(str(co, "oilCardAmount")), "payType", (int) num(str(co, "payType")), "freightHasTax", (int) num(str(co, "freightHasTax")),
                "netFreight", freight(o), "isNetFreight", "refunded".equals(o.refundState) ? 2 : 0, "deposit", num(str(co, "deposit")), "isRefundDeposit", (int) num(str(co, "isRefundDeposit")),
                "isRefundDepositProcess", o.depositPaid && o.status != 6 ? 1 : 0, "taxCost", Math.round(freight(o) * TAX), "taxRate", TAX,
                "isHasReceipt", "1".equals(str(co, "isReceipt")) ? 1 : 0, "isGetReceipt", o.receiptAffirmed ? 1 : 0, "isDriverFinishOrder", o.status == 5 ? 1 : 0,
                "isUploadReceipt", o.receiptPhotos.isEmpty() && o.loadPhotos.isEmpty() && o.unloadPhotos.isEmpty() ? 0 : 1, "receiptAmount", num(str(co, "receiptAmount")), "createTime", Store.fmt(o.createdAt),
                "loadTime", o.acceptedAt > 0 ? Store.fmt(o.acceptedAt) : null, "goodsName", str(g, "goodsName"), "senderAddress", addr(se),
                "receiverAddress", addr(re), "distance", dist < 0 ? null : String.valueOf(dist), "deliveryType", str(co, "deliveryType"),
                "expedited", (int) num(str(co, "expedited")), "planLoadDate", nz(str(co, "planLoadDate")) + " " + nz(str(co, "planLoadTime")),
                "planArriveTime", str(co, "planArriveTime"), "loadTimes", str(co, "loadTimes"), "remark", str(co, "remark"),
                "vehicleRequirements", vt.size() == 0 ? null : vt.toString().replaceAll("\"name\":|[\\[\\]{}\"]", ""),
                "additionalRequirement", str(g, "additionalRequirementInfo"), "updateTime", Store.now(), "goodsInfo", goods, "alterState", alterState(o),
                "currentPosition", o.loadPhotos.isEmpty() ? null : addr(se), "unloadingCurrentPosition", o.unloadPhotos.isEmpty() ? null : addr(re),
                "photoShowTime", str(g, "photoShowTime"), "orderContactName", str(co, "orderContactName"), "orderContactPhone", str(co, "orderContactPhone"),
                "isCertificate", d != null, "isPayByEnterprise", "1".equals(str(co, "haveInvoice")), "payerWay", (int) num(str(co, "payerWay")),
                "isOil", (int) num(str(co, "isOil")), "cancelStatus", o.status == 127 ? 1 : 0, "depositPrompt", "定金由平台托管",
                "isPrice", (int) num(str(co, "isPrice")), "isSpeclifiedDriver", empty(str(co, "specifiedDriverPhone")) ? 0 : 1,
                "requireStr", str(g, "additionalRequirementInfo"), "isOrderTrack", track(o), "bindSupplyContractIsModify", 1, "bindContractList", o.contracts,
                "carLocation", o("locationTime", "", "carLocations", "", "carLongitude", "", "carLatitude", ""));
        if (d != null) {
            j.add("carInfoModel", o("userName", d.name, "phone", d.phone, "plateNumber", d.plate, "carTypeName", d.carType,
                    "carHangType", d.hangType, "auditResult", "1"));
            double[] p = position(o, se, re);
            j.add("carLocation", o("locationTime", Store.now(), "carLocations", o.status >= 5 ? addr(re) : "运输途中",
                    "carLongitude", String.valueOf(p[0]), "carLatitude", String.valueOf(p[1])));
            j.add("receiveInfo", o("receiveLocation", addr(re), "receiveLongitude", str(re, "longitude"), "receiveLatitude", str(re, "latitude")));
            j.add("tracks", arr(List.of("[" + str(se, "longitude") + "," + str(se, "latitude") + "]", "[" + p[0] + "," + p[1] + "]")));
            j.addProperty("senderDistance", String.valueOf(metres(p, se)));
            j.addProperty("receiverDistance", String.valueOf(metres(p, re)));
        }
        return j;
    }

    /** Great-circle metres from a [lng, lat] point to an address's coordinates. */
    static long metres(double[] p, JsonObject a) {
        double la1 = Math.toRadians(p[1]), la2 = Math.toRadians(num2(str(a, "latitude"))), dl = Math.toRadians(num2(str(a, "longitude")) - p[0]);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    /** The truck's position, interpolated between loading and unloading point by order progress. */
    static double[] position(Order o, JsonObject se, JsonObject re) {
        double f = o.status <= 3 ? 0 : o.status == 4 ? 0.5 : 1;
        double x1 = num2(str(se, "longitude")), y1 = num2(str(se, "latitude")), x2 = num2(str(re, "longitude")), y2 = num2(str(re, "latitude"));
        return new double[]{x1 + (x2 - x1) * f, y1 + (y2 - y1) * f};
    }

    static double num2(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    static JsonObject base(Store s, Order o) {
        JsonObject co = o.co, g = co.getAsJsonObject("goodsInfo");
        JsonObject over = g.has("overrunInfo") && g.get("overrunInfo").isJsonObject() ? g.getAsJsonObject("overrunInfo") : new JsonObject();
        JsonObject se = party(co.getAsJsonObject("senderAddress")), re = party(co.getAsJsonObject("receiverAddress"));
        long dist = Store.distance(str(se, "adcode"), str(re, "adcode"));
        long total = freight(o);
        int st = alterState(o);
        JsonObject j = o("distance", dist < 0 ? "" : String.valueOf(dist / 1000), "driverPhone", nz(o.driverPhone), "payType", nz(str(co, "payType")),
                "freightHasTax", nz(str(co, "freightHasTax")), "goodsName", nz(str(g, "goodsName")), "goodsWeight", nz(str(g, "goodsWeight")),
                "high", nz(str(over, "high")), "length", nz(str(over, "length")), "width", nz(str(over, "width")), "isProprietary", "0",
                "orderNo", o.no, "orderId", o.id, "planDateTime", nz(str(co, "planLoadDate")) + " " + nz(str(co, "planLoadTime")),
                "receiverAddress", addr(re), "senderAddress", addr(se), "title", "修改报价", "description", statusName(o.status),
                "alterState", String.valueOf(st), "needInvoice", nz(str(co, "haveInvoice")), "num", nz(str(co, "num")), "taxRate", String.valueOf(TAX),
                "otherMsg", "", "payerType", (int) num(str(co, "payerType")), "quoteCode", (int) num(str(co, "quoteCode")), "reasonMsg", "",
                "receiptAmount", nz(str(co, "receiptAmount")), "taxCost", String.valueOf(Math.round(total * TAX)),
                "taxPrice", String.valueOf(Math.round(total * (1 + TAX))), "totalPrice", String.valueOf(total), "price", nz(str(co, "price")),
                "oilCardAmount", nz(str(co, "oilCardAmount")), "isRefundDeposit", (int) num(str(co, "isRefundDeposit")), "deposit", nz(str(co, "deposit")),
                "isSpeclifiedDriver", empty(str(co, "specifiedDriverPhone")) ? 0 : 1, "status", o.status, "haveInvoice", nz(str(co, "haveInvoice")),
                "invoiceSource", nz(str(co, "invoiceSource")), "isPrice", nz(str(co, "isPrice")), "isMargin", o.margin ? "1" : "0",
                "isReceipt", nz(str(co, "isReceipt")), "isOil", nz(str(co, "isOil")), "payerWay", nz(str(co, "payerWay")));
        if (st == 3) j.add("popupList", arr(List.of(o("title", "修改报价须知", "body", "司机已接单，修改报价需经司机同意后生效"))));
        return j;
    }

    static void applyPrice(Order o, JsonObject p) {
        JsonObject g = o.co.getAsJsonObject("goodsInfo");
        g.addProperty("highestOffer", String.valueOf(num(str(p, "totalPrice"))));
        o.co.addProperty("isPrice", "1");
        for (String k : new String[]{"quoteCode", "num", "price", "oilCardAmount", "receiptAmount", "deposit", "isRefundDeposit", "isOil",
                "isReceipt", "payerType", "payType", "payerWay", "freightHasTax"})
            if (!empty(str(p, k))) o.co.addProperty(k, str(p, k));
    }

    static JsonObject price(Req r) {
        long p = num(r.s("price"));
        double n = empty(r.s("num")) ? 0 : Double.parseDouble(r.s("num").trim());
        String q = r.s("quoteCode");
        long total = ("2".equals(q) || "3".equals(q)) && n > 0 ? Math.round(p * n) : p;
        boolean hasTax = "1".equals(r.s("freightHasTax"));
        long tax = hasTax ? Math.round(total * TAX / (1 + TAX)) : Math.round(total * TAX);
        long pay = hasTax ? total : total + tax, arrival = hasTax ? total - tax : total;
        long oil = "true".equals(r.s("isOilCardAmount")) ? num(r.s("oilCardAmount")) : 0;
        long receipt = "true".equals(r.s("isReceiptAmount")) || "1".equals(r.s("isReceiptAmount")) ? num(r.s("receiptAmount")) : 0;
        return o("totalPrice", String.valueOf(total), "taxFee", tax, "payPrice", pay, "arrivalPrice", arrival, "freightHasTax", r.s("freightHasTax"),
                "prepayAmount", String.valueOf(Math.max(0, arrival - oil - receipt)), "oilCardAmount", String.valueOf(oil), "isOilCardAmount", oil > 0,
                "receiptAmount", String.valueOf(receipt), "oilCardExceedLimit", oil > arrival * 0.3, "receiptAmountExceedLimit", receipt > arrival * 0.3);
    }

    /** WeChat prepay: the order gets prepay parameters, but no WeChat payment can complete here, so it stays unpaid. */
    static JsonObject wxPrepay(Store s, Req r, String what) {
        JsonObject j = r.body();
        Order o = s.myOrder(r.user(), str(j, "orderNo"));
        if (o.status == 127 || overdue(o) == 1) throw err(STATE, "订单已失效");
        if ("运费".equals(what) && o.isPay == 1) throw err(STATE, "订单已支付");
        if ("保证金".equals(what) && (!o.margin || o.marginState != 0)) throw err(STATE, "该订单无需支付保证金");
        return o("appId", "wx0000000000000000", "mchId", "1900000000", "nonceStr", Long.toHexString(Store.RND.nextLong()), "pack", "Sign=WXPay",
                "prepayId", "wx" + System.currentTimeMillis() + Store.digits(6), "sign", Long.toHexString(Store.RND.nextLong()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
    }

    static JsonObject payInfo(Store s, Req r, Order o, JsonObject acting) {
        User u = acting == null ? r.user() : s.users.get(str(acting, "userId"));
        JsonObject se = party(o.co.getAsJsonObject("senderAddress")), re = party(o.co.getAsJsonObject("receiverAddress"));
        User owner = s.users.get(u.ownerId);
        return o("orderNo", o.no, "amount", acting == null ? String.valueOf(due(o)) : str(acting, "amount"), "balance", u.balance,
                "enterpriseWalletBalance", owner.company0, "goodsInfo", str(o.co.getAsJsonObject("goodsInfo"), "goodsName"),
                "planLoad", nz(str(o.co, "planLoadDate")) + " " + nz(str(o.co, "planLoadTime")), "senderAddress", addr(se), "receiverAddress", addr(re),
                "transport", city(se) + " → " + city(re), "outTime", acting == null ? "" : String.valueOf(Math.max(0, (num(str(acting, "outAt")) - System.currentTimeMillis()) / 1000)),
                "actingId", acting == null ? "" : str(acting, "actingId"), "loadTimes", nz(str(o.co, "loadTimes")),
                "message", "为保障资金安全，请先补充法人身份证信息", "smallRoutineId", "gh_000000000000", "path", "pages/pay/index?actingId=" + (acting == null ? "" : str(acting, "actingId")),
                "title", "请帮我支付运费", "description", "订单" + o.no + "运费代付", "src", "", "content", "", "miniptogramType", 0,
                "isPayPassword", u.payPwd != null, "registrationStatus", u.registrationStatus, "isUpLoadLegal", UserApi.legal(u) ? 1 : 0,
                "actingAble", o.isPay == 0 && o.status != 127 ? 1 : 0);
    }

    static Object pay(Store s, Req r, boolean enterprise) {
        User u = r.user();
        Order o = s.myOrder(u, r.need("orderNo"));
        UserApi.checkPwd(u, r.s("password"));
        if (o.status == 127 || overdue(o) == 1) throw err(STATE, "订单已失效");
        if (!"1".equals(str(o.co, "isPrice"))) throw err(STATE, "订单未报价，请先补全报价");
        if (o.isPay == 1) throw err(STATE, "订单已支付");
        long amount = num(r.s("amount"));
        if (amount != due(o)) throw err(BAD, "支付金额与订单金额不一致");
        User payer = enterprise ? s.users.get(u.ownerId) : u;
        if (enterprise && u.registrationStatus < 2) throw err(STATE, "您还不是企业用户");
        if ((enterprise ? payer.company0 : payer.balance) < amount) throw err(NO_MONEY, enterprise ? "企业钱包余额不足" : "账户余额不足");
        if (enterprise) {
            payer.company0 -= amount;
            payer.companyBills.add(0, o("status", "2", "amount", amount, "createTime", Store.now(), "source", "余额支付", "remark", "订单" + o.no,
                    "orderNo", o.no, "serialNo", "E" + s.next()));
        } else {
            u.balance -= amount;
            s.bill(u, "2", "运费支付", -amount, o.no, "订单" + o.no + "运费");
        }
        o.isPay = 1;
        o.paidAmount += amount;
        o.paidBy = enterprise ? "E" + payer.id : u.id;
        o.payTime = Store.now();
        if (o.status == 11 || o.status == 12 || o.status == 13) finish(s, o);
        s.message(u, "运费支付成功", "订单" + o.no + "运费已支付" + amount / 100.0 + "元", 1, o("orderNo", o.no));
        return 1;
    }

    static void cancel(Store s, Order o, String reason) {
        o.status = 127;
        o.cancelReason = reason;
        User u = s.users.get(o.owner);
        if (o.isPay == 1) refund(s, o);
        if (o.depositPaid) o.finishedAt = System.currentTimeMillis();
        s.message(u, "订单已取消", "订单" + o.no + "已取消：" + reason, 1, o("orderNo", o.no));
    }

    /** A paid freight goes back frozen to the payer; the wallet's unfreeze application releases it. */
    static void refund(Store s, Order o) {
        if (o.paidBy.startsWith("E")) {
            User owner = s.users.get(o.paidBy.substring(1));
            owner.company0 += o.paidAmount;
            owner.companyBills.add(0, o("status", "3", "amount", o.paidAmount, "createTime", Store.now(), "source", "余额退款", "remark", "订单" + o.no,
                    "orderNo", o.no, "serialNo", "E" + s.next()));
        } else {
            User u = s.users.get(o.paidBy);
            u.frozen.add(0, o("orderNo", o.no, "address", addr(party(o.co.getAsJsonObject("receiverAddress"))), "amount", o.paidAmount,
                    "amountType", 3, "isFrozen", 1, "payTime", Store.now(), "auditState", -1, "isQuickly", (int) num(str(o.co, "isQuickly"))));
        }
        o.refundState = "refunded";
    }

    static void accept(Store s, Order o, String phone) {
        Driver d = s.drivers.get(phone);
        if (d == null) throw err(NOT_FOUND, "司机不存在");
        o.driverPhone = phone;
        o.status = 1;
        o.lock = false;
        o.acceptedAt = System.currentTimeMillis();
        User u = s.users.get(o.owner);
        long dep = num(str(o.co, "deposit"));
        if (dep > 0) {
            o.depositPaid = true;
            u.depositBills.add(0, o("orderNo", o.no, "isQuickly", (int) num(str(o.co, "isQuickly")), "isRefundDeposit", (int) num(str(o.co, "isRefundDeposit")),
                    "amountType", 1, "amount", dep, "address", addr(party(o.co.getAsJsonObject("receiverAddress"))), "flow", "司机支付定金", "payTime", Store.now()));
        }
        s.message(u, "司机已接单", d.name + "（" + d.plate + "）已接单，订单" + o.no, 1, o("orderNo", o.no));
    }

    static void finish(Store s, Order o) {
        if (o.isPay == 0 && "1".equals(str(o.co, "isPrice")) && "1".equals(str(o.co, "payerType"))) {
            o.status = 11;
            return;
        }
        o.status = 6;
        o.finishedAt = System.currentTimeMillis();
        User u = s.users.get(o.owner);
        long dep = num(str(o.co, "deposit"));
        if (o.depositPaid && dep > 0) {
            boolean keep = "1".equals(str(o.co, "isRefundDeposit"));
            u.depositBills.add(0, o("orderNo", o.no, "isQuickly", (int) num(str(o.co, "isQuickly")), "isRefundDeposit", keep ? 1 : 0,
                    "amountType", keep ? 3 : 2, "amount", dep, "address", addr(party(o.co.getAsJsonObject("receiverAddress"))),
                    "flow", keep ? "定金转入钱包" : "定金退还司机", "payTime", Store.now()));
            if (keep) {
                u.balance += dep;
                s.bill(u, "8", "定金收入", dep, o.no, "订单" + o.no + "定金");
            }
        }
    }

    static JsonObject freightProcess(Order o) {
        boolean paid = o.isPay == 1, refunded = "refunded".equals(o.refundState);
        int st = refunded ? 3 : !paid ? 0 : o.status == 6 ? 3 : 2;
        return process("运费", st, paid ? o.paidAmount : due(o), paid ? "货主已支付" : "待货主支付", o.payTime == null ? "" : o.payTime,
                refunded ? "订单取消" : "平台托管", o.payTime == null ? "" : o.payTime, refunded ? "已退回钱包" : o.status == 6 ? "已支付给司机" : "待司机确认",
                o.finishedAt > 0 ? Store.fmt(o.finishedAt) : "", "BANKOFFLINE");
    }

    static JsonObject process(String title, int state, long amount, String start, String startTime, String process, String processTime,
                              String end, String endTime, String icon) {
        return o("title", title, "state", state, "amount", String.valueOf(amount), "start", start, "startTime", startTime, "process", process,
                "processTime", processTime, "end", end, "endTime", endTime, "createTime", startTime, "iconType", icon, "platform", "顺风大运",
                "toWithdrawal", "", "transactionNo", "");
    }

    static Order byMessage(Store s, User u, String msgId) {
        for (JsonObject m : u.messages) {
            if (!m.get("msgId").getAsString().equals(msgId)) continue;
            String payload = str(m.getAsJsonObject("pushMsg"), "payload");
            JsonObject n = com.google.gson.JsonParser.parseString(payload).getAsJsonObject().getAsJsonObject("notification");
            return s.orders.get(str(n.getAsJsonObject("extra"), "orderNo"));
        }
        return null;
    }

    static JsonObject line(int i) {
        String[] l = LINES[i], a = Store.names(l[0]), b = Store.names(l[1]), ra = Store.region(l[0]), rb = Store.region(l[1]);
        return o("id", "L" + (i + 1), "description", l[2], "originCode", l[0], "originProvince", a[0], "originCity", a[1], "originArea", a[2],
                "originLongitude", ra[3], "originLatitude", ra[4], "destinationCode", l[1], "destinationProvince", b[0], "destinationCity", b[1],
                "destinationArea", b[2], "destinationLongitude", rb[3], "destinationLatitude", rb[4], "createTime", "2024-01-01 00:00:00",
                "modifyTime", "2024-01-01 00:00:00", "distance", Store.distance(l[0], l[1]) / 1000.0);
    }

    static boolean match(JsonObject x, String k, String v) {
        return empty(v) || v.equals(str(x, k));
    }

    static JsonArray lineNames(String k, String pk, String pv) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < LINES.length; i++) {
            JsonObject x = line(i);
            if ((pk == null || match(x, pk, pv)) && !l.contains(str(x, k))) l.add(str(x, k));
        }
        return arr(l);
    }
}
