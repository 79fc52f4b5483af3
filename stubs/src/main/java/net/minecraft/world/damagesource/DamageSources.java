// Stand-in for Minecraft (not the real game): a level's kinds of damage.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource m_269264_() {
        return new DamageSource("magic");
    }

    public DamageSource m_269109_() {
        return new DamageSource("freeze");
    }

    public DamageSource m_269341_() {
        return new DamageSource("generic");
    }
}
