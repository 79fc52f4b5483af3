// Stand-in for Minecraft (not the real game): a particle kind.
package net.minecraft.core.particles;

public class ParticleOptions {
}
