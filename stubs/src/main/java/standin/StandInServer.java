package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7157;

/**
 * Stand-in for the host (Fabric Loader inside a Minecraft server): loads the mod's entrypoints
 * from fabric.mod.json, fires command registration, then runs console commands from standard
 * input in a stand-in world and prints each answer and the blocks the command changed.
 * Arguments: "client" also runs the client entrypoints; "datagen" runs the datagen ones and ends.
 */
public final class StandInServer {

	private static final long SEED = 12345L;

	/**
	 * Unlike Fabric Loader on a dedicated server, this never runs "server" entrypoints, and it
	 * runs client ones only when asked.
	 */
	public static void main(String[] args) throws Exception {
		boolean client = List.of(args).contains("client");
		boolean datagen = List.of(args).contains("datagen");
		for (ModInitializer main : entrypoints("main", ModInitializer.class)) {
			main.onInitialize();
		}
		if (client) {
			for (ClientModInitializer entrypoint : entrypoints("client", ClientModInitializer.class)) {
				entrypoint.onInitializeClient();
			}
		}
		if (datagen) {
			for (DataGeneratorEntrypoint entrypoint : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
				entrypoint.onInitializeDataGenerator(new FabricDataGenerator());
			}
			return;
		}

		CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.DEDICATED);

		class_3218 world = new class_3218(SEED);
		// The console: permission level 4, standing at the world's spawn.
		class_2168 console = new class_2168(world, new class_243(0, 64, 0), 4, System.out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			String command = line.strip();
			if (command.startsWith("/")) {
				command = command.substring(1);
			}
			if (command.isEmpty()) {
				continue;
			}
			try {
				dispatcher.execute(command, console);
			} catch (CommandSyntaxException e) {
				System.out.println(e.getMessage());
			}
			System.out.println("changed: " + countByBlock(world.blockChanges()));
		}
	}

	/** Creates the classes fabric.mod.json lists under the given entrypoint, as the loader does. */
	public static <T> List<T> entrypoints(String key, Class<T> type) throws IOException, ReflectiveOperationException {
		JsonObject mod;
		// Only the first fabric.mod.json on the classpath is read, whereas Fabric Loader reads one
		// from every mod.
		try (var json = StandInServer.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
			if (json == null) {
				throw new IOException("fabric.mod.json is not on the classpath");
			}
			mod = JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		List<T> created = new ArrayList<>();
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		if (entrypoints != null && entrypoints.has(key)) {
			for (JsonElement name : entrypoints.getAsJsonArray(key)) {
				// Each entry must be a plain class-name string; object entries with an adapter and
				// Class::member references, which Fabric Loader accepts, fail here.
				created.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
				System.out.println("entrypoint " + key + ": " + name.getAsString());
			}
		}
		return created;
	}

	private static String countByBlock(Map<?, class_2680> changes) {
		if (changes.isEmpty()) {
			return "nothing";
		}
		Map<String, Integer> counts = new TreeMap<>();
		for (class_2680 state : changes.values()) {
			counts.merge(state.toString(), 1, Integer::sum);
		}
		List<String> parts = new ArrayList<>();
		counts.forEach((block, count) -> parts.add(block + " x" + count));
		return String.join(", ", parts);
	}
}
