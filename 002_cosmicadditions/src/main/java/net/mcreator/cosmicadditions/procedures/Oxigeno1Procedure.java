/*
 * Returns true when the entity's OxygenLevel is strictly above 0, and false for a null entity or
 * for a level of 0 or less.
 */
package net.mcreator.cosmicadditions.procedures;

import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.world.entity.Entity;

public class Oxigeno1Procedure {

    public static boolean execute(Entity entity) {
        if (entity == null) {
            return false;
        } else if (entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY,
                                        null
        )
                         .orElse(new CosmicAdditionsModVariables.PlayerVariables()).OxygenLevel <= 0.0) {
            // Exactly 0.0 gives false, so any positive remainder, even 0.01, gives true.
            return false;
        } else {
            return true;
        }
    }

}
