/*
 * Request body serialized to JSON for the key and address requests.
 */
package com.jalderix.socket.network.model;

public class BaseReq
{
    // 用户id
    public String userId;

    // 验证身份
    public String token;
}
