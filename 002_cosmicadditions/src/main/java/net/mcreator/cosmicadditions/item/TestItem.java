/*
 * Item of common rarity built with 50 passed to m_41503_ that hands two events on to procedures.
 * m_7203_ runs TestItemRightclickedProcedure with the player and the stack, and m_7836_ runs
 * TestItemIsCraftedsmeltedProcedure with the stack after the base handling.
 */
package net.mcreator.cosmicadditions.item;

import net.mcreator.cosmicadditions.procedures.TestItemIsCraftedsmeltedProcedure;
import net.mcreator.cosmicadditions.procedures.TestItemRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class TestItem extends Item {
	public TestItem() {
		super(new Item.Properties().m_41503_(50).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The base call runs first, so the procedure gets the stack held in the base result, and
		// that same result is returned unchanged.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		ItemStack itemstack = ar.m_19095_();
		TestItemRightclickedProcedure.execute(entity, itemstack);
		return ar;
	}

	@Override
	public void m_7836_(ItemStack itemstack, Level world, Player entity) {
		super.m_7836_(itemstack, world, entity);
		TestItemIsCraftedsmeltedProcedure.execute(itemstack);
	}
}
