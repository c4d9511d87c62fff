package com.mojang.brigadier.exceptions;

/**
 * Stand-in for Brigadier's failure to parse or run a command, with a readable message.
 */
public class CommandSyntaxException extends Exception {

	public CommandSyntaxException(String message) {
		super(message);
	}
}
