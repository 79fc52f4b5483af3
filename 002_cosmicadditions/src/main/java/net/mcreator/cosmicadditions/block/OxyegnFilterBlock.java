/*
 * Defines a block that keeps a FACING value, sets it from the placement context, and updates it
 * when the block is rotated or mirrored. The block is given a fixed shape made of corner feet and
 * a body. When a ServerPlayer right-clicks it, an OxygenguiMenu screen titled "Oxyegn Filter"
 * opens, and the block position is handed to the menu in a byte buffer. A click on the client side
 * runs only the super call, but it still reports SUCCESS.
 */
package net.mcreator.cosmicadditions.block;

import io.netty.buffer.Unpooled;

import net.mcreator.cosmicadditions.world.inventory.OxygenguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class OxyegnFilterBlock extends Block {

    /**
     * The property object comes from HorizontalDirectionalBlock, so the switch in m_5940_ and the
     * rotate and mirror methods all read the same Direction values.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public OxyegnFilterBlock() {
        // The property chain sets the instrument, sound and numeric values once for every
        // instance. The last lambda returns false for every state, reader and position.
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56743_)
                .m_60913_(1f, 10f)
                .m_60955_()
                .m_60924_((state, reader, pos) -> false));
        // FACING can be set here only because m_7926_ registers it. Every state starts at NORTH
        // until m_5573_ replaces the value on placement.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH));
    }

    public boolean m_6104_(BlockState state, BlockState adjacentBlockState, Direction side) {
        // Returns true whenever the neighbour is this same block, whatever the side, so two
        // filters next to each other always get true. For any other neighbour the base rule
        // decides.
        return adjacentBlockState.m_60734_() == this || super.m_6104_(state, adjacentBlockState, side);
    }

    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // Returns true for every state and position.
        return true;
    }

    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Returns 0 for every state and position.
        return 0;
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Returns the same library shape for every state and ignores FACING, so m_5940_ is the
        // only shape method that reads the state.
        return Shapes.m_83040_();
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        VoxelShape shape;

        // Every branch unions the same five boxes. These are four 2x1x2 feet at the corners (x and
        // z at 2 to 4 or 12 to 14, y at 0 to 1) and a 12x15x12 body from (2,1,2) to (14,16,14).
        // Only the argument order changes between branches, so the combined shape is the same for
        // every facing.
        switch (state.m_61143_(FACING)) {
            case NORTH:
                shape = Shapes.m_83124_(m_49796_(2,0,2,4,1,4),
                        m_49796_(12,0,2,14,1,4),
                        m_49796_(12,0,12,14,1,14),
                        m_49796_(2,1,2,14,16,14),
                        m_49796_(2,0,12,4,1,14));
                break;
            case EAST:
                shape = Shapes.m_83124_(m_49796_(12,0,2,14,1,4),
                        m_49796_(12,0,12,14,1,14),
                        m_49796_(2,0,12,4,1,14),
                        m_49796_(2,1,2,14,16,14),
                        m_49796_(2,0,2,4,1,4));
                break;
            case WEST:
                shape = Shapes.m_83124_(m_49796_(2,0,12,4,1,14),
                        m_49796_(2,0,2,4,1,4),
                        m_49796_(12,0,2,14,1,4),
                        m_49796_(2,1,2,14,16,14),
                        m_49796_(12,0,12,14,1,14));
                break;
            // Covers SOUTH and any value not matched by the cases above.
            default:
                shape = Shapes.m_83124_(m_49796_(12,0,12,14,1,14),
                        m_49796_(2,0,12,4,1,14),
                        m_49796_(2,0,2,4,1,4),
                        m_49796_(2,1,2,14,16,14),
                        m_49796_(12,0,2,14,1,4));
                break;
        }
        return shape;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Setting FACING in the constructor, in m_5573_ and in m_6843_ works only because it is
        // registered here. Setting a property the state definition lacks throws an exception.
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Replaces the NORTH default with a direction taken from the placement context and passed
        // through m_122424_.
        return this.m_49966_()
                .m_61124_(FACING, context.m_8125_()
                        .m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Puts the current facing through the rotation and stores the result back in FACING, so
        // the shape switch always reads the updated direction.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // Turns the mirror into a value based on the current facing and applies it through the
        // state instead of setting FACING directly.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        // The super result is thrown away. This method always returns SUCCESS, on the client and
        // the server alike.
        super.m_6227_(blockstate, world, pos, entity, hand, hit);
        // Only a ServerPlayer passes this check, so on the client this method builds no menu and
        // opens no screen.
        if (entity instanceof ServerPlayer player) {
            // Forge's openScreen also gets pos, which it writes into the extra data sent to the
            // client. This lets the client's copy of the menu learn the same position.
            NetworkHooks.openScreen(player, new MenuProvider() {

                @Override
                public Component m_5446_() {
                    return Component.m_237113_("Oxyegn Filter");
                }

                @Override
                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                    // The server-side menu is built from a new buffer that holds only pos. It
                    // carries the same position that openScreen sends to the client.
                    return new OxygenguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
                }
            }, pos);
        }
        return InteractionResult.SUCCESS;
    }
}
