/*
 * Runs each tick while a container screen is open and acts as a one-step recipe on slots 1, 2 and
 * 3. The player's open menu must supply a Map of slot index to Slot for anything to happen. A
 * conversion fills slot 3, which blocks the next one until slot 3 is emptied again.
 */
package net.mcreator.cosmicadditions.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.cosmicadditions.init.CosmicAdditionsModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class OxygenguiWhileThisGUIIsOpenTickProcedure {

    /**
     * While slot 1 holds Items.f_42447_, slot 2 holds the item of Blocks.f_50330_ and slot 3 is
     * empty, slot 3 is set to one TEST item, and one item is taken from each of slots 1 and 2.
     */
    public static void execute(Entity entity) {
        if (entity == null) {
            return;
        }
        // A non-player, or a menu that is not a Supplier of a Map, makes each slot read fall back
        // to ItemStack.f_41583_.
        if ((((entity instanceof Player _plrSlotItem
               && _plrSlotItem.f_36096_ instanceof Supplier _splr
               && _splr.get() instanceof Map<?, ?> _slt ? ((Slot) _slt.get(1)).m_7993_() : ItemStack.f_41583_).m_41720_() == Items.f_42447_)
            && (((entity instanceof Player _plrSlotItem1
                  && _plrSlotItem1.f_36096_ instanceof Supplier _splr1
                  && _splr1.get() instanceof Map<?, ?> _slt1 ? ((Slot) _slt1.get(2)).m_7993_() : ItemStack.f_41583_).m_41720_()
                == Blocks.f_50330_.m_5456_())
            && ((entity instanceof Player _plrSlotItem2
                  && _plrSlotItem2.f_36096_ instanceof Supplier _splr2
                  && _splr2.get() instanceof Map<?, ?> _slt2 ? ((Slot) _slt2.get(3)).m_7993_() : ItemStack.f_41583_).m_41619_())))) {
            // The same Supplier and Map checks are repeated here so the slot map can be bound for
            // writing.
            if (entity instanceof Player _player
                && _player.f_36096_ instanceof Supplier _current
                && _current.get() instanceof Map<?, ?> _slots) {
                // The stack count is forced to 1, so each conversion yields exactly one TEST item.
                // With 5 items in slot 1 and 3 in slot 2, at most three conversions occur, each
                // needing slot 3 emptied between them.
                ItemStack _setstack = (new ItemStack((CosmicAdditionsModItems.TEST.get()))).m_41777_();
                _setstack.m_41764_(1);
                ((Slot) _slots.get(3)).m_5852_(_setstack);
                ((Slot) _slots.get(1)).m_7993_().m_41774_(1);
                ((Slot) _slots.get(2)).m_7993_().m_41774_(1);
                // Called after the slot writes and shrinks so the updated slot contents are pushed
                // out in one step.
                _player.f_36096_.m_38946_();
            }
        }
    }

}
