// Stand-in for Tencent COS SDK: service settings, kept as given (uploads go to the backend stand-in).
package com.tencent.cos.xml;

/**
 * Region and flags are only held here; unlike the real SDK, no COS host name is built from the
 * region.
 */
public class CosXmlServiceConfig {
    final String region;
    final boolean debuggable, https;

    CosXmlServiceConfig(Builder b) {
        region = b.region;
        debuggable = b.debuggable;
        https = b.https;
    }

    public static class Builder {
        String region;
        boolean debuggable, https;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
