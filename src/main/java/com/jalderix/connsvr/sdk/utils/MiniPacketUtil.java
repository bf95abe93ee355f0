/*
 * Frames a header and a body into one new unpooled buffer. The buffer starts with an 8-byte
 * prefix: the short 19792, a short holding 8 plus the header length, and an int holding 8 plus the
 * header and body lengths. The header and body bytes follow. The protobuf overload serializes both
 * messages and uses the byte-array overload; the ByteBuf overload restores both inputs' reader
 * indexes after copying.
 */
package com.jalderix.connsvr.sdk.utils;

import com.google.protobuf.Message;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class MiniPacketUtil {

	public static ByteBuf toChannelByteBuf(SfdyConnSvrCommonProtobuf.Header headerMessage, Message bodyMessage){
		return toChannelByteBuf(headerMessage.toByteArray(), bodyMessage.toByteArray());
	}

	public static ByteBuf toChannelByteBuf(ByteBuf header, ByteBuf body){
		header.markReaderIndex();
		body.markReaderIndex();

		// A 10-byte header gives 18, and with a 30-byte body len is 48; the cast keeps 16 bits, so
		// a header over 32759 bytes wraps len_h negative.
		short len_h = (short) (8 + header.readableBytes());

		int len = 8 + header.readableBytes() + body.readableBytes();

		//创建缓存
		ByteBuf byteBuf = Unpooled.buffer();
		byteBuf.writeShort(19792);
		byteBuf.writeShort(len_h);
		byteBuf.writeInt(len);
		byteBuf.writeBytes(header);
		byteBuf.writeBytes(body);

		header.resetReaderIndex();
		body.resetReaderIndex();

		return byteBuf;
	}

	public static ByteBuf toChannelByteBuf(byte[] header, byte[] body){

		short len_h = (short) (8 + header.length);

		int len = 8 + header.length + body.length;

		//创建缓存
		ByteBuf byteBuf = Unpooled.buffer();
		byteBuf.writeShort(19792);
		byteBuf.writeShort(len_h);
		byteBuf.writeInt(len);
		byteBuf.writeBytes(header);
		byteBuf.writeBytes(body);

		return byteBuf;
	}

	private MiniPacketUtil(){}
}
