// Stand-in for Minecraft's SoundEvent: a type that appears only in signatures.
package net.minecraft;

public class class_3414 {
}
