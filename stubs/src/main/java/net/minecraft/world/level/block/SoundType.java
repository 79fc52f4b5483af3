// Stand-in for Minecraft (not the real game): a block's sounds (only passed on).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56743_ = new SoundType();
}
