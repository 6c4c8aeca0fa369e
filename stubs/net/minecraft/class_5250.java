// Stand-in for Minecraft's MutableText: a literal (args null) or a translation key with its args.
package net.minecraft;

import java.util.List;

public record class_5250(String content, List<Object> args, List<class_124> formatting, List<class_2561> siblings) implements class_2561 {
	public class_5250 method_27692(class_124 formatting) {
		this.formatting.add(formatting);
		return this;
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	@Override
	public String toString() {
		return content + (args == null || args.isEmpty() ? "" : args) + String.join("", siblings.stream().map(Object::toString).toList());
	}
}
