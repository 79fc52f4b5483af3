/*
 * Formats the entity's OxygenLevel as a percentage string for display, returning an empty string
 * when there is no entity.
 */
package net.mcreator.cosmicadditions.procedures;

import java.text.DecimalFormat;

import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.world.entity.Entity;

public class OxygenPercentProcedure {

    public static String execute(Entity entity) {
        if (entity == null) {
            return "";
        }
        // The pattern "##.#" keeps at most one fractional digit and drops a trailing zero. With
        // the default rounding, 42.25 becomes "42.2%", 100.0 becomes "100%" and 0.0 becomes "0%".
        // The decimal separator follows the default locale.
        return new DecimalFormat("##.#").format(entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY,
                                                                     null
        )
                                            .orElse(new CosmicAdditionsModVariables.PlayerVariables()).OxygenLevel) + "%";
    }

}
