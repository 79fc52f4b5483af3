/*
 * Builds the radiation exposure display text; a null entity gives an empty string. The "##.##"
 * pattern keeps at most two decimals, so 12.5 shows as "Radiation Exposure: 12.5s".
 */
package net.mcreator.cosmicadditions.procedures;

import java.text.DecimalFormat;

import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.world.entity.Entity;

public class RadiationExposureProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("Radiation Exposure: " + new DecimalFormat("##.##").format((entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CosmicAdditionsModVariables.PlayerVariables())).RadiationExposure) + "s");
	}
}
