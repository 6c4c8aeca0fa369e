// Stand-in for Minecraft's EquipmentSlot: a type that appears only in signatures.
package net.minecraft;

public class class_1304 {
}
