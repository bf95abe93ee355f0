/*
 * Keeps one client connection to the connection server, shared through a lazily created singleton.
 * start() makes a one-thread event loop group and runs connect(), a chain of two HTTP requests and
 * a socket connect. The address reply is stored in SocketConfig and the key reply in
 * SharedPrefsMgr under "private_key"; doConnect() then opens a Netty channel whose pipeline comes
 * from the watchdog. A failed HTTP request or a failed socket connect goes through
 * connectFailed(), which tells the listener and, while started is true, schedules connect() again
 * on the same group. close() clears started first so pending steps stop, then closes the channel
 * and shuts the group down.
 */
package com.jalderix.socket.client;

import com.jalderix.connsvr.sdk.codec.MiniPacketDecoder;
import com.jalderix.socket.network.OkHttpReq;
import com.jalderix.socket.network.model.DeviceKeyResp;
import com.jalderix.socket.network.model.SocketAddressResp;
import com.jalderix.socket.utils.GsonUtil;
import com.jalderix.socket.utils.SharedPrefsMgr;
import com.jalderix.socket.utils.SocketSdkUtils;

import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

/**
 * Long connection to the connection server: fetches the address and the device key over HTTP,
 * then connects. A failed attempt is retried after RETRY_DELAY_SECONDS until close().
 */
public final class ClientSocketManager {

    /**
     * Delay between a failure and the next connect(), which restarts from the address request, not
     * from the socket connect.
     */
    private static final int RETRY_DELAY_SECONDS = 5;
    /**
     * Idle limits handed to IdleStateHandler: an idle event after 60 s without a read or 30 s
     * without a write; the all-idle limit of 0 turns that check off.
     */
    private static final int READER_IDLE_SECONDS = 60;
    private static final int WRITER_IDLE_SECONDS = 30;

    /**
     * INSTANCE is built on the first getInstance() call, and JVM class initialization makes that
     * creation happen once across threads.
     */
    private static final class SingletonHolder {
        private static final ClientSocketManager INSTANCE = new ClientSocketManager();
    }

    public static ClientSocketManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private String socketAddress;
    private String socketKey;
    private ConnectionLifecycleListener listener = new ConnectionLifecycleListener() {};
    /**
     * One instance serves every connection: each new pipeline gets this same reader.
     */
    private final ClientChannelReader reader = new ClientChannelReader();
    /**
     * handlers() runs once per new channel, and the array order is the pipeline order, from the
     * watchdog first to the reader last. IdleStateHandler and MiniPacketDecoder are made new each
     * time because they keep per-channel state, such as the partial frame the decoder accumulates.
     */
    private final ConnectionWatchdog watchdog = new ConnectionWatchdog() {
        @Override
        public ChannelHandler[] handlers() {
            return new ChannelHandler[]{this, new IdleStateHandler(READER_IDLE_SECONDS, WRITER_IDLE_SECONDS, 0),
                    new MiniPacketDecoder(), reader};
        }
    };
    private EventLoopGroup group;
    /**
     * Set on the event loop when a connect succeeds and cleared in onConnectionLost(); volatile
     * because other threads, such as HeartbeatAlarmManager's, read it through channel().
     */
    private volatile Channel channel;
    // true from start() until close(): the user wants the connection
    private volatile boolean started;

    public ClientSocketManager setSocketAddress(String url) {
        this.socketAddress = url;
        return this;
    }

    public ClientSocketManager setSocketKey(String url) {
        this.socketKey = url;
        return this;
    }

    public ClientSocketManager setConnectionLifecycleListener(ConnectionLifecycleListener listener) {
        this.listener = listener;
        return this;
    }

    public String getSocketAddress() {
        return socketAddress;
    }

    public String getSocketKey() {
        return socketKey;
    }

    /**
     * Null before the first success and after a loss; a non-null channel may still be inactive.
     */
    Channel channel() {
        return channel;
    }

    /**
     * Does nothing while already started.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        // A fresh group for each start, since close() shuts the previous one down and a shut-down
        // group takes no new tasks.
        group = new NioEventLoopGroup(1);
        connect();
    }

    /**
     * Runs the whole chain again without closing the current channel; does nothing after close().
     */
    public void reconnect() {
        if (started) {
            connect();
        }
    }

    /**
     * Closes on purpose: the loss that follows reports needReconnect false.
     */
    public synchronized void close() {
        if (!started) {
            return;
        }
        // Cleared before the channel closes, so onConnectionLost() reports false and neither
        // connectFailed() nor doConnect() starts a new attempt.
        started = false;
        if (channel != null) {
            channel.close();
        }
        group.shutdownGracefully();
    }

    void onConnectionLost() {
        channel = null;
        // started is passed as needReconnect: true for a loss nobody asked for, false after
        // close().
        listener.onConnectLost(started);
    }

    private void connect() {
        OkHttpReq.reqSocketAddress(new OkHttpReq.OnReqCallback() {
            @Override
            public void onSuccess(String resultJson) {
                SocketAddressResp resp = GsonUtil.objectFromJson(resultJson, SocketAddressResp.class);
                // A reply counts only with code 200 and a result; otherwise this callback's own
                // onFailure runs, with -800 when the body did not parse. For example, the body
                // {"code":500} gives onFailure(500, body).
                if (resp == null || resp.code != 200 || resp.result == null) {
                    onFailure(resp == null ? -800 : resp.code, resultJson);
                    return;
                }
                // doConnect() reads host and port back from SocketConfig.
                SocketConfig.instance().setInetAddress(resp.result.ip, resp.result.port);
                requestKey();
            }

            @Override
            public void onFailure(int code, String message) {
                connectFailed("socket address request failed: " + code + " " + message);
            }
        });
    }

    private void requestKey() {
        OkHttpReq.reqPrivateKey(new OkHttpReq.OnReqCallback() {
            @Override
            public void onSuccess(String resultJson) {
                DeviceKeyResp resp = GsonUtil.objectFromJson(resultJson, DeviceKeyResp.class);
                if (resp == null || resp.code != 200 || resp.result == null) {
                    onFailure(resp == null ? -800 : resp.code, resultJson);
                    return;
                }
                // RequestUtil.sendSecretChap reads this key later to sign the connect request.
                SharedPrefsMgr.getInstance(SocketConfig.instance().getAppContext()).putString("private_key", resp.result.key);
                doConnect();
            }

            @Override
            public void onFailure(int code, String message) {
                connectFailed("device key request failed: " + code + " " + message);
            }
        });
    }

    private void doConnect() {
        // The HTTP replies can arrive after close(), when the group is already shut down; this
        // check drops such a late attempt.
        if (!started) {
            return;
        }
        SocketConfig config = SocketConfig.instance();
        SocketSdkUtils.log("connecting to " + config.getHost() + ":" + config.getPort());
        new Bootstrap().group(group).channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(watchdog.handlers());
                    }
                })
                .connect(config.getHost(), config.getPort())
                .addListener((ChannelFutureListener) future -> {
                    if (future.isSuccess()) {
                        // Set before onConnectSuccess(), so the listener can already use
                        // channel().
                        channel = future.channel();
                        listener.onConnectSuccess();
                    } else {
                        connectFailed("connect failed: " + future.cause());
                    }
                });
    }

    private void connectFailed(String reason) {
        SocketSdkUtils.log(reason);
        listener.onConnectFailure();
        // Each failure schedules one retry, so a chain of attempts never branches; after close()
        // the chain ends here.
        if (started) {
            group.schedule(this::connect, RETRY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    private ClientSocketManager() {
    }
}
