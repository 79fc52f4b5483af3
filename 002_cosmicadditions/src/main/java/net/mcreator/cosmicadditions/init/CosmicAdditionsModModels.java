/*
 * On the client's mod event bus only, this supplies the emergency space suit model's layer
 * definition during the layer registration event, keyed by the model's LAYER_LOCATION.
 * createBodyLayer is passed as a reference, so the game calls it later.
 */
package net.mcreator.cosmicadditions.init;

import net.mcreator.cosmicadditions.client.model.ModelEmergencySpaceSuit;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CosmicAdditionsModModels {
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ModelEmergencySpaceSuit.LAYER_LOCATION, ModelEmergencySpaceSuit::createBodyLayer);
    }
}
