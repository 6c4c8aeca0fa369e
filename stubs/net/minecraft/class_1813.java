// Stand-in for Minecraft's MusicDiscItem.
package net.minecraft;

public class class_1813 extends class_1792 {
	public class_1813(class_1793 settings) {
		super(settings);
	}
}
