package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's environment kinds.
 */
public enum EnvType {
	CLIENT
}
