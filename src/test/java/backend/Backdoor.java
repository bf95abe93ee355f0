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
}
