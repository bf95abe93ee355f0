/*
 * Static pass-through returning SubscriptionManager's current default data subscription id, read
 * fresh on each call.
 */
package unnamed;

import android.telephony.SubscriptionManager;

public final class SubscriptionUtils {

    public static int getDefaultDataSubId() {
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }
}
