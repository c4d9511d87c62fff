/*
 * DesertBiome supplies the three Biome steps for a desert style. prepare writes nothing and only
 * reports success, and terrain hands the work to a TerrainHelper with a new DesertTerrain. feature
 * decorates the chunk that holds origin with stacked field_10029 columns and field_10428 blocks.
 * Every random choice comes from the world's method_8409 source and is drawn in a fixed order, so
 * reordering the draws changes what a given source state produces.
 */
package com.fentevan.builtin.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;
import com.fentevan.api.TerrainHelper;
import com.fentevan.builtin.terrains.DesertTerrain;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * Desert biome: cacti on sand and scattered dead bushes.
 */
public class DesertBiome extends Biome {
    /**
     * One helper per biome instance, reused by every terrain call.
     */
    private final TerrainHelper terrainHelper = new TerrainHelper();

    public DesertBiome(class_1923 location) {
        super(location);
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int size) {
        return GenerationResult.success(origin, size, "Sifted loose sand across the base.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 origin, int size) {
        return terrainHelper.place(new DesertTerrain(), world, origin, size);
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 origin) {
        // Columns are picked inside the chunk containing origin: minX and minZ are its method_8326
        // and method_8328 corners, and each pick adds a method_43048(16) draw to each of them.
        class_5819 random = world.method_8409();
        class_1923 chunk = new class_1923(origin);
        int minX = chunk.method_8326();
        int minZ = chunk.method_8328();
        int cactiPlaced = 0;
        // The loop ends after 16 attempts or 7 placed columns, whichever comes first. Skipped
        // attempts still use up the budget, so ground with little field_10102 can end with fewer
        // than 7 columns or none.
        for (int attempts = 0; attempts < 16 && cactiPlaced < 7; attempts++) {
            class_2338 candidate = new class_2338(minX + random.method_43048(16), world.method_31607(), minZ + random.method_43048(16));
            class_2338 cactusBase = world.method_8598(class_2902.class_2903.field_13202, candidate);
            if (!world.method_8320(cactusBase).method_26215()) {
                continue;
            }
            class_2680 below = world.method_8320(cactusBase.method_10074());
            if (!below.method_27852(class_2246.field_10102)) {
                continue;
            }
            // For example, a draw of 2 gives cactusHeight 3, so blocks go at dy 0, 1 and 2.
            int cactusHeight = 1 + random.method_43048(3);
            for (int dy = 0; dy < cactusHeight; dy++) {
                world.method_8501(cactusBase.method_10086(dy), class_2246.field_10029.method_9564());
            }
            // The optional top block goes at offset cactusHeight, directly above the last stacked
            // block.
            if (random.method_43056()) {
                world.method_8501(cactusBase.method_10086(cactusHeight), class_2246.field_56564.method_9564());
            }
            cactiPlaced++;
        }
        // These five writes make no air or ground check, so one can land on a position already
        // written by the column loop.
        for (int i = 0; i < 5; i++) {
            class_2338 bushPos = world.method_8598(class_2902.class_2903.field_13202, new class_2338(minX + random.method_43048(16), world.method_31607(), minZ + random.method_43048(16)));
            world.method_8501(bushPos, class_2246.field_10428.method_9564());
        }
        return GenerationResult.success(origin, 1, "Generated dense tree cover and undergrowth.");
    }
}
