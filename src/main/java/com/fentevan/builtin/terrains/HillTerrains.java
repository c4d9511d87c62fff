/*
 * Builds a rounded mound over a disc around origin in three passes: a raw rise per column from a
 * distance falloff plus small seeded jitter, a 3x3 average of those rises, then block stacks on
 * the columns inside origin's chunk. Heights cover the whole disc, not just the chunk, so
 * smoothing at the chunk's edges still sees neighbours beyond it. Randomness comes only from
 * columnRandom, so the same origin, offsets and world seed give the same mound.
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

public class HillTerrains extends Terrain {
    // Deterministic per-column random derived from the origin, offset and world seed.
    private class_5819 columnRandom(class_3218 world, class_2338 origin, int dx, int dz) {
        // dx and dz are multiplied as longs, then XORed with origin's packed value and the world
        // seed, so each offset gets its own repeatable seed.
        long seed = origin.method_10063() ^ (dx * 341873128712L) ^ (dz * 132897987541L) ^ world.method_8412();
        return class_5819.method_43049(seed);
    }

    @Override
    public GenerationResult place(class_3218 world, class_2338 origin, int size) {
        if (size <= 0) {
            return GenerationResult.failure(origin, size, "Hill terrain requires a positive size.");
        }
        // Radius is 3 per size step capped at 48 from size 16 up; maxRise is 0.45 of the radius
        // with a floor of 3, e.g. size 2 gives radius 6 and maxRise 3.
        int radius = Math.min(Math.max(size, 1) * 3, 48);
        int radiusSq = radius * radius;
        double maxRise = Math.max(3.0D, radius * 0.45D);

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
                double dist = Math.sqrt(distSq);
                double falloff = 1.0D - (dist / radius);
                double smooth = Math.pow(Math.max(0.0D, falloff), 1.35D);
                double jitter = (columnRng.method_43058() * 0.12D) - 0.06D;
                // For size 2, a column at distance 3 has falloff 0.5, 0.5^1.35 ≈ 0.39, times 3 ≈
                // 1.18, and jitter of at most ±0.18 keeps it rounding to 1; the center rounds to
                // 3.
                int rise = (int) Math.round((smooth + jitter) * maxRise);
                rise = Math.max(0, rise);
                rawHeights.put(key(dx, dz), rise);
            }
        }

        Map<Long, Integer> smoothed = new HashMap<>();
        for (Map.Entry<Long, Integer> entry : rawHeights.entrySet()) {
            long k = entry.getKey();
            // The arithmetic shift recovers dx with its sign and the int cast recovers dz, e.g.
            // key(-1, 2) is 0xFFFFFFFF00000002, giving back -1 and 2.
            int dx = (int) (k >> 32);
            int dz = (int) k;
            int sum = 0;
            int count = 0;
            for (int ox = -1; ox <= 1; ox++) {
                for (int oz = -1; oz <= 1; oz++) {
                    // Offsets outside the disc have no entry and are not counted, so rim columns
                    // average over fewer cells instead of being pulled toward zero.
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
            if (rise <= 0) {
                continue;
            }
            // Rebuilt from the same seed as in the first pass, so the draws made while placing
            // repeat on every call for this column.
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
                if (top) {
                    world.method_8501(placePos, columnRng.method_43057() < 0.1F ? class_2246.field_28681.method_9564() : class_2246.field_10219.method_9564());
                    if (columnRng.method_43057() < 0.07F) {
                        world.method_8501(placePos.method_10084(), class_2246.field_10112.method_9564());
                    }
                } else {
                    // Pockets need dy above 0.65 of the rise on a non-top layer: with rise 5 that
                    // is only dy 4, the top, so a rise of at least 6 is needed (dy 4 of 0..5).
                    boolean nearCore = dy > rise * 0.65D;
                    boolean stonePocket = nearCore && columnRng.method_43057() < 0.18F;
                    world.method_8501(placePos, stonePocket ? class_2246.field_10340.method_9564() : class_2246.field_10566.method_9564());
                }
            }
        }

        return GenerationResult.success(origin, size, "Rolled out gentle hills across roughly " + (radius * 2 + 1) + " blocks.");
    }

    // Packs a column offset into one long: dx in the high 32 bits, dz in the low 32 bits.
    private long key(int dx, int dz) {
        return ((long) dx << 32) ^ (dz & 0xffffffffL);
    }
}
