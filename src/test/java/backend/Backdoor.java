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

    /** Sets the account flag the server keeps for a phone (e.g. "4": must pass face verification at the next login). */
    public static void activeFlag(BackendServer backend, String phone, String flag) {
        synchronized (backend.store) {
            backend.store.byPhone(phone).activeFlag = flag;
        }
    }
}
