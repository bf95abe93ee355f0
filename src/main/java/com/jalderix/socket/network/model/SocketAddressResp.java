/*
 * Response model for the socket address request, with port and ip in result; code starts at -800
 * unless the parsed JSON supplies one.
 */
package com.jalderix.socket.network.model;

/**
 * 获取socket连接地址
 *
 */
public class SocketAddressResp
{
    //{"code":200,"msg":null,"result":{"port":6013,"ip":"192.168.17.10"}}
    public int code = -800;
    public String msg;
    public Address result;

    public static class Address
    {
        public int port;
        public String ip;
    }
}
