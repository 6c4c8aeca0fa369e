// Stand-in for Fabric Loader's FabricLoader: a client (as in single player) whose config directory is configDir.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public Path configDir = Path.of("config");

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public EnvType getEnvironmentType() {
		return EnvType.CLIENT;
	}

	public Path getConfigDir() {
		return configDir;
	}
}
