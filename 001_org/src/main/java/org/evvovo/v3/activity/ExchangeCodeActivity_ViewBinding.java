/*
 * Looks up the code input and confirm button in the activity's window and assigns them to the
 * activity's fields, failing if either view is absent or has another type; unbind clears both
 * fields.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class ExchangeCodeActivity_ViewBinding implements Unbinder {
    private ExchangeCodeActivity target;

    @UiThread
    public ExchangeCodeActivity_ViewBinding(ExchangeCodeActivity target) {
        // Uses the decor view as the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeCodeActivity_ViewBinding(ExchangeCodeActivity target, View source) {
        this.target = target;

        target.mInputView = Utils.findRequiredViewAsType(source, R.id.exchange_input, "field 'mInputView'", EditText.class);
        target.mOkView = Utils.findRequiredViewAsType(source, R.id.exchange_ok, "field 'mOkView'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeCodeActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputView = null;
        target.mOkView = null;
    }
}
