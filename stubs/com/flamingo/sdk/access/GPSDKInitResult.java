// Stand-in for the game platform's SDK (not available here): the result its observer is given.
package com.flamingo.sdk.access;

public class GPSDKInitResult {
    public int mInitErrCode;
}
