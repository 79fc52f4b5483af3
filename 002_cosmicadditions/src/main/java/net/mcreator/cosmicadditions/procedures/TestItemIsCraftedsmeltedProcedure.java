/*
 * Resets the stack's oxigeno tag to 0, then takes 49 durability points in one call, shrinking the
 * stack and resetting damage if it breaks.
 */
package net.mcreator.cosmicadditions.procedures;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class TestItemIsCraftedsmeltedProcedure {
	public static void execute(ItemStack itemstack) {
		itemstack.m_41784_().m_128347_("oxigeno", 0);
		// break the item once its durability runs out
		if (itemstack.m_220157_(49, RandomSource.m_216327_(), null)) {
			itemstack.m_41774_(1);
			itemstack.m_41721_(0);
		}
	}
}
