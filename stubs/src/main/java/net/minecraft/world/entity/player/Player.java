// Stand-in for Minecraft (not the real game): a player, its profile, inventory and open menu.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = new EntityType<>(new ResourceLocation("player"));
    public AbstractContainerMenu f_36096_;
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);

    protected Player(Level level, GameProfile profile) {
        super(TYPE, level);
        this.profile = profile;
        // Uses the profile id as it is, while the game's Player derives an id from the name when
        // the profile has none.
        setUUID(profile.getId());
    }

    public GameProfile m_36316_() {
        return profile;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(profile.getName());
    }
}
