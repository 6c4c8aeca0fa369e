// Stand-in for Fabric API's PacketByteBufs: a new Netty buffer.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public class PacketByteBufs {
	public static ByteBuf create() {
		// Fabric's returns PacketByteBuf.
		return Unpooled.buffer();
	}
}
