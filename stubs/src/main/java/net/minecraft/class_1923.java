package net.minecraft;

/**
 * Stand-in for Minecraft's chunk position: the 16 by 16 column of blocks that holds a position.
 */
public record class_1923(int x, int z) {

	public class_1923(class_2338 pos) {
		this(pos.x() >> 4, pos.z() >> 4);
	}

	public int method_8326() {
		return x << 4;
	}

	public int method_8327() {
		return method_8326() + 15;
	}

	public int method_8328() {
		return z << 4;
	}

	public int method_8329() {
		return method_8328() + 15;
	}

	public int method_33940() {
		return method_8326() + 8;
	}

	public int method_33942() {
		return method_8328() + 8;
	}

	public class_2338 method_33943(int y) {
		return new class_2338(method_33940(), y, method_33942());
	}

	@Override
	public String toString() {
		return "[" + x + ", " + z + "]";
	}
}
