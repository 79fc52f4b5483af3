// Stand-in for Minecraft (not the real game): the game's registries, the same ones Forge serves.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = (ForgeRegistry<Item>) ForgeRegistries.ITEMS;
}
