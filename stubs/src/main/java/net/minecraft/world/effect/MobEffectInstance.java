// Stand-in for Minecraft (not the real game): an effect on an entity, with the ticks it has left.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect m_19544_() {
        return effect;
    }

    public int m_19557_() {
        return duration;
    }

    /** Takes a newer instance's time when it lasts longer or is stronger. */
    public boolean m_19558_(MobEffectInstance other) {
        if (other.duration > duration || other.amplifier > amplifier) {
            duration = Math.max(duration, other.duration);
            return true;
        }
        return false;
    }

    /** One tick passes; false once the effect has run out. */
    public boolean tick() {
        return --duration > 0;
    }
}
