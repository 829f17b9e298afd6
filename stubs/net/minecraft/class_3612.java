// Stand-in for Minecraft's Fluids.
package net.minecraft;

public final class class_3612 {
	public static final class_3609 field_15910 = new class_3609();
	public static final class_3609 field_15909 = new class_3609();
	public static final class_3609 field_15908 = new class_3616();
	public static final class_3609 field_15907 = new class_3616();
}
