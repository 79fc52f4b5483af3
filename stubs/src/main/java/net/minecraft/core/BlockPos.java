// Stand-in for Minecraft (not the real game): a block position.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    /** Every position in the box, both corners included. */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        List<BlockPos> all = new ArrayList<>();
        for (int i = Math.min(a.x, b.x); i <= Math.max(a.x, b.x); i++) {
            for (int j = Math.min(a.y, b.y); j <= Math.max(a.y, b.y); j++) {
                for (int k = Math.min(a.z, b.z); k <= Math.max(a.z, b.z); k++) {
                    all.add(new BlockPos(i, j, k));
                }
            }
        }
        return all;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
