package net.minecraft;

/**
 * Stand-in for Minecraft's chunk generator: features receive it, nothing here asks it for more.
 */
public class class_2794 {
}
