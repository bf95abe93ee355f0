/*
 * Serializable response wrapper with a status code, a generic result and a message.
 */
package com.zenvano.sfshipper.base;

import java.io.Serializable;

/*
 *  数据处理实体类
 */
public class XBaseBean<T> implements Serializable {
    public int code;
    public T result;
    public String message;

    public XBaseBean(int code, String result) {
        this.code = code;
        // The string goes into result, not message, through an unchecked cast.
        this.result = (T) result;
    }
}
