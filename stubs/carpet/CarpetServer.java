// Stand-in for Carpet's CarpetServer.
package carpet;

import carpet.api.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

public final class CarpetServer {
	private static final List<CarpetExtension> EXTENSIONS = new ArrayList<>();
	public static SettingsManager settingsManager;

	public static void manageExtension(CarpetExtension extension) {
		EXTENSIONS.add(extension);
	}

	public static void onGameStarted() {
		// Unlike Carpet, registers no rules of its own.
		settingsManager = new SettingsManager();
		EXTENSIONS.forEach(CarpetExtension::onGameStarted);
	}
}
