/* Stand-in for the falling-drawables view: each start drops a shower of drawables that fall from
   the top at random places and are removed when they land. */
package com.waynell.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

public class DropAnimationView extends FrameLayout {
    private static final int DROP_COUNT = 20;
    private static final long DROP_INTERVAL_MS = 400;
    private static final long FALL_DURATION_MS = 4000;

    private final Random random = new Random();
    private int[] drawableIds = new int[0];
    private int dropsLeft;

    private final Runnable dropper = new Runnable() {
        @Override
        public void run() {
            drop();
            if (--dropsLeft > 0) {
                postDelayed(this, DROP_INTERVAL_MS);
            }
        }
    };

    public DropAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawables(int... drawableIds) {
        this.drawableIds = drawableIds;
    }

    public void startAnimation() {
        dropsLeft = DROP_COUNT;
        removeCallbacks(dropper);
        post(dropper);
    }

    private void drop() {
        final ImageView drop = new ImageView(getContext());
        drop.setImageResource(drawableIds[random.nextInt(drawableIds.length)]);
        addView(drop, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        drop.setTranslationX(random.nextInt(Math.max(1, getWidth())));
        drop.animate().translationY(getHeight()).setDuration(FALL_DURATION_MS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(drop);
                    }
                });
    }
}
