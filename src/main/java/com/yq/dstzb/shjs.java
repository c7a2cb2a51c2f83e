/*
 * An Activity that hands itself to BusinessOperation.init once its base creation has run.
 */
package com.yq.dstzb;

import android.app.Activity;
import android.os.Bundle;

public class shjs extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusinessOperation.init(this);
    }
}
