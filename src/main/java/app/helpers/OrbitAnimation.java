/*
 * Moves a view once round a circle per duration at a steady speed. The offset is r(cos θ − 1)
 * across and r sin θ down, which is zero at both ends. At a quarter of the run, θ is π/2 and the
 * offset is −r across and r down.
 */
package app.helpers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Moves a view once round a circle of the given radius per duration, starting and ending where
 * the view stands.
 */
public class OrbitAnimation extends Animation {

    private final float radius;

    public OrbitAnimation(View view, float radius) {
        this.radius = radius;
        setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        double angle = 2 * Math.PI * interpolatedTime;
        t.getMatrix().setTranslate((float) (radius * (Math.cos(angle) - 1)),
                (float) (radius * Math.sin(angle)));
    }
}
