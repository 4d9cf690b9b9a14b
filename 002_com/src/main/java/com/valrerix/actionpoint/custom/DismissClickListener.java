/*
 * Click listener that closes its ProgressPopup when the view it is set on is tapped;
 * ProgressPopup.show sets it on the content view.
 */
package com.valrerix.actionpoint.custom;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final ProgressPopup popup;

    DismissClickListener(ProgressPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
