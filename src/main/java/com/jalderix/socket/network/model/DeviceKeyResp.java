/*
 * Response model for the encryption key request; code starts at -800 until the parsed JSON
 * supplies one.
 */
package com.jalderix.socket.network.model;

/**
 * 获取加密密钥
 *
 */

public class DeviceKeyResp
{
    //{"code":200,"msg":null,"result":{"key":"<key>"}}
    public int code = -800;
    public String msg;
    public DeviceKey result;


    public static class DeviceKey
    {
        public String key;
    }
}
