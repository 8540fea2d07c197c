/*
 * Turns a tap on the daily notification into a launch of AppActivity, passing the extra openType
 * set to 1.
 */
package org.cocos2dx.Tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.cpp.AppActivity;

public class DailyActivity extends Activity {
	 @Override  
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        Intent it = new Intent(this,AppActivity.class);
	        Bundle b = new Bundle();
	        b.putInt("openType", 1);
	        it.putExtras(b);
	        startActivity(it);
	    }

}
