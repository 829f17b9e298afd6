// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2680(Map<class_2769<?>, Object> properties) {
	public boolean method_28498(class_2769<?> property) {
		return properties.containsKey(property);
	}

	/**
	 * Adds a missing property, unlike Minecraft, which throws.
	 */
	public <T extends Comparable<T>> class_2680 method_11657(class_2769<T> property, T value) {
		Map<class_2769<?>, Object> changed = new HashMap<>(properties);
		changed.put(property, value);
		return new class_2680(changed);
	}
}
