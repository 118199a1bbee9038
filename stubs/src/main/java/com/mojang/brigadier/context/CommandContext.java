// Stand-in for Brigadier's CommandContext: the source and the input of a run.
package com.mojang.brigadier.context;

public record CommandContext<S>(S source, String input) {
}
