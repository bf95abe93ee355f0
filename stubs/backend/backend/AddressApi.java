// Stand-in for the shipper API server: address book, invoice addresses, regions, history, AI address parsing, uploads, COS and AMap.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import backend.Store.User;

import static backend.BackendServer.*;

final class AddressApi {
    static final Pattern PHONE = Pattern.compile("(?<!\\d)(?:\\+?86[- ]?)?(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8})(?!\\d)");
    static final Pattern LABEL = Pattern.compile("(收货人|收件人|发货人|联系人|姓名|名字|电话|手机号码|手机号|手机|联系电话|详细地址|收货地址|所在地区|地址)[:：]?");

    static void mount(BackendServer b) {
        Store s = b.store;
        // --- address book --------------------------------------------------------------------------
        b.on("GET", "user/public/addressBook/list", r -> filter(r.user().addressBook, r.s("key")));
        b.on("POST", "user/public/addressBook/add", r -> {
            User u = r.user();
            JsonObject a = checked(r.body(), "addressContact");
            a.addProperty("id", "B" + s.next());
            u.addressBook.add(0, a);
            return a;
        });
        b.on("POST", "user/public/addressBook/update", r -> {
            User u = r.user();
            JsonObject a = checked(r.body(), "addressContact");
            replace(u.addressBook, a);
            return null;
        });
        b.on("POST", "user/public/addressBook/delete", r -> {
            remove(r.user().addressBook, r.need("id"));
            return "ok";
        });
        // --- invoice (delivery) addresses ---------------------------------------------------------
        b.on("GET", "user/user/query/deliveryAddress", r -> filter(r.user().delivery, r.s("key")));
        b.on("POST", "user/user/add/deliveryAddress", r -> {
            User u = r.user();
            JsonObject a = checked(r.body(), "contactName");
            a.addProperty("id", "V" + s.next());
            u.delivery.add(0, a);
            return null;
        });
        b.on("POST", "user/user/update/deliveryAddress", r -> {
            replace(r.user().delivery, checked(r.body(), "contactName"));
            return null;
        });
        b.on("POST", "user/user/delete/deliveryAddress", r -> {
            remove(r.user().delivery, r.need("id"));
            return "ok";
        });
        // --- regions and history ------------------------------------------------------------------
        b.on("GET", "user/adcode/findProvince", r -> level("", "province", "provinceId"));
        b.on("GET", "user/adcode/findCity", r -> level(r.need("provinceId"), "city", "cityId"));
        b.on("GET", "user/adcode/findArea", r -> level(r.need("cityId"), "area", "areaId"));
        b.on("GET", "user/adcode/searchV4", r -> {
            User u = r.userOrNull();
            String k = r.s("key") == null ? "" : r.s("key").trim();
            JsonArray a = new JsonArray();
            if (u != null) for (JsonObject h : u.history) if (!k.isEmpty() && h.toString().contains(k)) {
                JsonObject x = norm(h.deepCopy());
                x.addProperty("detail", str(h, "detailAddress"));
                x.addProperty("isHistory", "1");
                a.add(x);
            }
            for (String[] d : Store.REGIONS)
                if (Store.isDistrict(d[0]) && !k.isEmpty() && (d[1].contains(k) || Store.names(d[0])[1].contains(k))) {
                    JsonObject x = norm(o("adcode", d[0]));
                    x.addProperty("detail", "");
                    x.addProperty("isHistory", "0");
                    a.add(x);
                }
            return a;
        });
        b.on("GET", "user/user/search/detailAddress", r -> {
            User u = r.user();
            String k = r.s("searchKey") == null ? "" : r.s("searchKey").trim();
            JsonArray a = new JsonArray();
            for (JsonObject d : u.delivery) if (!k.isEmpty() && d.toString().contains(k)) {
                JsonObject x = d.deepCopy();
                x.addProperty("isHistory", "1");
                a.add(x);
            }
            for (String[] d : Store.REGIONS)
                if (Store.isDistrict(d[0]) && !k.isEmpty() && (d[1].contains(k) || Store.names(d[0])[1].contains(k))) {
                    JsonObject x = norm(o("adcode", d[0], "detailAddress", ""));
                    x.addProperty("isHistory", "0");
                    a.add(x);
                }
            return a;
        });
        b.on("GET", "user/user/addressHistory/list", r -> r.user().history);
        b.on("DELETE", "user/user/addressHistory/delete", r -> {
            User u = r.user();
            if ("1".equals(r.s("isClear"))) u.history.clear();
            else remove(u.history, r.need("id"));
            return null;
        });
        b.on("POST", "user/public/send/addList", r -> {
            User u = r.user();
            if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().size() < 2) throw err(BAD, "请选择装卸货所在地区");
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : r.json.getAsJsonArray()) l.add(e.getAsJsonObject());
            String a = code(l.get(0), "originCode"), c = code(l.get(1), "destinationCode");
            if (empty(a)) throw err(BAD, "请选择装货所在地区");
            if (empty(c)) throw err(BAD, "请选择卸货所在地区");
            for (JsonObject x : l) remember(u, x);
            long d = Store.distance(a, c);
            return o("distance", d < 0 ? "" : String.valueOf(d), "originCode", a, "destinationCode", c);
        });
        b.on("GET", "order/public/shipper/ai/getAiAddress", r -> {
            String key = r.s("key");
            if (empty(key) || key.trim().length() <= 3) throw err(BAD, "内容过短,无法进行识别");
            return parse(key.trim());
        });
        // --- uploads, object store and place search ------------------------------------------------
        b.on("POST", "common/image/upload", r -> storeUpload(s, r));
        b.on("POST", "common/certificates/ocr/*", r -> {
            r.user();
            String type = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonObject j = o("cosUrl", storeUpload(s, r), "type", type);
            UserApi.merge(j, UserApi.recognize(r.files.values().iterator().next()));
            return j;
        });
        // Any PUT under cos/ is stored exactly as sent, with no check of the request signature
        // that Tencent COS verifies on a private bucket. The ETag is the MD5 of the stored body,
        // as UserApi.md5 computes it.
        b.on("PUT", "cos/*", r -> {
            String key = r.path.substring(4);
            s.objects.put(key, r.raw);
            String ct = r.header("Content-Type");
            s.objectTypes.put(key, empty(ct) ? "application/octet-stream" : ct);
            r.ex.getResponseHeaders().set("ETag", "\"" + UserApi.md5(r.raw) + "\"");
            return new Raw(200, "text/plain", new byte[0]);
        });
        b.on("GET", "cos/*", r -> {
            String key = r.path.substring(4);
            byte[] d = s.objects.get(key);
            if (d == null) return new Raw(404, "text/plain", "NoSuchKey".getBytes());
            return new Raw(200, s.objectTypes.get(key), d);
        });
        b.on("GET", "amap/place", r -> Store.placesJson(r.s("keywords"), r.s("city")));
        b.on("GET", "user/public/getTmpSecret", r -> {
            r.user();
            long t = System.currentTimeMillis() / 1000;
            return o("tmpSecretId", "AKID" + Long.toHexString(Store.RND.nextLong()), "tmpSecretKey", Long.toHexString(Store.RND.nextLong()),
                    "sessionToken", Long.toHexString(Store.RND.nextLong()) + Long.toHexString(Store.RND.nextLong()),
                    "bucket", r.s("bucket"), "region", "ap-beijing", "startTime", t, "expiredTime", t + 1800);
        });
    }

    /** Keeps the first uploaded file in the object store and answers its URL. */
    static String storeUpload(Store s, Req r) {
        r.user();
        if (r.files.isEmpty()) throw err(BAD, "请选择图片");
        Map.Entry<String, byte[]> f = r.files.entrySet().iterator().next();
        String name = f.getKey().substring(f.getKey().indexOf(':') + 1).replaceAll("[^\\w.-]", "_");
        String key = "upload/" + Store.now().substring(0, 10).replace("-", "") + "/" + s.next() + "_" + (empty(name) ? "file" : name);
        s.objects.put(key, f.getValue());
        s.objectTypes.put(key, name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
        return r.base() + "cos/" + key;
    }

    static JsonObject checked(JsonObject a, String nameKey) {
        if (empty(str(a, nameKey))) throw err(BAD, "请输入联系人姓名");
        if (empty(str(a, "contactNumber")) || !str(a, "contactNumber").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) throw err(BAD, "请输入正确的手机号");
        if (empty(str(a, "adcode"))) throw err(BAD, "请选择省市区");
        if (empty(str(a, "detailAddress"))) throw err(BAD, "请输入详细地址");
        return norm(a);
    }

    /** Fills province/city/area names and ids from the adcode (or the "prov,city,area" location). */
    static JsonObject norm(JsonObject a) {
        String code = str(a, "adcode");
        String[] n = Store.names(code);
        String[] loc = str(a, "location") == null ? new String[0] : str(a, "location").split(",");
        String[] names = {empty(n[0]) && loc.length > 0 ? loc[0] : n[0], empty(n[1]) && loc.length > 1 ? loc[1] : n[1], empty(n[2]) && loc.length > 2 ? loc[2] : n[2]};
        String[] keys = {"provinceName", "cityName", "areaName"};
        for (int i = 0; i < 3; i++) if (empty(str(a, keys[i]))) a.addProperty(keys[i], names[i]);
        String[] d = Store.region(code);
        if (d != null) {
            if (empty(str(a, "latitude"))) a.addProperty("latitude", d[4]);
            if (empty(str(a, "longitude"))) a.addProperty("longitude", d[3]);
            a.addProperty("areaId", code);
            a.addProperty("cityId", d[2]);
            if (Store.region(d[2]) != null) a.addProperty("provinceId", Store.region(d[2])[2]);
        }
        a.addProperty("location", str(a, "provinceName") + "," + str(a, "cityName") + "," + str(a, "areaName"));
        if (!empty(str(a, "contactName")))
            a.addProperty("addressContact", str(a, "provinceName") + str(a, "cityName") + str(a, "areaName") + OrderApi.nz(str(a, "detailAddress")));
        return a;
    }

    static JsonArray filter(List<JsonObject> l, String key) {
        JsonArray a = new JsonArray();
        for (JsonObject x : l) if (empty(key) || x.toString().contains(key.trim())) a.add(x);
        return a;
    }

    static void replace(List<JsonObject> l, JsonObject a) {
        for (int i = 0; i < l.size(); i++)
            if (str(l.get(i), "id").equals(str(a, "id"))) {
                l.set(i, a);
                return;
            }
        throw err(NOT_FOUND, "地址不存在");
    }

    static void remove(List<JsonObject> l, String id) {
        if (!l.removeIf(x -> id.equals(str(x, "id")))) throw err(NOT_FOUND, "地址不存在");
    }

    static JsonArray level(String parent, String nameKey, String idKey) {
        JsonArray a = new JsonArray();
        for (String[] d : Store.REGIONS)
            if (d[2].equals(parent)) a.add(o(nameKey, d[1], idKey, d[0], "adcode", d[0], "id", d[0], "longitude", d[3], "latitude", d[4]));
        return a;
    }

    static String code(JsonObject a, String alt) {
        return empty(str(a, "adcode")) ? str(a, alt) : str(a, "adcode");
    }

    /** Records an order or route address (SendToReceive or AddressBean shape) in the region-search history. */
    static void remember(User u, JsonObject a) {
        if (a == null) return;
        String code = empty(str(a, "adcode")) ? empty(str(a, "originCode")) ? str(a, "destinationCode") : str(a, "originCode") : str(a, "adcode");
        if (Store.region(code) == null) return;
        String detail = OrderApi.nz(empty(str(a, "addressDetail")) ? str(a, "detailAddress") : str(a, "addressDetail"));
        String[] n = Store.names(code);
        u.history.removeIf(h -> code.equals(str(h, "adcode")) && detail.equals(str(h, "detailAddress")));
        String lng = empty(str(a, "longitude")) ? Store.region(code)[3] : str(a, "longitude");
        String lat = empty(str(a, "latitude")) ? Store.region(code)[4] : str(a, "latitude");
        u.history.add(0, o("id", "H" + System.nanoTime(), "province", n[0], "city", n[1], "area", n[2], "cityId", Store.region(code)[2],
                "adcode", code, "detailAddress", detail, "longitude", lng, "latitude", lat, "provinceName", n[0], "cityName", n[1], "areaName", n[2]));
        while (u.history.size() > 10) u.history.remove(u.history.size() - 1);
    }

    static void saveDelivery(Store s, User u, JsonObject inv) {
        JsonObject a = o("id", "V" + s.next(), "contactName", str(inv, "receiverName"), "contactNumber", str(inv, "receiverPhone"),
                "adcode", str(inv, "adcode"), "detailAddress", str(inv, "receiverAddress"),
                "location", OrderApi.nz(str(inv, "receiverProvince")) + "," + OrderApi.nz(str(inv, "receiverCity")) + "," + OrderApi.nz(str(inv, "receiverArea")));
        for (JsonObject d : u.delivery)
            if (d.get("contactNumber").getAsString().equals(str(a, "contactNumber")) && OrderApi.nz(str(d, "detailAddress")).equals(str(a, "detailAddress"))) return;
        u.delivery.add(0, norm(a));
    }

    /** Splits pasted text into contact name, phone and a region-resolved address. */
    static JsonObject parse(String text) {
        String t = LABEL.matcher(text).replaceAll(" ");
        Matcher m = PHONE.matcher(t);
        String phone = "";
        if (m.find()) {
            phone = m.group(1).replace("-", "");
            t = t.substring(0, m.start()) + " " + t.substring(m.end());
        }
        String[] parts = t.split("[\\s,，;；、|/]+");
        String name = "", addr = "";
        for (String p : parts) {
            if (p.isEmpty()) continue;
            boolean looksAddr = p.length() > 5 || p.matches(".*(省|市|区|县|镇|路|街|道|号|村|栋|室|楼).*");
            if (!looksAddr && name.isEmpty() && p.matches("[\\u4e00-\\u9fa5A-Za-z·]{1,8}")) name = p;
            else addr += p;
        }
        String[] area = null;
        int best = 0;
        for (String[] d : Store.REGIONS) {
            if (!Store.isDistrict(d[0])) continue;
            String[] n = Store.names(d[0]);
            int score = (addr.contains(d[1]) ? 4 : 0) + (addr.contains(strip(n[1])) ? 2 : 0) + (addr.contains(strip(n[0])) ? 1 : 0);
            if (score > best && score >= 2) {
                best = score;
                area = d;
            }
        }
        if (area == null && phone.isEmpty() && name.isEmpty()) throw err(BAD, "未识别到地址信息，请检查后重试");
        String detail = addr;
        String prov = "", city = "", county = "", code = "", lat = "", lng = "";
        if (area != null) {
            String[] n = Store.names(area[0]);
            prov = n[0];
            city = n[1];
            county = n[2];
            code = area[0];
            lng = area[3];
            lat = area[4];
            for (String x : new String[]{n[0], strip(n[0]), n[1], strip(n[1]), n[2]}) if (!x.isEmpty() && detail.startsWith(x)) detail = detail.substring(x.length());
            for (String[] p : Store.PLACES)
                if (p[2].equals(code) && (detail.contains(p[0]) || detail.contains(p[1]))) {
                    lng = p[3];
                    lat = p[4];
                }
        }
        return o("person", name, "phonenum", phone, "province", prov, "city", city, "county", county, "countyCode", code,
                "detail", detail, "lat", lat, "lng", lng, "editAddress", text);
    }

    static String strip(String n) {
        return n.length() > 2 ? n.replaceAll("(省|市)$", "") : n;
    }
}
