/*
 * Callback that ad loaders invoke when an ad request fails.
 */
package com.talrotec.ads;

public interface AdLoadCallback {
    void onAdFailed();
}
