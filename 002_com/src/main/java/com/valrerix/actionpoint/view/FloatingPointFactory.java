package com.valrerix.actionpoint.view;

import android.os.Handler;

import com.valrerix.actionpoint.fragment.SettingFragment;

/**
 * The floating point's resting state: the panels closed and the bar back (84), while the service
 * runs.
 */
public final class FloatingPointFactory {

    public static void refresh(Handler handler) {
        if (SettingFragment.serviceStarted) {
            handler.sendEmptyMessage(84);
        }
    }
}
