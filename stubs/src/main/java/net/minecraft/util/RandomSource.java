// Stand-in for Minecraft (not the real game): a random source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt(int bound);

    static RandomSource m_216327_() {
        return new Random()::nextInt;
    }
}
