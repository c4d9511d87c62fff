package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Brigadier's dispatcher: holds the registered command trees, parses input against
 * them and runs the command the input ends on.
 */
public class CommandDispatcher<S> {

	private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true);

	public void register(LiteralArgumentBuilder<S> command) {
		root.addChild(command.build());
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> end = root.parse(input.split(" ", -1), 0, source, arguments);
		if (end.getCommand() == null) {
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		}
		return end.getCommand().run(new CommandContext<>(source, arguments));
	}
}
