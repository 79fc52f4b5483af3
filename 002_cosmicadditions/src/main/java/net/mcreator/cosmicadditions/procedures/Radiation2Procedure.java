/*
 * Returns true when the entity's RadiationExposure is strictly above 12, and false for a null
 * entity or for 12 or less.
 */
package net.mcreator.cosmicadditions.procedures;

import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.world.entity.Entity;

public class Radiation2Procedure {

    public static boolean execute(Entity entity) {
        if (entity == null) {
            return false;
        } else if (entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY,
                                        null
        )
                         .orElse(new CosmicAdditionsModVariables.PlayerVariables()).RadiationExposure <= 12.0) {
            // The comparison is inclusive, so 12.0 gives false and 12.1 gives true.
            return false;
        } else {
            return true;
        }
    }

}
