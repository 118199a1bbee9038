// Stand-in for Minecraft's ResourceKey: a typed key whose text names its location.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier location) {
}
