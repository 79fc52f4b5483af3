// Stand-in for Minecraft (not the real game): a shader (nothing is rendered here).
package net.minecraft.client.renderer;

public class ShaderInstance {
}
