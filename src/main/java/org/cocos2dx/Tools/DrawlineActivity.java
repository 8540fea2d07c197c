/*
 * Activity that behaves as AppActivity; onCreate only calls the superclass.
 */
package org.cocos2dx.Tools;

import android.os.Bundle;

import org.cocos2dx.cpp.AppActivity;

public class DrawlineActivity  extends AppActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
