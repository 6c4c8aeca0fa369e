/*
 * Draws the stacks of field_27995 as a grid that leaves out the first entry. method_33289 and
 * method_33290 size the grid from the entry count minus one, and method_32666 fills each cell
 * before method_33286 draws over that same grid.
 */
package vazkii.akashictomeoftools.client;

import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5631;
import net.minecraft.class_5682;

public class BetterBundleTooltipComponent extends class_5682 {
    public BetterBundleTooltipComponent(class_5631 data) {
        super(data);
    }
    @Override
    public void method_32666(class_327 textRenderer, int x, int y, class_332 context) {
        int columns = this.method_33289();
        // The first stack is not drawn, so slots start at index 1
        int slotIndex = 1;

        for (int row = 0; row < this.method_33290(); ++row) {
            for (int column = 0; column < columns; ++column) {
                // Cells are 18 px wide and 20 px tall with a 1 px inset, so column 2 of row 1 sits
                // at x+37, y+21.
                int slotX = x + column * 18 + 1;
                int slotY = y + row * 20 + 1;
                // slotIndex keeps counting across rows, so row r, column c shows entry 1 +
                // r*columns + c.
                this.method_33287(slotX, slotY, slotIndex++, false, context, textRenderer);
            }
        }

        this.method_33286(x, y, columns, this.method_33290(), context);
    }
    public int method_33289() {
        // Capped by field_28360; with 3 entries and a cap of 4 this gives 2 columns.
        return Math.min(super.field_28360, super.field_27995.size() - 1);
    }
    public int method_33290() {
        // With 6 entries and 4 columns, ceil(5/4) gives 2 rows; with one entry, 0.0/0 is NaN,
        // which casts to 0 rows.
        return (int)Math.ceil((double)(field_27995.size() - 1) / method_33289());
    }
}
