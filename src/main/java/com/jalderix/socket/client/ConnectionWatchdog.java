/*
 * Logs channel activation, and on deactivation reports the lost connection to ClientSocketManager
 * before passing the event on. Subclasses supply their handler list through ChannelHandlerHolder.
 */
package com.jalderix.socket.client;

import com.jalderix.socket.utils.SocketSdkUtils;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

@ChannelHandler.Sharable
abstract class ConnectionWatchdog extends ChannelInboundHandlerAdapter implements ChannelHandlerHolder {

    protected ConnectionWatchdog() {}

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        SocketSdkUtils.log("channel is active");
        ctx.fireChannelActive();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        SocketSdkUtils.log("channel is inactive, it depends on client's choice whether to reconnect or not.");
        ClientSocketManager.getInstance().onConnectionLost();
        // Forwarding the event lets later handlers in the pipeline see the inactive channel.
        ctx.fireChannelInactive();
    }

}
