// Stand-in for Minecraft's Identifier: a namespace and a path, written ns:path.
package net.minecraft.resources;

public record Identifier(String namespace, String path) implements Comparable<Identifier> {
	/**
	 * No character check here, unlike Minecraft, which rejects invalid names.
	 */
	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		return new Identifier(namespace, path);
	}

	public String getNamespace() {
		return namespace;
	}

	public String getPath() {
		return path;
	}

	@Override
	public int compareTo(Identifier other) {
		return toString().compareTo(other.toString());
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
