// Stand-in for Minecraft's Text: literal and translatable texts, compared by content and formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_2561 {
	static class_5250 method_43470(String string) {
		return new class_5250(string, null, new ArrayList<>(), new ArrayList<>());
	}

	static class_5250 method_43471(String key) {
		return method_43469(key);
	}

	static class_5250 method_43469(String key, Object... args) {
		return new class_5250(key, List.of(args), new ArrayList<>(), new ArrayList<>());
	}

	static class_2561 method_30163(String string) {
		return method_43470(string);
	}
}
