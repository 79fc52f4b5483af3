/*
 * Moves oxygen from an item into its user's OxygenLevel. Each successful run takes 2 from the
 * stack's oxigeno tag, adds 2 to the player variable, and costs 1 durability point.
 */
package net.mcreator.cosmicadditions.procedures;

import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class TestItemRightclickedProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both checks must pass: the tag needs at least 2 and the level must be under 99. Because
		// the check happens before adding, 98 becomes 100.
		if (itemstack.m_41784_().m_128459_("oxigeno") >= 2 && (entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CosmicAdditionsModVariables.PlayerVariables())).OxygenLevel < 99) {
			itemstack.m_41784_().m_128347_("oxigeno", (itemstack.m_41784_().m_128459_("oxigeno") - 2));
			{
				// The new value is computed from the current level and is then written and synced
				// only when the capability is present.
				double _setval = (entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CosmicAdditionsModVariables.PlayerVariables())).OxygenLevel + 2;
				entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.OxygenLevel = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// break the item once its durability runs out
			if (itemstack.m_220157_(1, RandomSource.m_216327_(), null)) {
				itemstack.m_41774_(1);
				itemstack.m_41721_(0);
			}
		}
	}
}
