/*
 * Rewrites the top of every column in a disc around origin that lies inside origin's chunk with a
 * fixed stack of block states, adding one more write in the outer ring. No randomness is used, so
 * the same world state and inputs give the same writes. A non-positive size returns a failure
 * result before any write; otherwise a success result is returned.
 */
package com.fentevan.builtin.terrains;

import com.fentevan.api.GenerationResult;
import com.fentevan.api.Terrain;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;

public class DesertTerrain extends Terrain {
    @Override
    public GenerationResult place(class_3218 world, class_2338 origin, int size) {
        if (size <= 0) {
            return GenerationResult.failure(origin, size, "Desert terrain requires a positive size.");
        }
        // Radius grows by 4 per size step and caps at 48 from size 12 up, e.g. size 3 gives radius
        // 12.
        int radius = Math.min(Math.max(size, 1) * 4, 48);
        int radiusSq = radius * radius;
        // innerSq puts the ring boundary at about 0.67 of the radius: size 2 gives radius 8,
        // radiusSq 64 and innerSq (int) 28.8 = 28, so offset (5, 3) with distSq 34 is outer while
        // (4, 3) with 25 is not.
        int innerSq = (int) (radiusSq * 0.45D);
        // Only columns inside the origin's chunk are modified.
        class_1923 chunk = new class_1923(origin);
        int minX = chunk.method_8326();
        int maxX = chunk.method_8327();
        int minZ = chunk.method_8328();
        int maxZ = chunk.method_8329();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                int distSq = dx * dx + dz * dz;
                if (distSq > radiusSq) {
                    continue;
                }
                class_2338 columnOrigin = origin.method_10069(dx, 0, dz);
                if (columnOrigin.method_10263() < minX || columnOrigin.method_10263() > maxX
                        || columnOrigin.method_10260() < minZ || columnOrigin.method_10260() > maxZ) {
                    continue;
                }
                class_2338 top = world.method_8598(class_2902.class_2903.field_13202, columnOrigin);
                boolean outer = distSq > innerSq;
                // The three writes that follow happen for every kept column; the fourth, guarded
                // by outer, happens only beyond innerSq, so the ring gets one extra field_9979
                // write at top.method_10087(1).
                world.method_8501(top.method_10086(2), class_2246.field_10102.method_9564());
                world.method_8501(top.method_10086(1), class_2246.field_10102.method_9564());
                world.method_8501(top, class_2246.field_9979.method_9564());
                if (outer) {
                    world.method_8501(top.method_10087(1), class_2246.field_9979.method_9564());
                }
            }
        }
        return GenerationResult.success(origin, size, "Laid down a sandy desert patch.");
    }
}
