// Stand-in for Minecraft (not the real game): a kind of entity, known by its id.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

public class EntityType<T extends Entity> {
    private final ResourceLocation id;

    public EntityType(ResourceLocation id) {
        this.id = id;
    }

    public String m_20675_() {
        return "entity." + id.m_135827_() + "." + id.m_135815_();
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
