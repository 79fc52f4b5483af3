package net.mcreator.cosmicadditions.procedures;

import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.world.entity.Entity;

public class UpdateThermometerPositionProcedure {
	/**
	 * The marker's row on the 64-pixel thermometer strip: hotter is higher. -250 (the best suit's
	 * lowest safe temperature) is row 63 and 500 (its highest) is row 0, linear between and kept
	 * within 0 to 63. Null gives 0.
	 */
	public static int execute(Entity entity) {
		if (entity == null)
			return 0;
		double temperature = (entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CosmicAdditionsModVariables.PlayerVariables())).TemperatureValue;
		return (int) Math.max(0, Math.min(63, Math.round((500 - temperature) * 63 / 750)));
	}
}
