/*
 * Reads the carrier frequency in hertz for one satellite index of a GnssStatus.
 */
package unnamed;

import android.location.GnssStatus;

public final class GnssCarrierHelper {
    public static float getCarrierFrequencyHz(GnssStatus gnssStatus, int satelliteIndex) {
        return gnssStatus.getCarrierFrequencyHz(satelliteIndex);
    }
}
