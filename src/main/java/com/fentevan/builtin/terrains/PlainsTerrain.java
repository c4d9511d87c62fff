/*
 * Resurfaces each column of a disc around origin that lies in origin's chunk with a top block and
 * two field_10566 writes, varying the top in the outer ring and decorating some inner columns.
 * Choices draw from world.method_8409(), so results differ between calls, and how many draws a
 * column takes depends on its branches. A non-positive size fails before any write.
 */
package com.fentevan.builtin.terrains;

import com.fentevan.api.GenerationResult;
import com.fentevan.api.Terrain;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

public class PlainsTerrain extends Terrain {
    @Override
    public GenerationResult place(class_3218 world, class_2338 origin, int size) {
        if (size <= 0) {
            return GenerationResult.failure(origin, size, "Plains terrain requires a positive size.");
        }
        class_5819 random = world.method_8409();
        int radius = Math.min(Math.max(size, 1) * 4, 48);
        int radiusSq = radius * radius;
        // The ring boundary sits at about 0.71 of the radius, and a column exactly on it is
        // neither outer nor inner: size 1 gives radius 4, radiusSq 16 and innerSq 8, so offset (2,
        // 2) with distSq 8 is never coarse or decorated.
        int innerSq = (int) (radiusSq * 0.5D);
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
                // Outer columns take field_10253 when method_43048(10) returns 0 and field_10219
                // otherwise; short-circuiting means inner columns make no draw here.
                boolean coarse = distSq > innerSq && random.method_43048(10) == 0;
                world.method_8501(top, coarse ? class_2246.field_10253.method_9564() : class_2246.field_10219.method_9564());
                world.method_8501(top.method_10074(), class_2246.field_10566.method_9564());
                world.method_8501(top.method_10087(2), class_2246.field_10566.method_9564());
                // Strictly inner columns get a decoration at top.method_10084() 8% of the time,
                // with method_43056 picking between the two blocks.
                if (!coarse && distSq < innerSq && random.method_43057() < 0.08F) {
                    world.method_8501(top.method_10084(), random.method_43056() ? class_2246.field_10214.method_9564() : class_2246.field_10112.method_9564());
                }
            }
        }
        return GenerationResult.success(origin, size, "Created flat grasslands spanning roughly " + (radius * 2 + 1) + " blocks.");
    }
}
