package net.minecraft;

/**
 * Stand-in for Minecraft's feature configuration that holds one float.
 */
public record class_3133(float value) implements class_3037 {
}
