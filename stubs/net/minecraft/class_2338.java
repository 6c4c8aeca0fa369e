// Stand-in for Minecraft's BlockPos: a type that appears only in signatures.
package net.minecraft;

public class class_2338 {
}
