/*
 * Gives a player a four-slot menu whose stacks sit in an item handler created with the menu, and
 * runs the filter's work from the player tick. While the player's f_36096_ holds an OxygenguiMenu,
 * each tick runs the oxygen procedure and then the filter procedure, which read and write the
 * slots through get(). Closing hands every leftover stack to the player and clears its slot.
 */
package net.mcreator.cosmicadditions.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.cosmicadditions.init.CosmicAdditionsModMenus;
import net.mcreator.cosmicadditions.procedures.FilterWhileThisGUIIsOpenTickProcedure;
import net.mcreator.cosmicadditions.procedures.OxygenguiWhileThisGUIIsOpenTickProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The oxygen filter's menu: four slots, reached by the procedures through get() by index 0 to 3.
 */
@Mod.EventBusSubscriber
public class OxygenguiMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final Map<Integer, Slot> customSlots = new HashMap<>();
	public final Player entity;
	private final ItemStackHandler internal = new ItemStackHandler(4);

	public OxygenguiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CosmicAdditionsModMenus.OXYGENGUI.get(), id);
		this.entity = inv.f_35978_;
		for (int i = 0; i < 4; i++) {
			// Slot i sits at x = 25 + 36i, y = 35, so the four slots land at x 25, 61, 97 and 133;
			// map key i matches handler index i.
			this.customSlots.put(i, this.m_38897_(new SlotItemHandler(internal, i, 25 + i * 36, 35)));
		}
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}

	// What the slots still hold goes back to the player when the menu closes.
	@Override
	public void m_6877_(Player playerIn) {
		super.m_6877_(playerIn);
		for (int i = 0; i < internal.getSlots(); i++) {
			playerIn.m_150109_().m_150079_(internal.getStackInSlot(i));
			internal.setStackInSlot(i, ItemStack.f_41583_);
		}
	}

	@Override
	public Map<Integer, Slot> get() {
		return customSlots;
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// The event fires in a start and an end phase, so checking for the end phase runs the two
		// procedures once per tick rather than twice.
		if (event.phase == TickEvent.Phase.END && event.player.f_36096_ instanceof OxygenguiMenu) {
			OxygenguiWhileThisGUIIsOpenTickProcedure.execute(event.player);
			FilterWhileThisGUIIsOpenTickProcedure.execute(event.player);
		}
	}
}
