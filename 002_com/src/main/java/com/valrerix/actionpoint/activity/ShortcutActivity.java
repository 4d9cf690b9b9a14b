/*
 * Grid of installed apps that the user can search and pick from to fill a shortcut slot. The slot
 * number comes from the "tag" intent extra. onCreate wires the search field and button to their
 * listeners and starts ShortcutLoadTask, and onPause and onResume report to the MobclickAgent
 * analytics library. A grid tap, when a slot was given, saves the chosen app as a favourite in
 * that slot and closes the screen.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.ShortcutAdapter;
import com.valrerix.actionpoint.entity.FavouriteItem;
import com.valrerix.actionpoint.entity.InstalledAppInfo;
import com.valrerix.actionpoint.store.ShortcutStore;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ShortcutActivity extends Activity implements AdapterView.OnItemClickListener {
    ShortcutAdapter adapter;
    EditText searchInput;
    GridView gridView;
    ArrayList items;
    /**
     * Holds -1 when the caller passed no "tag" extra; the int from getIntExtra is autoboxed into
     * this Integer.
     */
    private Integer tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut);
        ActivityViews.bindBackButton(this);
        ActivityViews.setTitleText(this, getString(R.string.shortcut_title));
        tag = getIntent().getIntExtra("tag", -1);
        gridView = (GridView) findViewById(R.id.shortcut_grid);
        gridView.setOnItemClickListener(this);
        searchInput = (EditText) findViewById(R.id.search_input);
        searchInput.addTextChangedListener(new AppSearchTextWatcher(this));
        Button searchButton = (Button) findViewById(R.id.search_button);
        searchButton.setOnClickListener(new AppSearchButtonListener(this));
        new ShortcutLoadTask(this).execute(new Void[0]);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // With no slot, a tap does nothing and the screen stays open.
        if(tag.intValue() == -1) {
            return;
        }
        
        ShortcutAdapter gridAdapter = (ShortcutAdapter) parent.getAdapter();
        // The app is read from the grid's adapter at the tapped position, so it is the entry the
        // grid shows there.
        InstalledAppInfo info = (InstalledAppInfo) gridAdapter.getItem(position);
        FavouriteItem item = new FavouriteItem();
        item.setPackageName(info.getPackageName());
        item.setName(info.getAppName());
        // Saved as a selected type-1 favourite in slot tag, then the screen closes.
        item.setType(1);
        item.setSelected(true);
        ShortcutStore store = new ShortcutStore(this);
        store.save(item, tag.intValue());
        finish();
    }
}
