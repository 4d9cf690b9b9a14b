/*
 * Runs the action for a tapped ShortcutListAdapter slot, using the type, position and value
 * captured when the row was bound. Type 0 opens AdsActivity at position 0 and otherwise views the
 * value as a URI. Type 1 launches an app by package name, type 2 places a call to the value, and
 * any other type opens FavouriteActivity for that position. After the branch, it dismisses the
 * message bar and updates the floating bar through the FloatingWindowManager handler.
 */
package com.valrerix.actionpoint.adapater;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.valrerix.actionpoint.AdsActivity;
import com.valrerix.actionpoint.FavouriteActivity;
import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.utils.StringUtils;
import com.valrerix.actionpoint.view.FloatingBarFactory;
import com.valrerix.actionpoint.view.MessageBarFactory;

import java.util.Iterator;

final class ShortcutClickListener implements View.OnClickListener{

    final ShortcutListAdapter adapter;
    private final int type;
    private final int position;
    /**
     * Holds a link URI, package name or phone number, depending on the type. An empty slot does
     * not use it and passes on only its position.
     */
    private final String data;

    ShortcutClickListener(ShortcutListAdapter adapter, int type, int position, String data) {
        this.adapter = adapter;
        this.type = type;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        if(this.type == 0) {
            if(this.position == 0) {
                Intent adsIntent = new Intent(this.adapter.context, AdsActivity.class);
                // Intent.FLAG_ACTIVITY_NEW_TASK is required when an activity
                // is started from a context that is not an activity.
                adsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.adapter.context.startActivity(adsIntent);
            } else {
                // Other type 0 slots hand the stored string to whichever app handles VIEW for it,
                // for example a web link.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(this.data));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.adapter.context.startActivity(intent);
            }
        } else if(1 == this.type) {
            Context context = this.adapter.context;
            try {
                // An app slot launches the first MAIN activity found in the stored package. A
                // package that is not installed is caught and only logged; one without a MAIN
                // activity launches nothing.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(this.data, 0);
                Intent intent = new Intent("android.intent.action.MAIN", null);
                intent.setPackage(packageInfo.packageName);
                Iterator<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0).iterator();
                ResolveInfo info = found.hasNext() ? found.next() : null;
                if (info != null) {
                    String packageName = info.activityInfo.packageName;
                    String name = info.activityInfo.name;
                    Intent launchIntent = new Intent("android.intent.action.MAIN");
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.setComponent(new ComponentName(packageName, name));
                    context.startActivity(launchIntent);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else if(2 == this.type) {
            // The number is prefixed to form a tel URI; for example, data 5551234 gives
            // tel:5551234.
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse(StringUtils.concat("tel:", this.data)));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.adapter.context.startActivity(intent);
        } else {
            // Any type other than 0, 1 or 2, including the -1 saved for a cleared slot, opens
            // FavouriteActivity with this slot's position.
            FavouriteActivity.start(this.adapter.context, this.position);
        }

        // These run after every branch that returns normally, including a type 1 package that was
        // not found, because that exception is caught above.
        MessageBarFactory.dismiss(FloatingWindowManager.getInstance().getHandler());
        FloatingBarFactory.update(FloatingWindowManager.getInstance().getHandler());
    }
}
