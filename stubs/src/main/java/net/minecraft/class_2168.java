package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Stand-in for Minecraft's command source: who runs a command, where, and with which permission
 * level. Feedback and errors both go to the output that whoever runs the command hands in.
 */
public class class_2168 {

	private final class_3218 world;
	private final class_243 position;
	private final int permissionLevel;
	private final Consumer<String> output;

	public class_2168(class_3218 world, class_243 position, int permissionLevel, Consumer<String> output) {
		this.world = world;
		this.position = position;
		this.permissionLevel = permissionLevel;
		this.output = output;
	}

	public boolean method_9259(int level) {
		return permissionLevel >= level;
	}

	public class_3218 method_9225() {
		return world;
	}

	public class_243 method_9222() {
		return position;
	}

	public void method_9213(class_2561 error) {
		output.accept(error.toString());
	}

	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
		output.accept(feedback.get().toString());
	}
}
