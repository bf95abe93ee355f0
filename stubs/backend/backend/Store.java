// Stand-in for the shipper API server: the in-memory state every handler reads and writes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.o;

/**
 * Keeps all users, orders and codes in memory maps, and seeds three drivers in the constructor.
 * Its region and place tables cover only a few districts of four provinces, while real adcodes
 * cover every district in China.
 */
final class Store {
    static final SecureRandom RND = new SecureRandom();

    static final class User {
        String id, phone, nickName, userName, head, company, inviteCode, invitedBy, payPwd;
        String activeFlag = "1", isChooseRole = "0", logouting = "0", accountStatusWarn, openId;
        int registrationStatus;          // 0 personal, 1 company by an agent, 2 enterprise owner, 3 sub-admin, 4 employee
        boolean identityUploaded, faceVerified, logoutVerified;
        long balance, company0, logoutAt; // balance and company wallet in fen
        String ownerId;                  // enterprise owner for staff (self for an owner)
        JsonObject identity = new JsonObject(), business = new JsonObject();
        List<JsonObject> addressBook = new ArrayList<>(), delivery = new ArrayList<>(), history = new ArrayList<>(),
                bills = new ArrayList<>(), companyBills = new ArrayList<>(), frozen = new ArrayList<>(),
                depositBills = new ArrayList<>(), messages = new ArrayList<>(), invites = new ArrayList<>();
        String lastLocation;
    }

    static final class Order {
        String no, id, owner, driverPhone, cancelReason, unloadCode, voucherUrl, payTime, paidBy, refundState;
        JsonObject co;                    // the CreateOrder body as the app sent it (last version)
        int status, isPay, marginState, shipperPayApply, shipperPayChannel;
        boolean margin, receiptAffirmed, lock, hidden, depositPaid;
        long createdAt = System.currentTimeMillis(), paidAmount, acceptedAt, finishedAt;
        List<JsonObject> comments = new ArrayList<>(), remarks = new ArrayList<>(), photosLog = new ArrayList<>(),
                contracts = new ArrayList<>();
        List<String> loadPhotos = new ArrayList<>(), unloadPhotos = new ArrayList<>(), receiptPhotos = new ArrayList<>();
        JsonObject invoice, pendingPrice;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> acting = new HashMap<>();
    final Map<String, String> faceFlows = new HashMap<>();
    final Map<String, byte[]> objects = new HashMap<>();
    final Map<String, String> objectTypes = new HashMap<>();
    final JsonObject release = o("newVersionCode", 1, "newVersionName", "1.0.0", "updateDescription", "", "forceUpdate", 0);
    byte[] apk = new byte[0];
    int seq = 1000;

    final Map<String, Driver> drivers = new LinkedHashMap<>();

    static final class Driver {
        String phone, name, plate, carType, hangType, userId;

        Driver(String phone, String name, String plate, String carType, String hangType) {
            this.phone = phone;
            this.name = name;
            this.plate = plate;
            this.carType = carType;
            this.hangType = hangType;
        }
    }

    Store() {
        for (Driver d : new Driver[]{new Driver("13900000001", "张师傅", "京A12345", "4.2米厢式货车", "厢式"),
                new Driver("13900000002", "李师傅", "沪B67890", "6.8米高栏车", "高栏"),
                new Driver("13900000003", "王师傅", "粤C24680", "9.6米平板车", "平板")}) {
            d.userId = "D" + next();
            drivers.put(d.phone, d);
        }
    }

    synchronized int next() {
        return ++seq;
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RND.nextInt(10));
        return b.toString();
    }

    User byToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    /** The user a stub/ call (an outside party) names by phone; 用户不存在 if there is none. */
    User named(String phone) {
        User u = byPhone(phone);
        if (u == null) throw BackendServer.err(BackendServer.NOT_FOUND, "用户不存在");
        return u;
    }

    User register(String phone, String invitedBy) {
        User u = new User();
        u.id = String.valueOf(10000 + next());
        u.phone = phone;
        u.nickName = "货主" + phone.substring(Math.max(0, phone.length() - 4));
        u.inviteCode = Integer.toString(Integer.parseInt(u.id) * 7 + 100000, 36).toUpperCase();
        u.invitedBy = invitedBy;
        u.ownerId = u.id;
        users.put(u.id, u);
        return u;
    }

    String login(User u) {
        String t = Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
        tokens.put(t, u.id);
        return t;
    }

    void logoutAll(User u) {
        tokens.values().removeIf(id -> id.equals(u.id));
    }

    /** Makes a 6-digit code for key, valid 5 minutes, and prints it since no SMS can be sent. */
    String sendSms(String key, String phone) {
        // The code is printed to standard output rather than texted to the phone, so a tester
        // reads it from the server console.
        String code = digits(6);
        sms.put(key + phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 300_000)});
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    void checkSms(String key, String phone, String code, boolean consume) {
        String[] c = sms.get(key + phone);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis())
            throw BackendServer.err(BackendServer.SMS_WRONG, "验证码已失效，请重新获取");
        if (!c[0].equals(code == null ? "" : code.trim()))
            throw BackendServer.err(BackendServer.SMS_WRONG, "验证码错误");
        if (consume) sms.remove(key + phone);
    }

    /** The users whose orders the caller sees as "team": the whole enterprise for owners and sub-admins. */
    List<String> team(User u) {
        List<String> ids = new ArrayList<>();
        for (User x : users.values())
            if (x.ownerId.equals(u.ownerId) && (u.registrationStatus == 2 || u.registrationStatus == 3 || x == u)) ids.add(x.id);
        return ids;
    }

    Order order(String no) {
        Order o = no == null ? null : orders.get(no.trim());
        if (o == null) throw BackendServer.err(BackendServer.NOT_FOUND, "订单不存在");
        return o;
    }

    Order myOrder(User u, String no) {
        Order o = order(no);
        if (!team(u).contains(o.owner)) throw BackendServer.err(BackendServer.NOT_FOUND, "订单不存在");
        return o;
    }

    /** Adds a wallet statement row (WalletInfo field names); amount is signed, in fen. */
    JsonObject bill(User u, String type, String name, long amount, String orderNo, String remark) {
        String serial = "T" + System.currentTimeMillis() + next();
        JsonObject b = o("businessType", type, "businessName", name, "amount", amount, "tradeTime", now(), "createTime", now(),
                "serialNo", serial, "transId", serial, "orderNo", orderNo, "remark", remark, "title", name,
                "status", "1", "type", amount >= 0 ? 1 : 2);
        u.bills.add(0, b);
        return b;
    }

    /** Adds a message-centre entry; the notification goes into the payload as the push JSON would carry it. */
    void message(User u, String title, String body, int category, JsonObject extra) {
        JsonObject n = o("title", title, "body", body, "category", category, "extra", extra, "isPersistent", "1");
        String id = "M" + next();
        u.messages.add(0, o("msgId", id, "id", id, "readied", false, "createTime", now(),
                "pushMsg", o("payload", BackendServer.GSON.toJson(o("notification", n)))));
    }

    // --- regions: province -> city -> district, codes are adcodes -------------------------------
    static final String[][] REGIONS = {
            // adcode, name, parent adcode, lng, lat
            {"110000", "北京市", "", "116.4074", "39.9042"}, {"110100", "北京市", "110000", "116.4074", "39.9042"},
            {"110101", "东城区", "110100", "116.4164", "39.9288"}, {"110105", "朝阳区", "110100", "116.4436", "39.9215"},
            {"110108", "海淀区", "110100", "116.2983", "39.9593"},
            {"310000", "上海市", "", "121.4737", "31.2304"}, {"310100", "上海市", "310000", "121.4737", "31.2304"},
            {"310101", "黄浦区", "310100", "121.4903", "31.2222"}, {"310104", "徐汇区", "310100", "121.4365", "31.1885"},
            {"310115", "浦东新区", "310100", "121.5447", "31.2224"},
            {"440000", "广东省", "", "113.2644", "23.1291"}, {"440100", "广州市", "440000", "113.2644", "23.1291"},
            {"440104", "越秀区", "440100", "113.2668", "23.1289"}, {"440106", "天河区", "440100", "113.3612", "23.1247"},
            {"440113", "番禺区", "440100", "113.3841", "22.9375"}, {"440300", "深圳市", "440000", "114.0579", "22.5431"},
            {"440304", "福田区", "440300", "114.0556", "22.5224"}, {"440305", "南山区", "440300", "113.9305", "22.5333"},
            {"440306", "宝安区", "440300", "113.8831", "22.5551"},
            {"330000", "浙江省", "", "120.1536", "30.2875"}, {"330100", "杭州市", "330000", "120.1551", "30.2741"},
            {"330102", "上城区", "330100", "120.1692", "30.2425"}, {"330106", "西湖区", "330100", "120.1300", "30.2595"},
            {"330110", "余杭区", "330100", "119.9783", "30.2730"},
    };

    /**
     * Only the districts listed in REGIONS are known. Any other real adcode gives null here, so
     * names() returns blanks for it and distance() returns -1.
     */
    static String[] region(String code) {
        for (String[] r : REGIONS) if (r[0].equals(code)) return r;
        return null;
    }

    static boolean isDistrict(String code) {
        return code != null && code.matches("\\d{4}(0[1-9]|[1-9]\\d)");
    }

    /** Province, city and district names of a district adcode (blank when unknown). */
    static String[] names(String adcode) {
        String[] d = region(adcode), c = d == null ? null : region(d[2]), p = c == null ? null : region(c[2]);
        return new String[]{p == null ? "" : p[1], c == null ? "" : c[1], d == null ? "" : d[1]};
    }

    /** Straight-line distance in metres between two district centres, or -1. */
    static long distance(String a, String b) {
        String[] x = region(a), y = region(b);
        if (x == null || y == null) return -1;
        double la1 = Math.toRadians(Double.parseDouble(x[4])), la2 = Math.toRadians(Double.parseDouble(y[4]));
        double dl = Math.toRadians(Double.parseDouble(y[3]) - Double.parseDouble(x[3]));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)) * 1.25);
    }

    // --- places for the AMap search stand-in: name, address, district adcode, lng, lat ------------
    static final String[][] PLACES = {
            {"北京西站", "莲花池东路118号", "110108", "116.3215", "39.8949"}, {"中关村软件园", "东北旺西路8号", "110108", "116.2985", "40.0433"},
            {"朝阳大悦城", "朝阳北路101号", "110105", "116.5183", "39.9242"}, {"王府井百货大楼", "王府井大街255号", "110101", "116.4107", "39.9142"},
            {"北京首都国际机场货运站", "首都机场路", "110105", "116.5871", "40.0799"},
            {"上海虹桥站", "申贵路1500号", "310115", "121.3200", "31.1940"}, {"外滩", "中山东一路", "310101", "121.4906", "31.2397"},
            {"陆家嘴金融中心", "世纪大道100号", "310115", "121.5055", "31.2353"}, {"徐家汇商城", "肇嘉浜路1111号", "310104", "121.4376", "31.1940"},
            {"浦东国际机场物流园", "机场大道", "310115", "121.8083", "31.1443"},
            {"广州塔", "阅江西路222号", "440106", "113.3245", "23.1064"}, {"天河城", "天河路208号", "440106", "113.3235", "23.1325"},
            {"北京路步行街", "北京路", "440104", "113.2692", "23.1259"}, {"番禺万博中心", "汉溪大道东", "440113", "113.3506", "23.0067"},
            {"深圳湾科技生态园", "高新南十道", "440305", "113.9432", "22.5249"}, {"福田口岸", "福强路", "440304", "114.0703", "22.5160"},
            {"宝安国际机场物流园", "机场南路", "440306", "113.8203", "22.6329"},
            {"西湖风景区", "龙井路1号", "330106", "120.1485", "30.2424"}, {"杭州东站", "天城路1号", "330102", "120.2128", "30.2904"},
            {"未来科技城", "文一西路", "330110", "120.0169", "30.2877"},
    };

    /**
     * Unlike the AMap place search, which returns real places across the country, this matches the
     * keyword and city only as substrings against the twenty fixed PLACES entries. It also numbers
     * poiId by table position.
     */
    static JsonArray placesJson(String keywords, String city) {
        JsonArray a = new JsonArray();
        int i = 0;
        for (String[] p : PLACES) {
            i++;
            String[] n = names(p[2]);
            boolean cityOk = BackendServer.empty(city) || n[1].contains(city) || city.contains(n[1].replace("市", ""))
                    || p[2].startsWith(city.length() >= 4 ? city.substring(0, 4) : city);
            boolean kwOk = BackendServer.empty(keywords) || p[0].contains(keywords) || p[1].contains(keywords) || n[2].contains(keywords);
            if (cityOk && kwOk) a.add(o("name", p[0], "address", p[1], "district", n[2], "adcode", p[2], "cityName", n[1],
                    "provinceName", n[0], "lat", Double.parseDouble(p[4]), "lng", Double.parseDouble(p[3]), "poiId", "P" + (1000 + i)));
        }
        return a;
    }
}
