/*
 * Builds the temperature display text, casting the value to int so any fraction is cut toward
 * zero: 21.9 shows as "Temperature: 21°C".
 */
package net.mcreator.cosmicadditions.procedures;

import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.world.entity.Entity;

public class TemperatureProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("Temperature: " + (int) (entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CosmicAdditionsModVariables.PlayerVariables())).TemperatureValue + "\u00B0C");
	}
}
