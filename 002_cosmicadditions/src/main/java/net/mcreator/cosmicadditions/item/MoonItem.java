/*
 * Declares an item with no behaviour of its own; its settings come only from the properties chain.
 */
package net.mcreator.cosmicadditions.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class MoonItem extends Item {
	public MoonItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
