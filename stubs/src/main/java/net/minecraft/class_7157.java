package net.minecraft;

/**
 * Stand-in for Minecraft's registry access handed to command registration; nothing here reads it.
 */
public class class_7157 {
}
