package vazkii.akashictomeoftools;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AkashicTome implements ModInitializer {
	public static final String MOD_ID = "akashictomeoftools";
	/**
	 * Created when the class loads, but only registered in onInitialize.
	 */
	public static final class_1792 TOME_ITEM = new TomeItem(new class_1792.class_1793().method_7889(1));
	public static final class_2960 AkashicChannel = new class_2960(MOD_ID, "channel");

	@Override
	public void onInitialize() {
		class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "tome"), TOME_ITEM);
		// The client sends -2 when it opens the tome, -1 when it turns the tome back, and the
		// picked index from the screen; the server's tome follows with the same morph.
		ServerPlayNetworking.registerGlobalReceiver(AkashicChannel, (server, player, handler, buf, responseSender) -> {
			// Read here, before the work is handed to the server thread.
			int pos = buf.readInt();
			server.execute(() -> {
				class_1799 main = player.method_6047();
				// The main hand counts only if it holds a wrapped or plain tome; otherwise the off
				// hand is used.
				class_1268 hand = main instanceof ItemStackWrap || main.method_31574(TOME_ITEM) ? class_1268.field_5808 : class_1268.field_5810;
				class_1799 stack = ItemStackWrap.tryConvert(player.method_5998(hand));
				// Put back so the hand holds the wrapped instance that morph changes. A stack that
				// is not a tome is left unmorphed.
				player.method_6122(hand, stack);
				if (stack instanceof ItemStackWrap tome)
					tome.morph(pos);
			});
		});
	}
}
