// Stand-in for Brigadier's CommandDispatcher: walks the input word by word and runs the deepest literal's command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> roots = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		roots.put(command.literal, command);
	}

	public int execute(String input, S source) {
		Map<String, LiteralArgumentBuilder<S>> next = roots;
		LiteralArgumentBuilder<S> node = null;
		for (String word : input.split(" ")) {
			node = next.get(word);
			// Throws IllegalArgumentException here; Brigadier throws CommandSyntaxException.
			if (node == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
			next = node.children;
		}
		if (node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
		return node.command.run(new CommandContext<>(source, input));
	}
}
