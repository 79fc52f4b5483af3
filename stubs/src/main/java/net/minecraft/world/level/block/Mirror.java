// Stand-in for Minecraft (not the real game): a mirror, as the rotation it makes of a direction.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Rotation m_54846_(Direction direction) {
        boolean alongX = direction == Direction.WEST || direction == Direction.EAST;
        boolean alongZ = direction == Direction.NORTH || direction == Direction.SOUTH;
        return (this == LEFT_RIGHT && alongZ) || (this == FRONT_BACK && alongX) ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
