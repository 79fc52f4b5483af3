// Stand-in for Minecraft (not the real game): a part of a model mesh.
package net.minecraft.client.model.geom.builders;

public class PartDefinition {
}
