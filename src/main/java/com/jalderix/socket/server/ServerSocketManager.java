package com.jalderix.socket.server;

import com.jalderix.connsvr.sdk.codec.MiniPacketDecoder;
import com.jalderix.socket.client.SocketConfig;
import com.jalderix.socket.utils.SocketSdkUtils;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

/**
 * Test socket server on 127.0.0.1; the port is the system property socket.port, 18091 by default.
 */
public final class ServerSocketManager {

    private static final String HOST = "127.0.0.1";
    private static final int DEFAULT_PORT = 18091;

    private static final class SingletonHolder {
        private static final ServerSocketManager INSTANCE = new ServerSocketManager();
    }

    public static ServerSocketManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Binds and blocks until the server channel closes.
     */
    public void start() throws InterruptedException {
        SocketConfig.instance().setDebug(true);
        // Integer.getInteger falls back to 18091 when the property is unset or not a number;
        // -Dsocket.port=9000 listens on 9000.
        int port = Integer.getInteger("socket.port", DEFAULT_PORT);
        EventLoopGroup boss = new NioEventLoopGroup(1);
        EventLoopGroup worker = new NioEventLoopGroup();
        try {
            Channel channel = new ServerBootstrap().group(boss, worker).channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            // New handlers for each connection, since the decoder holds that
                            // channel's partial frame.
                            ch.pipeline().addLast(new MiniPacketDecoder(), new ServerChannelHandler());
                        }
                    })
                    .bind(HOST, port).sync().channel();
            SocketSdkUtils.log("server---> listening on " + HOST + ":" + port);
            // This sync() returns only once the server channel is closed; then the finally block
            // runs.
            channel.closeFuture().sync();
        } finally {
            boss.shutdownGracefully();
            worker.shutdownGracefully();
        }
    }

    private ServerSocketManager() {
    }
}
