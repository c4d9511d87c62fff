package net.minecraft;

/**
 * Stand-in for Minecraft's block. It has one state, and it prints as its field name in class_2246.
 */
public class class_2248 {

	private final String name;
	private final class_2680 defaultState = new class_2680(this);

	public class_2248(String name) {
		this.name = name;
	}

	public class_2680 method_9564() {
		return defaultState;
	}

	@Override
	public String toString() {
		return name;
	}
}
