// Stand-in.
package org.bukkit.entity;
public interface Horse extends AbstractHorse {}
