package com.zenvano.sfshipper.beans.request;

/**
 * Every field is text, including status, and unset fields stay null.
 */
public class TelBean {
    public String traceId;//唯一标识
    public String toPhone;//被叫号码
    public String resourceId;//资源id
    public String identity;//身份标识
    public String type;//通话组件业务类型
    public String sourceInterface;//来源接口
    public String toDetailSource;//来源呼叫详情的入口
    public String status;//通话结果
}
