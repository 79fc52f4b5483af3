// Stand-in for Minecraft (not the real game): a count of an item, with its damage and its tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this.item = item == null ? null : item.m_5456_();
        this.count = 1;
    }

    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41721_(int damage) {
        this.damage = Math.max(0, damage);
    }

    /** Adds damage; true once it reaches the item's durability. */
    public boolean m_220157_(int amount, RandomSource random, ServerPlayer player) {
        // The random source and player are ignored here, while Minecraft lets Unbreaking skip
        // damage at random and skips damage for items tagged Unbreakable.
        if (item == null || item.getMaxDamage() <= 0) {
            return false;
        }
        m_41721_(damage + amount);
        return damage >= item.getMaxDamage();
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    @Override
    public String toString() {
        if (m_41619_()) {
            return "empty";
        }
        return count + " " + item + (tag == null || tag.isEmpty() ? "" : tag.toString())
                + (item.getMaxDamage() > 0 ? " damage " + damage + "/" + item.getMaxDamage() : "");
    }
}
