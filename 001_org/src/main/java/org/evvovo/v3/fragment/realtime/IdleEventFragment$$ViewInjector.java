/*
 * ButterKnife binder for IdleEventFragment. inject finds the number text and the text switcher by
 * id, and reset nulls them.
 */
package org.evvovo.v3.fragment.realtime;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class IdleEventFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final IdleEventFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.switcher, "field 'mSwitcher'");
    // The switcher is only stored here; IdleEventFragment sets its factory and animations later.
    target.mSwitcher = (TextSwitcher) view;
  }

  public static void reset(IdleEventFragment target) {
    target.num = null;
    target.mSwitcher = null;
  }
}
