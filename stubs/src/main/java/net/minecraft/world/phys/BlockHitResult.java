// Stand-in for Minecraft (not the real game): the block a player aims at.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult {
    private final BlockPos pos;

    public BlockHitResult(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos m_82425_() {
        return pos;
    }
}
