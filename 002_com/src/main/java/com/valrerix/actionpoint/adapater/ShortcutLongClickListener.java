package com.valrerix.actionpoint.adapater;

import android.view.View;

import com.valrerix.actionpoint.model.ShortcutItem;

final class ShortcutLongClickListener implements View.OnLongClickListener{
    final ShortcutListAdapter adapter;
    private final int position;

    ShortcutLongClickListener(ShortcutListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Position 0 can never be cleared, and its long press is not handled, so it acts as a tap.
        // Other slots are saved as type -1, which is an empty slot, and the list is then reloaded;
        // that long press is handled, so the cleared slot's old action does not run on release.
        if(this.position == 0) {
            return false;
        } else {
            // replace the slot with an empty item
            ShortcutItem emptyItem = new ShortcutItem();
            emptyItem.setType(-1);
            this.adapter.config.saveItem(emptyItem, this.position);
            this.adapter.setItems(this.adapter.config.getItems());
            return true;
        }
    }
}
