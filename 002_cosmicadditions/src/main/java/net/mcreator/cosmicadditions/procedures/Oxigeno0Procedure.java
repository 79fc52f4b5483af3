/*
 * Reports whether an entity can still draw oxygen. It returns true only when its head slot holds
 * the emergency space suit helmet and its OxygenLevel is above 0.
 */
package net.mcreator.cosmicadditions.procedures;

import net.mcreator.cosmicadditions.init.CosmicAdditionsModItems;
import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Oxigeno0Procedure {

    public static boolean execute(Entity entity) {
        if (entity == null) {
            return false;
        } else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
                       .m_41720_() == CosmicAdditionsModItems.EMERGENCY_SPACE_SUIT_HELMET.get()
        ) {
            // If the capability is missing, a fresh PlayerVariables is tested, so the result then
            // depends on that object's default level. A level of exactly 0.0 returns false.
            if (entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY,
                                     null
            )
                      .orElse(new CosmicAdditionsModVariables.PlayerVariables()).OxygenLevel <= 0.0) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
