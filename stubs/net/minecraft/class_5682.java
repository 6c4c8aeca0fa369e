// Stand-in for Minecraft's BundleTooltipComponent, with the members the mod's access widener opens.
package net.minecraft;

public class class_5682 implements class_5684 {
	public final class_2371<class_1799> field_27995;
	public final int field_28360;

	public class_5682(class_5631 data) {
		field_27995 = data.method_32340();
		field_28360 = data.method_32341();
	}

	/** Draws the stack at index, or an empty slot past the inventory's end. */
	public void method_33287(int x, int y, int index, boolean shouldBlock, class_332 context, class_327 textRenderer) {
		if (index < field_27995.size())
			context.method_51427(field_27995.get(index), x + 1, y + 1);
	}

	public void method_33286(int x, int y, int columns, int rows, class_332 context) {
	}

	/**
	 * Always 0, unlike Minecraft, which derives the columns from the stack count.
	 */
	public int method_33289() {
		return 0;
	}

	public int method_33290() {
		return 0;
	}
}
