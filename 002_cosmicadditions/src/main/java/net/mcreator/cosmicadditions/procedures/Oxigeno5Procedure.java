/*
 * Returns true when the entity's OxygenLevel is strictly above 40, and false for a null entity or
 * for 40 or less.
 */
package net.mcreator.cosmicadditions.procedures;

import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.world.entity.Entity;

public class Oxigeno5Procedure {

    public static boolean execute(Entity entity) {
        if (entity == null) {
            return false;
        } else if (entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY,
                                        null
        )
                         .orElse(new CosmicAdditionsModVariables.PlayerVariables()).OxygenLevel <= 40.0) {
            // The comparison is inclusive, so 40.0 gives false and 40.1 gives true.
            return false;
        } else {
            return true;
        }
    }

}
