/*
 * Returns true when the entity's OxygenLevel is strictly above 90, and false for a null entity or
 * for 90 or less.
 */
package net.mcreator.cosmicadditions.procedures;

import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.world.entity.Entity;

public class Oxigeno10Procedure {

    public static boolean execute(Entity entity) {
        if (entity == null) {
            return false;
        } else if (entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY,
                                        null
        )
                         .orElse(new CosmicAdditionsModVariables.PlayerVariables()).OxygenLevel <= 90.0) {
            // The test is inclusive, so 90.0 gives false and 90.5 gives true.
            return false;
        } else {
            return true;
        }
    }

}
