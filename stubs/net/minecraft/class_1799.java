// Stand-in for Minecraft's ItemStack: its own state (item, count, tag, bobbing time, holder), its
// serialized form {id, Count, tag}, and what it hands to its item; the rest returns plain values.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);

	private final class_1792 item;
	private int count;
	private class_2487 tag;
	private int bobbing;
	private class_1297 holder;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public static class_1799 method_7915(class_2487 nbt) {
		class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(nbt.method_10558("id"))), nbt.method_10550("Count"));
		if (nbt.method_10573("tag", 10))
			stack.tag = nbt.method_10562("tag").method_10553();
		return stack;
	}

	public class_2487 method_7953(class_2487 nbt) {
		nbt.map.put("id", String.valueOf(class_7923.field_41178.method_10221(method_7909())));
		nbt.map.put("Count", (byte) count);
		if (tag != null)
			nbt.method_10566("tag", tag.method_10553());
		return nbt;
	}

	public boolean method_7960() { return item == null || count <= 0; }
	public class_1792 method_7909() { return item; }
	public int method_7947() { return count; }
	public void method_7939(int count) { this.count = count; }
	public void method_7933(int amount) { count += amount; }
	public void method_7934(int amount) { count -= amount; }

	public class_1799 method_7971(int amount) {
		class_1799 split = method_7972();
		split.method_7939(Math.min(amount, method_7947()));
		method_7934(split.method_7947());
		return split;
	}

	public class_1799 method_7972() {
		if (method_7960())
			return field_8037;
		class_1799 copy = new class_1799(item, count);
		copy.tag = tag == null ? null : tag.method_10553();
		copy.bobbing = bobbing;
		return copy;
	}

	public class_2487 method_7969() { return tag; }
	public class_2487 method_7948() { return tag == null ? tag = new class_2487() : tag; }
	public void method_7980(class_2487 nbt) { tag = nbt; }
	public boolean method_7985() { return tag != null && !tag.method_33133(); }
	public class_2487 method_7941(String key) { return tag != null && tag.method_10573(key, 10) ? tag.method_10562(key) : null; }
	public void method_7959(String key, class_2520 element) { method_7948().method_10566(key, element); }

	public class_2487 method_7911(String key) {
		if (method_7941(key) == null)
			method_7959(key, new class_2487());
		return method_7941(key);
	}

	/**
	 * An emptied tag stays here, unlike Minecraft, which sets it to null.
	 */
	public void method_7983(String key) {
		if (tag != null)
			tag.method_10551(key);
	}

	public int method_7919() { return tag == null ? 0 : tag.method_10550("Damage"); }
	public void method_7974(int damage) { method_7948().method_10569("Damage", Math.max(0, damage)); }
	public int method_7965() { return bobbing; }
	public void method_7912(int bobbing) { this.bobbing = bobbing; }
	public class_1297 method_27319() { return holder; }
	public void method_27320(class_1297 holder) { this.holder = holder; }
	public boolean method_7961() { return holder instanceof class_1533; }
	public class_1533 method_7945() { return holder instanceof class_1533 frame ? frame : null; }

	public boolean method_31574(class_1792 item) { return method_7909() == item; }
	public String method_7922() { return item.method_7876(); }
	/**
	 * Always the item's name, unlike Minecraft, which first looks for a custom name under display.
	 */
	public class_2561 method_7964() { return item.method_7848(); }
	public class_2561 method_7954() { return method_7964(); }
	public int method_7914() { return item.maxCount; }
	/**
	 * Only the maximum count decides here; Minecraft also rules out damaged stacks of damageable
	 * items.
	 */
	public boolean method_7946() { return method_7914() > 1; }
	public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) { return item.method_7836(world, user, hand); }

	/**
	 * Only the name and the item's own lines; Minecraft adds rarity formatting, enchantments,
	 * attributes and more.
	 */
	public List<class_2561> method_7950(class_1657 player, class_1836 context) {
		List<class_2561> tooltip = new ArrayList<>();
		tooltip.add(method_7964());
		item.method_7851(this, player == null ? null : player.method_37908(), tooltip, context);
		return tooltip;
	}

	/**
	 * Always empty, unlike Minecraft, which asks the item, so a bundle gives its contents.
	 */
	public Optional<class_5632> method_32347() { return Optional.empty(); }
	/**
	 * The name is dropped, unlike Minecraft, which writes it under display.
	 */
	public class_1799 method_7977(class_2561 name) { return this; }
	public void method_7925() { }
	/**
	 * From here on, fixed values and empty bodies stand in for Minecraft's, which consult the
	 * item, its tag or the world.
	 */
	public boolean method_7938() { return false; }
	public class_1269 method_7981(class_1838 context) { return class_1269.field_5811; }
	public class_1269 method_7920(class_1657 user, class_1309 entity, class_1268 hand) { return class_1269.field_5811; }
	public float method_7924(class_2680 state) { return 1.0F; }
	public boolean method_7951(class_2680 state) { return false; }
	public void method_7952(class_1937 world, class_2680 state, class_2338 pos, class_1657 miner) { }
	public void method_7979(class_1309 target, class_1657 attacker) { }
	public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) { }
	public void method_7982(class_1937 world, class_1657 player, int amount) { }
	public void method_7949(class_1937 world, class_1309 user, int remainingUseTicks) { }
	public int method_7935() { return 0; }
	public class_1839 method_7976() { return class_1839.field_8952; }
	public boolean method_7967() { return false; }
	public boolean method_7963() { return false; }
	public boolean method_7986() { return false; }
	public int method_7936() { return 0; }
	public boolean method_31578() { return false; }
	public int method_31579() { return 0; }
	public int method_31580() { return 0; }
	public boolean method_31573(class_6862<class_1792> tag) { return false; }
	public boolean method_31575(class_1735 slot, class_5536 clickType, class_1657 player) { return false; }
	public boolean method_31576(class_1799 stack, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursor) { return false; }
	public class_1814 method_7932() { return null; }
	public boolean method_7923() { return false; }
	public boolean method_7942() { return false; }
	public class_2499 method_7921() { return new class_2499(); }
	public void method_7978(class_1887 enchantment, int level) { }
	public boolean method_7958() { return false; }
	public int method_7928() { return 0; }
	public void method_7927(int repairCost) { }
	public Multimap<class_1320, class_1322> method_7926(class_1304 slot) { return ImmutableMultimap.of(); }
	public void method_7916(class_1320 attribute, class_1322 modifier, class_1304 slot) { }
	public boolean method_7940(class_2378<class_2248> registry, class_2694 pos) { return false; }
	public boolean method_7944(class_2378<class_2248> registry, class_2694 pos) { return false; }
	public void method_30268(class_5422 section) { }
	public boolean method_19267() { return false; }
	public class_3414 method_21832() { return null; }
	public class_3414 method_21833() { return null; }

	@Override
	public String toString() {
		return count + " " + class_7923.field_41178.method_10221(item);
	}

	public enum class_5422 {
	}
}
