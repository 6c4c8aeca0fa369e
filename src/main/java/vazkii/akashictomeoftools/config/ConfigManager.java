/*
 * Builds one shared Config on the first getConfig call and returns that same object afterwards.
 * Edits made to the file later are not seen until the static config field is reset to null, which
 * GameTest does through reflection.
 */
package vazkii.akashictomeoftools.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import vazkii.akashictomeoftools.AkashicTome;

public class ConfigManager {
	private static Config config;

	/**
	 * Read once from the config directory; an absent file is written there with the defaults.
	 */
	public static Config getConfig() {
		if (config == null) {
			Path file = FabricLoader.getInstance().getConfigDir().resolve(AkashicTome.MOD_ID + ".json");
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			try {
				// Gson calls Config's no-argument constructor, so a key missing from the file
				// keeps its field initialiser.
				if (Files.exists(file))
					config = gson.fromJson(Files.readString(file), Config.class);
				else {
					// The defaults are cached before the write. If only the write fails, later
					// calls return them without retrying.
					config = new Config();
					Files.createDirectories(file.getParent());
					Files.writeString(file, gson.toJson(config));
				}
			} catch (IOException e) {
				// If the read fails, config stays null, so the next call tries again.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
