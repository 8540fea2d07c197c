// Stand-in for a shrunk runnable under Bugly's package (com.tencent.bugly.proguard.D_2): kind 2 opens the mail app.
package com.tencent.bugly.proguard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class D_2 implements Runnable {
    private final int kind;
    private final String address;
    private final String subject;
    private final String body;

    public D_2(int kind, String address, String subject, String body) {
        this.kind = kind;
        this.address = address;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public void run() {
        if (kind == 2) {
            Context context = Cocos2dxActivity.getContext();
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            try {
                context.startActivity(Intent.createChooser(intent, subject));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
