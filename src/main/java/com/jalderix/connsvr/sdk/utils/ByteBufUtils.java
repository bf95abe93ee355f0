/*
 * Copies a ByteBuf's readable bytes into an array without consuming them, and serializes a
 * protobuf message into a new unpooled heap buffer.
 */
package com.jalderix.connsvr.sdk.utils;

import com.google.protobuf.Message;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class ByteBufUtils {

	public static byte[] getBytesFromByteBuf(ByteBuf buf) {
		buf.markReaderIndex();
		byte[] bytes = new byte[buf.readableBytes()];
		buf.readBytes(bytes);
		// Restoring the mark lets the caller read the same bytes again.
		buf.resetReaderIndex();
		return bytes;
	}

	public static ByteBuf toByteBuf(Message message){
		ByteBuf body = Unpooled.buffer();
		body.writeBytes(message.toByteArray());
		return body;
	}

	private ByteBufUtils() {
	}
}
