// Stand-in for Minecraft (not the real game): the game's creative tabs that the mods use.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256869_ = ResourceKey.create(Registries.f_279569_, new ResourceLocation("tools_and_utilities"));
}
