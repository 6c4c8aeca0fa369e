// Stand-in for Minecraft's DrawContext: it keeps the stacks it was asked to draw, with their positions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<Drawn> drawn = new ArrayList<>();

	public void method_51427(class_1799 stack, int x, int y) {
		drawn.add(new Drawn(stack, x, y));
	}

	public record Drawn(class_1799 stack, int x, int y) {
	}
}
