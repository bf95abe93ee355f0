// Stand-in for WeWork (WeCom) API: a link message.
package com.tencent.wework.api.model;

public class WWMediaLink extends BaseMessage {
    public String thumbUrl, webpageUrl, title, description, appPkg, appName, appId, agentId;
}
