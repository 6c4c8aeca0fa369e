package vazkii.akashictomeoftools;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import example.Example;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3675;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;

import vazkii.akashictomeoftools.config.Config;
import vazkii.akashictomeoftools.config.ConfigManager;

/** The game as the README's start sets it up: the mod loaded, two tools, a client and a server player. */
abstract class GameTest {
	static final class_1792 PICKAXE;
	static final class_1792 SWORD;
	static final class_1937 CLIENT_WORLD = new class_1937(true);
	static final class_1937 SERVER_WORLD = new class_1937(false);
	static final class_746 CLIENT = new class_746();
	static final class_3222 SERVER = new class_3222();

	static {
		// Runs once per JVM, so all test classes share the loaded mod, the items and both players.
		// The checked exception is wrapped because a static initializer cannot throw it.
		try {
			Example.start();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		PICKAXE = Example.item("diamond_pickaxe");
		SWORD = Example.item("diamond_sword");
		CLIENT.world = CLIENT_WORLD;
		SERVER.world = SERVER_WORLD;
		class_310.method_1551().field_1724 = CLIENT;
		ClientPlayNetworking.SERVER.player = SERVER;
	}

	@BeforeEach
	void reset() throws Exception {
		// A new empty directory each time, so every test starts from the defaults.
		config(null);
		class_3675.PRESSED.clear();
		// Closes any screen a previous test left open.
		class_310.method_1551().method_1507(null);
		CLIENT.sneaking = false;
		// The players outlive each test, so both hands on both sides are emptied.
		for (class_1268 hand : class_1268.values()) {
			CLIENT.method_6122(hand, class_1799.field_8037);
			SERVER.method_6122(hand, class_1799.field_8037);
		}
	}

	/** Points the config directory at a new folder holding json (none when null) and reads it afresh. */
	static Config config(String json) throws Exception {
		Path dir = Files.createTempDirectory("config");
		if (json != null)
			Files.writeString(dir.resolve("akashictomeoftools.json"), json);
		FabricLoader.getInstance().configDir = dir;
		// getConfig reads only once, so its cache is cleared through reflection to force a fresh
		// read.
		Field cached = ConfigManager.class.getDeclaredField("config");
		cached.setAccessible(true);
		cached.set(null, null);
		return ConfigManager.getConfig();
	}

	static class_1799 stack(class_1792 item, int count) {
		return new class_1799(item, count);
	}

	/** A plain tome as /give makes it, holding a pickaxe and a sword. */
	static class_1799 plainTome() {
		return Example.give(stack(PICKAXE, 1), stack(SWORD, 1));
	}

	/** A wrapped tome holding the given stacks, morphed into the one at pos (-1: itself). */
	static ItemStackWrap tome(int pos, class_1799... stacks) {
		// The cast holds because give builds a tome and tryConvert wraps it.
		ItemStackWrap tome = (ItemStackWrap) ItemStackWrap.tryConvert(Example.give(stacks));
		tome.morph(pos);
		return tome;
	}
}
