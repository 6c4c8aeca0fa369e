// Stand-in for Minecraft's InputUtil: the keys held down are those in PRESSED.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3675 {
	public static final Set<Integer> PRESSED = new HashSet<>();

	/**
	 * Ignores the handle, unlike Minecraft, which asks GLFW about that window.
	 */
	public static boolean method_15987(long handle, int key) {
		return PRESSED.contains(key);
	}
}
