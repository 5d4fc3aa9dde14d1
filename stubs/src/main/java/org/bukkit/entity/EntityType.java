// Stand-in.
package org.bukkit.entity;
public enum EntityType { HORSE, PIG, UNKNOWN }
