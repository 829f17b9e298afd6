// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_4538 {
	public final Map<class_2338, class_2680> blockStates = new HashMap<>();
	public final Map<class_2338, class_3611> fluids = new HashMap<>();
	public final Map<class_2338, Integer> fluidTicks = new HashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	private final class_12204 attributes = new class_12204();

	protected class_1937(boolean nether) {
		attributes.values.put(class_12206.field_63755, nether);
		attributes.values.put(class_12206.field_63759, nether);
	}

	@Override
	public class_12204 method_75598() {
		return attributes;
	}

	public class_12204 method_75728() {
		return attributes;
	}

	/**
	 * Fixed false: every world acts as a server world.
	 */
	public boolean method_8608() {
		return false;
	}

	public class_3610 method_8316(class_2338 pos) {
		return new class_3610(fluids.get(pos));
	}

	public void method_64312(class_2338 pos, class_3611 fluid, int delay) {
		fluidTicks.put(pos, delay);
	}

	/**
	 * Flags are ignored and it always reports success.
	 */
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		blockStates.put(pos, state);
		return true;
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}
}
