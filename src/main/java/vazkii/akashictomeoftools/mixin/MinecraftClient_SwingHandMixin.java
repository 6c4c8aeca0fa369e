package vazkii.akashictomeoftools.mixin;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vazkii.akashictomeoftools.AkashicTome;
import vazkii.akashictomeoftools.ItemStackWrap;

@Mixin(class_310.class)
@Environment(EnvType.CLIENT)
public class MinecraftClient_SwingHandMixin {

	@Shadow @Nullable
	public class_746 field_1724;

	// Sneak-swinging with the Akashic Tome (or a tool morphed from it) in the main hand unmorphs it
	// and tells the server to do the same.
	@Inject(method = "doAttack()V",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/network/ClientPlayerEntity;swingHand(Lnet/minecraft/util/Hand;)V"))
	public void checkMorph(CallbackInfo ci) {
		// The shadowed field is nullable, so it is checked before any call on it.
		if(this.field_1724 != null && field_1724.method_5715()){
			class_1799 stack = field_1724.method_6047();

			// Matches either a stack that is already an ItemStackWrap or a plain stack whose
			// nested "tag" compound (NBT type 10) holds an AkashicTome key. requireNonNull throws
			// if the first check passes but the compound is null.
			if(stack instanceof ItemStackWrap || (
					stack.method_7985() && Objects.requireNonNull(stack.method_7969()).method_10573("tag", 10) && stack.method_7969().method_10562("tag").method_10545("AkashicTome")
			)) {
				// We've established that we're swinging with the Akashic main-hand.
				// We've clicked. So let's try to unmorph!

				ItemStackWrap wrap = (ItemStackWrap) ItemStackWrap.tryConvert(stack);
				// The cast assumes tryConvert returns an ItemStackWrap for both matched cases.
				wrap.unmorph();
				// The payload is a single int, -1, sent after the local unmorph.
				ClientPlayNetworking.send(AkashicTome.AkashicChannel, new class_2540(PacketByteBufs.create().writeInt(-1)));
			}
		}
	}
}
