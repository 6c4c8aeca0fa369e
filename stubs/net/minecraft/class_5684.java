// Stand-in for Minecraft's TooltipComponent.
package net.minecraft;

public interface class_5684 {
	default void method_32666(class_327 textRenderer, int x, int y, class_332 context) {
	}
}
