// Stand-in for Minecraft (not the real game): the game's items that the mods use.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
    public static final Item f_42447_ = new Item(new Item.Properties().m_41487_(1));
}
