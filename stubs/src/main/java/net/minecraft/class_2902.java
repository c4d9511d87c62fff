package net.minecraft;

/**
 * Stand-in for Minecraft's heightmap: only the kind that this project asks the world for.
 */
public final class class_2902 {

	public enum class_2903 {
		field_13202
	}

	private class_2902() {
	}
}
