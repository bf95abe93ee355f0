package com.jalderix.connsvr.sdk.codec;

import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

/**
 * Splits the stream into frames written by MiniPacketUtil (u16 magic, u16 head length, u32 frame
 * length, header, body) and turns each into a MiniPacket with an unpooled copy of the body.
 */
public final class MiniPacketDecoder extends LengthFieldBasedFrameDecoder {

	private static final int MAX_FRAME_LENGTH = 1024 * 1024;

	public MiniPacketDecoder() {
		super(MAX_FRAME_LENGTH, 4, 4, -8, 0);
	}

	@Override
	protected Object decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
		ByteBuf frame = (ByteBuf) super.decode(ctx, in);
		if (frame == null) {
			return null;
		}
		try {
			frame.skipBytes(2);
			int headLen = frame.readUnsignedShort();
			frame.skipBytes(4);
			byte[] header = new byte[headLen - 8];
			frame.readBytes(header);
			ByteBuf payload = frame.isReadable() ? Unpooled.copiedBuffer(frame) : null;
			return new MiniPacket(SfdyConnSvrCommonProtobuf.Header.parseFrom(header), payload);
		} finally {
			frame.release();
		}
	}
}
