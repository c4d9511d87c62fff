/*
 * PlainsBiome fills the Biome steps for open grassland. prepare makes one world call at origin's
 * method_8598 position, and terrain delegates to a TerrainHelper with a new PlainsTerrain. feature
 * scatters blocks over the chunk holding origin with no placement checks, drawing from the world's
 * method_8409 source in a fixed order.
 */
package com.fentevan.builtin.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;
import com.fentevan.api.TerrainHelper;
import com.fentevan.builtin.terrains.PlainsTerrain;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * Plains biome: flat grassland with scattered flowers.
 */
public class PlainsBiome extends Biome {
    /**
     * One helper per biome instance, reused by every terrain call.
     */
    private final TerrainHelper terrainHelper = new TerrainHelper();

    public PlainsBiome(class_1923 location) {
        super(location);
        // chunkSize 2, half of the value ForestBiome and MountainBiome set.
        this.chunkSize = 2;
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int size) {
        // Unlike the other prepare methods shown, this one touches the world, calling method_22352
        // with false on the single position method_8598 returns for origin. The size argument
        // plays no part in that call.
        world.method_22352(world.method_8598(class_2902.class_2903.field_13202, origin), false);
        return GenerationResult.success(origin, size, "Prepared flat base for plains biome.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 origin, int size) {
        return terrainHelper.place(new PlainsTerrain(), world, origin, size);
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 origin) {
        class_5819 random = world.method_8409();
        class_1923 chunk = new class_1923(origin);
        int minX = chunk.method_8326();
        int minZ = chunk.method_8328();
        // Fourteen rounds, each writing one flower-type block and sometimes a second block.
        // Nothing is checked first, so two writes can hit the same spot and the later one stays.
        for (int i = 0; i < 14; i++) {
            class_2338 flowerPos = world.method_8598(class_2902.class_2903.field_13202,
                    new class_2338(minX + random.method_43048(16), world.method_31607(), minZ + random.method_43048(16)));
            // Per round: a draw under 0.15f gives field_10573; otherwise method_43056 chooses
            // between field_10182 and field_10449.
            if (random.method_43057() < 0.15f) {
                world.method_8501(flowerPos, class_2246.field_10573.method_9564());
            } else if (random.method_43056()) {
                world.method_8501(flowerPos, class_2246.field_10182.method_9564());
            } else {
                world.method_8501(flowerPos, class_2246.field_10449.method_9564());
            }
            // A separate draw under 0.35f adds field_10214 at a fresh random column, so that
            // column uses a different draw from the flower's.
            if (random.method_43057() < 0.35f) {
                class_2338 grassPos = world.method_8598(class_2902.class_2903.field_13202,
                        new class_2338(minX + random.method_43048(16), world.method_31607(), minZ + random.method_43048(16)));
                world.method_8501(grassPos, class_2246.field_10214.method_9564());
            }
        }
        return GenerationResult.success(origin, 1, "Added grass, flowers, and the occasional lake.");
    }
}
