/*
 * Hides the floating dialog and then updates the floating bar, both through the handler of the
 * FloatingWindowManager singleton.
 */
package com.valrerix.actionpoint.refresh;

import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.view.DialogHelper;
import com.valrerix.actionpoint.view.FloatingBarFactory;

public final class RefreshHelper {

    public static void refreshAll() {
        DialogHelper.hide(FloatingWindowManager.getInstance().getHandler());
        FloatingBarFactory.update(FloatingWindowManager.getInstance().getHandler());
    }

}
