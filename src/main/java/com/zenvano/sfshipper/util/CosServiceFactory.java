/*
 * Builds and caches one object-storage client (CosXmlService) per region from session credentials.
 * getCosXmlService is the entry point and reuses the cached client for a region unless isForceNew
 * is set. Otherwise it combines an HTTPS config from getCosXmlServiceConfig with a fixed
 * credential provider from getTempCredentialProvider. The cache is a static map shared by all
 * callers.
 */
package com.zenvano.sfshipper.util;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;
import com.tencent.qcloud.core.auth.StaticCredentialProvider;

import java.util.HashMap;
import java.util.Map;

public class CosServiceFactory {
    /**
     * Keyed only by region, so a cached client keeps the credentials it was built with even when
     * later calls pass different ones.
     */
    private static Map<String, CosXmlService> cosXmlServiceMap = new HashMap<>();

    public static CosXmlService getCosXmlService(Context context, String region, String secretId, String secretKey, String tmpToken, boolean isForceNew) {
        // Forcing a new client is how new credentials take effect for a region that is already
        // cached.
        if (isForceNew) {
            cosXmlServiceMap.remove(region);
        }
        CosXmlService cosXmlService = cosXmlServiceMap.get(region);
        if (cosXmlService == null) {
            CosXmlServiceConfig serviceConfig = getCosXmlServiceConfig(region);
            // The expiry passed is now plus 30 minutes in epoch seconds; it is computed here, not
            // read from the token.
            QCloudCredentialProvider credentialProvider =
                    getTempCredentialProvider(secretId, secretKey, tmpToken, (System.currentTimeMillis() / 1000) + 30 * 60);
            cosXmlService = new CosXmlService(context, serviceConfig, credentialProvider);
            cosXmlServiceMap.put(region, cosXmlService);
        }
        return cosXmlService;
    }

    /**
     * 创建 CosXmlServiceConfig 对象
     */
    private static CosXmlServiceConfig getCosXmlServiceConfig(String region) {
        return new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .setDebuggable(false) // 是否显示日志
                .isHttps(true) // 使用 https 请求
                .builder();
    }


    /**
     * 使用永久密钥创建短期凭证提供者。
     *
     * @param secretId  secretId
     * @param secretKey secretKey
     * @return QCloudCredentialProvider
     */
    private static QCloudCredentialProvider getCredentialProviderWithIdAndKey(String secretId, String secretKey) {
        // Credentials signed from the permanent key last 5 * 60 = 300 seconds.
        return new ShortTimeCredentialProvider(secretId, secretKey, 5 * 60);
    }

    /**
     * 使用临时密钥创建凭证提供者。
     *
     * @param tmpSecretId  临时密钥 SecretId
     * @param tmpSecretKey 临时密钥 secretKey
     * @param sessionToken 临时密钥的 token
     * @param expiredTime  临时密钥的过期时间（秒）
     */
    private static QCloudCredentialProvider getTempCredentialProvider(String tmpSecretId,
                                                               String tmpSecretKey,
                                                               String sessionToken, long expiredTime) {
        // Wraps one fixed set of session credentials and nothing here refreshes them, so after
        // expiredTime the caller needs isForceNew with new ones.
        SessionQCloudCredentials qCloudCredentials =
                new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, expiredTime);
        StaticCredentialProvider qCloudCredentialProvider = new StaticCredentialProvider(qCloudCredentials);
        return qCloudCredentialProvider;
    }

}
