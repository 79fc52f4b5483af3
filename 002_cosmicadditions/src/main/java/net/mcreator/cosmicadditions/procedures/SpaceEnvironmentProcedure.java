/*
 * Tracks each player's oxygen, temperature and radiation and applies effects or damage when the
 * worn suit is not good enough. onPlayerTick hands each player to execute at the END phase.
 * execute first scans for an oxygen distributor nearby, then either advances the shared Time field
 * or, once Time reaches 20, runs one environment update and resets it. Each update branches first
 * on whether the dimension is in the hostile list, then on whether the player is near a
 * distributor or riding a rocket seat. An armour tier, worked out from the four worn pieces, sets
 * oxygen use, the speed of temperature change, the safe temperature range and how fast radiation
 * builds up.
 */
package net.mcreator.cosmicadditions.procedures;

import net.mcreator.cosmicadditions.init.CosmicAdditionsModBlocks;
import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The annotation registers the static handler on the Forge event bus; the class keeps no fields,
 * so all per-player state lives in PlayerVariables.
 */
@Mod.EventBusSubscriber
public class SpaceEnvironmentProcedure {
	/**
	 * Forge posts a player tick at both START and END; only END continues, so execute runs once
	 * per player tick.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event.player);
		}
	}

	/**
	 * Public entry taking any Entity. Null returns at once. Non-living entities fall back to each
	 * helper's fixed default: oxygen use 2.0, temperature rate 15, safe range -20 to 35, radiation
	 * rate 2 and threshold 30.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;

		// All work, including the Time counter and the sync, happens only when m_5776_ on the
		// entity's level returns false.
		if (!entity.m_9236_().m_5776_()) {
			// Without the capability a new PlayerVariables is used, so every change below is made
			// on that new object.
			CosmicAdditionsModVariables.PlayerVariables vars = entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CosmicAdditionsModVariables.PlayerVariables());

			boolean inOxygenZone = false;

			// The corners lie radius blocks each way. The (int) casts truncate toward zero: at x =
			// 10.5, x - 16 = -5.5 becomes -5 while x + 16 = 26.5 becomes 26. This scan runs on
			// every tick, before the Time check.
			double radius = 16.0;

			// Look for an oxygen distributor within the radius around the entity
			for (BlockPos pos : BlockPos.m_121940_(new BlockPos((int) (entity.m_20185_() - radius), (int) (entity.m_20186_() - radius), (int) (entity.m_20189_() - radius)), new BlockPos((int) (entity.m_20185_() + radius), (int) (entity.m_20186_() + radius), (int) (entity.m_20189_() + radius)))) {
				BlockState state = entity.m_9236_().m_8055_(pos);
				if (state.m_60734_() == CosmicAdditionsModBlocks.OXYGEN_DISTRIBUTOR.get()) {
					inOxygenZone = true;
					break;
				}
			}

			// True only when the vehicle's type string from m_20675_ is exactly
			// "entity.cosmos.rocket_seat"; riding it counts the same as standing near a
			// distributor.
			boolean isInRocket = entity.m_20202_() != null && entity.m_20202_().m_6095_().m_20675_().equals("entity.cosmos.rocket_seat");

			// Environment is updated once every 20 ticks
			if (vars.Time >= 20) {
				// Only the seventeen exact ids in isInHostileDimension get oxygen use, planet
				// temperatures and radiation. Every other dimension takes the else branch, where
				// oxygen is left unchanged.
				if (isInHostileDimension(entity)) {
					if (!inOxygenZone && !isInRocket) {
						// Oxygen falls by the suit rate and stops at 0. A full nickel suit on the
						// moon loses 0.1 per update.
						double consumptionRate = getSuitConsumptionRate(entity, entity.m_9236_().m_46472_());
						vars.OxygenLevel = Math.max(vars.OxygenLevel - consumptionRate, 0.0);

						double targetTemp = getPlanetTargetTemperature(entity.m_9236_().m_46472_());
						double currentTemp = vars.TemperatureValue;
						double tempRate = getTemperatureChangeRate(entity);
						double[] safeRange = getSuitSafeRange(entity);

						// Temperature steps toward the target by tempRate and is clamped so it
						// never overshoots. At 15 on marslands (target -65) with no armour (rate
						// 15) it goes 0, -15, -30, -45, -60, then ends at exactly -65 rather than
						// -75 on the sixth update.
						if (currentTemp < targetTemp) {
							vars.TemperatureValue = Math.min(currentTemp + tempRate, targetTemp);
						} else if (currentTemp > targetTemp) {
							vars.TemperatureValue = Math.max(currentTemp - tempRate, targetTemp);
						}

						// This depends only on the dimension: a negative target gives "cold", a
						// positive one "hot", and an unmatched path with target 0.0 "neutral".
						vars.ThermalState = getPlanetThermalCondition(entity.m_9236_().m_46472_());

						// Time counts from 0 to 20, so updates come 21 ticks apart. The 60-tick
						// effects outlast that gap, so they stay on without breaks while the
						// condition holds.
						if (entity instanceof LivingEntity livingEntity) {
							// With no armour the lower bound is -20, so on marslands freezing
							// starts at the third update, when the temperature is -30.
							if (vars.TemperatureValue < safeRange[0]) {
								livingEntity.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cosmic_additions:freeze")), 60, 0, false, false));
							} else if (vars.TemperatureValue > safeRange[1]) {
								livingEntity.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cosmic_additions:burning")), 60, 0, false, false));
								// Particles appear only when f_19797_ happens to be a multiple of
								// 5 on an update tick.
								if (livingEntity.f_19797_ % 5 == 0) {
									livingEntity.m_9236_().m_7106_(ParticleTypes.f_123744_, livingEntity.m_20185_(), livingEntity.m_20186_() + 1, livingEntity.m_20189_(), 0, 0, 0);
								}
							}
						}

						// Exposure builds up across updates. It is cleared when the dimension has
						// no radiation, in a safe zone, or outside hostile dimensions.
						if (hasRadiation(entity.m_9236_().m_46472_())) {
							double rate = getRadiationIncreaseRate(entity);
							vars.RadiationExposure += rate;

							double exposureThreshold = getRadiationExposureThreshold(entity);
							// No armour adds 4 per update against a threshold of 15, so it
							// triggers on the fourth update (16). Tier 1 adds 2 against 60, taking
							// thirty updates, and tier 2 adds 1, taking sixty. Tier 3 adds 0
							// against Double.MAX_VALUE and never triggers.
							if (vars.RadiationExposure >= exposureThreshold) {
								if (entity instanceof LivingEntity livingEntity) {
									livingEntity.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cosmic_additions:radiation")), 200, 0, false, true));
									// Damage and the extra effects come with each update, once
									// Time has counted to 20.
									if (vars.Time % 20 == 0) {
										// Deals 1.0 damage per update, using the source built by
										// m_269111_().m_269264_().
										livingEntity.m_6469_(livingEntity.m_9236_().m_269111_().m_269264_(), 1.0f);
										livingEntity.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("minecraft:nausea")), 200, 0, false, false));
										livingEntity.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("minecraft:slowness")), 200, 0, false, false));
										// This extra 0.1 loss applies only when oxygen is already
										// at or below 50, on top of the consumption taken earlier
										// in the same update.
										if (vars.OxygenLevel <= 50.0) {
											vars.OxygenLevel = Math.max(vars.OxygenLevel - 0.1, 0);
										}
									}
								}
							}
						} else {
							vars.RadiationExposure = 0.0;
						}
					} else {
						// Near a distributor or in a rocket seat, oxygen regains 1 per update up
						// to 100, so a refill from 0 takes 100 updates.
						vars.OxygenLevel = Math.min(vars.OxygenLevel + 1.0, 100.0);
						vars.RadiationExposure = 0.0;
						vars.ThermalState = "neutral";

						double currentTemp = vars.TemperatureValue;
						double tempRate = getTemperatureChangeRate(entity);
						// Here temperature drifts toward 0 instead of a planet target, at the tier
						// rate. A full nickel suit has rate 0, so its temperature stays where it
						// was.
						if (currentTemp > 0) {
							vars.TemperatureValue = Math.max(currentTemp - tempRate, 0.0);
						} else if (currentTemp < 0) {
							vars.TemperatureValue = Math.min(currentTemp + tempRate, 0.0);
						}
					}
					// Time resets only after a full update. Twenty increments in the else below
					// bring it from 0 back to 20, and the next tick runs the update.
					vars.Time = 0;
				} else {
					// Outside hostile dimensions oxygen is neither used nor refilled. Only
					// temperature moves, at the tier rate, toward 228.88 in minecraft:the_nether
					// and toward 15.0 anywhere else.
					vars.ThermalState = "neutral";
					vars.RadiationExposure = 0.0;

					double currentTemp = vars.TemperatureValue;
					double tempRate = getTemperatureChangeRate(entity);
					ResourceLocation dimension = entity.m_9236_().m_46472_().m_135782_();
					double targetTemp;

					if (dimension.equals(new ResourceLocation("minecraft:the_nether"))) {
						targetTemp = 228.88;
					} else {
						targetTemp = 15.0;
					}

					if (currentTemp > targetTemp) {
						vars.TemperatureValue = Math.max(currentTemp - tempRate, targetTemp);
					} else if (currentTemp < targetTemp) {
						vars.TemperatureValue = Math.min(currentTemp + tempRate, targetTemp);
					}
					vars.Time = 0;
				}
				// The sync comes after every field has been changed, so it carries this update's
				// results.
				vars.syncPlayerVariables(entity);
			} else {
				vars.Time += 1;
				vars.syncPlayerVariables(entity);
			}
		}
	}

	/**
	 * Substrings of the dimension path are tested in order and the first match wins. Paths that
	 * match nothing, such as b_1400_centauri, get 0.0, which getPlanetThermalCondition reports as
	 * "neutral".
	 */
	private static double getPlanetTargetTemperature(ResourceKey<Level> dimension) {
		String dim = dimension.m_135782_().m_135815_();

		if (dim.contains("solar_system")) {
			return -60.0;
		} else if (dim.contains("moon") || dim.contains("earth_moon")) {
			return 120.0;
		} else if (dim.contains("mars")) {
			return -65.0;
		} else if (dim.contains("mercury")) {
			return 200.0;
		} else if (dim.contains("venus")) {
			return 460.0;
		} else if (dim.contains("jupiter")) {
			return -110.0;
		} else if (dim.contains("j_1407b")) {
			return -100.0;
		} else if (dim.contains("j_1900")) {
			return 300.0;
		} else if (dim.contains("europa")) {
			return -160.0;
		} else if (dim.contains("glacio")) {
			return -150.0;
		} else if (dim.contains("gaia")) {
			return 20.0;
		} else if (dim.contains("neptune")) {
			return -200.0;
		} else if (dim.contains("uranus")) {
			return -195.0;
		} else if (dim.contains("pluto")) {
			return -225.0;
		} else if (dim.contains("saturn")) {
			return -140.0;
		}

		return 0.0;
	}

	/**
	 * Degrees moved per update by tier: better suits slow the change, and tier 3 stops it
	 * altogether.
	 */
	private static double getTemperatureChangeRate(Entity entity) {
		if (entity instanceof LivingEntity livingEntity) {
			int effectiveTier = getEffectiveTier(livingEntity);

			switch (effectiveTier) {
			case 3:
				return 0.0;
			case 2:
				return 3.0;
			case 1:
				return 6.0;
			default:
				return 15.0;
			}
		}
		return 15.0;
	}

	/**
	 * Returns {lower, upper}; execute reads index 0 for freezing and index 1 for burning. On
	 * mercury (target 200) tier 1 rises past 120 and burns, while tier 2 stays safe up to 300.
	 */
	private static double[] getSuitSafeRange(Entity entity) {
		if (entity instanceof LivingEntity livingEntity) {
			int effectiveTier = getEffectiveTier(livingEntity);

			switch (effectiveTier) {
			case 3:
				return new double[] { -250.0, 500.0 };
			case 2:
				return new double[] { -150.0, 300.0 };
			case 1:
				return new double[] { -80.0, 120.0 };
			default:
				return new double[] { -20.0, 35.0 };
			}
		}
		return new double[] { -20.0, 35.0 };
	}

	/**
	 * Non-living entities get 2.0, the same as tier 1.
	 */
	private static double getRadiationIncreaseRate(Entity entity) {
		if (entity instanceof LivingEntity livingEntity) {
			int effectiveTier = getEffectiveTier(livingEntity);

			switch (effectiveTier) {
			case 3:
				return 0.0;
			case 2:
				return 1.0;
			case 1:
				return 2.0;
			default:
				return 4.0;
			}
		}
		return 2.0;
	}

	/**
	 * Each piece scores 0 to 3, and the average of the four picks the tier. One steel boot alone
	 * (sum 1, average 0.25) already gives tier 1. A full titanium suit (8 / 4 = 2.0) gives tier 2,
	 * and a full nickel suit gives tier 3.
	 */
	private static int getEffectiveTier(LivingEntity livingEntity) {
		Item helmet = livingEntity.m_6844_(EquipmentSlot.HEAD).m_41720_();
		Item chestplate = livingEntity.m_6844_(EquipmentSlot.CHEST).m_41720_();
		Item leggings = livingEntity.m_6844_(EquipmentSlot.LEGS).m_41720_();
		Item boots = livingEntity.m_6844_(EquipmentSlot.FEET).m_41720_();

		// These thirteen lookups run on every call. getSuitConsumptionRate and
		// getRadiationExposureThreshold repeat the same lookups and tier math inline, so any
		// change to tiering must be made in all three.
		Item steelHelmet = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "steel_suit_helmet"));
		Item steelChestplate = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "steel_suit_chestplate"));
		Item steelLeggings = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "steel_suit_leggings"));
		Item steelBoots = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "steel_suit_boots"));
		Item titaniumHelmet = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "titanium_suit_helmet"));
		Item titaniumChestplate = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "titanium_suit_chestplate"));
		Item titaniumLeggings = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "titanium_suit_leggings"));
		Item titaniumBoots = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "titanium_suit_boots"));
		Item nickelHelmet = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "nickel_suit_helmet"));
		Item nickelChestplate = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "nickel_suit_chestplate"));
		Item nickelLeggings = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "nickel_suit_leggings"));
		Item nickelBoots = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "nickel_suit_boots"));
		Item emergencyHelmet = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmic_additions", "emergency_space_suit_helmet"));

		int helmetTier = getPieceTier(helmet, steelHelmet, titaniumHelmet, nickelHelmet);
		int chestplateTier = getPieceTier(chestplate, steelChestplate, titaniumChestplate, nickelChestplate);
		int leggingsTier = getPieceTier(leggings, steelLeggings, titaniumLeggings, nickelLeggings);
		int bootsTier = getPieceTier(boots, steelBoots, titaniumBoots, nickelBoots);

		double tierSum = helmetTier + chestplateTier + leggingsTier + bootsTier;
		// The bonus of 1 applies only when the helmet scored 0, so it never adds to a suit
		// helmet's score.
		if (helmet == emergencyHelmet && helmetTier == 0) {
			tierSum += 1.0;
		}

		double averageTier = tierSum / 4.0;
		// Only an average of 0, as with no armour, gives tier 0. For example, nickel helmet 3 +
		// titanium chest 2 + steel legs 1 + no boots 0 = 6 / 4 = 1.5, which gives tier 2.
		return averageTier >= 2.5 ? 3 : (averageTier >= 1.5 ? 2 : (averageTier > 0 ? 1 : 0));
	}

	/**
	 * Compares by identity against the three looked-up items; any other item scores 0.
	 */
	private static int getPieceTier(Item item, Item steel, Item titanium, Item nickel) {
		if (item == steel)
			return 1;
		if (item == titanium)
			return 2;
		if (item == nickel)
			return 3;
		return 0;
	}

	private static double getSuitConsumptionRate(Entity entity, ResourceKey<Level> dimension) {
		if (entity instanceof LivingEntity livingEntity) {
			Item helmet = livingEntity.m_6844_(EquipmentSlot.HEAD).m_41720_();
			Item chestplate = livingEntity.m_6844_(EquipmentSlot.CHEST).m_41720_();
			Item leggings = livingEntity.m_6844_(EquipmentSlot.LEGS).m_41720_();
			Item boots = livingEntity.m_6844_(EquipmentSlot.FEET).m_41720_();

			Item steelHelmet = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "steel_suit_helmet"));
			Item steelChestplate = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "steel_suit_chestplate"));
			Item steelLeggings = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "steel_suit_leggings"));
			Item steelBoots = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "steel_suit_boots"));
			Item titaniumHelmet = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "titanium_suit_helmet"));
			Item titaniumChestplate = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "titanium_suit_chestplate"));
			Item titaniumLeggings = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "titanium_suit_leggings"));
			Item titaniumBoots = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "titanium_suit_boots"));
			Item nickelHelmet = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "nickel_suit_helmet"));
			Item nickelChestplate = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "nickel_suit_chestplate"));
			Item nickelLeggings = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "nickel_suit_leggings"));
			Item nickelBoots = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "nickel_suit_boots"));
			Item emergencyHelmet = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmic_additions", "emergency_space_suit_helmet"));

			int helmetTier = getPieceTier(helmet, steelHelmet, titaniumHelmet, nickelHelmet);
			int chestplateTier = getPieceTier(chestplate, steelChestplate, titaniumChestplate, nickelChestplate);
			int leggingsTier = getPieceTier(leggings, steelLeggings, titaniumLeggings, nickelLeggings);
			int bootsTier = getPieceTier(boots, steelBoots, titaniumBoots, nickelBoots);

			// A piece counts as missing when it scores 0, except that an emergency helmet is not
			// counted here.
			int missingPieces = 0;
			if (helmetTier == 0 && helmet != emergencyHelmet)
				missingPieces++;
			if (chestplateTier == 0)
				missingPieces++;
			if (leggingsTier == 0)
				missingPieces++;
			if (bootsTier == 0)
				missingPieces++;

			double tierSum = helmetTier + chestplateTier + leggingsTier + bootsTier;
			// With an emergency helmet and nothing else, missingPieces starts at 3 (chest, legs,
			// boots) and this block lowers it to 2. tierSum 1 gives tier 1, so on the moon the
			// rate is 0.5 base plus 0.4 penalty, or 0.9 per update.
			if (helmet == emergencyHelmet && helmetTier == 0) {
				tierSum += 1.0;
				if (missingPieces > 0) {
					missingPieces--;
				}
			}

			double averageTier = tierSum / 4.0;
			int effectiveTier = averageTier >= 2.5 ? 3 : (averageTier >= 1.5 ? 2 : (averageTier > 0 ? 1 : 0));

			double baseConsumption = getBaseConsumption(effectiveTier);
			// Each missing piece adds 0.2 per update. With no armour on venus: tier 0 base 2.0,
			// doubled to 4.0 because venus requires tier 3, plus 4 * 0.2 = 4.8 oxygen per update.
			double penalty = missingPieces * 0.2;

			// The base rate doubles below the dimension's required tier. The penalty is added
			// afterwards, so it is never doubled.
			int requiredTier = getRequiredTier(dimension);
			if (effectiveTier < requiredTier) {
				baseConsumption *= 2.0;
			}

			return baseConsumption + penalty;
		}
		// Non-living entities use a fixed 2.0, the same as the tier 0 base.
		return 2.0;
	}

	/**
	 * Oxygen used per update by tier. From 100, a full nickel suit lasts 1,000 updates, while no
	 * armour on venus runs out in about 21 (100 / 4.8).
	 */
	private static double getBaseConsumption(int tier) {
		switch (tier) {
		case 3:
			return 0.1;
		case 2:
			return 0.25;
		case 1:
			return 0.5;
		default:
			return 2.0;
		}
	}

	/**
	 * Tested in order: earth_moon matches "moon" and gets 1; marslands and mercury_wasteland get
	 * 2; venuslands, neptune_lands and plutowastelands get 3. Any other path gets 1.
	 */
	private static int getRequiredTier(ResourceKey<Level> dimension) {
		String dim = dimension.m_135782_().m_135815_();
		if (dim.contains("moon") || dim.contains("gaia"))
			return 1;
		if (dim.contains("mars") || dim.contains("mercury"))
			return 2;
		if (dim.contains("venus") || dim.contains("neptune") || dim.contains("pluto"))
			return 3;
		return 1;
	}

	private static String getPlanetThermalCondition(ResourceKey<Level> dimension) {
		double targetTemp = getPlanetTargetTemperature(dimension);
		return targetTemp < 0.0 ? "cold" : targetTemp > 0.0 ? "hot" : "neutral";
	}

	private static boolean isProtectedFromTemperature(Entity entity, String thermalCondition, ResourceKey<Level> dimension) {
		return true;
	}

	/**
	 * Path substrings, so of the hostile list only mercury_wasteland and plutowastelands carry
	 * radiation.
	 */
	private static boolean hasRadiation(ResourceKey<Level> dimension) {
		String dim = dimension.m_135782_().m_135815_();
		return dim.contains("mercury") || dim.contains("pluto");
	}

	/**
	 * Tiers 1 and 2 share a threshold of 60, so titanium gains time only through its lower rate (1
	 * instead of 2).
	 */
	private static double getRadiationExposureThreshold(Entity entity) {
		if (entity instanceof LivingEntity livingEntity) {
			Item helmet = livingEntity.m_6844_(EquipmentSlot.HEAD).m_41720_();
			Item chestplate = livingEntity.m_6844_(EquipmentSlot.CHEST).m_41720_();
			Item leggings = livingEntity.m_6844_(EquipmentSlot.LEGS).m_41720_();
			Item boots = livingEntity.m_6844_(EquipmentSlot.FEET).m_41720_();

			Item steelHelmet = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "steel_suit_helmet"));
			Item steelChestplate = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "steel_suit_chestplate"));
			Item steelLeggings = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "steel_suit_leggings"));
			Item steelBoots = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "steel_suit_boots"));
			Item titaniumHelmet = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "titanium_suit_helmet"));
			Item titaniumChestplate = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "titanium_suit_chestplate"));
			Item titaniumLeggings = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "titanium_suit_leggings"));
			Item titaniumBoots = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "titanium_suit_boots"));
			Item nickelHelmet = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "nickel_suit_helmet"));
			Item nickelChestplate = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "nickel_suit_chestplate"));
			Item nickelLeggings = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "nickel_suit_leggings"));
			Item nickelBoots = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmos", "nickel_suit_boots"));
			Item emergencyHelmet = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cosmic_additions", "emergency_space_suit_helmet"));

			int helmetTier = getPieceTier(helmet, steelHelmet, titaniumHelmet, nickelHelmet);
			int chestplateTier = getPieceTier(chestplate, steelChestplate, titaniumChestplate, nickelChestplate);
			int leggingsTier = getPieceTier(leggings, steelLeggings, titaniumLeggings, nickelLeggings);
			int bootsTier = getPieceTier(boots, steelBoots, titaniumBoots, nickelBoots);

			double tierSum = helmetTier + chestplateTier + leggingsTier + bootsTier;
			if (helmet == emergencyHelmet && helmetTier == 0) {
				tierSum += 1.0;
			}

			double averageTier = tierSum / 4.0;
			int effectiveTier = averageTier >= 2.5 ? 3 : (averageTier >= 1.5 ? 2 : (averageTier > 0 ? 1 : 0));

			switch (effectiveTier) {
			case 3:
				return Double.MAX_VALUE;
			case 2:
				return 60.0;
			case 1:
				return 60.0;
			default:
				return 15.0;
			}
		}
		return 30.0;
	}

	/**
	 * Uses exact full-id equality against seventeen ids, unlike the path-substring tests
	 * elsewhere. A new planet must be added here before the planet helpers apply to it at all.
	 */
	private static boolean isInHostileDimension(Entity entity) {
		ResourceLocation dimension = entity.m_9236_().m_46472_().m_135782_();
		return dimension.equals(new ResourceLocation("cosmic_additions:moon")) || dimension.equals(new ResourceLocation("cosmos:b_1400_centauri")) || dimension.equals(new ResourceLocation("cosmos:earth_moon")) || dimension.equals(new ResourceLocation("cosmos:europa_lands")) || dimension.equals(new ResourceLocation("cosmos:gaia_bh_1")) || dimension.equals(new ResourceLocation("cosmos:glacio_lands")) || dimension.equals(new ResourceLocation("cosmos:jupiterlands")) || dimension.equals(new ResourceLocation("cosmos:j_1407blands")) || dimension.equals(new ResourceLocation("cosmos:j_1900")) || dimension.equals(new ResourceLocation("cosmos:marslands")) || dimension.equals(new ResourceLocation("cosmos:mercury_wasteland")) || dimension.equals(new ResourceLocation("cosmos:neptune_lands")) || dimension.equals(new ResourceLocation("cosmos:solar_system")) || dimension.equals(new ResourceLocation("cosmos:uranus_lands")) || dimension.equals(new ResourceLocation("cosmos:venuslands")) || dimension.equals(new ResourceLocation("cosmos:plutowastelands")) || dimension.equals(new ResourceLocation("cosmos:saturn_lands"));
	}
}
