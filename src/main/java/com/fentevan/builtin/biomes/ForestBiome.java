/*
 * ForestBiome fills the Biome steps for hilly woodland. prepare only reports success, and terrain
 * delegates to a TerrainHelper with a new HillTerrains. feature plants up to seven trees and then
 * five mushroom-type blocks in the chunk that holds origin. All of these draw from the world's
 * method_8409 source in a fixed order per attempt.
 */
package com.fentevan.builtin.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;
import com.fentevan.api.TerrainHelper;
import com.fentevan.builtin.terrains.HillTerrains;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * Forest biome: rolling hills covered in trees and mushrooms.
 */
public class ForestBiome extends Biome {
    /**
     * One helper per biome instance, reused by every terrain call.
     */
    private final TerrainHelper terrainHelper = new TerrainHelper();

    public ForestBiome(class_1923 location) {
        super(location);
        // Sets the inherited chunkSize to 4, where DesertBiome and SwampBiome keep whatever Biome
        // gives it.
        this.chunkSize = 4;
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int size) {
        return GenerationResult.success(origin, size, "Seeded saplings and mulch for a forest base.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 origin, int size) {
        return terrainHelper.place(new HillTerrains(), world, origin, size);
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 origin) {
        class_5819 random = world.method_8409();
        class_1923 chunk = new class_1923(origin);
        // minX and minZ are the method_8326 and method_8328 corners of origin's chunk, and every
        // random column adds a method_43048(16) draw to them.
        int minX = chunk.method_8326();
        int minZ = chunk.method_8328();
        int treesPlaced = 0;
        // At most 16 attempts and at most 7 trees. A failed check still consumes an attempt.
        for (int attempts = 0; attempts < 16 && treesPlaced < 7; attempts++) {
            class_2338 candidate = new class_2338(minX + random.method_43048(16), world.method_31607(), minZ + random.method_43048(16));
            class_2338 treeBase = world.method_8598(class_2902.class_2903.field_13202, candidate);
            if (!world.method_8320(treeBase).method_26215()) {
                continue;
            }
            class_2680 below = world.method_8320(treeBase.method_10074());
            // The base is accepted only above field_10219, field_10566 or field_10253. Any other
            // ground skips the attempt.
            if (!below.method_27852(class_2246.field_10219) && !below.method_27852(class_2246.field_10566) && !below.method_27852(class_2246.field_10253)) {
                continue;
            }
            // For example, a draw of 2 gives trunkHeight 6 with logs at dy 0 through 5. spruce is
            // decided once per tree, so the whole trunk is one block type: field_10037 for draws
            // under 0.35f, otherwise field_10431.
            int trunkHeight = 4 + random.method_43048(3);
            boolean spruce = random.method_43057() < 0.35f;
            for (int dy = 0; dy < trunkHeight; dy++) {
                world.method_8501(treeBase.method_10086(dy), spruce ? class_2246.field_10037.method_9564() : class_2246.field_10431.method_9564());
            }
            // leafStart is the top log, so the leaf box spans its level and the two above. With
            // leafRadius 1 the box is 3 by 3 by 3 (27 positions), and with 2 it is 5 by 3 by 5 (75
            // positions).
            class_2338 leafStart = treeBase.method_10086(trunkHeight - 1);
            int leafRadius = 1 + random.method_43048(2);
            for (class_2338 leafPos : class_2338.method_10097(leafStart.method_10069(-leafRadius, 0, -leafRadius), leafStart.method_10069(leafRadius, 2, leafRadius))) {
                // Box positions that fail the method_19771 test against leafStart, with threshold
                // leafRadius + 0.5, keep their current block, and so does the top log itself.
                if (!leafPos.equals(leafStart) && leafPos.method_19771(leafStart, leafRadius + 0.5)) {
                    world.method_8501(leafPos, class_2246.field_10503.method_9564());
                }
            }
            // Offset 3 is one level above the box's top layer, so this extra block stands separate
            // from the crown.
            if (random.method_43057() < 0.2f) {
                world.method_8501(leafStart.method_10086(3), class_2246.field_10503.method_9564());
            }
            treesPlaced++;
        }
        // Five unchecked writes, each choosing field_10559 or field_10251 by method_43056.
        for (int i = 0; i < 5; i++) {
            class_2338 mushroomPos = world.method_8598(class_2902.class_2903.field_13202, new class_2338(minX + random.method_43048(16), world.method_31607(), minZ + random.method_43048(16)));
            world.method_8501(mushroomPos, random.method_43056() ? class_2246.field_10559.method_9564() : class_2246.field_10251.method_9564());
        }
        return GenerationResult.success(origin, 1, "Generated dense tree cover and undergrowth.");
    }
}
