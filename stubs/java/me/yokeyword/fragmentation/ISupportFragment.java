/*
 * Stand-in for Fragmentation (me.yokeyword:fragmentation), which no registry here serves:
 * written for this app from how its code calls it.
 */
package me.yokeyword.fragmentation;

/**
 * A fragment that SupportActivity and SupportFragment can load, start, show and hide.
 */
public interface ISupportFragment {
}
