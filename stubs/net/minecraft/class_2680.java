// Stand-in for Minecraft's BlockState: a type that appears only in signatures.
package net.minecraft;

public class class_2680 {
}
