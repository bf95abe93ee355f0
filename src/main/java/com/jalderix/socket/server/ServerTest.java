/*
 * Command-line entry point that starts the server through ServerSocketManager's shared instance.
 */
package com.jalderix.socket.server;

/**
 * 服务端测试入口，启动服务端
 *
 */
final class ServerTest
{
    public static void main(String[] args) throws InterruptedException
    {
        ServerSocketManager.getInstance().start();
    }
}
