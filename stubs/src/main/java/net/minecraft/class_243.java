package net.minecraft;

/**
 * Stand-in for Minecraft's vector of three doubles, here a command source's position.
 */
public record class_243(double x, double y, double z) {
}
