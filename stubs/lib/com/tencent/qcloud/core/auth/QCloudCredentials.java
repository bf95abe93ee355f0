// Stand-in for Tencent COS SDK (qcloud core): credentials type.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
}
