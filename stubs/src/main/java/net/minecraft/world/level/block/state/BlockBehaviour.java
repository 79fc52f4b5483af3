// Stand-in for Minecraft (not the real game): a block's properties (taken and passed over; nothing here reads them).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

/**
 * Properties methods here ignore their arguments and return the same object, while Minecraft
 * records the instrument, sound, strength and other settings.
 */
public abstract class BlockBehaviour {
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter reader, BlockPos pos);
    }

    public static class Properties {
        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_280658_(NoteBlockInstrument instrument) {
            return this;
        }

        public Properties m_60918_(SoundType sound) {
            return this;
        }

        public Properties m_60913_(float hardness, float resistance) {
            return this;
        }

        public Properties m_60955_() {
            return this;
        }

        public Properties m_60924_(StatePredicate predicate) {
            return this;
        }
    }
}
