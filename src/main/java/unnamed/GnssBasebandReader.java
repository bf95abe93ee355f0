/*
 * Reads the baseband C/N0 value in dB-Hz for one satellite index of a GnssStatus.
 */
package unnamed;

import android.location.GnssStatus;

public final class GnssBasebandReader {
    public static float getBasebandCn0(GnssStatus gnssStatus, int satelliteIndex) {
        return gnssStatus.getBasebandCn0DbHz(satelliteIndex);
    }
}
