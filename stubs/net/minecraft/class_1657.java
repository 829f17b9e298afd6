// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
	public class_1799 mainHand = class_1799.field_8037;
	public class_1799 offHand = class_1799.field_8037;
	public boolean creative;
	public class_1703 field_7512;

	public class_1657(class_1937 world) {
		super(world);
	}

	public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.field_5808 ? mainHand : offHand;
	}

	public class_1799 method_6047() {
		return mainHand;
	}

	public class_1799 method_6079() {
		return offHand;
	}

	/**
	 * Fixed false: no player is a spectator in this stub.
	 */
	public boolean method_7325() {
		return false;
	}

	public boolean method_56992() {
		return creative;
	}
}
