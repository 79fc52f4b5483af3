/*
 * Returns true when the entity's RadiationExposure is strictly above 24, and false for a null
 * entity or for 24 or less.
 */
package net.mcreator.cosmicadditions.procedures;

import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.world.entity.Entity;

public class Radiation4Procedure {

    public static boolean execute(Entity entity) {
        if (entity == null) {
            return false;
        } else if (entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY,
                                        null
        )
                         .orElse(new CosmicAdditionsModVariables.PlayerVariables()).RadiationExposure <= 24.0) {
            // The comparison is inclusive, so 24.0 gives false and 24.1 gives true.
            return false;
        } else {
            return true;
        }
    }

}
