package com.example.arabicengliashkeyboard;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for a key that repeats while held: it clicks once on touch down, again after
 * initialInterval ms, then every normalInterval ms until the finger is lifted or the touch is
 * cancelled.
 */
public class RepeatListener implements View.OnTouchListener {

    private final Handler handler = new Handler();
    private final int initialInterval;
    private final int normalInterval;
    private final View.OnClickListener clickListener;
    private View touchedView;

    private final Runnable handlerRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, normalInterval);
            clickListener.onClick(touchedView);
        }
    };

    public RepeatListener(int initialInterval, int normalInterval, View.OnClickListener clickListener) {
        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(handlerRunnable);
                handler.postDelayed(handlerRunnable, initialInterval);
                touchedView = view;
                clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(handlerRunnable);
                touchedView = null;
                return true;
        }
        return false;
    }
}
