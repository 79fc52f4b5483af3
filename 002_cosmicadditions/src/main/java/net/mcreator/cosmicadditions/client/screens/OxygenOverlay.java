/*
 * Draws a client-side HUD panel at the top-left corner of the screen during the pre-GUI render
 * pass. Each frame it sets up alpha blending with depth testing turned off. If
 * OxygenDisplayOverlayIngameProcedure allows it for the local player, it then stacks an oxygen
 * gauge, a radiation column, a thermometer column with a one-pixel marker, and a percentage text.
 * Each gauge layer has its own procedure that decides whether it appears, and the draw order
 * decides which image lies on top. The render state is restored afterwards, whether or not
 * anything was drawn.
 */
package net.mcreator.cosmicadditions.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.cosmicadditions.procedures.Oxigeno10Procedure;
import net.mcreator.cosmicadditions.procedures.Oxigeno1Procedure;
import net.mcreator.cosmicadditions.procedures.Oxigeno2Procedure;
import net.mcreator.cosmicadditions.procedures.Oxigeno3Procedure;
import net.mcreator.cosmicadditions.procedures.Oxigeno4Procedure;
import net.mcreator.cosmicadditions.procedures.Oxigeno5Procedure;
import net.mcreator.cosmicadditions.procedures.Oxigeno6Procedure;
import net.mcreator.cosmicadditions.procedures.Oxigeno7Procedure;
import net.mcreator.cosmicadditions.procedures.Oxigeno8Procedure;
import net.mcreator.cosmicadditions.procedures.Oxigeno9Procedure;
import net.mcreator.cosmicadditions.procedures.OxygenDisplayOverlayIngameProcedure;
import net.mcreator.cosmicadditions.procedures.OxygenPercentProcedure;
import net.mcreator.cosmicadditions.procedures.Radiation10Procedure;
import net.mcreator.cosmicadditions.procedures.Radiation1Procedure;
import net.mcreator.cosmicadditions.procedures.Radiation2Procedure;
import net.mcreator.cosmicadditions.procedures.Radiation3Procedure;
import net.mcreator.cosmicadditions.procedures.Radiation4Procedure;
import net.mcreator.cosmicadditions.procedures.Radiation5Procedure;
import net.mcreator.cosmicadditions.procedures.Radiation6Procedure;
import net.mcreator.cosmicadditions.procedures.Radiation7Procedure;
import net.mcreator.cosmicadditions.procedures.Radiation8Procedure;
import net.mcreator.cosmicadditions.procedures.Radiation9Procedure;
import net.mcreator.cosmicadditions.procedures.UpdateThermometerPositionProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the static handler on the Forge event bus for the client distribution only.
 */
@Mod.EventBusSubscriber({Dist.CLIENT})
public class OxygenOverlay {

    // Runs on RenderGuiEvent.Pre, before the game's own GUI for that frame, so GUI elements drawn
    // later in the frame can cover this panel.
    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void eventHandler(RenderGuiEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        // Every draw position below is a fixed offset from the top-left corner, so the HUD does
        // not move with window size. entity may be null and is still passed to every procedure.
        Player entity = mc.f_91074_;
        // Depth test and depth writes are turned off so the flat images are neither hidden by the
        // depth buffer nor written into it. The enable calls at the end must stay paired with
        // these.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172817_);
        // Colour uses standard alpha blending (source alpha over one minus source alpha). Alpha
        // uses ONE and ZERO, so the destination alpha becomes the source alpha.
        RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        // An opaque white shader colour leaves texture colours unchanged. Without this, a tint
        // left by earlier rendering would carry over into this panel.
        RenderSystem.setShaderColor(1, 1, 1, 1);

        // All drawing below is behind this check, but the state reset at the end runs either way.
        if (OxygenDisplayOverlayIngameProcedure.execute(entity)) {
            // The base 64x64 oxygen image is drawn first at (0,0). Each later draw covers it
            // wherever the later image is opaque.
            event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/oxygen0.png"), 0, 0, 0, 0, 64, 64, 64, 64);

            // The ten level checks are separate ifs, not else-if, so any number of them can pass
            // in one frame. Later levels draw over earlier ones at the same 64x64 spot. For
            // example, if levels 3 and 7 both pass, oxygen7 ends up on top.
            if (Oxigeno1Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/oxygen1.png"), 0, 0, 0, 0, 64, 64, 64, 64);
            }

            if (Oxigeno2Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/oxygen2.png"), 0, 0, 0, 0, 64, 64, 64, 64);
            }

            if (Oxigeno3Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/oxygen3.png"), 0, 0, 0, 0, 64, 64, 64, 64);
            }

            if (Oxigeno4Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/oxygen4.png"), 0, 0, 0, 0, 64, 64, 64, 64);
            }

            if (Oxigeno5Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/oxygen5.png"), 0, 0, 0, 0, 64, 64, 64, 64);
            }

            if (Oxigeno6Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/oxygen6.png"), 0, 0, 0, 0, 64, 64, 64, 64);
            }

            if (Oxigeno7Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/oxygen7.png"), 0, 0, 0, 0, 64, 64, 64, 64);
            }

            if (Oxigeno8Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/oxygen8.png"), 0, 0, 0, 0, 64, 64, 64, 64);
            }

            if (Oxigeno9Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/oxygen9.png"), 0, 0, 0, 0, 64, 64, 64, 64);
            }

            if (Oxigeno10Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/oxygen10.png"), 0, 0, 0, 0, 64, 64, 64, 64);
            }

            // The radiation column starts at x=55 and is 12 wide, so it ends at 67 and overlaps the
            // 64-wide oxygen image by 9 pixels. Levels 1 to 10 are layered on its base.
            event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/radiation0.png"), 55, 0, 0, 0, 12, 64, 12, 64);

            // These use the same layering as the oxygen levels. Each radiation check runs on its
            // own, and higher numbers draw last within the 12x64 column at x=55.
            if (Radiation1Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/radiation1.png"), 55, 0, 0, 0, 12, 64, 12, 64);
            }

            if (Radiation2Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/radiation2.png"), 55, 0, 0, 0, 12, 64, 12, 64);
            }

            if (Radiation3Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/radiation3.png"), 55, 0, 0, 0, 12, 64, 12, 64);
            }

            if (Radiation4Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/radiation4.png"), 55, 0, 0, 0, 12, 64, 12, 64);
            }

            if (Radiation5Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/radiation5.png"), 55, 0, 0, 0, 12, 64, 12, 64);
            }

            if (Radiation6Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/radiation6.png"), 55, 0, 0, 0, 12, 64, 12, 64);
            }

            if (Radiation7Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/radiation7.png"), 55, 0, 0, 0, 12, 64, 12, 64);
            }

            if (Radiation8Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/radiation8.png"), 55, 0, 0, 0, 12, 64, 12, 64);
            }

            if (Radiation9Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/radiation9.png"), 55, 0, 0, 0, 12, 64, 12, 64);
            }

            if (Radiation10Procedure.execute(entity)) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/radiation10.png"), 55, 0, 0, 0, 12, 64, 12, 64);
            }

            // This 12-wide column at x=64 spans 64 to 76. It is drawn after the radiation column,
            // so it covers that column's last 3 pixels (64 to 67).
            event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/00.png"), 64, 0, 0, 0, 12, 64, 12, 64);
            // The 5x1 marker at x=70 sits inside the 64 to 76 column. Its y comes from
            // UpdateThermometerPositionProcedure each frame, so the marker moves only when that
            // procedure's value changes.
            event.getGuiGraphics().m_280163_(new ResourceLocation("cosmic_additions:textures/screens/line.png"), 70, UpdateThermometerPositionProcedure.execute(entity), 0, 0, 5, 1, 5, 1);
            // Draws the OxygenPercentProcedure text at (23, 62) in colour -1, which is 0xFFFFFFFF
            // with every channel full.
            event.getGuiGraphics().m_280056_(mc.f_91062_, OxygenPercentProcedure.execute(entity), 23, 62, -1, false);
        }
        // Restores depth writes, the blend function, depth testing, blending and the shader colour
        // so the rest of the GUI renders with its usual state. This runs even when the gate above
        // skipped all drawing.
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1, 1, 1, 1);
    }
}
