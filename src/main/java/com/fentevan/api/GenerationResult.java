/*
 * Immutable outcome of one generation step: a chunk position, a size, a success flag and a
 * message. Each factory takes either a chunk position or an origin position; an origin is
 * converted with new class_1923(origin).
 */
package com.fentevan.api;

import net.minecraft.class_1923;
import net.minecraft.class_2338;

import org.jetbrains.annotations.NotNull;

/**
 * Lightweight result object for generation helpers.
 */
public record GenerationResult(class_1923 location, int size, boolean success, String message) {

	/**
	 * A null message is stored as an empty string, so message() never returns null and callers can
	 * concatenate it directly.
	 */
	public GenerationResult(class_1923 location, int size, boolean success, String message) {
		this.location = location;
		this.size = size;
		this.success = success;
		this.message = message == null ? "" : message;
	}

	public static GenerationResult success(class_1923 location, int size, String message) {
		return new GenerationResult(location, size, true, message);
	}

	public static GenerationResult failure(class_1923 location, int size, String message) {
		return new GenerationResult(location, size, false, message);
	}

	public static GenerationResult success(class_2338 origin, int size, String message) {
		return success(new class_1923(origin), size, message);
	}

	public static GenerationResult failure(class_2338 origin, int size, String message) {
		return failure(new class_1923(origin), size, message);
	}

	@Override
	public @NotNull String toString() {
		return "GenerationResult{" +
				"location=" + location +
				", size=" + size +
				", success=" + success +
				", message='" + message + '\'' +
				'}';
	}
}
