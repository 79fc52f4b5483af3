/*
 * Client screen for the oxygen menu that draws a background texture and, under the title, two
 * lines of text computed each frame from the menu's player. The player is taken from the menu
 * once, when the screen is built, and is passed to each procedure.
 */
package net.mcreator.cosmicadditions.client.gui;

import net.mcreator.cosmicadditions.procedures.RadiationExposureProcedure;
import net.mcreator.cosmicadditions.procedures.TemperatureProcedure;
import net.mcreator.cosmicadditions.world.inventory.OxygenguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class OxygenguiScreen extends AbstractContainerScreen<OxygenguiMenu> {
	/**
	 * Points at a 176 by 166 image, the same size used for both the drawn region and the texture
	 * in the background call.
	 */
	private static final ResourceLocation texture = new ResourceLocation("cosmic_additions:textures/screens/oxygengui.png");
	private final Player entity;

	public OxygenguiScreen(OxygenguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// The screen keeps the menu's player, so the labels always describe the player the menu
		// was opened for.
		this.entity = container.entity;
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, 176, 166, 176, 166);
	}

	// The title, then the client's copy of the player's temperature and radiation exposure.
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		super.m_280003_(guiGraphics, mouseX, mouseY);
		// The labels sit at x 8, one at y 60 and the next at y 72, so the rows are 12 pixels
		// apart. Both use the same colour value, and the final false argument draws them without a
		// shadow.
		guiGraphics.m_280056_(this.f_96547_, TemperatureProcedure.execute(entity), 8, 60, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, RadiationExposureProcedure.execute(entity), 8, 72, -12829636, false);
	}
}
