package com.zenvano.sfshipper.util.easypay.base;

/**
 * 支付所需数据
 *
 */

public interface IPayInfo {
}
