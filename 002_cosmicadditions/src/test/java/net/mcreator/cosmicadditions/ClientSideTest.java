/*
 * Checks what the client draws from the mod's player variables: the HUD's blit and text lines, the
 * filter screen's labels and the thermometer row. Each test gets a fresh Host game in which Alice
 * has joined in four pieces mixing both mods' armour, the full set the HUD needs. run collects
 * every line the commands print, and serverValue reads a field from the server's status so a
 * drawing can be compared with it.
 */
package net.mcreator.cosmicadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.mcreator.cosmicadditions.procedures.UpdateThermometerPositionProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import standin.Host;

/** The HUD and the filter's screen, drawn on each player's client from its copy of the variables. */
class ClientSideTest {
    private static final String SCREENS = "blit cosmic_additions:textures/screens/";
    private Function<String, List<String>> game;
    private List<String> startup;

    @BeforeEach
    void start() throws Exception {
        game = Host.fresh("net.mcreator.cosmicadditions.CosmicAdditionsMod");
        startup = game.apply("join Alice");
        for (String piece : List.of("head cosmic_additions:emergency_space_suit_helmet", "chest cosmos:steel_suit_chestplate",
                "legs cosmic_additions:emergency_space_suit_leggings", "feet cosmos:nickel_suit_boots")) {
            game.apply("wear Alice " + piece);
        }
    }

    private List<String> run(String... lines) {
        List<String> printed = new ArrayList<>();
        for (String line : lines) {
            printed.addAll(game.apply(line));
        }
        return printed;
    }

    private double serverValue(String field) {
        String data = run("status Alice").stream().filter(line -> line.startsWith("[Alice] data")).findFirst().orElseThrow();
        // The data line holds pairs such as TemperatureValue=15.0, and the class admits minus
        // signs and E exponents; with no data line orElseThrow throws, and with no such field
        // parseDouble fails on the whole line.
        return Double.parseDouble(data.replaceAll(".*" + field + "=([-0-9.E]+).*", "$1"));
    }

    @Test
    void theSuitsModelLayerIsBakedAtClientSetup() {
        assertTrue(startup.contains("baked layer cosmic_additions:model_emergency_space_suit#main 64x64"), startup.toString());
    }

    @Test
    void theClientsCopyFollowsTheServer() {
        run("dim Alice cosmos:marslands", "tick 300");
        // The ##.# pattern keeps at most one decimal and drops a trailing zero, so 87.0 prints as
        // 87 and 86.25 as 86.2.
        String oxygen = new DecimalFormat("##.#").format(serverValue("OxygenLevel")) + "%";
        assertTrue(run("hud Alice").contains("text \"" + oxygen + "\" 23,62"));
        run("dim Alice minecraft:overworld", "place Alice 0 60 0 cosmic_additions:oxyegn_filter");
        // The screen cuts the temperature to an int, so a server value of -39.7 reads as -39.
        assertTrue(run("use Alice 0 60 0").contains("text \"Temperature: " + (int) serverValue("TemperatureValue") + "\u00B0C\" 8,60"));
    }

    @Test
    void theHudShowsOxygenRadiationAndTemperatureForAFullSuit() {
        List<String> frame = run("hud Alice");
        // A fresh full suit at 100% draws all eleven oxygen layers, the empty radiation bar, the
        // thermometer strip and its marker at row 41, the row for 15 degrees: (500 - 15) * 63 /
        // 750 = 40.74, rounded to 41.
        assertEquals(List.of(SCREENS + "oxygen0.png 0,0 64x64", SCREENS + "oxygen1.png 0,0 64x64", SCREENS + "oxygen2.png 0,0 64x64",
                SCREENS + "oxygen3.png 0,0 64x64", SCREENS + "oxygen4.png 0,0 64x64", SCREENS + "oxygen5.png 0,0 64x64",
                SCREENS + "oxygen6.png 0,0 64x64", SCREENS + "oxygen7.png 0,0 64x64", SCREENS + "oxygen8.png 0,0 64x64",
                SCREENS + "oxygen9.png 0,0 64x64", SCREENS + "oxygen10.png 0,0 64x64", SCREENS + "radiation0.png 55,0 12x64",
                SCREENS + "00.png 64,0 12x64", SCREENS + "line.png 70,41 5x1", "text \"100%\" 23,62"), frame);
        // 210 ticks are ten 21-tick updates at 2 exposure each, giving 20, enough for layer 3 but
        // not 4; oxygen is below full, so layer 10 is gone.
        run("dim Alice cosmos:mercury_wasteland", "tick 210");
        frame = run("hud Alice");
        assertTrue(frame.contains(SCREENS + "radiation3.png 55,0 12x64"), "exposure 20 passes 18");
        assertFalse(frame.contains(SCREENS + "radiation4.png 55,0 12x64"));
        assertFalse(frame.contains(SCREENS + "oxygen10.png 0,0 64x64"));
        assertFalse(frame.contains(SCREENS + "radiation10.png 55,0 12x64"));
        // 441 more ticks are 21 updates, reaching 62; requiring the top layer right after layer 9
        // also checks that the layers are drawn in ascending order.
        run("tick 441");
        frame = run("hud Alice");
        assertEquals(SCREENS + "radiation10.png 55,0 12x64", frame.get(frame.indexOf(SCREENS + "radiation9.png 55,0 12x64") + 1), "exposure 62, over level 9");
        assertTrue(frame.contains(SCREENS + "radiation9.png 55,0 12x64"));
        assertTrue(frame.stream().noneMatch(line -> line.endsWith("(missing)")));
    }

    @Test
    void noHudWithoutAFullSuit() {
        run("wear Alice feet air");
        assertEquals(List.of(), run("hud Alice"));
    }

    @Test
    void theFilterScreenShowsTheNewPlayersTemperatureAndRadiation() {
        run("place Alice 1 64 0 cosmic_additions:oxyegn_filter");
        // A new player's defaults, 15 degrees and 0 exposure, appear as the two labels under the
        // title, 12 pixels apart.
        assertEquals(List.of("[Alice] screen OxygenguiScreen open", SCREENS + "oxygengui.png 125,37 176x166", "text \"Oxyegn Filter\" 8,6",
                "text \"Temperature: 15\u00B0C\" 8,60", "text \"Radiation Exposure: 0s\" 8,72"), run("use Alice 1 64 0"));
    }

    @Test
    void theThermometerRowRunsFromTheHottestToTheColdestSafeTemperature() throws Exception {
        // This test has its own Host and writes each temperature straight into the client player's
        // variables before asking for the row.
        Host host = new Host(System.out, "net.mcreator.cosmicadditions.CosmicAdditionsMod");
        host.apply("join Alice");
        host.apply("hud Alice");
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        assertEquals(0, UpdateThermometerPositionProcedure.execute(null));
        // Pairs of temperature and expected row: 125 gives 375 * 63 / 750 = 31.5, which Math.round
        // turns into 32, while 900 and -400 lie outside and clamp to 0 and 63.
        double[][] rows = {{500, 0}, {-250, 63}, {15, 41}, {125, 32}, {900, 0}, {-400, 63}};
        for (double[] row : rows) {
            client.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.TemperatureValue = row[0]);
            assertEquals((int) row[1], UpdateThermometerPositionProcedure.execute(client), "row for " + row[0]);
        }
    }
}
