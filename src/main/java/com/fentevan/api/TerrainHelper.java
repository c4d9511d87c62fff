/*
 * Runs world generation work at an origin and wraps the outcome in a GenerationResult. One place
 * overload checks the size and then hands off to a Terrain. The other two run either a feature
 * with a config or a configured feature against the world's generator, and they always report a
 * size of 1. placeInChunk picks the origin and size from a chunk position and goes through the
 * Terrain overload.
 */
package com.fentevan.api;

import java.util.Objects;
import java.util.Optional;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_2975;
import net.minecraft.class_3031;
import net.minecraft.class_3133;
import net.minecraft.class_3218;
import net.minecraft.class_5821;

/**
 * Collection of composable helpers for building custom world generators.
 */
public class TerrainHelper {

	public GenerationResult place(Terrain terrain, class_3218 world, class_2338 origin, int size) {
		Objects.requireNonNull(world, "world");
		Objects.requireNonNull(origin, "origin");
		Objects.requireNonNull(terrain, "terrain");

		// Non-positive sizes fail here without calling the Terrain, so a Terrain.place reached
		// through this helper always gets a size of at least 1.
		if (size <= 0) {
			return GenerationResult.failure(origin, size, "Size must be greater than zero.");
		}

		return terrain.place(world, origin, size);
	}

	public GenerationResult place(class_3218 world, class_2338 origin, class_3031<class_3133> feature,
	                              class_3133 config) {
		Objects.requireNonNull(world, "world");
		Objects.requireNonNull(origin, "origin");
		Objects.requireNonNull(feature, "feature");
		Objects.requireNonNull(config, "config");

		class_2794 generator = world.method_14178().method_12129();
		// Bundles the world, its generator, world.method_8409(), the origin and the config into
		// one context for method_13151, with Optional.empty() as the first argument.
		class_5821<class_3133> context = new class_5821<>(Optional.empty(),
				world,
				generator,
				world.method_8409(),
				origin,
				config);

		// The boolean returned by the feature alone decides between success and failure.
		boolean result = feature.method_13151(context);
		// The result's location is the chunkPos built from origin, so the exact origin survives
		// only in the message text.
		class_1923 chunkPos = new class_1923(origin);

		return result
				? GenerationResult.success(chunkPos, 1, "Placed feature " + feature.getClass().getSimpleName() + " at " + origin.method_23854() + ".")
				: GenerationResult.failure(chunkPos, 1, "Feature " + feature.getClass().getSimpleName() + " failed to place at " + origin.method_23854() + ".");
	}

	/**
	 * Executes a configured feature at the specified origin using the provided world.
	 *
	 * @param world             world to modify
	 * @param origin            position to place at
	 * @param configuredFeature configured feature instance
	 * @return result describing the completed work
	 */
	public GenerationResult place(class_3218 world, class_2338 origin,
	                              class_2975<?, ?> configuredFeature) {
		Objects.requireNonNull(world, "world");
		Objects.requireNonNull(origin, "origin");
		Objects.requireNonNull(configuredFeature, "configuredFeature");

		// Unlike the overload above, no context object is built; the generator and
		// world.method_8409() are passed straight to method_12862.
		boolean result = configuredFeature.method_12862(world, world.method_14178().method_12129(),
				world.method_8409(), origin);
		class_1923 chunkPos = new class_1923(origin);

		return result
				? GenerationResult.success(chunkPos, 1, "Placed configured feature at " + origin.method_23854() + ".")
				: GenerationResult.failure(chunkPos, 1, "Configured feature failed to place at " + origin.method_23854() + ".");
	}

	public GenerationResult placeInChunk(Terrain terrain, class_3218 world, class_1923 chunkPos) {
		Objects.requireNonNull(terrain, "terrain");
		Objects.requireNonNull(world, "world");
		Objects.requireNonNull(chunkPos, "chunkPos");

		// The origin is chunkPos.method_33943 at world.method_31607(), with no surface lookup,
		// unlike BiomeHelper.chunkCenterSurface.
		class_2338 center = chunkPos.method_33943(world.method_31607());
		int size = chunkLimitedSize(chunkPos);
		return place(terrain, world, center, size);
	}

	/**
	 * Always returns 2, because 8 / 3 truncates to 2, which is above the floor of 1; the chunk
	 * position is never used.
	 */
	public int chunkLimitedSize(class_1923 ignoredChunkPos) {
		int chunkHalf = 8;
		return Math.max(1, chunkHalf / 3);
	}
}
