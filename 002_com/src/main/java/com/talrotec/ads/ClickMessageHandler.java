/*
 * Handles message 1 by passing msg.obj as the ad to AdManager.handleClick with the stored
 * appContext; an arg1 of 1 marks a push click.
 */
package com.talrotec.ads;

import android.os.Handler;
import android.os.Message;

import com.talrotec.ads.model.TalroTecAdInfo;

final class ClickMessageHandler extends Handler
{
    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
        case 1:
            AdManager.handleClick(AdManager.appContext, (TalroTecAdInfo)msg.obj, msg.arg1 == 1);
            break;

        default:
            break;
        }
    }
}
