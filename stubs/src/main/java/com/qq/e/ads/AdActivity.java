package com.qq.e.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.qq.e.v2.plugininterfaces.ActivityDelegate;
import com.qq.e.v2.plugininterfaces.ActivityDelegateFactory;

/**
 * Stand-in for the Tencent GDT ad SDK host's ad activity: it runs the plug-in screen named by the
 * extra "gdt_activity_delegate_name", asking the delegate factory the host loaded; without one it
 * closes.
 */
public class AdActivity extends Activity {
    private static ActivityDelegateFactory delegateFactory;
    private ActivityDelegate delegate;

    /** The host sets the plug-in's factory once it has loaded the plug-in. */
    public static void setDelegateFactory(ActivityDelegateFactory factory) {
        delegateFactory = factory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("gdt_activity_delegate_name");
        if (delegateFactory != null && name != null) {
            delegate = delegateFactory.getDelegate(name, this);
        }
        if (delegate != null) delegate.onBeforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        if (delegate == null) {
            finish();
            return;
        }
        delegate.onAfterCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (delegate != null) delegate.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (delegate != null) delegate.onStop();
    }

    @Override
    protected void onDestroy() {
        if (delegate != null) delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (delegate != null) delegate.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (delegate != null) delegate.onConfigurationChanged(newConfig);
    }
}
