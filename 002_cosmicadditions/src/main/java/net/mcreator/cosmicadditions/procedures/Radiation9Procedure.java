/*
 * Tells whether radiation exposure is above 54, reading a fresh PlayerVariables when the
 * capability is missing; a null entity gives false.
 */
package net.mcreator.cosmicadditions.procedures;

import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.world.entity.Entity;

public class Radiation9Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !((entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CosmicAdditionsModVariables.PlayerVariables())).RadiationExposure <= 54);
	}
}
