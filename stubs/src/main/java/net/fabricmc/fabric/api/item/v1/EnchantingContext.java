// Stand-in for Fabric API's net.fabricmc.fabric.api.item.v1.EnchantingContext.
package net.fabricmc.fabric.api.item.v1;

public enum EnchantingContext {
    PRIMARY, ACCEPTABLE
}
