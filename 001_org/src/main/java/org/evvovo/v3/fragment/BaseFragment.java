/*
 * Keeps the inflater and parent of the current onCreateView so subclasses can set their content by
 * layout id, and drops them in onDestroyView. The final onCreateView fills prefs, calls the
 * subclass hook and returns whatever content the hook set. If the hook set no content, it returns
 * null.
 */
package org.evvovo.v3.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.melvetor.danmaku.helper.PrefsUtils;

/**
 * Base of the v3 fragments: a subclass builds its view in onCreateView(Bundle) with
 * setContentView(layout) and looks views up with findViewById / getContentView; prefs are the
 * app's preferences, ready when onCreateView(Bundle) runs.
 */
public class BaseFragment extends Fragment {
    protected LayoutInflater inflater;
    protected SharedPreferences prefs;
    private View contentView;
    private ViewGroup container;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        prefs = PrefsUtils.getPrefs(getActivity());
        onCreateView(savedInstanceState);
        return contentView;
    }

    protected void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        container = null;
        inflater = null;
    }

    /**
     * Valid only between onCreateView and onDestroyView, since inflater is null outside that span.
     * Inflating with attachToRoot false leaves adding the view to the fragment manager.
     */
    public void setContentView(int layoutResID) {
        setContentView(inflater.inflate(layoutResID, container, false));
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Returns null instead of failing when no content view is set.
     */
    public View findViewById(int id) {
        return contentView != null ? contentView.findViewById(id) : null;
    }
}
