/*
 * SwampBiome fills the Biome steps for wet ground. prepare only reports success, and terrain
 * delegates to a TerrainHelper with a new SwampTerrain. Its feature logic matches ForestBiome's
 * step for step: up to seven trees over accepted ground, then five mushroom-type blocks, all drawn
 * from the world's method_8409 source. The constructor leaves chunkSize as Biome sets it.
 */
package com.fentevan.builtin.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;
import com.fentevan.api.TerrainHelper;
import com.fentevan.builtin.terrains.SwampTerrain;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * Swamp biome: trees and mushrooms over saturated ground.
 */
public class SwampBiome extends Biome {
    /**
     * One helper per biome instance, reused by every terrain call.
     */
    private final TerrainHelper terrainHelper = new TerrainHelper();

    public SwampBiome(class_1923 location) {
        super(location);
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int size) {
        return GenerationResult.success(origin, size, "Saturated the ground for a swamp base.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 origin, int size) {
        return terrainHelper.place(new SwampTerrain(), world, origin, size);
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 origin) {
        class_5819 random = world.method_8409();
        class_1923 chunk = new class_1923(origin);
        // The chunk of origin bounds every column pick: method_8326 and method_8328 give minX and
        // minZ, and method_43048(16) draws are added to each.
        int minX = chunk.method_8326();
        int minZ = chunk.method_8328();
        int treesPlaced = 0;
        // Caps: 16 attempts and 7 trees. A rejected candidate still consumes an attempt, so sparse
        // valid ground yields fewer trees.
        for (int attempts = 0; attempts < 16 && treesPlaced < 7; attempts++) {
            class_2338 candidate = new class_2338(minX + random.method_43048(16), world.method_31607(), minZ + random.method_43048(16));
            class_2338 treeBase = world.method_8598(class_2902.class_2903.field_13202, candidate);
            if (!world.method_8320(treeBase).method_26215()) {
                continue;
            }
            class_2680 below = world.method_8320(treeBase.method_10074());
            // Only bases above field_10219, field_10566 or field_10253 are used. The trees never
            // check for field_10253-free water or other blocks beyond these three.
            if (!below.method_27852(class_2246.field_10219) && !below.method_27852(class_2246.field_10566) && !below.method_27852(class_2246.field_10253)) {
                continue;
            }
            // With a draw of 0, trunkHeight is 4 and logs fill dy 0 to 3. One spruce draw per tree
            // fixes the log type for the whole trunk (field_10037 below 0.35f, else field_10431).
            int trunkHeight = 4 + random.method_43048(3);
            boolean spruce = random.method_43057() < 0.35f;
            for (int dy = 0; dy < trunkHeight; dy++) {
                world.method_8501(treeBase.method_10086(dy), spruce ? class_2246.field_10037.method_9564() : class_2246.field_10431.method_9564());
            }
            // leafStart is the top log. The leaf box covers that level plus two above, at 27
            // positions for leafRadius 1 or 75 for leafRadius 2.
            class_2338 leafStart = treeBase.method_10086(trunkHeight - 1);
            int leafRadius = 1 + random.method_43048(2);
            for (class_2338 leafPos : class_2338.method_10097(leafStart.method_10069(-leafRadius, 0, -leafRadius), leafStart.method_10069(leafRadius, 2, leafRadius))) {
                // Positions failing method_19771 against leafStart with threshold leafRadius + 0.5
                // are left as they are, and so is the top log itself.
                if (!leafPos.equals(leafStart) && leafPos.method_19771(leafStart, leafRadius + 0.5)) {
                    world.method_8501(leafPos, class_2246.field_10503.method_9564());
                }
            }
            // Offset 3 lands one level above the box's top layer, so this block sits apart from
            // the crown.
            if (random.method_43057() < 0.2f) {
                world.method_8501(leafStart.method_10086(3), class_2246.field_10503.method_9564());
            }
            treesPlaced++;
        }
        // Five unchecked writes at random columns, each picking field_10559 or field_10251 through
        // method_43056.
        for (int i = 0; i < 5; i++) {
            class_2338 mushroomPos = world.method_8598(class_2902.class_2903.field_13202, new class_2338(minX + random.method_43048(16), world.method_31607(), minZ + random.method_43048(16)));
            world.method_8501(mushroomPos, random.method_43056() ? class_2246.field_10559.method_9564() : class_2246.field_10251.method_9564());
        }
        return GenerationResult.success(origin, 1, "Generated dense tree cover and undergrowth.");
    }
}
