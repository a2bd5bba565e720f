/*
 * Rebalances the Ender Dragon on the server side by setting its base max health to a fixed value
 * when it enters a level. It also scales up any damage whose causing or direct entity is a dragon.
 * The constructor registers the instance on the NeoForge game event bus so that both handlers
 * receive events.
 */
package com.normerio.dragon;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@Mod(NormerioDragonBalance.MOD_ID)
public final class NormerioDragonBalance {
    public static final String MOD_ID = "normerio_dragon_balance";

    public static final double DRAGON_MAX_HEALTH = 400.0;
    public static final float DRAGON_DAMAGE_MULTIPLIER = 1.25f;

    public NormerioDragonBalance(IEventBus bus) {
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Client-side copies are skipped, so only the server's entity is changed.
        if (event.getLevel().isClientSide() || !(event.getEntity() instanceof EnderDragon enderDragon)) {
            return;
        }

        AttributeInstance maxHealth = enderDragon.getAttribute(Attributes.MAX_HEALTH);
        if (maxHealth == null) {
            return;
        }

        // These are read before setBaseValue, because afterwards getMaxHealth already reports the
        // new base.
        float previousMax = enderDragon.getMaxHealth();
        float previousCurrent = enderDragon.getHealth();
        maxHealth.setBaseValue(DRAGON_MAX_HEALTH);

        // A freshly spawned dragon starts at full health. A dragon loaded from disk keeps its
        // fraction instead, so 100 of 200 becomes 200 of 400.
        if (!event.loadedFromDisk()) {
            enderDragon.setHealth((float) DRAGON_MAX_HEALTH);
            return;
        }

        // Keep the loaded dragon's health fraction when rescaling to the new maximum
        if (previousMax > 0.0f) {
            float healthRatio = previousCurrent / previousMax;
            healthRatio = Math.max(0.0f, Math.min(1.0f, healthRatio));
            enderDragon.setHealth((float) (DRAGON_MAX_HEALTH * healthRatio));
        }
    }

    @SubscribeEvent
    public void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        DamageSource source = event.getSource();
        Entity attacker = source.getEntity();
        Entity direct = source.getDirectEntity();

        if (attacker instanceof EnderDragon || direct instanceof EnderDragon) {
            // The damage is scaled when the dragon is either the owning or the direct entity, so 8
            // damage becomes 10.
            event.setAmount(event.getAmount() * DRAGON_DAMAGE_MULTIPLIER);
        }
    }
}
