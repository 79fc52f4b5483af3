/*
 * Defines one armour material inline and four subclasses, one per slot, that each pass their slot
 * to the shared constructor. The material's per-slot values come from switch expressions over
 * ArmorItem.Type, and the other values are constants. Each constructor call builds a new anonymous
 * material object, but all of them return the same values.
 */
package net.mcreator.cosmicadditions.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The emergency suit's four pieces share one material. What the suit does in space is decided in
 * SpaceEnvironmentProcedure, which counts its helmet as tier 1.
 */
public abstract class EmergencySpaceSuitItem extends ArmorItem {
	public EmergencySpaceSuitItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// Returns 15 times a per-slot base: 165 for the helmet, 240 for the chestplate,
				// 225 for leggings and 195 for boots. The switch names all four types, so it needs
				// no default, and a new Type constant would stop it compiling.
				return 15 * switch (type) {
					case HELMET -> 11;
					case CHESTPLATE -> 16;
					case LEGGINGS -> 15;
					case BOOTS -> 13;
				};
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				// The per-slot values are 1, 3, 2 and 1, which adds up to 7 for a full set.
				return switch (type) {
					case HELMET -> 1;
					case CHESTPLATE -> 3;
					case LEGGINGS -> 2;
					case BOOTS -> 1;
				};
			}

			@Override
			public int m_6646_() {
				return 9;
			}

			@Override
			public SoundEvent m_7344_() {
				// The sound is looked up in the registry by id on every call. The id has no
				// namespace, so it resolves under minecraft.
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_generic"));
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.m_151265_();
			}

			@Override
			public String m_6082_() {
				// All four pieces return this same name.
				return "emergency_space_suit";
			}

			@Override
			public float m_6651_() {
				return 0f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, type, properties);
	}

	public static class Helmet extends EmergencySpaceSuitItem {
		/**
		 * Each subclass fixes its slot and uses default item properties, so it can be built with
		 * no arguments.
		 */
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}

	public static class Chestplate extends EmergencySpaceSuitItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}

	public static class Leggings extends EmergencySpaceSuitItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}
	}

	public static class Boots extends EmergencySpaceSuitItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}
	}
}
