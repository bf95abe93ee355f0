// Stand-in for Tencent COS SDK (qcloud core): credential provider type.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
