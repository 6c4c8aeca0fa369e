/*
 * Checks two rules of ItemStackWrap on tomes built with the GameTest helpers. The first is that a
 * tome morphed into a tome that is itself morphed keeps every level in nested ACTUAL_TOME_KEY tags
 * and reads back to identical NBT. The second is that a SelectedPos beyond the stored list is
 * reset to -1 when the stack is read.
 */
package vazkii.akashictomeoftools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Optional;

import example.Example;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

import org.junit.jupiter.api.Test;

/** The rules of ItemStackWrap that the jobs rest on, beyond what JobsTest walks through. */
class RulesTest extends GameTest {
	@Test
	void tomeInTomeRoundTrip() {
		ItemStackWrap outer = tome(0, Example.give(stack(SWORD, 1)), stack(PICKAXE, 1));
		ItemStackWrap.tryConvert(outer);
		((ItemStackWrap) outer.getContent()).morph(0);
		assertSame(SWORD, outer.method_7909());
		assertEquals(2, outer.method_7950(CLIENT, null).size(), "the sword's name, then the tome's once");

		class_2487 nbt = outer.method_7953(new class_2487());
		class_2487 inner = nbt.method_10562("tag").method_10562(ItemStackWrap.ACTUAL_TOME_KEY);
		class_2487 deepest = inner.method_10562("tag").method_10562(ItemStackWrap.ACTUAL_TOME_KEY);
		// The nesting runs sword, then inner tome, then outer tome, so the outer tome sits
		// deepest. Its list keeps the pickaxe at index 1, after the slot of the inner tome.
		class_2499 outerItems = deepest.method_10562("tag").method_10554(ItemStackWrap.ITEMS_KEY, 10);
		assertEquals("minecraft:diamond_pickaxe", ((class_2487) outerItems.get(1)).method_10558("id"));

		ItemStackWrap read = new ItemStackWrap(Optional.of(nbt.method_10553()));
		assertSame(SWORD, read.method_7909());
		// A second save of the read stack must equal the first, including every nested level.
		assertEquals(nbt, read.method_7953(new class_2487()));
	}

	@Test
	void selectedPosOutOfRangeShowsTheTome() {
		ItemStackWrap tome = tome(-1, stack(SWORD, 1));
		// Only index 0 exists, so position 5 is out of range.
		tome.method_7969().method_10569(ItemStackWrap.SELECTED_KEY, 5);
		ItemStackWrap read = new ItemStackWrap(Optional.of(tome.method_7953(new class_2487())));
		assertFalse(read.notself);
		assertEquals(-1, read.method_7969().method_10550(ItemStackWrap.SELECTED_KEY));
	}
}
