/*
 * Builds and writes the client's frames. Each public method picks a message type and a protobuf
 * body; send() makes a header holding only the type, frames it with the body through
 * MiniPacketUtil, then writes and flushes.
 */
package com.jalderix.socket.utils;

import com.google.protobuf.ByteString;
import com.jalderix.connsvr.sdk.utils.MiniPacketUtil;
import com.jalderix.connsvr.sdk.utils.SecretChapUtils;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf;
import com.jalderix.socket.client.SocketConfig;

import java.util.HashMap;
import java.util.Map;

import io.netty.channel.Channel;

/**
 * Client requests written to the connection server.
 */
public final class RequestUtil {

    /**
     * 513: answers the challenge with the token and its CHAP signature made with the device private
     * key.
     */
    public static void sendSecretChap(Channel channel, String randomMsg) throws Exception {
        // The token goes both into the signed params and, unsigned, into the request itself.
        String token = SocketConfig.instance().getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // Reads the key that ClientSocketManager saved after its key request, so the result
        // depends on that request having completed.
        String privateKey = SharedPrefsMgr.getInstance(SocketConfig.instance().getAppContext()).getString("private_key");
        // The signature covers the params map, which holds only the token, together with the
        // server's randomMsg challenge.
        byte[] chap = SecretChapUtils.createSecretChap(params, randomMsg, privateKey);
        send(channel, 513, SfdyConnSvrCommonProtobuf.ConnSvrConnectReq.newBuilder()
                .setToken(token)
                .setSecretChap(ByteString.copyFrom(chap))
                .build().toByteArray());
        SocketSdkUtils.log("client send mMsgTypeConnSvrConnectReq_VALUE");
    }

    /**
     * 515: header only.
     */
    public static void sendHeartbeat(Channel channel) {
        send(channel, 515, new byte[0]);
    }

    /**
     * 260: acknowledges the last push.
     */
    public static void sendPushMessageResp(Channel channel) {
        send(channel, 260, SfdyConnSvrCommonProtobuf.RspMsg.newBuilder().setRspCode(0).build().toByteArray());
    }

    private static void send(Channel channel, int type, byte[] body) {
        SfdyConnSvrCommonProtobuf.Header header = SfdyConnSvrCommonProtobuf.Header.newBuilder().setType(type).build();
        // The write's future is not observed, so a failed write is not reported to the caller.
        channel.writeAndFlush(MiniPacketUtil.toChannelByteBuf(header.toByteArray(), body));
    }

    private RequestUtil() {
    }
}
