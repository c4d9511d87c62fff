/*
 * Runs a Biome's three stages in order for a given origin and size. It returns the first failed
 * result, or otherwise the feature result, so success messages from prepare and terrain are
 * dropped. placeInChunk works out both the origin and the size from a chunk position before
 * handing off to place.
 */
package com.fentevan.api;

import java.util.Objects;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;

public class BiomeHelper {

	public GenerationResult place(Biome biome, class_3218 world, class_2338 origin, int size) {
		Objects.requireNonNull(biome, "biome");
		Objects.requireNonNull(world, "world");
		Objects.requireNonNull(origin, "origin");

		// The size is checked before any stage runs, so a non-positive size leaves the world
		// untouched.
		if (size <= 0) {
			return GenerationResult.failure(origin, size, "Biome size must be greater than zero.");
		}

		GenerationResult prep = biome.prepare(world, origin, size);
		if (!prep.success()) {
			return prep;
		}

		GenerationResult terrain = biome.terrain(world, origin, size);
		if (!terrain.success()) {
			return terrain;
		}

		return biome.feature(world, origin);
	}

	public GenerationResult placeInChunk(Biome biome, class_3218 world, class_1923 chunkPos) {
		Objects.requireNonNull(chunkPos, "chunkPos");
		class_2338 surfaceOrigin = chunkCenterSurface(world, chunkPos);
		int size = chunkLimitedSize(chunkPos);
		return place(biome, world, surfaceOrigin, size);
	}

	public int chunkLimitedSize(class_1923 chunkPos) {
		// 8 / 3 is integer division, so this returns 2 for every chunkPos, and the argument is
		// never read.
		int chunkHalf = 8;
		return Math.max(1, chunkHalf / 3);
	}

	public class_2338 chunkCenterSurface(class_3218 world, class_1923 chunkPos) {
		class_2338 center = chunkPos.method_33943(world.method_31607());
		return world.method_8598(class_2902.class_2903.field_13202, center);
	}
}
