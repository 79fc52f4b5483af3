// Stand-in for Minecraft (not the real game): particle kinds (nothing is drawn here).
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123744_ = new ParticleOptions();
    public static final ParticleOptions f_175821_ = new ParticleOptions();
}
