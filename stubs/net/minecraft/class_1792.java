// Stand-in for Minecraft's Item: what a stack hands to its item.
package net.minecraft;

import java.util.List;

public class class_1792 {
	final int maxCount;

	public class_1792(class_1793 settings) {
		maxCount = settings.maxCount;
	}

	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1271.method_22430(user.method_5998(hand));
	}

	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
	}

	public class_2561 method_7848() {
		return class_2561.method_43471(method_7876());
	}

	/**
	 * Slashes in the path stay as they are here, unlike Minecraft, which turns them into dots.
	 */
	public String method_7876() {
		class_2960 id = class_7923.field_41178.method_10221(this);
		return "item." + id.namespace() + "." + id.path();
	}

	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		return stack;
	}

	public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
	}

	public static class class_1793 {
		int maxCount = 64;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}
	}
}
