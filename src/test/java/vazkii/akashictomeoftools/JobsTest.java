/*
 * Each test drives the tome through GameTest's shared client and server players, starting from
 * empty hands, no open screen, no pressed keys and a default config. The helpers read a tome's
 * stored list back from its NBT, open the screen by using a plain tome on the client only, and
 * click the second cell after a render has recorded where the cells are. Changes on the server
 * side come from the packet the client sends. The assertions that follow rely on that packet being
 * handled within the same call.
 */
package vazkii.akashictomeoftools;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;
import java.util.Optional;

import example.Example;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_5631;
import net.minecraft.class_5684;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import vazkii.akashictomeoftools.client.BetterBundleTooltipComponent;
import vazkii.akashictomeoftools.client.TomeScreen;
import vazkii.akashictomeoftools.config.Config;

/** One test a job of ../shared/jobs.md, through the mod as the host loads it. */
class JobsTest extends GameTest {
	/**
	 * Rebuilds each stored compound into a stack, so the contents can be compared as text or
	 * checked for damage.
	 */
	private static List<class_1799> stored(ItemStackWrap tome) {
		return tome.method_7969().method_10554(ItemStackWrap.ITEMS_KEY, 10).stream()
				.map(class_2487.class::cast).map(class_1799::method_7915).toList();
	}

	private static List<String> texts(List<?> list) {
		return list.stream().map(Object::toString).toList();
	}

	/**
	 * Only the client's tome is used here. The server's plain tome becomes a wrapper when the
	 * receiver handles the client's packet.
	 */
	private static class_437 open() {
		CLIENT.method_6122(class_1268.field_5808, plainTome());
		SERVER.method_6122(class_1268.field_5808, plainTome());
		CLIENT.method_6047().method_7913(CLIENT_WORLD, CLIENT, class_1268.field_5808);
		return class_310.method_1551().field_1755;
	}

	/**
	 * Rendering first is what gives the cell positions. The draw position plus 8 is cellX + 9,
	 * which falls inside the 18-pixel cell.
	 */
	private static void pickSecond(class_437 screen) {
		class_332 context = new class_332();
		screen.method_25394(context, 0, 0, 0);
		screen.method_25402(context.drawn.get(1).x() + 8, context.drawn.get(1).y() + 8, 0);
	}

	@Test
	void start() {
		assertSame(AkashicTome.TOME_ITEM, class_7923.field_41178.method_10223(new class_2960("akashictomeoftools:tome")));
		assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(AkashicTome.AkashicChannel));
		class_2371<class_1799> tomeData = class_2371.method_10211();
		// A list holding only an empty stack has the tome's marker shape, so the client listener
		// answers for it.
		tomeData.add(class_1799.field_8037);
		assertInstanceOf(BetterBundleTooltipComponent.class, TooltipComponentCallback.EVENT.invoker().getComponent(new class_5631(tomeData, 6)));
	}

	@Test
	void openTome() {
		// The main hands are empty, so the receiver picks field_5810 and finds this tome there.
		SERVER.method_6122(class_1268.field_5810, plainTome());
		CLIENT.method_6122(class_1268.field_5810, plainTome());
		CLIENT.method_6079().method_7913(CLIENT_WORLD, CLIENT, class_1268.field_5810);
		ItemStackWrap client = assertInstanceOf(ItemStackWrap.class, CLIENT.method_6079());
		assertInstanceOf(TomeScreen.class, class_310.method_1551().field_1755);
		ItemStackWrap server = assertInstanceOf(ItemStackWrap.class, SERVER.method_6079());
		// Opening the screen morphs neither side.
		assertFalse(client.notself || server.notself);

		class_1271<class_1799> used = server.method_7913(SERVER_WORLD, SERVER, class_1268.field_5810);
		assertEquals(class_1269.field_5812, used.result());
		// Using the tome again keeps the same wrapper object in the hand.
		assertSame(server, SERVER.method_6079());
		assertFalse(server.notself);
	}

	@Test
	void pickTool() {
		class_437 screen = open();
		// This corner click is expected to miss every cell, so the screen stays open and nothing
		// morphs.
		assertFalse(screen.method_25402(0, 0, 0));
		assertSame(screen, class_310.method_1551().field_1755);
		assertFalse(((ItemStackWrap) CLIENT.method_6047()).notself);

		pickSecond(screen);
		// The client morphed locally, and its packet carried index 1 to the server, so both hands
		// now show the sword.
		assertSame(SWORD, CLIENT.method_6047().method_7909());
		assertSame(SWORD, SERVER.method_6047().method_7909());
		assertNull(class_310.method_1551().field_1755);
	}

	@Test
	void turnBack() {
		pickSecond(open());
		// Without sneaking, the attack leaves the morph in place.
		Example.attack();
		assertSame(SWORD, CLIENT.method_6047().method_7909());

		CLIENT.method_6047().method_7974(5);
		CLIENT.sneaking = true;
		// Sneaking turns both sides back to the tome, and the server follows through the packet.
		Example.attack();
		for (class_1799 hand : List.of(CLIENT.method_6047(), SERVER.method_6047()))
			assertSame(AkashicTome.TOME_ITEM, hand.method_7909());
		// Damage taken while morphed is kept in the stored sword at index 1.
		assertEquals(5, stored((ItemStackWrap) CLIENT.method_6047()).get(1).method_7919());

		// A plain sword outside any tome is left alone even while sneaking.
		CLIENT.method_6122(class_1268.field_5808, stack(SWORD, 1));
		Example.attack();
		assertSame(SWORD, CLIENT.method_6047().method_7909());
	}

	@Test
	void actsAsItsTool() throws Exception {
		// A test item whose method_7836 returns field_5812 with the held stack, so the tome's
		// forwarding of use can be checked.
		class_1792 wand = class_2378.method_10230(class_7923.field_41178, new class_2960("test:wand"), new class_1792(new class_1792.class_1793()) {
			@Override
			public class_1271<class_1799> method_7836(net.minecraft.class_1937 world, net.minecraft.class_1657 user, class_1268 hand) {
				return new class_1271<>(class_1269.field_5812, user.method_5998(hand));
			}
		});
		ItemStackWrap tome = tome(1, stack(PICKAXE, 1), stack(wand, 3));
		assertSame(wand, tome.method_7909());
		assertEquals(3, tome.method_7947());
		// The wand sets no method_7889, and the morphed tome reports 64, compared with 1 once it
		// is the tome again.
		assertEquals(64, tome.method_7914());
		assertEquals(wand.method_7848(), tome.method_7964());
		tome.method_7974(7);
		assertEquals(7, tome.getContent().method_7919());
		assertEquals(class_1269.field_5812, tome.method_7913(CLIENT_WORLD, CLIENT, class_1268.field_5808).result());

		// The JSON string reaches Gson as item\.test\.w.*, which matches the wand's translation
		// key, so use is refused.
		config("{\"blacklistedUseItems\": [\"item\\\\.test\\\\.w.*\"]}");
		assertEquals(class_1269.field_5811, tome.method_7913(CLIENT_WORLD, CLIENT, class_1268.field_5808).result());
		assertEquals(0, tome.method_7935());
		assertEquals(class_1839.field_8952, tome.method_7976());

		tome.morph(-1);
		assertSame(AkashicTome.TOME_ITEM, tome.method_7909());
		assertEquals(1, tome.method_7914());
	}

	@Test
	void saveAndCopy() {
		ItemStackWrap tome = tome(1, stack(PICKAXE, 1), stack(SWORD, 1));
		// The saved NBT carries the sword's id at the top level and the real tome under
		// ACTUAL_TOME_KEY. Index 1 of the tome's list is a DUMMY_KEY marker instead of the sword.
		class_2487 nbt = tome.method_7953(new class_2487());
		assertEquals("minecraft:diamond_sword", nbt.method_10558("id"));
		class_2487 own = nbt.method_10562("tag").method_10562(ItemStackWrap.ACTUAL_TOME_KEY);
		assertEquals("akashictomeoftools:tome", own.method_10558("id"));
		class_2487 dummy = (class_2487) own.method_10562("tag").method_10554(ItemStackWrap.ITEMS_KEY, 10).get(1);
		assertTrue(dummy.method_10545(ItemStackWrap.DUMMY_KEY));

		// Both reading a copied compound and method_7972 give a wrapper still showing the sword.
		// Turning the copy back restores both entries.
		for (class_1799 copy : List.of(new ItemStackWrap(Optional.of(nbt.method_10553())), tome.method_7972())) {
			ItemStackWrap read = assertInstanceOf(ItemStackWrap.class, copy);
			assertSame(SWORD, read.method_7909());
			read.morph(-1);
			assertEquals(List.of("1 minecraft:diamond_pickaxe", "1 minecraft:diamond_sword"), texts(stored(read)));
		}
		// With panic set, method_7972 turns the original tome back, and the sword returns to its
		// list.
		tome.panic = true;
		tome.method_7972();
		assertSame(AkashicTome.TOME_ITEM, tome.method_7909());
		assertEquals(List.of("1 minecraft:diamond_pickaxe", "1 minecraft:diamond_sword"), texts(stored(tome)));
		assertInstanceOf(ItemStackWrap.class, ItemStackWrap.tryConvert(plainTome()));
	}

	@Test
	void tooltips() {
		ItemStackWrap tome = tome(-1, stack(PICKAXE, 1), stack(SWORD, 1));
		class_2561 name = AkashicTome.TOME_ITEM.method_7848();
		assertEquals(List.of(name, class_2561.method_43469("akashictome.tooltip_count", 2), class_2561.method_43471("akashictome.tooltip_hint").method_27692(net.minecraft.class_124.field_1080)),
				tome.method_7950(CLIENT, null));
		// Holding key 340, which Example labels shift, adds one line per stored item from index 2
		// onward.
		class_3675.PRESSED.add(340);
		assertEquals(List.of(" - item.minecraft.diamond_pickaxe", " - item.minecraft.diamond_sword"),
				texts(tome.method_7950(CLIENT, null).subList(2, 4)));

		tome.morph(0);
		List<class_2561> morphed = tome.method_7950(CLIENT, null);
		// A morphed tooltip shows the tool's name, then the tome's name styled with field_1075.
		assertEquals(List.of(PICKAXE.method_7848(), ((net.minecraft.class_5250) name).method_27692(net.minecraft.class_124.field_1075)), morphed);
		// A tome that has never been converted to a wrapper shows the bricked line.
		assertTrue(plainTome().method_7950(CLIENT, null).contains(class_2561.method_43470("§l§c!!!BRICKED!!!")));
	}

	@Test
	void bundlePreview() throws Exception {
		// Eight stacks with counts 1 to 8, alternating pickaxe and sword.
		class_1799[] stacks = new class_1799[8];
		for (int i = 0; i < 8; i++)
			stacks[i] = stack(i % 2 == 0 ? PICKAXE : SWORD, i + 1);
		ItemStackWrap tome = tome(-1, stacks);
		class_3675.PRESSED.add(340);
		// With bundleTooltip off by default, there is no tooltip data even while key 340 is held.
		assertTrue(tome.method_32347().isEmpty());

		config("{\"bundleTooltip\": true}");
		class_5684 component = TooltipComponentCallback.EVENT.invoker().getComponent(tome.method_32347().orElseThrow());
		BetterBundleTooltipComponent bundle = assertInstanceOf(BetterBundleTooltipComponent.class, component);
		assertEquals(6, bundle.method_33289());
		assertEquals(2, bundle.method_33290());
		class_332 context = new class_332();
		bundle.method_32666(null, 10, 20, context);
		assertEquals(8, context.drawn.size());
		// From origin 10,20, the first stack (count 1) is drawn at 12,22 and the seventh at 12,42,
		// in the same column 20 pixels lower. The leading empty marker is not drawn, so eight
		// stacks are drawn.
		assertEquals(List.of(1, 12, 22), List.of(context.drawn.get(0).stack().method_7947(), context.drawn.get(0).x(), context.drawn.get(0).y()));
		assertEquals(List.of(7, 12, 42), List.of(context.drawn.get(6).stack().method_7947(), context.drawn.get(6).x(), context.drawn.get(6).y()));

		class_2371<class_1799> vanilla = class_2371.method_10211();
		vanilla.add(stack(SWORD, 1));
		// Vanilla bundle data starts with a non-empty stack, so this listener returns null.
		assertNull(TooltipComponentCallback.EVENT.invoker().getComponent(new class_5631(vanilla, 64)));
	}

	@Test
	void addToTome() throws Exception {
		ItemStackWrap tome = tome(-1, stack(PICKAXE, 1));
		// By default an added stack is appended, and the empty stack adds nothing. With addToFront
		// set, the next stack goes to index 0.
		tome.addToTome(stack(SWORD, 2));
		tome.addToTome(class_1799.field_8037);
		config("{\"addToFront\": true}");
		tome.addToTome(stack(SWORD, 3));
		assertEquals(List.of("3 minecraft:diamond_sword", "1 minecraft:diamond_pickaxe", "2 minecraft:diamond_sword"),
				texts(stored(tome)));
	}

	@Test
	void settings() throws Exception {
		Config config = config("{\"addToFront\": true, \"bundleTooltip\": true, \"blacklistedUseItems\": [\"a.*\"]}");
		assertTrue(config.addToFront && config.bundleTooltip);
		assertEquals(List.of("a.*"), config.blacklistedUseItems);

		config = config(null);
		assertFalse(config.addToFront || config.bundleTooltip || !config.blacklistedUseItems.isEmpty());
		assertTrue(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("akashictomeoftools.json")).contains("\"bundleTooltip\": false"));
	}

	@Test
	void destroyedAsItemEntity() {
		ItemStackWrap tome = tome(1, stack(PICKAXE, 1), stack(SWORD, 1));
		tome.method_7974(9);
		net.minecraft.class_1937 world = new net.minecraft.class_1937(false);
		// The item entity's end spawns every stored stack into the world. The morphed sword keeps
		// its damage of 9.
		tome.method_33262(new class_1542(world, tome));
		List<class_1799> spawned = world.entities.stream().map(e -> ((class_1542) e).method_6983()).toList();
		assertEquals(List.of("1 minecraft:diamond_pickaxe", "1 minecraft:diamond_sword"), texts(spawned));
		assertEquals(9, spawned.get(1).method_7919());
	}

	@Test
	void split() {
		ItemStackWrap tome = tome(0, stack(PICKAXE, 5), stack(SWORD, 1));
		// Splitting part of the morphed count gives a plain stack and leaves 3 on the tome.
		class_1799 part = tome.method_7971(2);
		assertEquals("2 minecraft:diamond_pickaxe", part.toString());
		assertEquals(3, tome.method_7947());

		// Splitting the whole count returns a wrapper still showing the pickaxe and leaves the
		// tome empty.
		class_1799 whole = tome.method_7971(3);
		assertSame(PICKAXE, assertInstanceOf(ItemStackWrap.class, whole).method_7909());
		assertEquals(3, whole.method_7947());
		assertTrue(tome.method_7960());

		ItemStackWrap detached = tome(1, stack(PICKAXE, 1), stack(SWORD, 1));
		// With detach set, the split hands out the sword alone, clears both flags, and removes the
		// sword from the list.
		detached.detach = true;
		assertEquals("1 minecraft:diamond_sword", detached.method_7971(1).toString());
		assertFalse(detached.detach || detached.notself);
		assertEquals(List.of("1 minecraft:diamond_pickaxe"), texts(stored(detached)));
	}

	@Test
	void usedUpToolLeaves() {
		ItemStackWrap tome = tome(0, stack(PICKAXE, 1), stack(SWORD, 1));
		// Using up the last pickaxe drops it from the list and turns the tome back, rather than
		// emptying it.
		tome.method_7934(1);
		assertFalse(tome.method_7960());
		assertSame(AkashicTome.TOME_ITEM, tome.method_7909());
		assertEquals(List.of("1 minecraft:diamond_sword"), texts(stored(tome)));
	}
}
