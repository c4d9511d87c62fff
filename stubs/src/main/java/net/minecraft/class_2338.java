package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's block position: an immutable x, y, z.
 */
public record class_2338(int x, int y, int z) {

	public static class_2338 method_49638(class_243 pos) {
		return new class_2338((int) Math.floor(pos.x()), (int) Math.floor(pos.y()), (int) Math.floor(pos.z()));
	}

	/** Every position of the box between the two corners, both included. */
	public static Iterable<class_2338> method_10097(class_2338 from, class_2338 to) {
		List<class_2338> box = new ArrayList<>();
		for (int x = Math.min(from.x, to.x); x <= Math.max(from.x, to.x); x++) {
			for (int y = Math.min(from.y, to.y); y <= Math.max(from.y, to.y); y++) {
				for (int z = Math.min(from.z, to.z); z <= Math.max(from.z, to.z); z++) {
					box.add(new class_2338(x, y, z));
				}
			}
		}
		return box;
	}

	public int method_10263() {
		return x;
	}

	public int method_10260() {
		return z;
	}

	public class_2338 method_10069(int dx, int dy, int dz) {
		return new class_2338(x + dx, y + dy, z + dz);
	}

	public class_2338 method_10086(int n) {
		return method_10069(0, n, 0);
	}

	public class_2338 method_10087(int n) {
		return method_10069(0, -n, 0);
	}

	public class_2338 method_10084() {
		return method_10086(1);
	}

	public class_2338 method_10074() {
		return method_10087(1);
	}

	/** True when the squared distance to the other position is below distance squared. */
	public boolean method_19771(class_2338 other, double distance) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz < distance * distance;
	}

	/** Packs the position into one long: 26 bits of x, 26 of z, 12 of y. */
	public long method_10063() {
		return ((x & 0x3FFFFFFL) << 38) | ((z & 0x3FFFFFFL) << 12) | (y & 0xFFFL);
	}

	public String method_23854() {
		return x + ", " + y + ", " + z;
	}
}
