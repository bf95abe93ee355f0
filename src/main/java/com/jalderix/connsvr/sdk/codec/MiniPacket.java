package com.jalderix.connsvr.sdk.codec;

import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf;

import io.netty.buffer.ByteBuf;

/**
 * One decoded frame: the protobuf header and the body bytes, null when the frame has no body.
 */
public final class MiniPacket {

	private final SfdyConnSvrCommonProtobuf.Header pbHeader;

	private final ByteBuf payload;

	public MiniPacket(SfdyConnSvrCommonProtobuf.Header pbHeader, ByteBuf payload) {
		this.pbHeader = pbHeader;
		this.payload = payload;
	}

	public SfdyConnSvrCommonProtobuf.Header getPbHeader() {
		return pbHeader;
	}

	public ByteBuf getPayload() {
		return payload;
	}
}
