/*
 * Base type for a placeable biome that is bound to one chunk position at construction. Callers run
 * prepare, then terrain, then feature, and each step returns a GenerationResult.
 */
package com.fentevan.api;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public abstract class Biome {

	protected final class_1923 location;
	public int chunkSize;

	public Biome(class_1923 location) {
		this.location = location;
	}

	public class_1923 location() {
		return location;
	}

	public abstract GenerationResult prepare(class_3218 world, class_2338 origin, int size);

	public abstract GenerationResult terrain(class_3218 world, class_2338 origin, int size);

	public abstract GenerationResult feature(class_3218 world, class_2338 origin);

}
