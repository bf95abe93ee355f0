/*
 * Starts the project's socket server on a free port in a daemon thread, captures System.out,
 * connects with a raw socket and writes a connect frame and then a heartbeat frame. It then checks
 * that the server logged its listen address and both messages in that order. The captured text is
 * echoed to the real stdout afterwards, so a run still shows the server's log.
 */
package com.jalderix.socket.server;

import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.jalderix.connsvr.sdk.utils.MiniPacketUtil;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;

/** Job 1 of the push subsystem: the project's own socket server logs what a client sends. */
public class ServerTestTest {

    @Test
    public void connectRequestAndHeartbeatShowInTheServersLog() throws Exception {
        int port;
        // Port 0 lets the OS pick a free port; the socket is closed at once so the server can bind
        // it, though another process could take it in between.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Hands the chosen port to the server through a system property.
        System.setProperty("socket.port", String.valueOf(port));
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush pushes each printed line into the buffer at once, so the polling loop below
        // can see it.
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            Thread server = new Thread(() -> {
                try {
                    ServerTest.main(new String[0]);
                } catch (InterruptedException ignored) {
                }
            });
            // A daemon thread does not keep the JVM alive once the test ends.
            server.setDaemon(true);
            server.start();
            Socket client = null;
            // Retries every 50 ms until the server accepts; after 5 s the last connect error is
            // rethrown.
            for (long end = System.currentTimeMillis() + 5000; client == null; Thread.sleep(50)) {
                try {
                    client = new Socket("127.0.0.1", port);
                } catch (java.io.IOException e) {
                    if (System.currentTimeMillis() > end) throw e;
                }
            }
            try (Socket c = client) {
                OutputStream o = c.getOutputStream();
                // Frame types 513 and 515 are the two message types whose names the log checks
                // below expect, sent in that order.
                o.write(frame(513, SfdyConnSvrCommonProtobuf.ConnSvrConnectReq.newBuilder().setToken("t1")
                        .setSecretChap(ByteString.copyFromUtf8("sig")).build().toByteArray()));
                o.write(frame(515, new byte[0]));
                o.flush();
                long end = System.currentTimeMillis() + 5000;
                // Polls up to 5 s for both lines, since the server handles the frames on its own
                // thread.
                while (!(log.toString("UTF-8").contains("receives mMsgTypeConnSvrConnectReq_VALUE")
                        && log.toString("UTF-8").contains("receives mMsgTypeConnSvrHeartbeatRsp_VALUE")) && System.currentTimeMillis() < end) {
                    Thread.sleep(50);
                }
            }
        } finally {
            // Restored in finally, so later output goes to the real stdout even if the test fails.
            System.setOut(out);
        }
        String s = log.toString("UTF-8");
        out.print(s);
        assertTrue(s, s.contains("listening on 127.0.0.1:" + port));
        // A missing connect line gives -1 and would pass this order check, so its presence is
        // asserted separately.
        assertTrue(s, s.indexOf("receives mMsgTypeConnSvrConnectReq_VALUE") < s.indexOf("receives mMsgTypeConnSvrHeartbeatRsp_VALUE"));
        assertTrue(s, s.contains("receives mMsgTypeConnSvrConnectReq_VALUE"));
    }

    /**
     * Builds one wire frame: MiniPacketUtil packs a protobuf Header holding only the type together
     * with the body, and the ByteBuf is copied out as bytes.
     */
    private static byte[] frame(int type, byte[] body) {
        ByteBuf b = MiniPacketUtil.toChannelByteBuf(SfdyConnSvrCommonProtobuf.Header.newBuilder().setType(type).build().toByteArray(), body);
        return ByteBufUtil.getBytes(b);
    }
}
