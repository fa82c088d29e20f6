/*
 * Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner), which no registry here serves:
 * written for this app from how its code calls it.
 */
package com.bigkoo.convenientbanner.holder;

/**
 * Gives the banner a new Holder for each page it creates.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
