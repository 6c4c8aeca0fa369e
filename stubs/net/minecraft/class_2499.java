// Stand-in for Minecraft's NbtList.
package net.minecraft;

import java.util.ArrayList;

/**
 * Mixed element types are accepted; Minecraft's NbtList keeps one type.
 */
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
	public class_2520 method_10534(int index) {
		return get(index);
	}

	public class_2520 method_10606(int index, class_2520 element) {
		return set(index, element);
	}

	public class_2520 method_10536(int index) {
		return remove(index);
	}

	public void method_10531(int index, class_2520 element) {
		add(index, element);
	}

	@Override
	public class_2520 method_10707() {
		class_2499 copy = new class_2499();
		forEach(element -> copy.add(element.method_10707()));
		return copy;
	}
}
