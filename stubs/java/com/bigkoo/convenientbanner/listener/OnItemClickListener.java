/*
 * Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner), which no registry here serves:
 * written for this app from how its code calls it.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    /** position is the index in the page list (not the looping pager position). */
    void onItemClick(int position);
}
