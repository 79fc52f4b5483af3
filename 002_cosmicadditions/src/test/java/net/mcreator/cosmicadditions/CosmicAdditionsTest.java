/*
 * Plays whole scenarios through console lines and checks the server side: registration, creative
 * tabs, each player's own variables, oxygen use and refills, temperature drift, radiation, effects
 * and the filter's two recipes. One environment update comes every 21 ticks, and the expected
 * numbers come from counting those updates. Helpers pick fields out of the printed status lines,
 * and spend restarts the game so one test can compare several suits or planets.
 */
package net.mcreator.cosmicadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

/** Each test starts the stand-in game with Cosmic Additions and types console lines, as a player would. */
class CosmicAdditionsTest {
    private static final String SUIT = "cosmic_additions:emergency_space_suit_";
    private Function<String, List<String>> game;

    @BeforeEach
    void start() throws Exception {
        game = Host.fresh("net.mcreator.cosmicadditions.CosmicAdditionsMod");
    }

    private List<String> run(String... lines) {
        List<String> printed = new ArrayList<>();
        for (String line : lines) {
            printed.addAll(game.apply(line));
        }
        return printed;
    }

    private String status(String name, String part) {
        // Returns the first printed line beginning with [name] part, or an empty string, which
        // makes value fail its assertion and health fail to parse.
        return run("status " + name).stream().filter(line -> line.startsWith("[" + name + "] " + part)).findFirst().orElse("");
    }

    private double value(String name, String field) {
        // find takes the first field=number pair, such as OxygenLevel=95.2; the E lets exponents
        // such as 1.0E-4 through.
        Matcher matcher = Pattern.compile(field + "=([-0-9.E]+)").matcher(status(name, "data"));
        assertTrue(matcher.find(), field);
        return Double.parseDouble(matcher.group(1));
    }

    private double health(String name) {
        return Double.parseDouble(status(name, "at").replaceAll(".*health ([0-9.]+).*", "$1"));
    }

    private void wear(String name, String head, String chest, String legs, String feet) {
        run("wear " + name + " head " + head, "wear " + name + " chest " + chest, "wear " + name + " legs " + legs, "wear " + name + " feet " + feet);
    }

    @Test
    @SuppressWarnings("unchecked")
    void everyEntryIsRegisteredUnderItsId() throws Exception {
        List<String> ids = new ArrayList<>();
        // The registry map is read by reflection through the class loader of the game function, so
        // the test sees the registries that game filled.
        Map<Object, Object> registries = (Map<Object, Object>) game.getClass().getClassLoader()
                .loadClass("net.minecraftforge.registries.ForgeRegistry").getField("ALL").get(null);
        for (Object registry : registries.values()) {
            ((Map<Object, Object>) registry.getClass().getMethod("getEntries").invoke(registry)).keySet().forEach(id -> ids.add(id.toString()));
        }
        for (String id : List.of("moon_portal", "oxyegn_filter", "testing", "oxygen_distributor", "plate", "sintetic", "emergency_space_suit_helmet",
                "emergency_space_suit_chestplate", "emergency_space_suit_leggings", "emergency_space_suit_boots", "moon", "test", "refined_coal",
                "radiation", "burning", "freeze", "home_from_away", "oxygengui", "cosmic_additions")) {
            assertTrue(ids.contains("cosmic_additions:" + id), id);
        }
        // ids is a list gathered over all registries, so an id used by both a block and its item
        // appears twice.
        assertEquals(2, ids.stream().filter(id -> id.equals("cosmic_additions:testing")).count(), "the block and its item");
    }

    @Test
    void creativeTabsListTheModsItems() {
        List<String> tabs = run("tab");
        assertTrue(tabs.contains("tab cosmic_additions:cosmic_additions (icon cosmic_additions:test): " + SUIT + "helmet, " + SUIT + "chestplate, "
                + SUIT + "leggings, " + SUIT + "boots, cosmic_additions:test, cosmic_additions:oxyegn_filter"), tabs.toString());
        assertTrue(tabs.contains("tab minecraft:tools_and_utilities (icon minecraft:air): cosmic_additions:moon"), tabs.toString());
    }

    @Test
    void everyPlayerStartsWithItsOwnVariables() {
        run("join Alice", "join Bob");
        // A new player's defaults: full oxygen, no exposure, 15 degrees, neutral state and Time 0.
        assertEquals("[Bob] data: OxygenLevel=100.0, RadiationExposure=0.0, TemperatureValue=15.0, ThermalState=neutral, Time=0.0", status("Bob", "data"));
        run("dim Alice cosmos:marslands", "tick 100");
        // Alice loses oxygen on Mars while Bob stays at 100, so each player keeps separate
        // variables.
        assertTrue(value("Alice", "OxygenLevel") < 100);
        assertEquals(100.0, value("Bob", "OxygenLevel"));
    }

    @Test
    void mercuryBurnsAndIrradiatesAPlayerWithoutASuitButADistributorNearbyKeepsItAway() {
        run("join Alice", "join Bob", "dim Alice cosmos:mercury_wasteland", "dim Bob cosmos:mercury_wasteland",
                "move Bob 100 64 100", "place Bob 103 64 100 cosmic_additions:oxygen_distributor", "tick 200");
        assertTrue(status("Alice", "effects").matches(".*cosmic_additions:burning.*cosmic_additions:radiation.*minecraft:nausea.*"), status("Alice", "effects"));
        assertTrue(health("Alice") < 15);
        assertEquals("hot", status("Alice", "data").replaceAll(".*ThermalState=(\\w+).*", "$1"));
        assertEquals("[Bob] effects: none", status("Bob", "effects"));
        assertEquals(20.0, health("Bob"));
        assertEquals(100.0, value("Bob", "OxygenLevel"));
        assertEquals(0.0, value("Bob", "TemperatureValue"), "inside a zone temperature drifts to 0");
    }

    @Test
    void aRocketSeatRefillsOxygenAndOutsideSpaceTemperatureDriftsHome() {
        run("join Alice", "dim Alice cosmos:marslands", "tick 210");
        double oxygen = value("Alice", "OxygenLevel");
        // On the seat, 42 ticks are two updates and oxygen rises by exactly 2, one per update.
        run("ride Alice cosmos:rocket_seat", "tick 42");
        assertEquals(oxygen + 2, value("Alice", "OxygenLevel"), 1e-9);
        double temperature = value("Alice", "TemperatureValue");
        // 105 ticks in the Nether are five updates, so the temperature climbs 5 * 15 = 75.
        run("ride Alice none", "dim Alice minecraft:the_nether", "tick 105");
        assertEquals(temperature + 5 * 15, value("Alice", "TemperatureValue"), 1e-9, "15 a step toward the nether's 228.88 with no suit");
        // 2000 ticks are 95 updates, enough for the temperature to settle exactly on 15 and the
        // exposure to fall back to 0.
        run("dim Alice minecraft:overworld", "tick 2000");
        assertEquals(15.0, value("Alice", "TemperatureValue"));
        assertEquals(0.0, value("Alice", "RadiationExposure"));
    }

    @Test
    void aDistributorAddsOxygenEveryTickUpToFull() {
        run("join Alice", "dim Alice cosmos:marslands", "tick 42", "dim Alice minecraft:overworld");
        double oxygen = value("Alice", "OxygenLevel");
        // With the distributor placed, 100 ticks give a net gain of 1; the tolerance covers
        // rounding over those ticks, and 2000 more stop exactly at 100.
        run("place Alice 0 70 0 cosmic_additions:oxygen_distributor", "tick 100");
        assertEquals(oxygen + 1, value("Alice", "OxygenLevel"), 1e-6);
        run("tick 2000");
        assertEquals(100.0, value("Alice", "OxygenLevel"));
    }

    @Test
    void withoutOxygenInSpaceTheAirRunsOut() {
        run("join Alice", "dim Alice cosmos:neptune_lands", "tick 1200");
        // 1200 ticks on Neptune with no suit drain the oxygen to 0.
        assertEquals(0.0, value("Alice", "OxygenLevel"));
        // The at line reports air, which can go negative; 10 more ticks at 0 oxygen take 50 off, 5
        // a tick.
        int air = (int) Double.parseDouble(status("Alice", "at").replaceAll(".*air (-?\\d+).*", "$1"));
        run("tick 10");
        assertEquals(air - 50, (int) Double.parseDouble(status("Alice", "at").replaceAll(".*air (-?\\d+).*", "$1")));
        // In the overworld the air stays at air - 50 for the next 10 ticks.
        run("dim Alice minecraft:overworld", "tick 10");
        assertEquals(air - 50, (int) Double.parseDouble(status("Alice", "at").replaceAll(".*air (-?\\d+).*", "$1")));
    }

    @Test
    void effectsHurtWhileTheyLastAndStopWhenTheyRunOut() {
        run("join Alice", "dim Alice cosmos:plutowastelands", "tick 100");
        for (String effect : List.of("cosmic_additions:freeze", "cosmic_additions:radiation", "minecraft:slowness", "minecraft:nausea")) {
            assertTrue(status("Alice", "effects").contains(effect), effect);
        }
        double health = health("Alice");
        // Back home the effects keep hurting for 40 ticks; after 200 more, freeze and radiation
        // have ended and health holds, while slowness and nausea last until the next 200 ticks
        // have passed.
        run("dim Alice minecraft:overworld", "tick 40");
        assertTrue(health("Alice") < health);
        run("tick 200");
        assertFalse(status("Alice", "effects").matches(".*(freeze|radiation).*"), status("Alice", "effects"));
        health = health("Alice");
        run("tick 100");
        assertEquals(health, health("Alice"));
        run("tick 200");
        assertEquals("[Alice] effects: none", status("Alice", "effects"));
    }

    @Test
    void theFilterBlockFacesThePlayerAndOpensItsMenu() {
        run("join Alice");
        // Placed from this spot the filter faces north, and using it opens a four-slot menu; using
        // a spot with nothing placed opens no screen.
        assertEquals(List.of("[Alice] placed cosmic_additions:oxyegn_filter{facing=north} at 2 64 0"), run("place Alice 2 64 0 cosmic_additions:oxyegn_filter"));
        assertTrue(run("use Alice 2 64 0").contains("[Alice] screen OxygenguiScreen open"));
        assertTrue(status("Alice", "menu").startsWith("[Alice] menu: empty | empty | empty | empty"));
        assertFalse(run("use Alice 5 64 0").contains("[Alice] screen OxygenguiScreen open"));
    }

    @Test
    void theFilterMakesATestItemAndFillsOne() {
        // First recipe: a water bucket in slot 1 and a redstone block in slot 2 make an unfilled
        // test item in slot 3 on the next tick, using up both inputs.
        run("join Alice", "place Alice 2 64 0 cosmic_additions:oxyegn_filter", "use Alice 2 64 0",
                "hold Alice minecraft:water_bucket", "put Alice 1", "hold Alice minecraft:redstone_block", "put Alice 2", "tick");
        assertEquals("[Alice] menu: empty | empty | empty | 1 cosmic_additions:test damage 0/50", status("Alice", "menu"));
        run("take Alice 3", "tick");
        assertEquals("[Alice] menu: empty | empty | empty | empty", status("Alice", "menu"), "the inputs were used up");
        // Second recipe: water in slot 0 and a test item in slot 1 fill the item into slot 2,
        // which must be empty first; the first put here places the item just taken from slot 3.
        run("put Alice 1", "hold Alice minecraft:redstone_block", "put Alice 2", "hold Alice minecraft:water_bucket", "put Alice 0", "tick");
        assertEquals("[Alice] menu: 1 minecraft:water_bucket | 1 cosmic_additions:test damage 0/50 | 1 minecraft:redstone_block | empty", status("Alice", "menu"),
                "a full output slot waits");
        run("take Alice 2", "tick");
        // Once slot 2 is cleared, one tick empties slots 0 and 1 and leaves the item with oxigeno
        // 100 and no damage.
        assertEquals("[Alice] menu: empty | empty | 1 cosmic_additions:test{oxigeno=100.0} damage 0/50 | empty", status("Alice", "menu"));
        run("close Alice");
        // Closing the menu moves the filled item into the inventory while the hand keeps the
        // redstone block.
        assertEquals("[Alice] hand: 1 minecraft:redstone_block; inventory: [1 cosmic_additions:test{oxigeno=100.0} damage 0/50]", status("Alice", "hand"));
    }

    @Test
    void theTestItemGivesItsOxygenToThePlayer() {
        run("join Alice", "craft Alice cosmic_additions:test");
        assertEquals("[Alice] hand: 1 cosmic_additions:test{oxigeno=0.0} damage 49/50; inventory: []", status("Alice", "hand"));
        // The crafted item is filled in the menu, then used at full oxygen, where it gives
        // nothing.
        run("useitem Alice", "place Alice 2 64 0 cosmic_additions:oxyegn_filter", "use Alice 2 64 0", "put Alice 1",
                "hold Alice minecraft:water_bucket", "put Alice 0", "tick", "take Alice 2", "close Alice", "useitem Alice");
        assertEquals(100.0, value("Alice", "OxygenLevel"), "no transfer at 99 or more");
        run("dim Alice cosmos:marslands", "tick 21", "useitem Alice");
        // One update on Mars with no suit costs 4.8, leaving 95.2; one use moves 2 from the item,
        // giving 97.2 and leaving the item at oxigeno 98 and damage 1 of 50.
        assertEquals(100 - 4.8 + 2, value("Alice", "OxygenLevel"), 1e-9);
        assertTrue(status("Alice", "hand").startsWith("[Alice] hand: 1 cosmic_additions:test{oxigeno=98.0} damage 1/50"));
    }

    /** A new start in which Alice, in the given suit, spends the given ticks on the given planet. */
    private void spend(String dimension, int ticks, String head, String chest, String legs, String feet) throws Exception {
        start();
        run("join Alice");
        wear("Alice", head, chest, legs, feet);
        run("dim Alice " + dimension, "tick " + ticks);
    }

    /** One environment update (21 ticks) with the given suit on the given planet takes this much oxygen. */
    private double consumption(String dimension, String head, String chest, String legs, String feet) throws Exception {
        spend(dimension, 21, head, chest, legs, feet);
        // Holds only because a fresh player starts at 100 oxygen.
        return 100 - value("Alice", "OxygenLevel");
    }

    @Test
    void consumptionFollowsTheSuitsTierMissingPiecesAndThePlanetsTier() throws Exception {
        // The same steel suit costs 1.0 on Mars and 0.5 on the Earth moon, so the planet alone
        // changes the rate, and putting this mod's helmet on a steel suit leaves Mars at 1.0.
        assertEquals(0.1, consumption("cosmos:venuslands", "cosmos:nickel_suit_helmet", "cosmos:nickel_suit_chestplate", "cosmos:nickel_suit_leggings", "cosmos:nickel_suit_boots"), 1e-9);
        assertEquals(1.0, consumption("cosmos:marslands", "cosmos:steel_suit_helmet", "cosmos:steel_suit_chestplate", "cosmos:steel_suit_leggings", "cosmos:steel_suit_boots"), 1e-9);
        assertEquals(0.5, consumption("cosmos:earth_moon", "cosmos:steel_suit_helmet", "cosmos:steel_suit_chestplate", "cosmos:steel_suit_leggings", "cosmos:steel_suit_boots"), 1e-9);
        assertEquals(4.8, consumption("cosmic_additions:moon", "air", "air", "air", "air"), 1e-9, "no suit is tier 0, below the moon's tier 1");
        assertEquals(1.0, consumption("cosmos:marslands", SUIT + "helmet", "cosmos:steel_suit_chestplate", "cosmos:steel_suit_leggings", "cosmos:steel_suit_boots"), 1e-9);
        assertEquals(0.45, consumption("cosmos:mercury_wasteland", "cosmos:nickel_suit_helmet", "cosmos:titanium_suit_chestplate", "cosmos:steel_suit_leggings", "air"), 1e-9);
        assertEquals(0.0, consumption("minecraft:the_end", "air", "air", "air", "air"), "not a listed dimension");
    }

    @Test
    void temperatureStepsTowardThePlanetWithoutOvershooting() {
        run("join Alice");
        wear("Alice", "cosmos:steel_suit_helmet", "cosmos:steel_suit_chestplate", "cosmos:steel_suit_leggings", "cosmos:steel_suit_boots");
        // 273 ticks are 13 updates of 6 degrees, 15 - 78 = -63; the next update moves only 2, to
        // -65, and later ones leave it there.
        run("dim Alice cosmos:marslands", "tick 273");
        assertEquals(-63.0, value("Alice", "TemperatureValue"), "6 a step in a steel suit");
        run("tick 21");
        assertEquals(-65.0, value("Alice", "TemperatureValue"));
        run("tick 210");
        assertEquals(-65.0, value("Alice", "TemperatureValue"));
        assertEquals("[Alice] effects: none", status("Alice", "effects"), "-65 is within the safe range");
    }

    @Test
    void radiationComesPastTheSuitsThreshold() throws Exception {
        // 609 ticks are 29 updates of 2, giving 58 and no effect yet; 20 ticks more stop one short
        // of the 30th update at 630, which raises exposure to 60, adds the effect and costs 1
        // health.
        spend("cosmos:mercury_wasteland", 609, "cosmos:steel_suit_helmet", "cosmos:steel_suit_chestplate", "cosmos:steel_suit_leggings", "cosmos:steel_suit_boots");
        assertEquals(58.0, value("Alice", "RadiationExposure"), "2 a step at tier 1");
        assertFalse(status("Alice", "effects").contains("radiation"));
        run("tick 20");
        double health = health("Alice");
        run("tick 1");
        assertTrue(status("Alice", "effects").contains("cosmic_additions:radiation"));
        assertEquals(health - 1, health("Alice"), 1e-6, "the update that passes the threshold hurts");
        // 1200 ticks are 57 whole updates, so a titanium suit at 1 a step reaches 57, below the
        // level at which steel got the effect.
        spend("cosmos:mercury_wasteland", 1200, "cosmos:titanium_suit_helmet", "cosmos:titanium_suit_chestplate", "cosmos:titanium_suit_leggings", "cosmos:titanium_suit_boots");
        assertEquals(57.0, value("Alice", "RadiationExposure"), "1 a step at tier 2");
        assertFalse(status("Alice", "effects").contains("radiation"));
        spend("cosmos:plutowastelands", 1000, "cosmos:nickel_suit_helmet", "cosmos:nickel_suit_chestplate", "cosmos:nickel_suit_leggings", "cosmos:nickel_suit_boots");
        assertEquals(0.0, value("Alice", "RadiationExposure"), "none at tier 3");
    }
}
