// Stand-in for Minecraft (not the real game): the game's blocks that the mods use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50330_ = new Block(BlockBehaviour.Properties.m_284310_());
}
