/*
 * Returns true when the entity's RadiationExposure is strictly above 0, and false for a null
 * entity or for 0 or less.
 */
package net.mcreator.cosmicadditions.procedures;

import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.world.entity.Entity;

public class Radiation0Procedure {

    public static boolean execute(Entity entity) {
        if (entity == null) {
            return false;
        } else if (entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY,
                                        null
        )
                         .orElse(new CosmicAdditionsModVariables.PlayerVariables()).RadiationExposure <= 0.0) {
            // Any positive exposure, even 0.01, gives true; exactly 0.0 gives false.
            return false;
        } else {
            return true;
        }
    }

}
