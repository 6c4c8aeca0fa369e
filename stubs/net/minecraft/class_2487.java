// Stand-in for Minecraft's NbtCompound: a map of keys to elements, lists, ints, bytes and strings.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
	final Map<String, Object> map = new LinkedHashMap<>();

	public boolean method_10545(String key) {
		return map.containsKey(key);
	}

	/** Types: 10 compound, 9 list, 3 int, 1 byte, 8 string. */
	public boolean method_10573(String key, int type) {
		Object value = map.get(key);
		// Type 99, which Minecraft matches against any number, gives false here.
		return switch (type) {
			case 10 -> value instanceof class_2487;
			case 9 -> value instanceof class_2499;
			case 3 -> value instanceof Integer;
			case 1 -> value instanceof Byte;
			case 8 -> value instanceof String;
			default -> false;
		};
	}

	public class_2487 method_10562(String key) {
		return map.get(key) instanceof class_2487 compound ? compound : new class_2487();
	}

	/**
	 * The element type is ignored; Minecraft returns an empty list when the list holds another
	 * type.
	 */
	public class_2499 method_10554(String key, int type) {
		return map.get(key) instanceof class_2499 list ? list : new class_2499();
	}

	public class_2520 method_10580(String key) {
		return (class_2520) map.get(key);
	}

	public void method_10566(String key, class_2520 element) {
		map.put(key, element);
	}

	public void method_10569(String key, int value) {
		map.put(key, value);
	}

	public int method_10550(String key) {
		return map.get(key) instanceof Number number ? number.intValue() : 0;
	}

	public void method_10556(String key, boolean value) {
		map.put(key, (byte) (value ? 1 : 0));
	}

	public String method_10558(String key) {
		return map.get(key) instanceof String string ? string : "";
	}

	public void method_10551(String key) {
		map.remove(key);
	}

	public boolean method_33133() {
		return map.isEmpty();
	}

	public class_2487 method_10553() {
		class_2487 copy = new class_2487();
		map.forEach((key, value) -> copy.map.put(key, value instanceof class_2520 element ? element.method_10707() : value));
		return copy;
	}

	@Override
	public class_2520 method_10707() {
		return method_10553();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_2487 compound && map.equals(compound.map);
	}

	@Override
	public int hashCode() {
		return map.hashCode();
	}

	@Override
	public String toString() {
		return map.toString();
	}
}
