// Stand-in for Minecraft's MinecraftServer: the integrated server, its one player, and its thread.
package net.minecraft.server;

import net.minecraft.class_3222;

public class MinecraftServer {
	public class_3222 player;

	/**
	 * Runs the task at once, unlike Minecraft, which queues it when called off the server thread.
	 */
	public void execute(Runnable task) {
		task.run();
	}
}
