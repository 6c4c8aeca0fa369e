// Stand-in for Minecraft's CachedBlockPosition: a type that appears only in signatures.
package net.minecraft;

public class class_2694 {
}
