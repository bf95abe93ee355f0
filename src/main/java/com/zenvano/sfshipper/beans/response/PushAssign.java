/*
 * Serializable payload of three string fields plus an OrderAssign carried in notification.
 */
package com.zenvano.sfshipper.beans.response;

import java.io.Serializable;

public class PushAssign  implements Serializable {

    public String notify;
    public String requestId;
    public String transmission;

    public OrderAssign notification;

}
