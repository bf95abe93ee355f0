// Stand-in for the connection server: serves the socket address and device key over HTTP, runs the MP-frame TCP server (challenge, CHAP check, RSA-wrapped AES session key, heartbeat replies) and pushes messages to connected clients.
package connsvr;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalderix.connsvr.sdk.codec.MiniPacket;
import com.jalderix.connsvr.sdk.codec.MiniPacketDecoder;
import com.jalderix.connsvr.sdk.utils.AesUtil;
import com.jalderix.connsvr.sdk.utils.ByteBufUtils;
import com.jalderix.connsvr.sdk.utils.MiniPacketUtil;
import com.jalderix.connsvr.sdk.utils.SHA256SignUtil;
import com.jalderix.connsvr.sdk.utils.SecretChapUtils;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.AttributeKey;

public final class ConnServer {
    public static final String ADDRESS_PATH = "/connsvr/address", KEY_PATH = "/connsvr/key", PUSH_PATH = "/connsvr/push";
    private static final String HOST = "127.0.0.1";
    private static final long ACK_WAIT_MILLIS = 5000;
    private static final AttributeKey<String> RANDOM = AttributeKey.valueOf("random_msg");

    private final HttpServer http;
    private final SHA256SignUtil.RsaKeys keys;
    private final PublicKey publicKey;
    private final EventLoopGroup boss = new NioEventLoopGroup(1), worker = new NioEventLoopGroup();
    private final Map<Channel, Session> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private Channel serverChannel;

    private static final class Session {
        final String token;
        final byte[] aesKey;
        final Queue<CompletableFuture<Void>> pendingAcks = new ConcurrentLinkedQueue<>();

        Session(String token, byte[] aesKey) {
            this.token = token;
            this.aesKey = aesKey;
        }
    }

    private ConnServer(HttpServer http) throws Exception {
        this.http = http;
        keys = SHA256SignUtil.generateKeyBytes();
        publicKey = SHA256SignUtil.restorePublicKey(keys.getPublicKey());
    }

    /** Binds the TCP server on 127.0.0.1:tcpPort and adds the address, key and push endpoints to http. */
    public static ConnServer mount(HttpServer http, int tcpPort) {
        try {
            ConnServer s = new ConnServer(http);
            s.serverChannel = new ServerBootstrap().group(s.boss, s.worker).channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline().addLast(new MiniPacketDecoder(), s.new Handler());
                        }
                    }).bind(HOST, tcpPort).sync().channel();
            JsonObject address = new JsonObject();
            address.addProperty("port", tcpPort);
            address.addProperty("ip", HOST);
            JsonObject key = new JsonObject();
            key.addProperty("key", Base64.getEncoder().encodeToString(s.keys.getPrivateKey()));
            http.createContext(ADDRESS_PATH, ex -> s.answerToken(ex, address));
            http.createContext(KEY_PATH, ex -> s.answerToken(ex, key));
            http.createContext(PUSH_PATH, s::push);
            log("listening on " + HOST + ":" + tcpPort + ", http " + ADDRESS_PATH + " " + KEY_PATH + " " + PUSH_PATH);
            return s;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void stop() {
        for (String path : new String[]{ADDRESS_PATH, KEY_PATH, PUSH_PATH}) {
            http.removeContext(path);
        }
        serverChannel.close().syncUninterruptibly();
        boss.shutdownGracefully();
        worker.shutdownGracefully();
    }

    /** POST {"token":..}: {"code":200,"msg":null,"result":result}, or code 401 without a token. */
    private void answerToken(HttpExchange ex, JsonObject result) throws IOException {
        JsonObject req = JsonParser.parseString(read(ex.getRequestBody())).getAsJsonObject();
        boolean ok = req.has("token") && !req.get("token").isJsonNull() && !req.get("token").getAsString().isEmpty();
        JsonObject rsp = new JsonObject();
        rsp.addProperty("code", ok ? 200 : 401);
        rsp.addProperty("msg", ok ? null : "token required");
        rsp.add("result", ok ? result : null);
        answer(ex, rsp);
    }

    /**
     * POST /connsvr/push?token=..&type=.. with the PushAssign JSON as body: sends it to the clients
     * logged in with token (all when absent), waits for their acks and answers
     * {"code":200,"msg":null,"result":{"sent":n,"acked":m}}.
     */
    private void push(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            query.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        String token = query.get("token");
        int type = Integer.parseInt(query.getOrDefault("type", "1"));
        byte[] body = SfdyConnSvrCommonProtobuf.AppPushMessageReq.newBuilder()
                .setType(type).setPayload(read(ex.getRequestBody())).build().toByteArray();
        List<CompletableFuture<Void>> acks = new ArrayList<>();
        sessions.forEach((channel, session) -> {
            if (token == null || token.equals(session.token)) {
                CompletableFuture<Void> ack = new CompletableFuture<>();
                session.pendingAcks.add(ack);
                acks.add(ack);
                send(channel, 259, AesUtil.encrypt(body, session.aesKey));
            }
        });
        long deadline = System.currentTimeMillis() + ACK_WAIT_MILLIS;
        int acked = 0;
        for (CompletableFuture<Void> ack : acks) {
            try {
                ack.get(Math.max(0, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
                acked++;
            } catch (Exception e) {
                log("push not acked: " + e);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("sent", acks.size());
        result.addProperty("acked", acked);
        JsonObject rsp = new JsonObject();
        rsp.addProperty("code", 200);
        rsp.add("msg", null);
        rsp.add("result", result);
        answer(ex, rsp);
    }

    private final class Handler extends SimpleChannelInboundHandler<MiniPacket> {
        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            String randomMsg = UUID.randomUUID().toString();
            ctx.channel().attr(RANDOM).set(randomMsg);
            send(ctx.channel(), 257, SfdyConnSvrCommonProtobuf.ConnSvrConnectChallenge.newBuilder()
                    .setRandomMsg(ByteString.copyFromUtf8(randomMsg)).build().toByteArray());
            log("client connected " + ctx.channel().remoteAddress() + ", challenge sent");
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, MiniPacket packet) throws Exception {
            Channel channel = ctx.channel();
            int type = packet.getPbHeader().getType();
            if (type == 513) {
                SfdyConnSvrCommonProtobuf.ConnSvrConnectReq req = SfdyConnSvrCommonProtobuf.ConnSvrConnectReq
                        .parseFrom(ByteBufUtils.getBytesFromByteBuf(packet.getPayload()));
                Map<String, Object> params = Collections.singletonMap("token", req.getToken());
                SfdyConnSvrCommonProtobuf.ConnSvrConnectRsp.Builder rsp = SfdyConnSvrCommonProtobuf.ConnSvrConnectRsp.newBuilder();
                if (SecretChapUtils.verifySecretChap(params, channel.attr(RANDOM).get(), req.getSecretChap().toByteArray(), publicKey)) {
                    byte[] aesKey = new byte[16];
                    random.nextBytes(aesKey);
                    sessions.put(channel, new Session(req.getToken(), aesKey));
                    rsp.setRspMsg(SfdyConnSvrCommonProtobuf.RspMsg.newBuilder().setRspCode(0).setRspMsg("ok"))
                            .setSecureKey(ByteString.copyFrom(SHA256SignUtil.encryptByPublicKey(aesKey, keys.getPublicKey())));
                    log("connect request ok, token " + req.getToken());
                } else {
                    rsp.setRspMsg(SfdyConnSvrCommonProtobuf.RspMsg.newBuilder().setRspCode(401).setRspMsg("secret chap check failed"));
                    log("connect request refused, token " + req.getToken());
                }
                send(channel, 514, rsp.build().toByteArray());
            } else if (type == 515) {
                send(channel, 516, new byte[0]);
                log("heartbeat from " + channel.remoteAddress());
            } else if (type == 260) {
                Session session = sessions.get(channel);
                CompletableFuture<Void> ack = session == null ? null : session.pendingAcks.poll();
                if (ack != null) {
                    ack.complete(null);
                }
                log("push acked by " + channel.remoteAddress());
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            sessions.remove(ctx.channel());
            log("client gone " + ctx.channel().remoteAddress());
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            cause.printStackTrace();
            ctx.close();
        }
    }

    private static void send(Channel channel, int type, byte[] body) {
        byte[] header = SfdyConnSvrCommonProtobuf.Header.newBuilder().setType(type).build().toByteArray();
        channel.writeAndFlush(MiniPacketUtil.toChannelByteBuf(header, body));
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange ex, JsonObject json) throws IOException {
        byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void log(String msg) {
        System.out.println("connsvr: " + msg);
    }
}
