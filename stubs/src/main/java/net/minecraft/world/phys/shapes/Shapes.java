// Stand-in for Minecraft (not the real game): shape helpers.
package net.minecraft.world.phys.shapes;

public class Shapes {
    public static VoxelShape m_83040_() {
        return new VoxelShape();
    }

    public static VoxelShape block() {
        return new VoxelShape(0, 0, 0, 1, 1, 1);
    }

    /**
     * Only appends the box lists, keeping overlaps, while Minecraft merges the shapes into one.
     */
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        VoxelShape union = new VoxelShape();
        union.boxes.addAll(first.boxes);
        for (VoxelShape other : others) {
            union.boxes.addAll(other.boxes);
        }
        return union;
    }
}
