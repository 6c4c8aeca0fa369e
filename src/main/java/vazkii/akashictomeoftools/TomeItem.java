/*
 * Opens the tome screen when the item is used on the client side, which is the branch taken when
 * worldIn.field_9236 is set. A plain stack matching AkashicTome.TOME_ITEM is first swapped in the
 * hand for an ItemStackWrap built from its method_7953 data. The wrap is then handed to
 * TomeScreen, and the int -2 is sent on AkashicChannel. The tooltip marks any stack that is not an
 * ItemStackWrap.
 */
package vazkii.akashictomeoftools;

import java.util.List;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;

import vazkii.akashictomeoftools.client.TomeScreen;

public class TomeItem extends class_1792{
    public TomeItem(class_1792.class_1793 settings){
        super(settings);
    }
    @Environment(EnvType.CLIENT)
    @Override
    public class_1271<class_1799> method_7836(class_1937 worldIn, class_1657 playerIn, class_1268 handIn) {
        // This stack is read once and returned in every result, even after the hand's stack has
        // been replaced.
        class_1799 stack = playerIn.method_5998(handIn);
        if(worldIn.field_9236) {
            class_1799 tome = playerIn.method_5998(handIn);
            // Plain tome stacks are replaced by a wrapped copy before opening the screen
            if(!(tome instanceof ItemStackWrap)) {
                if(tome.method_31574(AkashicTome.TOME_ITEM)){
                    playerIn.method_6122(handIn, new ItemStackWrap(Optional.of(tome.method_7953(new class_2487()))));
                    // The hand is read again because the wrap now held there is what the screen
                    // must get; if it is still not a wrap, field_5814 is returned and no screen
                    // opens.
                    tome = playerIn.method_5998(handIn);
                    if(!(tome instanceof ItemStackWrap))
                        return new class_1271(class_1269.field_5814, stack);
                }
                else
                    return new class_1271(class_1269.field_5814, stack);
            }
            class_310.method_1551().method_1507(new TomeScreen((ItemStackWrap) tome, handIn, playerIn));
            // The only payload is the int -2, and it is sent only after the screen has been set.
            class_2540 buf = new class_2540(PacketByteBufs.create().writeInt(-2));
            ClientPlayNetworking.send(AkashicTome.AkashicChannel, buf);
        }
        // When field_9236 is not set, the whole block is skipped and this field_5812 result is
        // returned with the original stack.
        return new class_1271(class_1269.field_5812, stack);
    }
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Only a stack that is an ItemStackWrap escapes the marker line.
        if(!(stack instanceof ItemStackWrap))
            tooltip.add(class_2561.method_43470("§l§c!!!BRICKED!!!"));
    }
}
