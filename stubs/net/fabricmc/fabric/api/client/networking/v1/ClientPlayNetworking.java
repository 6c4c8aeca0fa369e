// Stand-in for Fabric API's ClientPlayNetworking: as in single player, a packet reaches the receiver
// registered for its channel on the integrated server, with the server's player.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;

public class ClientPlayNetworking {
	public static final MinecraftServer SERVER = new MinecraftServer();

	public static void send(class_2960 channel, class_2540 buf) {
		ServerPlayNetworking.PlayChannelHandler handler = ServerPlayNetworking.RECEIVERS.get(channel);
		if (handler != null)
			handler.receive(SERVER, SERVER.player, null, buf, null);
	}
}
