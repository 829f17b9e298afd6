// Stand-in for Minecraft's Items.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_8705 = new class_1792(),
		field_8550 = new class_1792(),
		field_8614 = new class_1792(),
		field_8141 = new class_1792(),
		field_8475 = new class_1792(),
		field_8847 = new class_1792(),
		field_8616 = new class_1792(),
		field_8538 = new class_1792(),
		field_8546 = new class_1792(),
		field_8723 = new class_1792(),
		field_8402 = new class_1792(),
		field_8474 = new class_1792(),
		field_8883 = new class_1792(),
		field_8278 = new class_1792(),
		field_8104 = new class_1792();
}
