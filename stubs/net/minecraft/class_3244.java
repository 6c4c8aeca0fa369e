// Stand-in for Minecraft's ServerPlayNetworkHandler: a type that appears only in signatures.
package net.minecraft;

public class class_3244 {
}
