/*
 * Supplies an array of Netty channel handlers.
 */
package com.jalderix.socket.client;

import io.netty.channel.ChannelHandler;

interface ChannelHandlerHolder {
    ChannelHandler[] handlers();
}
