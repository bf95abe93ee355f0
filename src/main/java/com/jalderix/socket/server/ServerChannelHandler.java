/*
 * Server-side Netty inbound handler that logs each incoming MiniPacket according to the type in
 * its protobuf header and writes no reply. Messages that are not MiniPackets are logged and
 * dropped. An exception prints its stack trace and closes the channel. User events are forwarded
 * unchanged down the pipeline.
 */
package com.jalderix.socket.server;

import com.jalderix.connsvr.sdk.codec.MiniPacket;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf;
import com.jalderix.socket.utils.SocketSdkUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

final class ServerChannelHandler extends ChannelInboundHandlerAdapter
{
    @Override
    public void channelRead(ChannelHandlerContext channelHandlerContext, Object msg) throws Exception
    {
        // The instanceof test also rejects null, which is why the log line guards msg.toString().
        if (!(msg instanceof MiniPacket))
        {
            SocketSdkUtils.log("server---> msg is null or msg is not MiniPacket type---" + (null == msg ? "" : msg.toString()));
            return;
        }
        MiniPacket packet = (MiniPacket) msg;
        SfdyConnSvrCommonProtobuf.Header header = packet.getPbHeader();
        packet.getPayload();
        // Only the three types below produce a log line; any other type passes through silently.
        int msgType = header.getType();
        // 515: 心跳响应, 260: 推送消息响应, 513: 连接请求
        if (msgType == 515)
        {
            SocketSdkUtils.log("server--->receives mMsgTypeConnSvrHeartbeatRsp_VALUE");
        }
        else if (msgType == 260)
        {
            SocketSdkUtils.log("server--->receives mMsgTypeAppPushMessageRsp_VALUE");
        }
        else if (msgType == 513)
        {
            SocketSdkUtils.log("server--->receives mMsgTypeConnSvrConnectReq_VALUE");
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception
    {
        cause.printStackTrace();
        // Any exception raised in the pipeline ends this client's connection.
        ctx.close();
        SocketSdkUtils.log("server---> exception occurs");
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception
    {
        // Delegating to the adapter passes the event to the next handler in the pipeline.
        super.userEventTriggered(ctx, evt);
    }
}
