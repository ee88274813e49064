/*
 * Animates a view's height between zero and its current height inside a RelativeLayout, expanding
 * a hidden view or collapsing a visible one. The constructor records the start state and the full
 * height and disables the button. Each animation frame then resizes the same layout params, and
 * the final frame sets the end state and enables the button again.
 */
package com.lantefen.bexandroidsdk.helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

public class ViewCollapseAnimation extends Animation {
	private RelativeLayout.LayoutParams layoutParams;
	private AppCompatButton button;
    int fullHeight;
    private boolean wasVisible = false;
    private View targetView;
    private boolean transformationDone = false;

    public ViewCollapseAnimation(View view, int duration, AppCompatButton button)
    {
        setDuration(duration);
        targetView = view;
        // The view's layout params must be RelativeLayout.LayoutParams, or this cast throws
        // ClassCastException.
        layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
        this.button = button;
        wasVisible = view.getVisibility() == View.VISIBLE;
        fullHeight = view.getHeight();

        // A hidden view starts at zero height and is then made visible, so it grows from nothing.
        if (!wasVisible) {
            layoutParams.height = 0;
        }

        view.setLayoutParams(layoutParams);
        targetView.setVisibility(View.VISIBLE);
        button.setEnabled(false);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) 
    {
        super.applyTransformation(interpolatedTime, t);

        // For example, with fullHeight 200 at time 0.25, an expanding view is 50 high and a
        // collapsing one is 150.
        if (interpolatedTime < 1.0f) {
            // Calculating the new height, and setting it
            if (!wasVisible)
                layoutParams.height = (int) (fullHeight * interpolatedTime);
            else
                layoutParams.height = (int) (fullHeight * (1 - interpolatedTime));

            // Invalidating the layout, making us seeing the changes we made
            targetView.setLayoutParams(layoutParams);
            targetView.requestLayout();
        }
        else if (!transformationDone) {
            if (wasVisible) {
                layoutParams.height = 0;
                targetView.setVisibility(View.INVISIBLE);

            }
            else {
                layoutParams.height = fullHeight;
            }

            targetView.setLayoutParams(layoutParams);
            targetView.requestLayout();
            // Restores the full height afterwards so the next animation can measure it
            targetView.post(new Runnable()
            {
                public void run()
                {
                    // This runs after the frame, so a collapsed view stays invisible but keeps its
                    // full height in the params.
                    layoutParams.height = fullHeight;
                    targetView.setLayoutParams(layoutParams);
                }
            });

            // The button is enabled again only after the final frame, which keeps a second
            // animation from starting mid-run.
            button.setEnabled(true);
            transformationDone = true;
        }
    }
}
