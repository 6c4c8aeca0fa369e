// The README's start. It does the host's part: reads fabric.mod.json, creates the entrypoints and
// the client mixin that it names and calls them, as Fabric does; then it plays a player's actions
// on the client and on the integrated server through the mod's real classes (the game and Fabric
// are the stand-ins in stubs/).
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vazkii.akashictomeoftools.AkashicTome;
import vazkii.akashictomeoftools.ItemStackWrap;
import vazkii.akashictomeoftools.mixin.MinecraftClient_SwingHandMixin;

public class Example {
	private static MinecraftClient_SwingHandMixin swing;

	/**
	 * What Fabric does at start: calls the main and client entrypoints of fabric.mod.json and
	 * creates the client mixin of its mixin config, which the game would weave into class_310.
	 */
	public static void start() throws Exception {
		// The entrypoint and mixin class names come from the mod's own fabric.mod.json, so a
		// rename there reaches this start without edits here.
		JsonObject mod = read("fabric.mod.json");
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		// Main entrypoints run before client ones, as in Fabric, so the tome and the channel
		// receiver are registered before any client code runs.
		for (JsonElement name : entrypoints.getAsJsonArray("main"))
			((ModInitializer) create(name.getAsString())).onInitialize();
		for (JsonElement name : entrypoints.getAsJsonArray("client"))
			((ClientModInitializer) create(name.getAsString())).onInitializeClient();
		// Only the first mixin config and its first client mixin are created; any later entries
		// are ignored.
		JsonObject mixins = read(mod.getAsJsonArray("mixins").get(0).getAsString());
		swing = (MinecraftClient_SwingHandMixin) create(mixins.get("package").getAsString() + "."
				+ mixins.getAsJsonArray("client").get(0).getAsString());
	}

	private static JsonObject read(String resource) throws Exception {
		// A resource missing from the classpath gives a null stream, and the InputStreamReader
		// constructor then throws NullPointerException.
		try (Reader reader = new InputStreamReader(Example.class.getResourceAsStream("/" + resource))) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	private static Object create(String className) throws Exception {
		// Every named class needs a public no-argument constructor.
		return Class.forName(className).getConstructor().newInstance();
	}

	/** Where the game's doAttack swings the client player's hand, the injected checkMorph runs. */
	public static void attack() {
		// The mixin's player field is copied in by hand, because nothing weaves it into class_310
		// here.
		swing.field_1724 = class_310.method_1551().field_1724;
		// A callback that cannot be cancelled, named after the injection point.
		swing.checkMorph(new CallbackInfo("doAttack", false));
	}

	/** A vanilla item, registered under minecraft:name. */
	public static class_1792 item(String name) {
		return class_2378.method_10230(class_7923.field_41178, new class_2960(name), new class_1792(new class_1792.class_1793().method_7889(1)));
	}

	/** A tome as /give makes it from NBT: the tools in its AkashicItems list, SelectedPos -1. */
	public static class_1799 give(class_1799... tools) {
		class_2499 items = new class_2499();
		for (class_1799 tool : tools)
			items.add(tool.method_7953(new class_2487()));
		class_2487 tag = new class_2487();
		tag.method_10566(ItemStackWrap.ITEMS_KEY, items);
		// -1 is the unmorphed state, in which the tome shows itself.
		tag.method_10569(ItemStackWrap.SELECTED_KEY, -1);
		// The tome is saved with its own tag, and that tag is replaced by ours before the stack is
		// read back as a plain stack.
		class_2487 nbt = new class_1799(AkashicTome.TOME_ITEM, 1).method_7953(new class_2487());
		nbt.method_10566("tag", tag);
		return class_1799.method_7915(nbt);
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("started: " + AkashicTome.TOME_ITEM.method_7876() + " registered, receiver on " + AkashicTome.AkashicChannel);
		class_1799 pickaxe = new class_1799(item("diamond_pickaxe"), 1);
		class_1799 sword = new class_1799(item("diamond_sword"), 1);
		class_1937 clientWorld = new class_1937(true);
		class_1937 serverWorld = new class_1937(false);
		class_746 client = new class_746();
		client.world = clientWorld;
		class_3222 server = new class_3222();
		server.world = serverWorld;
		class_310.method_1551().field_1724 = client;
		// A packet the client sends now reaches the receiver with this server player.
		ClientPlayNetworking.SERVER.player = server;
		client.method_6122(class_1268.field_5808, give(pickaxe, sword));
		server.method_6122(class_1268.field_5808, give(pickaxe, sword));
		show("given", client, server);

		client.method_6047().method_7913(clientWorld, client, class_1268.field_5808);
		server.method_6047().method_7913(serverWorld, server, class_1268.field_5808);
		class_437 screen = class_310.method_1551().field_1755;
		show("right-click (screen " + screen.getClass().getSimpleName() + ")", client, server);

		class_332 context = new class_332();
		screen.method_25394(context, 0, 0, 0);
		context.drawn.forEach(d -> System.out.println("  screen shows " + d.stack() + " at " + d.x() + "," + d.y()));
		// The second drawn stack is the sword. Each 18-pixel cell is drawn 1 pixel in, so x+8
		// lands 9 pixels into the cell.
		class_332.Drawn second = context.drawn.get(1);
		screen.method_25402(second.x() + 8, second.y() + 8, 0);
		show("click on the second stack (screen open: " + (class_310.method_1551().field_1755 != null) + ")", client, server);
		tooltips(client);

		// Without sneaking, the attack leaves the picked tool in hand; with sneaking, it turns the
		// tome back.
		client.sneaking = true;
		attack();
		show("sneak-attack", client, server);
		tooltips(client);
	}

	private static void show(String step, class_746 client, class_3222 server) {
		System.out.println(step + ":\n  client holds " + client.method_6047() + "\n  server holds " + server.method_6047());
	}

	private static void tooltips(class_746 client) {
		System.out.println("  tooltip: " + client.method_6047().method_7950(client, null));
		// Held only for the second tooltip, so later output shows the short form again.
		class_3675.PRESSED.add(340);
		System.out.println("  tooltip with shift: " + client.method_6047().method_7950(client, null));
		class_3675.PRESSED.remove(340);
	}
}
