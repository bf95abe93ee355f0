package backend;

import java.util.Map;

/** Reads what the backend stand-in only prints (the SMS code a phone was sent). */
public final class Backdoor {
    private Backdoor() {
    }

    public static String smsCode(BackendServer backend, String phone) {
        synchronized (backend.store) {
            for (Map.Entry<String, String[]> e : backend.store.sms.entrySet()) {
                if (e.getKey().endsWith(phone)) {
                    return e.getValue()[0];
                }
            }
        }
        return null;
    }

    /** Marks an order's invoice as mailed, as the back office does once it posts it (the app only reads this). */
    public static void mailInvoice(BackendServer backend, String orderNo, String carrier, String trackingNo) {
        synchronized (backend.store) {
            com.google.gson.JsonObject invoice = backend.store.orders.get(orderNo).invoice;
            invoice.addProperty("state", "1");
            invoice.addProperty("logisticsName", carrier);
            invoice.addProperty("logisticsNo", trackingNo);
        }
    }

    /** Sets the account flag the server keeps for a phone (e.g. "4": must pass face verification at the next login). */
    public static void activeFlag(BackendServer backend, String phone, String flag) {
        synchronized (backend.store) {
            backend.store.byPhone(phone).activeFlag = flag;
        }
    }
}
