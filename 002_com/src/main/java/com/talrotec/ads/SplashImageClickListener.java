package com.talrotec.ads;

import android.view.View;

final class SplashImageClickListener implements View.OnClickListener
{
    final SplashMessageHandler owner;

    SplashImageClickListener(SplashMessageHandler splashmessagehandler)
    {
        owner = splashmessagehandler;
    }

    @Override
    public final void onClick(View view)
    {
        SplashAdView.handleAdClick(owner.owner);
    }
}
