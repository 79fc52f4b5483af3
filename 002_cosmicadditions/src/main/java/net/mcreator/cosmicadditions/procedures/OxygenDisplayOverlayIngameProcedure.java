/*
 * Decides whether a living entity wears a full oxygen suit, checking all four armour slots. Each
 * slot may hold this mod's emergency suit piece or one of three items looked up by id in the
 * cosmos namespace. Slots are checked independently, so mixed sets pass: a steel helmet, titanium
 * chestplate, nickel leggings and emergency boots return true. The check runs on every
 * living-entity tick through the event handler, and callers can also reach it directly through the
 * one-argument execute.
 */
package net.mcreator.cosmicadditions.procedures;

import javax.annotation.Nullable;

import net.mcreator.cosmicadditions.init.CosmicAdditionsModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class OxygenDisplayOverlayIngameProcedure {

    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        // The event handler passes the event along, but the result is not used here.
        execute(event, event.getEntity());
    }

    /**
     * Entry point for callers that have no tick event; it passes null as the event.
     */
    public static boolean execute(Entity entity) {
        return execute(null, entity);
    }

    private static boolean execute(@Nullable LivingEvent.LivingTickEvent event, Entity entity) {
        // A null entity or one that is not a LivingEntity fails this pattern test, so it returns
        // false before any slot is read.
        if (!(entity instanceof LivingEntity livingEntity)) return false;

        var helmet = livingEntity.m_6844_(EquipmentSlot.HEAD).m_41720_();
        var chest = livingEntity.m_6844_(EquipmentSlot.CHEST).m_41720_();
        var legs = livingEntity.m_6844_(EquipmentSlot.LEGS).m_41720_();
        var boots = livingEntity.m_6844_(EquipmentSlot.FEET).m_41720_();

        // Solo cuando ninguna pieza está vacía
        if (helmet != Items.f_41852_ && chest != Items.f_41852_ && legs != Items.f_41852_ && boots != Items.f_41852_) {
            // Verifica si todas las piezas pertenecen al traje de oxigenación
            return isHelmet(helmet) && isChest(chest) && isLegs(legs) && isBoots(boots);
        }
        // Reached when any of the four slots holds Items.f_41852_, so the piece checks are never
        // run.
        return false;
    }

    /**
     * Each piece test compares against the emergency suit item first and stops at the first match.
     * It performs at most three registry lookups, so one full check makes up to twelve.
     */
    private static boolean isHelmet(Item item) {
        return item == CosmicAdditionsModItems.EMERGENCY_SPACE_SUIT_HELMET.get() ||
               isItem(item, "cosmos:steel_suit_helmet") ||
               isItem(item, "cosmos:titanium_suit_helmet") ||
               isItem(item, "cosmos:nickel_suit_helmet");
    }

    private static boolean isChest(Item item) {
        return item == CosmicAdditionsModItems.EMERGENCY_SPACE_SUIT_CHESTPLATE.get() ||
               isItem(item, "cosmos:steel_suit_chestplate") ||
               isItem(item, "cosmos:titanium_suit_chestplate") ||
               isItem(item, "cosmos:nickel_suit_chestplate");
    }

    private static boolean isLegs(Item item) {
        return item == CosmicAdditionsModItems.EMERGENCY_SPACE_SUIT_LEGGINGS.get() ||
               isItem(item, "cosmos:steel_suit_leggings") ||
               isItem(item, "cosmos:titanium_suit_leggings") ||
               isItem(item, "cosmos:nickel_suit_leggings");
    }

    private static boolean isBoots(Item item) {
        return item == CosmicAdditionsModItems.EMERGENCY_SPACE_SUIT_BOOTS.get() ||
               isItem(item, "cosmos:steel_suit_boots") ||
               isItem(item, "cosmos:titanium_suit_boots") ||
               isItem(item, "cosmos:nickel_suit_boots");
    }

    /**
     * Builds a new ResourceLocation and queries the item registry on every call, with no caching
     * between ticks.
     */
    private static boolean isItem(Item item, String path) {
        var customItem = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(path));
        // The null test keeps a registry result of null from being compared as a match.
        return customItem != null && customItem == item;
    }

}
