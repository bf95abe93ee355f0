/*
 * Holds one URL constant that callers complete by appending a token.
 */
package unnamed;

import com.zenvano.sfshipper.util.config.PropertyUtils;

public interface ApiUrls  {
    /**
     * Built once when the interface is initialised, so later base-URL changes are not seen.
     */
    String qrCodeUrl = PropertyUtils.getApiBaseUrl() + "user/public/getQrCode?token=";
}
