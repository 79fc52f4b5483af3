// Stand-in for Minecraft (not the real game): a block position.
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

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

    /** Every position in the box, both corners included, made one at a time as the loop asks. */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        int x0 = Math.min(a.x, b.x);
        int y0 = Math.min(a.y, b.y);
        int z0 = Math.min(a.z, b.z);
        int sizeX = Math.abs(a.x - b.x) + 1;
        int sizeY = Math.abs(a.y - b.y) + 1;
        int total = sizeX * sizeY * (Math.abs(a.z - b.z) + 1);
        return () -> new Iterator<>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < total;
            }

            @Override
            public BlockPos next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int n = index++;
                // Each step makes a new BlockPos; the game's betweenClosed reuses one mutable
                // position, so callers there must copy it to keep it.
                return new BlockPos(x0 + n % sizeX, y0 + n / sizeX % sizeY, z0 + n / (sizeX * sizeY));
            }
        };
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
