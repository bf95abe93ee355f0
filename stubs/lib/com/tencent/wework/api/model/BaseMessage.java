// Stand-in for WeWork (WeCom) API: base of messages shared to WeCom.
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
