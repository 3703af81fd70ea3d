/*
 * Returns the first child fragment of the fragment in containerId; it throws if that container has
 * no fragment or if the fragment has no children.
 */
package com.welmevik.core.utils.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.getCurrentFragment(containerId: Int): Fragment =
    this.supportFragmentManager
        .findFragmentById(containerId)!!.childFragmentManager.fragments[0]
