// Stand-in for Minecraft 1.21.11's WriteView.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_11372 {
	/**
	 * WriteView has no such map.
	 */
	public final Map<String, Object> data = new HashMap<>();

	public void method_71472(String key, boolean value) {
		data.put(key, value);
	}
}
