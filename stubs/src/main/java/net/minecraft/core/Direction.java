// Stand-in for Minecraft (not the real game): the six directions.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    /** The next horizontal direction clockwise seen from above. */
    public Direction getClockWise() {
        for (int i = 0; i < 4; i++) {
            if (BY_2D[i] == this) {
                return BY_2D[(i + 1) % 4];
            }
        }
        return this;
    }

    /** The horizontal direction that a yaw of yRot degrees looks towards. */
    public static Direction fromYRot(double yRot) {
        return BY_2D[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
