/*
 * Handles decoded MiniPacket frames for the connection-server handshake and push delivery,
 * switching on the header type. A type 257 challenge is answered through
 * RequestUtil.sendSecretChap. A successful type 514 response carries a secure key that is
 * decrypted with the stored private key into the AES key, and then heartbeats start. Type 516 is
 * only logged, while type 259 pushes are AES-decrypted, acknowledged and handed to
 * CallbackManager. Exceptions close the channel and drop the key, and idle events send heartbeats.
 */
package com.jalderix.socket.client;

import android.util.Base64;

import com.google.protobuf.ByteString;
import com.jalderix.connsvr.sdk.codec.MiniPacket;
import com.jalderix.connsvr.sdk.utils.AesUtil;
import com.jalderix.connsvr.sdk.utils.ByteBufUtils;
import com.jalderix.connsvr.sdk.utils.SHA256SignUtil;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf;
import com.jalderix.socket.utils.RequestUtil;
import com.jalderix.socket.utils.SharedPrefsMgr;
import com.jalderix.socket.utils.SocketSdkUtils;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.util.ReferenceCountUtil;

import java.util.Locale;

@ChannelHandler.Sharable
final class ClientChannelReader extends ChannelInboundHandlerAdapter {

    /**
     * AES key taken from the last successful connect response and used to decrypt pushes;
     * exceptionCaught clears it.
     */
    private byte[] mAesKey;

    public ClientChannelReader() {

    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // Anything that is not a MiniPacket, including null, is logged and dropped.
        if (!(msg instanceof MiniPacket)) {
            SocketSdkUtils.log("msg is null or msg is not MiniPacket type---" + (msg == null ? "" : msg.toString()));
            return;
        }
        // 强制转
        final MiniPacket packet = (MiniPacket) msg;
        final SfdyConnSvrCommonProtobuf.Header header = packet.getPbHeader();
        final ByteBuf buf = packet.getPayload();
        final SfdyConnSvrCommonProtobuf.ConnSvrConnectChallenge challenge;
        final SfdyConnSvrCommonProtobuf.ConnSvrConnectRsp rsp;
        String rspMsg;
        int rspCode;
        SfdyConnSvrCommonProtobuf.RspMsg rspMsgBean;
        final int type = header.getType();
        if (type == 257) {
            if (buf == null) {
                SocketSdkUtils.log("mMsgTypeConnSvrConnectChallenge response ---> payload is null");
                return;
            }
            challenge = SfdyConnSvrCommonProtobuf.ConnSvrConnectChallenge.parseFrom(ByteBufUtils.getBytesFromByteBuf(buf));
            // The challenge's random message, read as UTF-8 text, is what sendSecretChap answers
            // on the same channel.
            RequestUtil.sendSecretChap(ctx.channel(), challenge.getRandomMsg().toStringUtf8());
        } else if (type == 514) {
            SocketSdkUtils.log("msg type : mMsgTypeConnSvrConnectRsp_VALUE");
            if (buf == null) {
                SocketSdkUtils.log("mMsgTypeConnSvrConnectRsp ---> payload is null");
                return;
            }
            rsp = SfdyConnSvrCommonProtobuf.ConnSvrConnectRsp.parseFrom(ByteBufUtils.getBytesFromByteBuf(buf));

            final ByteString secureKey = rsp.getSecureKey();
            rspMsgBean = rsp.getRspMsg();
            rspCode = rspMsgBean.getRspCode();
            rspMsg = rspMsgBean.getRspMsg();

            // Only response code 0 yields a key; any other code is logged with its message and
            // leaves mAesKey as it was.
            if (rspCode == 0) {

                // The private key is stored Base64-encoded under private_key and decoded before it
                // decrypts secureKey.
                String key = SharedPrefsMgr.getInstance(SocketConfig.instance().getAppContext()).getString("private_key");
                mAesKey = SHA256SignUtil.decryptByPrivateKey(secureKey.toByteArray(),
                        Base64.decode(key, Base64.DEFAULT));

                // Heartbeats start only once the AES key has been set.
                HeartbeatAlarmManager.getInstance().send();
            } else {
                SocketSdkUtils.log(String.format(Locale.getDefault(), "msg type : mMsgTypeConnSvrConnectRsp_VALUE, resp code = %d, resp msg = %s", rspCode, rspMsg));
            }

        } else if (type == 516) {
            SocketSdkUtils.log("收到心跳回执，msg type : mMsgTypeConnSvrHeartbeatRsp_VALUE");
        } else if (type == 259) {
            SocketSdkUtils.log("收到push消息，msg type : mMsgTypeAppPushMessageReq_VALUE");
            final SfdyConnSvrCommonProtobuf.AppPushMessageReq pushMessageReq;
            final byte[] content = ByteBufUtils.getBytesFromByteBuf(buf);
            // The payload is decrypted with the key from the earlier connect response before it is
            // parsed as protobuf.
            byte[] decrypt = AesUtil.decrypt(content, mAesKey);
            pushMessageReq = SfdyConnSvrCommonProtobuf.AppPushMessageReq.parseFrom(decrypt);

            int pushType = pushMessageReq.getType();
            String pushMsg = pushMessageReq.getPayload();
            // The acknowledgement goes out before observers are notified, so callback work runs
            // after it has been sent.
            RequestUtil.sendPushMessageResp(ctx.channel());
            CallbackManager.getInstance().notify(pushType, pushMsg);
        }
        // Types not matched above also reach this release.
        ReferenceCountUtil.release(msg);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        cause.printStackTrace();
        // Closes the channel and forgets the AES key, so only a later successful connect response
        // can supply one again.
        ctx.close();
        mAesKey = null;
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent e = (IdleStateEvent) evt;
            // Writer-idle and reader-idle both send a heartbeat; any other idle state is ignored.
            switch (e.state()) {
                case WRITER_IDLE:
                    RequestUtil.sendHeartbeat(ctx.channel());
                    SocketSdkUtils.log("client send heartbeat write-idle");
                    break;
                case READER_IDLE:
                    RequestUtil.sendHeartbeat(ctx.channel());
                    SocketSdkUtils.log("client send heartbeat reader-idle");
                    break;
                default:
                    break;
            }
        } else {
            // Events other than idle events are passed to the next handler.
            super.userEventTriggered(ctx, evt);
        }
    }
}
