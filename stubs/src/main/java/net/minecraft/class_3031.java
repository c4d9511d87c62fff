package net.minecraft;

/**
 * Stand-in for Minecraft's world generation feature: a mod subclasses it and places blocks.
 */
public abstract class class_3031<FC extends class_3037> {

	/** Places the feature; false when it placed nothing. */
	public abstract boolean method_13151(class_5821<FC> context);
}
