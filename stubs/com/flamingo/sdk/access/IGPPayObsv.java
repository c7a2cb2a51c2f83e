// Stand-in for the game platform's SDK (not available here): the observer the game hands in.
package com.flamingo.sdk.access;

public interface IGPPayObsv {
    void onPayFinish(GPPayResult result);
}
