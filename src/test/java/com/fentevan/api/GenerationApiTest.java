/*
 * Drives BiomeHelper and TerrainHelper against a seeded world, checking each GenerationResult's
 * flag and message and where the world reports changed blocks. assertChangedOnlyIn maps every
 * changed position to its chunk, so a write in the wrong chunk or past a chunk edge fails. Cases
 * cover built-in biomes and terrains, a caller-written feature, the order of biome stages, and
 * sizes of zero or below.
 */
package com.fentevan.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fentevan.builtin.biomes.DesertBiome;
import com.fentevan.builtin.biomes.PlainsBiome;
import com.fentevan.builtin.terrains.DesertTerrain;
import com.fentevan.builtin.terrains.HillTerrains;
import com.fentevan.builtin.terrains.MountainTerrain;
import com.fentevan.builtin.terrains.PlainsTerrain;
import com.fentevan.builtin.terrains.SwampTerrain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2975;
import net.minecraft.class_3031;
import net.minecraft.class_3133;
import net.minecraft.class_3218;
import net.minecraft.class_5821;

import org.junit.jupiter.api.Test;

/**
 * Public so FenteVanTest can import assertChangedOnlyIn.
 */
public class GenerationApiTest {

	private final class_3218 world = new class_3218(42L);
	private final BiomeHelper biomeHelper = new BiomeHelper();
	private final TerrainHelper terrainHelper = new TerrainHelper();

	/** Asserts that the world changed, only inside the chunk, and returns the blocks it changed. */
	public static List<String> assertChangedOnlyIn(class_1923 chunk, class_3218 world) {
		// The tests expect each call to hold only the changes since the previous call: the
		// configured-feature check compares the whole map with its one new block.
		Map<class_2338, class_2680> changes = world.blockChanges();
		assertFalse(changes.isEmpty(), "nothing changed");
		// A chunk is x >> 4 and z >> 4, which floors negatives: (-20, 64, 7) gives [-2, 0] and
		// (31, 64, 16) gives [1, 1].
		changes.keySet().forEach(pos -> assertEquals(chunk, new class_1923(pos), "changed outside " + chunk + ": " + pos));
		// Block states print as their block's field name, so callers check for names such as
		// field_10219.
		return changes.values().stream().map(Object::toString).distinct().toList();
	}

	/** A feature as a calling mod writes one: a pillar as high as the config's value. */
	static class PillarFeature extends class_3031<class_3133> {
		@Override
		public boolean method_13151(class_5821<class_3133> context) {
			// Writes config().value() blocks straight up from the origin. A value of 0 or less
			// writes nothing and returns false.
			for (int dy = 0; dy < context.config().value(); dy++) {
				context.world().method_8501(context.origin().method_10086(dy), class_2246.field_10340.method_9564());
			}
			return context.config().value() > 0;
		}
	}

	@Test
	void biomeHelperPlacesAtOriginAndInChunk() {
		class_2338 origin = new class_2338(40, 64, 40);
		// Origin (40, 64, 40) is in chunk [2, 2], as 40 >> 4 = 2.
		GenerationResult placed = biomeHelper.place(new PlainsBiome(new class_1923(origin)), world, origin, 3);
		assertTrue(placed.success(), placed.message());
		assertTrue(assertChangedOnlyIn(new class_1923(2, 2), world).contains("field_10219"));

		class_1923 chunk = new class_1923(-3, 4);
		GenerationResult inChunk = biomeHelper.placeInChunk(new DesertBiome(chunk), world, chunk);
		assertTrue(inChunk.success(), inChunk.message());
		assertEquals(chunk, inChunk.location());
		assertTrue(assertChangedOnlyIn(chunk, world).contains("field_10102"));
	}

	@Test
	void terrainHelperPlacesTerrainAtOriginAndInChunk() {
		class_2338 origin = new class_2338(-20, 64, 7);
		GenerationResult placed = terrainHelper.place(new MountainTerrain(), world, origin, 3);
		assertTrue(placed.success(), placed.message());
		assertTrue(assertChangedOnlyIn(new class_1923(-2, 0), world).contains("field_10340"));
		// The smallest mountain still rises past its minimum height.
		assertTrue(terrainHelper.place(new MountainTerrain(), world, origin, 1).success());
		// The helper also asserts that this smallest placement changed something, again only in
		// chunk [-2, 0].
		assertChangedOnlyIn(new class_1923(-2, 0), world);

		class_1923 chunk = new class_1923(6, -1);
		GenerationResult inChunk = terrainHelper.placeInChunk(new SwampTerrain(), world, chunk);
		assertTrue(inChunk.success(), inChunk.message());
		assertTrue(assertChangedOnlyIn(chunk, world).contains("field_10566"));
	}

	@Test
	void terrainHelperPlacesFeatureAndConfiguredFeature() {
		class_2338 origin = new class_2338(3, 64, 3);
		// Height 2 from y 64 fills y 64 and 65. The message names the feature class and gives the
		// position as x, y, z.
		GenerationResult feature = terrainHelper.place(world, origin, new PillarFeature(), new class_3133(2));
		assertEquals("Placed feature PillarFeature at 3, 64, 3.", feature.message());
		assertTrue(feature.success());
		assertEquals(Map.of(origin, class_2246.field_10340.method_9564(), origin.method_10084(), class_2246.field_10340.method_9564()), world.blockChanges());

		// At y 66 with height 1 exactly one block changes, and the first placement's two blocks
		// are no longer in the map.
		GenerationResult configured = terrainHelper.place(world, origin.method_10086(2), new class_2975<>(new PillarFeature(), new class_3133(1)));
		assertEquals("Placed configured feature at 3, 66, 3.", configured.message());
		assertEquals(Map.of(origin.method_10086(2), class_2246.field_10340.method_9564()), world.blockChanges());
	}

	@Test
	void featureReturningFalseGivesFailure() {
		class_2338 origin = new class_2338(0, 64, 0);
		// Height 0 writes nothing and returns false, which both helper paths report as a failure
		// with their own wording.
		GenerationResult feature = terrainHelper.place(world, origin, new PillarFeature(), new class_3133(0));
		assertFalse(feature.success());
		assertEquals("Feature PillarFeature failed to place at 0, 64, 0.", feature.message());
		GenerationResult configured = terrainHelper.place(world, origin, new class_2975<>(new PillarFeature(), new class_3133(0)));
		assertFalse(configured.success());
		assertEquals("Configured feature failed to place at 0, 64, 0.", configured.message());
	}

	@Test
	void failingStageStopsTheLaterOnes() {
		List<String> ran = new ArrayList<>();
		// Each stage records its name, so the test sees which stages ran and in what order.
		Biome failingTerrain = new Biome(new class_1923(0, 0)) {
			@Override
			public GenerationResult prepare(class_3218 world, class_2338 origin, int size) {
				ran.add("prepare");
				return GenerationResult.success(origin, size, "prepared");
			}

			@Override
			public GenerationResult terrain(class_3218 world, class_2338 origin, int size) {
				ran.add("terrain");
				return GenerationResult.failure(origin, size, "no terrain");
			}

			@Override
			public GenerationResult feature(class_3218 world, class_2338 origin) {
				ran.add("feature");
				return GenerationResult.success(origin, 1, "featured");
			}
		};
		GenerationResult result = biomeHelper.place(failingTerrain, world, new class_2338(0, 64, 0), 2);
		assertEquals("no terrain", result.message());
		assertFalse(result.success());
		// Prepare ran, the terrain failure ended the run before feature, and the result is the
		// failing stage's own.
		assertEquals(List.of("prepare", "terrain"), ran);
	}

	@Test
	void sizeZeroFailsWithoutWriting() {
		class_2338 origin = new class_2338(8, 64, 8);
		Terrain[] terrains = {new PlainsTerrain(), new HillTerrains(), new MountainTerrain(), new DesertTerrain(), new SwampTerrain()};
		for (Terrain terrain : terrains) {
			assertFalse(terrain.place(world, origin, 0).success(), terrain.getClass().getSimpleName());
			// Size 0 is checked on each terrain directly and -1 through the helper, which must
			// give this message for all five.
			assertEquals("Size must be greater than zero.", terrainHelper.place(terrain, world, origin, -1).message());
		}
		assertEquals("Biome size must be greater than zero.", biomeHelper.place(new PlainsBiome(new class_1923(origin)), world, origin, 0).message());
		assertTrue(world.blockChanges().isEmpty());
	}

	@Test
	void terrainsWriteOnlyInsideTheOriginsChunk() {
		// Origin at a chunk corner with the largest radius, so every disc reaches far outside.
		class_2338 origin = new class_2338(31, 64, 16);
		// x 31 is the last column of chunk 1 (16 + 15) and z 16 its first row (1 << 4), so
		// neighbouring chunks lie one block away on both axes.
		Terrain[] terrains = {new PlainsTerrain(), new HillTerrains(), new MountainTerrain(), new DesertTerrain(), new SwampTerrain()};
		for (Terrain terrain : terrains) {
			assertTrue(terrain.place(world, origin, 13).success());
			// Checked after each terrain, so every one of the five must write something and stay
			// inside chunk [1, 1].
			assertChangedOnlyIn(new class_1923(1, 1), world);
		}
	}

	@Test
	void nullMessageBecomesEmpty() {
		assertEquals("", GenerationResult.failure(new class_1923(0, 0), 1, null).message());
	}
}
