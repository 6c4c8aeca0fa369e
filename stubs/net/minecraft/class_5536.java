// Stand-in for Minecraft's ClickType: a type that appears only in signatures.
package net.minecraft;

public enum class_5536 {
}
