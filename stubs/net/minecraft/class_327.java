// Stand-in for Minecraft's TextRenderer: a type that appears only in signatures.
package net.minecraft;

public class class_327 {
}
