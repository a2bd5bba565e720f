// Stand-in.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double value;

    public AttributeInstance(double value) { this.value = value; }
    /**
     * Applies no modifiers or range clamp, unlike Minecraft.
     */
    public double getValue() { return value; }
    public void setBaseValue(double value) { this.value = value; }
}
