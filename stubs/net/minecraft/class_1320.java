// Stand-in for Minecraft's EntityAttribute: a type that appears only in signatures.
package net.minecraft;

public class class_1320 {
}
