// Stand-in for Minecraft (not the real game): the block a player aims at.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult {
    public BlockHitResult(BlockPos pos) {
    }
}
