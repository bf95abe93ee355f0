// Stand-in for Tencent COS SDK (qcloud core): provider holding fixed credentials.
package com.tencent.qcloud.core.auth;

public class StaticCredentialProvider implements QCloudCredentialProvider {
    final QCloudCredentials credentials;

    public StaticCredentialProvider(QCloudCredentials credentials) {
        this.credentials = credentials;
    }
}
