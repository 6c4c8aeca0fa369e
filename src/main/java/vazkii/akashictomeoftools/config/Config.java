package vazkii.akashictomeoftools.config;

import java.util.ArrayList;
import java.util.List;

public class Config {
	/**
	 * Gson keeps these initial values for fields missing from the file.
	 */
	public boolean addToFront = false;
	public boolean bundleTooltip = false;
	/**
	 * Regular expressions matched against the translation key of the item the tome is morphed into.
	 */
	public List<String> blacklistedUseItems = new ArrayList<>();
}
