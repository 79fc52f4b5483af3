/*
 * Plain item of common rarity, passing 64 to m_41487_ and adding nothing.
 */
package net.mcreator.cosmicadditions.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SinteticItem extends Item {
	public SinteticItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
