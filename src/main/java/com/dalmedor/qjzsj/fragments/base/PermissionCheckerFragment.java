/*
 * Empty abstract layer between BaseUIFragment and BaseFragment.
 */
package com.dalmedor.qjzsj.fragments.base;

public abstract class PermissionCheckerFragment extends BaseUIFragment {
}
