// Stand-in for Minecraft's Screen.
package net.minecraft;

public class class_437 {
	public int field_22789;
	public int field_22790;
	protected class_310 field_22787;

	/**
	 * The title is dropped, unlike Minecraft's Screen, which keeps it.
	 */
	protected class_437(class_2561 title) {
	}

	public void method_25423(class_310 client, int width, int height) {
		field_22787 = client;
		field_22789 = width;
		field_22790 = height;
		method_25426();
	}

	protected void method_25426() {
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
	}

	public boolean method_25402(double mouseX, double mouseY, int button) {
		return false;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public boolean method_25421() {
		return true;
	}
}
