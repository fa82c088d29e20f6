/*
 * Declares a single int constant, POLICY_ITEM, equal to 1.
 */
package com.dalmedor.qjzsj.bean.policy;

public class ItemType {

    public static final int POLICY_ITEM = 1;
}
