// Stand-in for Minecraft's StackReference: a type that appears only in signatures.
package net.minecraft;

public class class_5630 {
}
