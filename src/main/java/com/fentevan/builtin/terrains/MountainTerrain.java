/*
 * Raises a taller mound using the same three passes as HillTerrains: a raw rise per disc column
 * from falloff plus seeded jitter, a 3x3 average, then stacks on columns inside origin's chunk. It
 * uses a bigger radius and rise and a minimum rise per column, and fills layers with field_10340
 * and field_10255 veins. Jitter and vein choices come from columnRandom, but the occasional
 * field_10219 top draws from world.method_8409(), so that choice alone can differ between calls.
 */
package com.fentevan.builtin.terrains;

import com.fentevan.api.GenerationResult;
import com.fentevan.api.Terrain;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

public class MountainTerrain extends Terrain {
    // Deterministic per-column random derived from the origin, offset and world seed.
    private class_5819 columnRandom(class_3218 world, class_2338 origin, int dx, int dz) {
        // The extra XOR constant makes these seeds differ from the ones HillTerrains derives for
        // the same origin, offset and world.
        long seed = origin.method_10063() ^ (dx * 341873128712L) ^ (dz * 132897987541L) ^ world.method_8412() ^ 0x5deece66dL;
        return class_5819.method_43049(seed);
    }

    @Override
    public GenerationResult place(class_3218 world, class_2338 origin, int size) {
        if (size <= 0) {
            return GenerationResult.failure(origin, size, "Mountain terrain requires a positive size.");
        }
        class_5819 random = world.method_8409();
        // Radius is 5 per size step capped at 64 from size 13 up; maxRise is 0.9 of the radius
        // with a floor of 10, e.g. size 3 gives radius 15 and maxRise 13.5, so the center rounds
        // to 13 or 14 before smoothing.
        int radius = Math.min(Math.max(size, 1) * 5, 64);
        int radiusSq = radius * radius;
        double maxRise = Math.max(10.0D, radius * 0.9D);

        // Only columns inside the origin's chunk are modified.
        class_1923 chunk = new class_1923(origin);
        int minX = chunk.method_8326();
        int maxX = chunk.method_8327();
        int minZ = chunk.method_8328();
        int maxZ = chunk.method_8329();

        Map<Long, Integer> rawHeights = new HashMap<>();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                int distSq = dx * dx + dz * dz;
                if (distSq > radiusSq) {
                    continue;
                }
                class_5819 columnRng = columnRandom(world, origin, dx, dz);
                double falloff = 1.0D - (Math.sqrt(distSq) / radius);
                double smooth = Math.pow(Math.max(0.0D, falloff), 1.25D);
                double jitter = (columnRng.method_43058() * 0.14D) - 0.07D;
                int rise = (int) Math.round((smooth + jitter) * maxRise);
                rawHeights.put(key(dx, dz), Math.max(0, rise));
            }
        }

        Map<Long, Integer> smoothed = new HashMap<>();
        // Each rise becomes the rounded mean of itself and whichever of its eight neighbours are
        // in rawHeights, so rim columns average over fewer cells; heights beyond the chunk take
        // part even though they are never placed.
        for (Map.Entry<Long, Integer> entry : rawHeights.entrySet()) {
            long k = entry.getKey();
            int dx = (int) (k >> 32);
            int dz = (int) k;
            int sum = 0;
            int count = 0;
            for (int ox = -1; ox <= 1; ox++) {
                for (int oz = -1; oz <= 1; oz++) {
                    Integer h = rawHeights.get(key(dx + ox, dz + oz));
                    if (h != null) {
                        sum += h;
                        count++;
                    }
                }
            }
            int avg = count == 0 ? entry.getValue() : Math.max(0, Math.round((float) sum / count));
            smoothed.put(k, avg);
        }

        for (Map.Entry<Long, Integer> entry : smoothed.entrySet()) {
            long k = entry.getKey();
            int dx = (int) (k >> 32);
            int dz = (int) k;
            int rise = entry.getValue();
            // Columns whose smoothed rise is under 8 are left untouched, so the low outer flanks
            // of the disc place nothing. Size 1 smooths its peak to about 7, so there the minimum
            // is the radius.
            if (rise < Math.min(8, radius)) {
                continue;
            }
            class_5819 columnRng = columnRandom(world, origin, dx, dz);
            class_2338 basePos = origin.method_10069(dx, 0, dz);
            if (basePos.method_10263() < minX || basePos.method_10263() > maxX
                    || basePos.method_10260() < minZ || basePos.method_10260() > maxZ) {
                continue;
            }
            class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, basePos);
            for (int dy = 0; dy < rise; dy++) {
                class_2338 placePos = surface.method_10086(dy);
                boolean top = dy == rise - 1;
                boolean nearSurface = dy < 3;
                // Only the top layer of a column whose rise is under half the radius may become
                // field_10219, on a 1 in 4 draw; short-circuiting means the world random is drawn
                // only for such tops.
                if (top && rise < radius * 0.5D && random.method_43057() < 0.25F) {
                    world.method_8501(placePos, class_2246.field_10219.method_9564());
                } else {
                    // Veins are limited to layers above 0.7 of the rise at an 8% chance, e.g. rise
                    // 10 allows dy 8 and 9, the latter only when the top did not take field_10219.
                    boolean gravelVein = dy > rise * 0.7D && columnRng.method_43057() < 0.08F;
                    world.method_8501(placePos, gravelVein ? class_2246.field_10255.method_9564() : class_2246.field_10340.method_9564());
                }
                if (nearSurface && dy == 0) {
                    world.method_8501(surface.method_10074(), class_2246.field_10566.method_9564());
                }
            }
        }

        return GenerationResult.success(origin, size, "Raised mountain ranges with height variance across roughly " + (radius * 2 + 1) + " blocks.");
    }

    // Packs a column offset into one long: dx in the high 32 bits, dz in the low 32 bits.
    private long key(int dx, int dz) {
        return ((long) dx << 32) ^ (dz & 0xffffffffL);
    }
}
