package net.minecraft;

import java.util.Optional;

/**
 * Stand-in for Minecraft's feature context: what a feature is handed when it is placed.
 */
public record class_5821<FC extends class_3037>(Optional<class_2975<?, ?>> topFeature, class_3218 world,
		class_2794 generator, class_5819 random, class_2338 origin, FC config) {
}
