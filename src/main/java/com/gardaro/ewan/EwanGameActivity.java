/*
 * Inflates the activity_ewan_game layout as this activity's content when it is created.
 */
package com.gardaro.ewan;

import android.app.Activity;
import android.os.Bundle;

public class EwanGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ewan_game);
    }
}
