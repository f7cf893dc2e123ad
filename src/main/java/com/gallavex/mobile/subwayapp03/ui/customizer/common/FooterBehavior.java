/*
 * CoordinatorLayout behavior that slides a footer view in proportion to how far an AppBarLayout
 * has scrolled.
 */
package com.gallavex.mobile.subwayapp03.ui.customizer.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FooterBehavior extends CoordinatorLayout.Behavior<View> {

	public FooterBehavior(){}

	public FooterBehavior(final Context context, final AttributeSet attrs){
		super(context, attrs);
	}

	@Override
	public boolean layoutDependsOn(final CoordinatorLayout parent, final View child,
			final View dependency)
	{
		return dependency instanceof AppBarLayout;
	}

	@Override
	public boolean onDependentViewChanged(final CoordinatorLayout parent, final View child,
	                                      final View dependency)
	{
		// Moves the child by its own height scaled by the app bar's top over its height. A 100 px
		// footer under a 200 px bar whose top is -100 moves down 50 px, and a fully collapsed bar
		// moves it down its whole height.
		final int distanceToScroll =
				(int) -(child.getHeight() * ((float) dependency.getTop() / dependency.getHeight()));

		child.setTranslationY(distanceToScroll);

		return true;
	}
}
