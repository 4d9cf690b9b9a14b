package com.talrotec.ads;

import android.view.View;

final class SkipClickListener implements View.OnClickListener
{
    final SplashMessageHandler owner;

    SkipClickListener(SplashMessageHandler splashmessagehandler)
    {
        owner = splashmessagehandler;
    }

    @Override
    public final void onClick(View view)
    {
        SplashAdView.access$2000(owner.owner);
    }
}
