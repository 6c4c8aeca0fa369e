// Stand-in for Minecraft's ItemUsage.
package net.minecraft;

import java.util.stream.Stream;

public class class_5328 {
	public static void method_33263(class_1542 entity, Stream<class_1799> contents) {
		class_1937 world = entity.method_37908();
		// Spawns on a client world too, which Minecraft skips.
		contents.forEach(stack -> world.method_8649(new class_1542(world, stack)));
	}
}
