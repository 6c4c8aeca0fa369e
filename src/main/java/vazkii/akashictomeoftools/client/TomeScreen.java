/*
 * All cell positions come from the same columns, cellX and cellY arithmetic, so drawing and
 * clicking agree on which index sits where. The stack list is read once when the screen is built,
 * so later changes to the tome's tag do not show in an open screen. A hit first morphs the
 * client's tome, then sends the index on AkashicChannel so the server's receiver repeats it, then
 * calls method_25419.
 */
package vazkii.akashictomeoftools.client;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_332;
import net.minecraft.class_437;

import vazkii.akashictomeoftools.AkashicTome;
import vazkii.akashictomeoftools.ItemStackWrap;

/**
 * Shows the stacks stored in an unmorphed tome in a grid centred on the screen; a click on one
 * morphs the tome into it here and on the server.
 */
public class TomeScreen extends class_437 {
	private static final int CELL = 18;
	private static final int MAX_COLUMNS = 9;

	private final ItemStackWrap tome;
	private final List<class_1799> stacks;

	public TomeScreen(ItemStackWrap tome, class_1268 hand, class_1657 player) {
		super(tome.method_7964());
		this.tome = tome;
		// Each entry of the ITEMS_KEY list is cast to class_2487 and rebuilt into a stack. toList
		// makes the list unmodifiable.
		stacks = tome.method_7948().method_10554(ItemStackWrap.ITEMS_KEY, 10).stream()
				.map(class_2487.class::cast).map(class_1799::method_7915).toList();
	}

	private int columns() {
		return Math.min(stacks.size(), MAX_COLUMNS);
	}

	private int cellX(int index) {
		// Called only from loops over stacks, so columns() is at least 1 and the modulo never sees
		// zero. With 2 stacks and a width of 100: (100 - 36) / 2 = 32, so index 1 starts at 32 +
		// 18 = 50.
		return (field_22789 - columns() * CELL) / 2 + index % columns() * CELL;
	}

	private int cellY(int index) {
		// Ceiling division: with 10 stacks and 9 columns, (10 + 8) / 9 = 2 rows, and index 9
		// starts the second row.
		int rows = (stacks.size() + columns() - 1) / columns();
		return (field_22790 - rows * CELL) / 2 + index / columns() * CELL;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		// Each stack is drawn one pixel inside its cell, so a recorded draw position minus one
		// gives the cell's corner.
		for (int i = 0; i < stacks.size(); i++)
			context.method_51427(stacks.get(i), cellX(i) + 1, cellY(i) + 1);
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		for (int i = 0; i < stacks.size(); i++) {
			// Bounds are half-open, so a point on a shared edge belongs to only one cell, and the
			// first hit wins.
			if (mouseX >= cellX(i) && mouseX < cellX(i) + CELL && mouseY >= cellY(i) && mouseY < cellY(i) + CELL) {
				tome.morph(i);
				// Only the index travels. The server morphs its own copy of the tome with it.
				ClientPlayNetworking.send(AkashicTome.AkashicChannel, new class_2540(PacketByteBufs.create().writeInt(i)));
				method_25419();
				return true;
			}
		}
		// A click outside every cell leaves both the tome and the screen unchanged.
		return false;
	}

	@Override
	public boolean method_25421() {
		return false;
	}
}
