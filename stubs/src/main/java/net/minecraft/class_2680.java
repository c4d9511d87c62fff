package net.minecraft;

/**
 * Stand-in for Minecraft's block state: here only the block it belongs to.
 */
public class class_2680 {

	private final class_2248 block;

	class_2680(class_2248 block) {
		this.block = block;
	}

	public boolean method_26215() {
		return block == class_2246.AIR;
	}

	public boolean method_27852(class_2248 other) {
		return block == other;
	}

	@Override
	public String toString() {
		return block.toString();
	}
}
