// Stand-in for Minecraft (not the real game): a mesh and the size of its texture.
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
    private final MeshDefinition mesh;
    public final int textureWidth;
    public final int textureHeight;

    private LayerDefinition(MeshDefinition mesh, int textureWidth, int textureHeight) {
        this.mesh = mesh;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public static LayerDefinition m_171565_(MeshDefinition mesh, int textureWidth, int textureHeight) {
        return new LayerDefinition(mesh, textureWidth, textureHeight);
    }
}
