package net.minecraft;

/**
 * Stand-in for Minecraft's feature configuration type.
 */
public interface class_3037 {
}
