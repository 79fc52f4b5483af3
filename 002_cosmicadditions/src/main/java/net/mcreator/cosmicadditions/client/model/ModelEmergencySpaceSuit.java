package net.mcreator.cosmicadditions.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * The suit's model layer. Its mesh is a blank placeholder until the suit has a model of its own.
 */
public class ModelEmergencySpaceSuit {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("cosmic_additions", "model_emergency_space_suit"), "main");

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		meshdefinition.m_171576_();
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
}
