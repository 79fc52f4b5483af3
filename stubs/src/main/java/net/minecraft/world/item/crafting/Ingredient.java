// Stand-in for Minecraft (not the real game): what repairs or crafts an item.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Ingredient {
    private final List<ItemStack> items;

    private Ingredient(List<ItemStack> items) {
        this.items = items;
    }

    public static Ingredient m_151265_() {
        return new Ingredient(List.of());
    }
}
