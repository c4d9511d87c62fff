/*
 * Sets up the mod by filling a static table that maps lower-case biome names to Biome
 * constructors, then registering a placebiome command in two forms: a sized one (`<biome> <size>
 * [chunkX chunkZ]`) and a chunk one (`chunk <biome> [chunkX chunkZ]`). Each handler resolves a
 * chunk position, builds the Biome for it from the table and finds a surface origin. It then runs
 * prepare, terrain and feature in that order, stopping at the first failed GenerationResult and
 * sending its message to the caller. Handlers return 1 on success and 0 on any failure.
 */
package com.fentevan;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.fentevan.api.Biome;
import com.fentevan.api.BiomeHelper;
import com.fentevan.api.GenerationResult;
import com.fentevan.api.TerrainHelper;
import com.fentevan.builtin.biomes.DesertBiome;
import com.fentevan.builtin.biomes.ForestBiome;
import com.fentevan.builtin.biomes.MountainBiome;
import com.fentevan.builtin.biomes.PlainsBiome;
import com.fentevan.builtin.biomes.SwampBiome;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1923;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FenteVan implements ModInitializer {

	public static final String MOD_ID = "fentevan";
	public static final TerrainHelper TERRAIN_HELPER = new TerrainHelper();
	/**
	 * Shared helper that the chunk form of the command uses to choose its origin and size.
	 */
	public static final BiomeHelper BIOME_HELPER = new BiomeHelper();
	/**
	 * Keys are lower-case ids, and each value builds a fresh Biome for the chunk position it is
	 * given. The table is filled once in onInitialize, and in this file only createBiome reads it
	 * after that.
	 */
	private static final Map<String, Function<class_1923, Biome>> BIOME_FACTORIES = new HashMap<>();

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Runs before command registration, so the table is already filled when any placebiome
		// call looks up a name.
		registerBiomes();
		registerCommands();

		LOGGER.info("FenteVan initialized with sample terrains (plains, hills, mountains) and helpers for custom generators.");
	}

	private void registerBiomes() {
		// Each biome gets two keys, with and without the biome suffix, so `plains` and
		// `plainsbiome` build the same class.
		BIOME_FACTORIES.put("plainsbiome", PlainsBiome::new);
		BIOME_FACTORIES.put("plains", PlainsBiome::new);
		BIOME_FACTORIES.put("forestbiome", ForestBiome::new);
		BIOME_FACTORIES.put("forest", ForestBiome::new);
		BIOME_FACTORIES.put("mountainbiome", MountainBiome::new);
		BIOME_FACTORIES.put("mountain", MountainBiome::new);
		BIOME_FACTORIES.put("desertbiome", DesertBiome::new);
		BIOME_FACTORIES.put("desert", DesertBiome::new);
		BIOME_FACTORIES.put("swampbiome", SwampBiome::new);
		BIOME_FACTORIES.put("swamp", SwampBiome::new);
	}

	private void registerCommands() {
		// Node building happens inside the callback, which supplies the dispatcher that the
		// finished tree is registered on.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// Only sources for which method_9259(2) returns true can see or run the command.
			LiteralArgumentBuilder<class_2168> root = class_2170.method_9247("placebiome")
					.requires(source -> source.method_9259(2));

			RequiredArgumentBuilder<class_2168, String> biomeArg = class_2170.method_9244("biome", StringArgumentType.word());
			// The parser rejects sizes below 1, so executePlaceBiome never receives zero or a
			// negative size.
			RequiredArgumentBuilder<class_2168, Integer> sizeArg = class_2170.method_9244("size", IntegerArgumentType.integer(1));

			RequiredArgumentBuilder<class_2168, Integer> chunkXArg = class_2170.method_9244("chunkX", IntegerArgumentType.integer());
			RequiredArgumentBuilder<class_2168, Integer> chunkZArg = class_2170.method_9244("chunkZ", IntegerArgumentType.integer());

			// `placebiome <biome> <size>` with no coordinates; passing null makes the handler use
			// the chunk built from the source's position.
			biomeArg.then(sizeArg.executes(ctx -> executePlaceBiome(ctx, null)));
			// The same size builder gains chunkX and chunkZ children, giving `placebiome <biome>
			// <size> <chunkX> <chunkZ>`, where the typed pair replaces the source's chunk.
			biomeArg.then(sizeArg.then(chunkXArg.then(chunkZArg.executes(ctx -> {
				int chunkX = IntegerArgumentType.getInteger(ctx, "chunkX");
				int chunkZ = IntegerArgumentType.getInteger(ctx, "chunkZ");
				return executePlaceBiome(ctx, new class_1923(chunkX, chunkZ));
			}))));

			root.then(biomeArg);

			// A literal sibling of the biome argument under root, for placing a biome sized to one
			// chunk with no size argument.
			LiteralArgumentBuilder<class_2168> chunkLiteral = class_2170.method_9247("chunk");

			// Brigadier shares and merges the nodes a builder already built, so this branch takes
			// builders of its own rather than the sized branch's.
			chunkLiteral.then(class_2170.method_9244("biome", StringArgumentType.word()).executes(ctx -> executePlaceBiomeInChunk(ctx, null)));
			// With coordinates, the chunk form targets that chunk. For example, `placebiome chunk
			// forest 3 -2` builds a ForestBiome for chunk (3, -2).
			chunkLiteral.then(class_2170.method_9244("biome", StringArgumentType.word())
					.then(class_2170.method_9244("chunkX", IntegerArgumentType.integer()).then(class_2170.method_9244("chunkZ", IntegerArgumentType.integer()).executes(ctx -> {
						int chunkX = IntegerArgumentType.getInteger(ctx, "chunkX");
						int chunkZ = IntegerArgumentType.getInteger(ctx, "chunkZ");
						return executePlaceBiomeInChunk(ctx, new class_1923(chunkX, chunkZ));
					}))));

			root.then(chunkLiteral);

			// Brigadier turns the builders into nodes here, so every child must already be
			// attached before this call.
			dispatcher.register(root);
		});
	}

	/**
	 * Handles the sized form. overrideChunkPos is null when no coordinates were typed, and the
	 * chunk is then built from the source's position.
	 */
	private int executePlaceBiome(CommandContext<class_2168> ctx, class_1923 overrideChunkPos) {
		class_2168 source = ctx.getSource();
		class_3218 world = source.method_9225();
		// Lower-casing lets `Desert` and `DESERT` match the `desert` key, and Locale.ROOT keeps
		// that mapping the same under any system locale.
		String biomeId = StringArgumentType.getString(ctx, "biome").toLowerCase(Locale.ROOT);
		int size = IntegerArgumentType.getInteger(ctx, "size");
		class_1923 chunkPos = overrideChunkPos != null ? overrideChunkPos : new class_1923(class_2338.method_49638(source.method_9222()));

		Biome biome = createBiome(biomeId, chunkPos);
		if (biome == null) {
			source.method_9213(class_2561.method_43470("Unknown biome: " + biomeId));
			return 0;
		}

		// Uses the chunk's x and z from method_33940 and method_33942, with y set to
		// world.method_31607(). Only the column matters, because method_8598 then turns it into
		// the surfaceOrigin that every stage receives.
		class_2338 center = new class_2338(chunkPos.method_33940(), world.method_31607(), chunkPos.method_33942());
		class_2338 surfaceOrigin = world.method_8598(class_2902.class_2903.field_13202, center);

		// Each stage must succeed before the next one runs, so a failed prepare means this command
		// never calls terrain or feature.
		GenerationResult prep = biome.prepare(world, surfaceOrigin, size);
		if (!prep.success()) {
			source.method_9213(class_2561.method_43470(prep.message()));
			return 0;
		}

		GenerationResult terrain = biome.terrain(world, surfaceOrigin, size);
		if (!terrain.success()) {
			source.method_9213(class_2561.method_43470(terrain.message()));
			return 0;
		}

		// feature takes no size, only the surface origin.
		GenerationResult feature = biome.feature(world, surfaceOrigin);
		if (!feature.success()) {
			source.method_9213(class_2561.method_43470(feature.message()));
			return 0;
		}

		// Reports the biome's class name and all three stage messages. A stage that gave a null
		// message shows up blank, because GenerationResult stores null as an empty string.
		source.method_9226(() -> class_2561.method_43470("Placed biome " + biome.getClass().getSimpleName() + " at chunk "
				+ chunkPos + " (prep: " + prep.message() + ", terrain: " + terrain.message()
				+ ", features: " + feature.message() + ")"), false);
		return 1;
	}

	/**
	 * Handles the chunk form. The flow matches executePlaceBiome, but BIOME_HELPER supplies the
	 * origin and size instead of the command, so size is always 2 (8 / 3 truncated).
	 */
	private int executePlaceBiomeInChunk(CommandContext<class_2168> ctx, class_1923 overrideChunkPos) {
		class_2168 source = ctx.getSource();
		class_3218 world = source.method_9225();
		String biomeId = StringArgumentType.getString(ctx, "biome").toLowerCase(Locale.ROOT);
		class_1923 chunkPos = overrideChunkPos != null ? overrideChunkPos : new class_1923(class_2338.method_49638(source.method_9222()));

		Biome biome = createBiome(biomeId, chunkPos);
		if (biome == null) {
			source.method_9213(class_2561.method_43470("Unknown biome: " + biomeId));
			return 0;
		}

		// The origin comes from the helper's chunkCenterSurface for chunkPos, not from the column
		// that the sized form builds itself.
		class_2338 surfaceOrigin = BIOME_HELPER.chunkCenterSurface(world, chunkPos);
		int size = BIOME_HELPER.chunkLimitedSize(chunkPos);

		GenerationResult prep = biome.prepare(world, surfaceOrigin, size);
		if (!prep.success()) {
			source.method_9213(class_2561.method_43470(prep.message()));
			return 0;
		}

		GenerationResult terrain = biome.terrain(world, surfaceOrigin, size);
		if (!terrain.success()) {
			source.method_9213(class_2561.method_43470(terrain.message()));
			return 0;
		}

		GenerationResult feature = biome.feature(world, surfaceOrigin);
		if (!feature.success()) {
			source.method_9213(class_2561.method_43470(feature.message()));
			return 0;
		}

		source.method_9226(() -> class_2561.method_43470("Placed biome " + biome.getClass().getSimpleName() + " within chunk "
				+ chunkPos + " (chunk-sized; prep: " + prep.message() + ", terrain: " + terrain.message()
				+ ", features: " + feature.message() + ")"), false);
		return 1;
	}

	/**
	 * Returns null for an unknown id, which both handlers turn into an "Unknown biome" error. The
	 * id is lower-cased again here, so callers need not do it first.
	 */
	private Biome createBiome(String id, class_1923 pos) {
		Function<class_1923, Biome> factory = BIOME_FACTORIES.get(id.toLowerCase(Locale.ROOT));
		return factory != null ? factory.apply(pos) : null;
	}
}
