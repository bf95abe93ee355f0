/*
 * Process-wide settings holder: one lazily created instance whose chained setters record the
 * application context, server host and port, token and debug flag, which other classes read back
 * through the getters.
 */
package com.jalderix.socket.client;

import android.content.Context;

public class SocketConfig
{
    public static SocketConfig instance()
    {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder-class idiom: INSTANCE is built when instance() first touches this class, and JVM
     * class initialization makes that creation thread-safe without locking.
     */
    private static final class SingletonHolder
    {
        private static final SocketConfig INSTANCE = new SocketConfig();
    }

    private Context appContext;
    private String host;
    private int port;
    private String token;
    /**
     * Debug output stays off until setDebug(true) is called.
     */
    private boolean debug = false;

    public Context getAppContext()
    {
        return appContext;
    }

    public String getHost()
    {
        return host;
    }

    public int getPort()
    {
        return port;
    }

    public String getToken()
    {
        return token;
    }

    public boolean isDebug()
    {
        return debug;
    }

    public SocketConfig setAppContext(Context appContext)
    {
        // Keeps only the application context, so a passed Activity is not retained; a null
        // argument throws a NullPointerException here.
        this.appContext = appContext.getApplicationContext();
        return this;
    }

    public SocketConfig setDebug(boolean debug)
    {
        this.debug = debug;
        return this;
    }

    public SocketConfig setInetAddress(String host, int port)
    {
        this.host = host;
        this.port = port;
        return this;
    }

    public SocketConfig setToken(String token)
    {
        this.token = token;
        return this;
    }

    private SocketConfig()
    {
    }
}
