package net.mcreator.cosmicadditions.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.cosmicadditions.init.CosmicAdditionsModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FilterWhileThisGUIIsOpenTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Needs item f_42447_ in slot 0 and TEST in slot 1, with "oxigeno" from 0 to 99 inclusive,
		// and an empty slot 2.
		// For a non-player entity, or a menu without a slot map, every check reads f_41583_
		// instead.
		if ((((entity instanceof Player _plr6 && _plr6.f_36096_ instanceof Supplier _mi6 && _mi6.get() instanceof Map _slots6 ? ((Slot) _slots6.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_() == Items.f_42447_)
				&& (((entity instanceof Player _plr13 && _plr13.f_36096_ instanceof Supplier _mi13 && _mi13.get() instanceof Map _slots13 ? ((Slot) _slots13.get(1)).m_7993_() : ItemStack.f_41583_).m_41720_() == CosmicAdditionsModItems.TEST.get())
						&& (((entity instanceof Player _plr20 && _plr20.f_36096_ instanceof Supplier _mi20 && _mi20.get() instanceof Map _slots20 ? ((Slot) _slots20.get(1)).m_7993_() : ItemStack.f_41583_).m_41784_().m_128459_("oxigeno") >= 0)
								&& (((entity instanceof Player _plr30 && _plr30.f_36096_ instanceof Supplier _mi30 && _mi30.get() instanceof Map _slots30 ? ((Slot) _slots30.get(1)).m_7993_() : ItemStack.f_41583_).m_41784_().m_128459_("oxigeno") <= 99)
										&& ((entity instanceof Player _plr40 && _plr40.f_36096_ instanceof Supplier _mi40 && _mi40.get() instanceof Map _slots40 ? ((Slot) _slots40.get(2)).m_7993_() : ItemStack.f_41583_).m_41619_())))))) {
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				// The output goes into the empty slot 2. It is a new single TEST stack, so nothing
				// from slot 1's tag carries over.
				ItemStack _setstack = (new ItemStack(CosmicAdditionsModItems.TEST.get())).m_41777_();
				_setstack.m_41764_(1);
				((Slot) _slots.get(2)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			(entity instanceof Player _plr60 && _plr60.f_36096_ instanceof Supplier _mi60 && _mi60.get() instanceof Map _slots60 ? ((Slot) _slots60.get(2)).m_7993_() : ItemStack.f_41583_).m_41784_().m_128347_("oxigeno", 100);
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_5852_(ItemStack.f_41583_);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(1)).m_5852_(ItemStack.f_41583_);
				_player.f_36096_.m_38946_();
			}
		}
	}
}
