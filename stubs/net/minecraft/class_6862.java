// Stand-in for Minecraft's TagKey: a type that appears only in signatures.
package net.minecraft;

public class class_6862<T> {
}
