// Stand-in for Minecraft (not the real game): a slot of a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    public final int index;
    private ItemStack item = ItemStack.f_41583_;

    public Slot(int index, int x, int y) {
        this.index = index;
    }

    public ItemStack m_7993_() {
        return item;
    }

    public void m_5852_(ItemStack stack) {
        item = stack;
    }
}
