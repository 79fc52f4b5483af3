/*
 * On the client only, during client setup, passes the "oxygengui" menu type and OxygenguiScreen's
 * constructor to MenuScreens.m_96206_.
 */
package net.mcreator.cosmicadditions.init;

import net.mcreator.cosmicadditions.client.gui.OxygenguiScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CosmicAdditionsModScreens {
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
        // enqueueWork defers the call to the main thread, since client setup handlers run in
        // parallel off that thread.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(CosmicAdditionsModMenus.OXYGENGUI.get(), OxygenguiScreen::new);
        });
    }
}
