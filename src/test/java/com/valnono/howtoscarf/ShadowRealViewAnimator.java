package com.valnono.howtoscarf;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Part of the host: Robolectric's own ViewAnimator shadow keeps the shown index without the real
 * class's wrap-around, so a first page added at index 0 stays hidden. This shadow takes its place
 * with no methods of its own, so the framework's ViewAnimator runs. It is registered for every run
 * in robolectric.properties.
 */
@Implements(ViewAnimator.class)
public class ShadowRealViewAnimator extends ShadowViewGroup {
}
