// Stand-in for Minecraft's EntityAttributeModifier: a type that appears only in signatures.
package net.minecraft;

public class class_1322 {
}
