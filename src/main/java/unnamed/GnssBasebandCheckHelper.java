/*
 * Reports whether a GnssStatus holds a baseband C/N0 value for the satellite at the given index.
 */
package unnamed;

import android.location.GnssStatus;

public final class GnssBasebandCheckHelper {
    public static boolean hasBasebandCn0(GnssStatus gnssStatus, int satelliteIndex) {
        return gnssStatus.hasBasebandCn0DbHz(satelliteIndex);
    }
}
