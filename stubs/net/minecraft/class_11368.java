// Stand-in for Minecraft 1.21.11's ReadView.
package net.minecraft;

import java.util.Map;

public record class_11368(Map<String, Object> data) {
	public boolean method_71433(String key, boolean fallback) {
		return (Boolean) data.getOrDefault(key, fallback);
	}
}
