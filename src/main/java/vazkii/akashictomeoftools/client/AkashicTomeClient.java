/*
 * Registers one tooltip-component listener at client start. It answers only for class_5631 data
 * whose list is non-empty and begins with an empty stack, giving a BetterBundleTooltipComponent
 * for that data. For all other data it gives null, so a later listener may answer.
 */
package vazkii.akashictomeoftools.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.minecraft.class_5631;

@Environment(EnvType.CLIENT)
public class AkashicTomeClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// The tome's bundle data starts with an empty stack, which BetterBundleTooltipComponent skips.
		TooltipComponentCallback.EVENT.register(data -> data instanceof class_5631 bundle
				&& !bundle.method_32340().isEmpty() && bundle.method_32340().get(0).method_7960()
				? new BetterBundleTooltipComponent(bundle) : null);
	}
}
