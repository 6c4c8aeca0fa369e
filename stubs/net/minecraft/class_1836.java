// Stand-in for Minecraft's TooltipContext: a type that appears only in signatures.
package net.minecraft;

public class class_1836 {
}
