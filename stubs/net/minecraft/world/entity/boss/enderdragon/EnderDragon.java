// Stand-in.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public class EnderDragon extends Entity {
    private final AttributeInstance maxHealth = new AttributeInstance(200);
    private float health = 200;

    /**
     * Ignores its argument and always returns max health.
     */
    public AttributeInstance getAttribute(Object attribute) { return maxHealth; }
    public float getMaxHealth() { return (float) maxHealth.getValue(); }
    public float getHealth() { return health; }
    /**
     * Does not clamp to max health, unlike Minecraft.
     */
    public void setHealth(float health) { this.health = health; }
}
