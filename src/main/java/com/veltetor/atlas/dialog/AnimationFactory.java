/*
 * Builds the dialog's show and dismiss animations with one helper, passing mirrored numbers. Each
 * is a set that scales between 60% and full size while fading between transparent and opaque, over
 * DURATION milliseconds.
 */
package com.veltetor.atlas.dialog;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The dialog's show animation scales and fades it in from its centre, and the dismiss animation
 * plays the same in reverse.
 */
public class AnimationFactory {

    private static final long DURATION = 200;

    public static AnimationSet getShowAnimation(Context context) {
        return createAnimation(0.6F, 1F, 0F, 1F);
    }

    public static AnimationSet getDismissAnimation(Context context) {
        return createAnimation(1F, 0.6F, 1F, 0F);
    }

    private static AnimationSet createAnimation(float fromScale, float toScale, float fromAlpha, float toAlpha) {
        // true makes the scale and the fade share the set's interpolator, so they move in step.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(DURATION);
        // Keeps the last frame once the set ends, so a dismissed dialog stays at alpha 0 instead
        // of jumping back to full view.
        set.setFillAfter(true);
        return set;
    }
}
