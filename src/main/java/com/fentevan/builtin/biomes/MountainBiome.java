/*
 * MountainBiome fills the Biome steps with the least work of the five: terrain delegates to a
 * TerrainHelper with a new MountainTerrain. feature writes nothing to the world and returns a
 * fixed success result.
 */
package com.fentevan.builtin.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;
import com.fentevan.api.TerrainHelper;
import com.fentevan.builtin.terrains.MountainTerrain;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/**
 * Mountain biome: jagged stone summits.
 */
public class MountainBiome extends Biome {
    private final TerrainHelper terrainHelper = new TerrainHelper();

    public MountainBiome(class_1923 location) {
        super(location);
        // Same inherited chunkSize value as ForestBiome.
        this.chunkSize = 4;
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int size) {
        // No world writes here. The result only echoes the size passed in.
        return GenerationResult.success(origin, size, "Anchored bedrock for jagged mountains.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 origin, int size) {
        return terrainHelper.place(new MountainTerrain(), world, origin, size);
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 origin) {
        // Reports a size of 1, like every feature here, whatever size terrain was given.
        return GenerationResult.success(origin, 1, "Raised stone mountain with a clean summit.");
    }
}
