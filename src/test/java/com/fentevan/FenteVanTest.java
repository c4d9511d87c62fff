/*
 * Loads the mod through its main entrypoints and fires command registration once into a shared
 * dispatcher. Each test then runs placebiome as a source in a fresh world and checks the returned
 * int, the one reply line and the chunk whose blocks changed.
 */
package com.fentevan;

import static com.fentevan.api.GenerationApiTest.assertChangedOnlyIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.minecraft.class_1923;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_7157;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** /placebiome, registered as the host registers it: fabric.mod.json's main entrypoint, then the event. */
class FenteVanTest {

	private static final CommandDispatcher<class_2168> DISPATCHER = new CommandDispatcher<>();
	private final class_3218 world = new class_3218(7L);
	/**
	 * class_2168 sends feedback and errors alike to this consumer.
	 */
	private final List<String> answers = new ArrayList<>();

	@BeforeAll
	static void loadMod() throws Exception {
		// Runs before the event fires, because the invoker calls only the listeners registered by
		// then.
		StandInServer.entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		CommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, new class_7157(), class_2170.class_5364.DEDICATED);
	}

	private int run(String command, int permissionLevel) throws CommandSyntaxException {
		// The source at (0, 64, 0) lies in chunk [0, 0], since 0 >> 4 = 0, which is what the tests
		// without coordinates expect. Parse and permission failures throw instead of returning.
		return DISPATCHER.execute(command, new class_2168(world, new class_243(0, 64, 0), permissionLevel, answers::add));
	}

	private void assertAnswer(String start, String command) throws CommandSyntaxException {
		assertEquals(1, run(command, 4));
		assertEquals(1, answers.size());
		// Only the start is fixed, since the preparation detail may vary, and the whole line
		// serves as the failure message.
		assertTrue(answers.get(0).startsWith(start), answers.get(0));
	}

	@Test
	void entrypointsLoadFromModJson() throws Exception {
		assertInstanceOf(FenteVan.class, StandInServer.entrypoints("main", ModInitializer.class).get(0));
		assertInstanceOf(FenteVanClient.class, StandInServer.entrypoints("client", ClientModInitializer.class).get(0));
		assertInstanceOf(FenteVanDataGenerator.class, StandInServer.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class).get(0));
	}

	@Test
	void placesSizedAtSourceChunk() throws Exception {
		// plains, Mountain, desertbiome and PLAINSBIOME all resolve across these tests, so names
		// match regardless of case and with or without the Biome suffix.
		assertAnswer("Placed biome PlainsBiome at chunk [0, 0] (prep: Prepared flat base", "placebiome plains 3");
		assertTrue(assertChangedOnlyIn(new class_1923(0, 0), world).contains("field_10219"));
	}

	@Test
	void placesSizedAtGivenChunk() throws Exception {
		assertAnswer("Placed biome MountainBiome at chunk [5, -2] (prep: Anchored", "placebiome Mountain 3 5 -2");
		assertTrue(assertChangedOnlyIn(new class_1923(5, -2), world).contains("field_10340"));
	}

	@Test
	void placesChunkSizedAtSourceChunk() throws Exception {
		// The parser takes a matching literal child before any argument child, so chunk is never
		// read as a biome name.
		assertAnswer("Placed biome DesertBiome within chunk [0, 0] (chunk-sized; prep: Sifted", "placebiome chunk desertbiome");
		assertTrue(assertChangedOnlyIn(new class_1923(0, 0), world).contains("field_10102"));
	}

	@Test
	void placesChunkSizedAtGivenChunk() throws Exception {
		assertAnswer("Placed biome PlainsBiome within chunk [2, -1] (chunk-sized; prep:", "placebiome chunk PLAINSBIOME 2 -1");
		assertTrue(assertChangedOnlyIn(new class_1923(2, -1), world).contains("field_10219"));
	}

	@Test
	void refusesUnknownBiomeSizeBelowOneAndLowPermission() throws Exception {
		assertEquals(0, run("placebiome lava 2", 4));
		assertEquals(List.of("Unknown biome: lava"), answers);
		// The size argument's minimum of 1 rejects 0 during parsing, before the command runs or
		// answers.
		String sizeError = assertThrows(CommandSyntaxException.class, () -> run("placebiome plains 0", 4)).getMessage();
		assertTrue(sizeError.contains("less than 1") && sizeError.contains("found 0"), sizeError);
		// At level 0 the permission requirement stops the parser from matching the command, so it
		// throws.
		assertThrows(CommandSyntaxException.class, () -> run("placebiome plains 3", 0));
		assertTrue(world.blockChanges().isEmpty());
	}
}
