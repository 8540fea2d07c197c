/*
 * Activity that behaves like AppActivity but sets bLogEable to false before the base onCreate
 * runs.
 */
package org.cocos2dx.game;

import android.os.Bundle;

import org.cocos2dx.cpp.AppActivity;

public class UnblockActivity extends AppActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        bLogEable = false;
        super.onCreate(savedInstanceState);
    }
}
