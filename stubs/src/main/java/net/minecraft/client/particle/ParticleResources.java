// Stand-in for Minecraft's ParticleResources.
package net.minecraft.client.particle;

public class ParticleResources {
}
