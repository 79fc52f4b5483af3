// Stand-in for Minecraft (not the real game): a kind of damage.
package net.minecraft.world.damagesource;

public class DamageSource {
    public DamageSource(String msgId) {
    }
}
