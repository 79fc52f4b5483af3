// Stand-in for Minecraft (not the real game): a piece of armour.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        super(properties.m_41503_(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    public enum Type {
        HELMET, CHESTPLATE, LEGGINGS, BOOTS
    }
}
