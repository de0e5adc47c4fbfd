/*
 * Wires LoginActivity's annotated fields and click handlers to views: the constructor looks up
 * each view under the given root, stores it in the activity's field, and for clickable views
 * attaches a listener that forwards to target.onClick. Seven of those views are also held here so
 * that unbind can later clear their listeners along with every activity field it set, after which
 * a second unbind fails.
 */
package org.melvetor.danmaku.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to detect a repeated call.
     */
    private LoginActivity target;

    /**
     * Kept only so that unbind can detach the listeners set on these views.
     */
    private View view7f09079b;
    private View view7f09079e;
    private View view7f090782;
    private View view7f090785;
    private View view7f0900c3;
    private View view7f090aef;
    private View view7f090266;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing from the layout or the view has the
        // wrong type.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phoneView'", EditText.class);
        target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", EditText.class);
        // Looked up and cast in two steps because the same view also gets a click listener.
        view = Utils.findRequiredView(source, R.id.phonelogin_layout, "field 'phoneLoginLl' and method 'onClick'");
        target.phoneLoginLl = Utils.castView(view, R.id.phonelogin_layout, "field 'phoneLoginLl'", LinearLayout.class);
        view7f09079b = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap on login sends only one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.phonenumber_delete, "field 'phoneDeleteView' and method 'onClick'");
        target.phoneDeleteView = Utils.castView(view, R.id.phonenumber_delete, "field 'phoneDeleteView'", ImageView.class);
        view7f09079e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.password_delete, "field 'passwordDeleteView' and method 'onClick'");
        target.passwordDeleteView = Utils.castView(view, R.id.password_delete, "field 'passwordDeleteView'", ImageView.class);
        view7f090782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.password_view, "field 'passwordViewView' and method 'onClick'");
        target.passwordViewView = Utils.castView(view, R.id.password_view, "field 'passwordViewView'", ImageView.class);
        view7f090785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views used only for display need just the typed lookup.
        target.tvAppname = Utils.findRequiredViewAsType(source, R.id.appname, "field 'tvAppname'", TextView.class);
        target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
        target.pwLl = Utils.findRequiredViewAsType(source, R.id.pw_ll, "field 'pwLl'", LinearLayout.class);
        target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
        // The back, sign-up and forget-password views have no field; only their listeners are set.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
        view7f0900c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_signin, "method 'onClick'");
        view7f090aef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_psw, "method 'onClick'");
        view7f090266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields so the activity no longer refers to its views.
        target.scrollview = null;
        target.phoneView = null;
        target.passwordView = null;
        target.phoneLoginLl = null;
        target.phoneDeleteView = null;
        target.passwordDeleteView = null;
        target.passwordViewView = null;
        target.tvAppname = null;
        target.phoneLl = null;
        target.pwLl = null;
        target.mTvAgreement = null;

        // Removing the listeners drops the anonymous classes, each of which holds the target
        // activity.
        view7f09079b.setOnClickListener(null);
        view7f09079b = null;
        view7f09079e.setOnClickListener(null);
        view7f09079e = null;
        view7f090782.setOnClickListener(null);
        view7f090782 = null;
        view7f090785.setOnClickListener(null);
        view7f090785 = null;
        view7f0900c3.setOnClickListener(null);
        view7f0900c3 = null;
        view7f090aef.setOnClickListener(null);
        view7f090aef = null;
        view7f090266.setOnClickListener(null);
        view7f090266 = null;
    }
}
