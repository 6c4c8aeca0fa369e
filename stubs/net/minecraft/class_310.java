// Stand-in for Minecraft's MinecraftClient: its window, its player and the screen it shows.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	private final class_1041 window = new class_1041();
	public class_746 field_1724;
	public class_437 field_1755;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null)
			screen.method_25423(this, window.method_4486(), window.method_4502());
	}

	public class_1041 method_22683() {
		return window;
	}
}
