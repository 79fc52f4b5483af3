// Stand-in for Minecraft (not the real game): a status effect.
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }
}
