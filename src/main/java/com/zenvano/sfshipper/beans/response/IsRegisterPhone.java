/*
 * Serializable single-flag result; the Boolean stays null until a value is assigned.
 */
package com.zenvano.sfshipper.beans.response;

import java.io.Serializable;

public class IsRegisterPhone  implements Serializable {

    //是否已注册
    public Boolean checkResult;

}
