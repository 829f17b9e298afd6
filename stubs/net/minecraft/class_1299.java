// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.function.Function;

public record class_1299<T extends class_1297>(Function<class_1937, T> factory) {
	public static final class_1299<class_1641> field_6054 = new class_1299<>(class_1641::new);
	public static final class_1299<class_1640> field_6145 = new class_1299<>(class_1640::new);
}
