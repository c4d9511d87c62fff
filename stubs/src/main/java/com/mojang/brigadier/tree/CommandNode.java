package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for Brigadier's command tree node: a literal word, or an argument when it has a type.
 */
public class CommandNode<S> {

	private final String name;
	private final ArgumentType<?> type;
	private Command<S> command;
	private final Predicate<S> requirement;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

	public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement) {
		this.name = name;
		this.type = type;
		this.command = command;
		this.requirement = requirement;
	}

	public Command<S> getCommand() {
		return command;
	}

	public Iterable<CommandNode<S>> getChildren() {
		return children.values();
	}

	/**
	 * A child whose name a sibling already has is merged into that sibling: its command, if any,
	 * replaces the sibling's, and its children are added to the sibling the same way.
	 */
	public void addChild(CommandNode<S> node) {
		CommandNode<S> existing = children.get(node.name);
		if (existing == null) {
			children.put(node.name, node);
			return;
		}
		if (node.command != null) {
			existing.command = node.command;
		}
		for (CommandNode<S> child : node.children.values()) {
			existing.addChild(child);
		}
	}

	/**
	 * Returns the node the words from index i on end at. A literal child equal to the next word
	 * is taken without trying the arguments; otherwise the first argument child that parses all
	 * the rest wins.
	 */
	public CommandNode<S> parse(String[] words, int i, S source, Map<String, Object> arguments) throws CommandSyntaxException {
		if (i == words.length) {
			return this;
		}
		CommandNode<S> literal = children.get(words[i]);
		if (literal != null && literal.type == null && literal.requirement.test(source)) {
			return literal.parse(words, i + 1, source, arguments);
		}
		CommandSyntaxException failure = null;
		for (CommandNode<S> child : children.values()) {
			if (child.type == null || !child.requirement.test(source)) {
				continue;
			}
			try {
				Map<String, Object> tried = new HashMap<>(arguments);
				tried.put(child.name, child.type.parse(words[i]));
				CommandNode<S> end = child.parse(words, i + 1, source, tried);
				arguments.putAll(tried);
				return end;
			} catch (CommandSyntaxException e) {
				failure = failure != null ? failure : e;
			}
		}
		throw failure != null ? failure : new CommandSyntaxException("Unknown or incomplete command at '" + words[i] + "'");
	}
}
