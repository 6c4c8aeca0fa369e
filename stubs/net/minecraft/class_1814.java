// Stand-in for Minecraft's Rarity: a type that appears only in signatures.
package net.minecraft;

public enum class_1814 {
}
