/*
 * Resurfaces each column of a disc around origin that lies in origin's chunk, choosing per column
 * between field_10382 and a field_10219 top that may then be replaced by field_37576, and writing
 * field_10566 at top.method_10074(). Unlike the plains and desert patches, there is no inner or
 * outer ring. Draws come from world.method_8409(), so results differ between calls; a non-positive
 * size fails before any write.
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

public class SwampTerrain extends Terrain {
    @Override
    public GenerationResult place(class_3218 world, class_2338 origin, int size) {
        if (size <= 0) {
            return GenerationResult.failure(origin, size, "Swamp terrain requires a positive size.");
        }
        class_5819 random = world.method_8409();
        // Radius is 3 per size step, capped at 48 from size 16 up.
        int radius = Math.min(Math.max(size, 1) * 3, 48);
        int radiusSq = radius * radius;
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
                // About 45% of columns take field_10382; the rest start as field_10219.
                boolean water = random.method_43057() < 0.45F;
                world.method_8501(top, water ? class_2246.field_10382.method_9564() : class_2246.field_10219.method_9564());
                world.method_8501(top.method_10074(), class_2246.field_10566.method_9564());
                // Non-water columns draw again, and 35% of them are overwritten with field_37576,
                // so tops end up about 45% field_10382, 19% field_37576 (0.55 × 0.35) and 36%
                // field_10219.
                if (!water && random.method_43057() < 0.35F) {
                    world.method_8501(top, class_2246.field_37576.method_9564());
                }
            }
        }
        return GenerationResult.success(origin, size, "Formed a soggy swamp patch.");
    }
}
