// Stand-in for Minecraft 1.21.11's environment attribute access.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_12204 {
	final Map<class_12206<?>, Object> values = new HashMap<>();

	public <T> T method_75694(class_12206<T> attribute) {
		return (T) values.get(attribute);
	}

	/**
	 * The position is ignored here; Minecraft can vary the value by position.
	 */
	public <T> T method_75697(class_12206<T> attribute, class_2338 pos) {
		return method_75694(attribute);
	}
}
