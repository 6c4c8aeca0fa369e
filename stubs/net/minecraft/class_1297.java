// Stand-in for Minecraft's Entity: the world it is in and whether it sneaks.
package net.minecraft;

public class class_1297 {
	public class_1937 world;
	public boolean sneaking;

	public boolean method_5715() {
		return sneaking;
	}

	public class_1937 method_37908() {
		return world;
	}
}
