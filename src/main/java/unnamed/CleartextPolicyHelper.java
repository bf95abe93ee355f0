/*
 * Asks a NetworkSecurityPolicy whether cleartext traffic is allowed to the given hostname and
 * returns its answer unchanged.
 */
package unnamed;

import android.security.NetworkSecurityPolicy;

public final class CleartextPolicyHelper {
    public static boolean isCleartextTrafficPermitted(NetworkSecurityPolicy networkSecurityPolicy, String hostname) {
        return networkSecurityPolicy.isCleartextTrafficPermitted(hostname);
    }
}
