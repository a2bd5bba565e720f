/*
 * Drives NormerioDragonBalance through NeoForge.EVENT_BUS using stub dragons. join posts a join
 * event for a new dragon with a chosen health, and hit posts an incoming-damage event and returns
 * the amount left after the handlers run. The checks use assert, so they can only fail when
 * assertions are enabled with -ea.
 */
package com.normerio.dragon;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class NormerioDragonBalanceTest {
    static {
        // Runs once when the class loads, before join or hit can post any event.
        new NormerioDragonBalance(BusBuilder.builder().build());
    }

    static EnderDragon join(float health, boolean clientSide, boolean loadedFromDisk) {
        EnderDragon dragon = new EnderDragon();
        dragon.setHealth(health);
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(dragon, new Level(clientSide), loadedFromDisk));
        return dragon;
    }

    static float hit(EnderDragon attacker, EnderDragon direct, float amount) {
        return NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(new DamageSource(attacker, direct), amount)).getAmount();
    }

    public static void main(String[] args) {
        // args[0] is the starting health and args[1] is the hit amount; with fewer than two
        // arguments this throws.
        EnderDragon dragon = join(Float.parseFloat(args[0]), false, true);
        float damage = hit(dragon, dragon, Float.parseFloat(args[1]));
        System.out.println(dragon.getHealth() + "/" + dragon.getMaxHealth() + " health, " + damage + " damage");
    }

    public void testDragonHealthIsRescaled() {
        assert join(150, false, false).getHealth() == 400;
        // Each dragon starts at 150: a new one ends at 400, one loaded from disk at 300, and one
        // on the client stays at 150.
        assert join(150, false, true).getHealth() == 300;
        assert join(150, true, true).getHealth() == 150;
    }

    public void testDragonDamageIsRaised() {
        // A hit of 8 becomes 10 when either source entity is a dragon, and stays 8 when neither
        // is.
        assert hit(null, new EnderDragon(), 8) == 10;
        assert hit(new EnderDragon(), null, 8) == 10;
        assert hit(null, null, 8) == 8;
    }
}
