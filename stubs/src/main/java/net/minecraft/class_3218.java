package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's server world. It stores the blocks set in it over flat ground (grass at
 * y 63, dirt from 60 to 62, stone below, air above) and records every position a write changed.
 */
public class class_3218 {

	private static final int BOTTOM_Y = -64;
	private static final int TOP_Y = 319;

	private final long seed;
	private final class_5819 random;
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final Map<class_2338, class_2680> changes = new LinkedHashMap<>();
	private final ChunkManager chunkManager = new ChunkManager();

	public class_3218(long seed) {
		this.seed = seed;
		this.random = class_5819.method_43049(seed);
	}

	public long method_8412() {
		return seed;
	}

	public class_5819 method_8409() {
		return random;
	}

	public int method_31607() {
		return BOTTOM_Y;
	}

	public ChunkManager method_14178() {
		return chunkManager;
	}

	public class_2680 method_8320(class_2338 pos) {
		class_2680 state = blocks.get(pos);
		if (state != null) {
			return state;
		}
		int y = pos.y();
		class_2248 ground = y > 63 ? class_2246.AIR : y == 63 ? class_2246.field_10219 : y >= 60 ? class_2246.field_10566 : class_2246.field_10340;
		return ground.method_9564();
	}

	/** Sets the block and returns whether it changed anything. */
	public boolean method_8501(class_2338 pos, class_2680 state) {
		if (method_8320(pos) == state) {
			return false;
		}
		blocks.put(pos, state);
		changes.put(pos, state);
		return true;
	}

	/** Turns the block to air; the drop flag has no meaning here. */
	public boolean method_22352(class_2338 pos, boolean drop) {
		return method_8501(pos, class_2246.AIR.method_9564());
	}

	/** The first air above the highest block of the position's column that is not air. */
	public class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
		int y = TOP_Y;
		while (y >= BOTTOM_Y && method_8320(new class_2338(pos.x(), y, pos.z())).method_26215()) {
			y--;
		}
		return new class_2338(pos.x(), y + 1, pos.z());
	}

	/** The positions changed since the last call, with their new states; the record starts over. */
	public Map<class_2338, class_2680> blockChanges() {
		Map<class_2338, class_2680> taken = new LinkedHashMap<>(changes);
		changes.clear();
		return taken;
	}

	/** Stand-in for the world's chunk manager, which only hands on the chunk generator. */
	public static class ChunkManager {
		private final class_2794 generator = new class_2794();

		public class_2794 method_12129() {
			return generator;
		}
	}
}
