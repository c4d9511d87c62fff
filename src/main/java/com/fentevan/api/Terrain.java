package com.fentevan.api;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public abstract class Terrain {

	/**
	 * Places the terrain at the given origin with the provided size.
	 *
	 * @param world  world to modify
	 * @param origin origin of the area to affect
	 * @param size   size of the area
	 * @return immutable result describing the completed work
	 */
	public abstract GenerationResult place(class_3218 world, class_2338 origin, int size);

	/**
	 * Gives subclasses the class_1923 of an origin, which is the form GenerationResult stores as
	 * its location.
	 */
	protected class_1923 chunk(class_2338 origin) {
		return new class_1923(origin);
	}
}
