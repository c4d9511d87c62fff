package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.CommandNode;

/**
 * Stand-in for Brigadier's builder of a literal word node.
 */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {

	private final String literal;

	public LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	@Override
	protected LiteralArgumentBuilder<S> getThis() {
		return this;
	}

	@Override
	protected CommandNode<S> createNode() {
		// A null type marks the literal, whereas Brigadier uses a LiteralCommandNode.
		return new CommandNode<>(literal, null, command, requirement);
	}
}
