// Stand-in for Minecraft (not the real game): a sound (only passed on; nothing plays here).
package net.minecraft.sounds;

public class SoundEvent {
}
