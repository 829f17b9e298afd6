// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	private final class_1937 world;
	private final UUID uuid = UUID.randomUUID();
	public double x, y, z;
	private boolean invisible;

	public class_1297(class_1937 world) {
		this.world = world;
	}

	public class_1937 method_73183() {
		return world;
	}

	public UUID method_5667() {
		return uuid;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public boolean method_5767() {
		return invisible;
	}

	public void method_5648(boolean invisible) {
		this.invisible = invisible;
	}

	public void method_31472() {
		world.entities.remove(this);
	}

	public boolean method_5874(class_3218 world, class_1309 other) {
		return true;
	}
}
