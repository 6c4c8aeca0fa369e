// Stand-in for Minecraft's Enchantment: a type that appears only in signatures.
package net.minecraft;

public class class_1887 {
}
