/*
 * Inflates or wraps the danmu report window layout and exposes its two text views as final fields.
 * Both inflate overloads end in bind. bind looks up each required child under the root and either
 * builds the binding or throws an error that names the first id it could not find.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

/**
 * The binding class for the danmu_report_window.xml layout file.<br></br>
 */
@SuppressWarnings("all")
public final class DanmuReportWindowBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llReport;

  public final TextView tvStr;

  private DanmuReportWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView llReport,
      @NonNull TextView tvStr) {
    this.rootView = rootView;
    this.llReport = llReport;
    this.tvStr = tvStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DanmuReportWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanmuReportWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes its layout params from it. Attaching happens by
    // hand below, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.danmu_report_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanmuReportWindowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the view being sought. If
    // ll_report exists but tv_str does not, the message carries the resource name of tv_str.
    missingId: {
      id = R.id.ll_report;
      TextView llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.tv_str;
      TextView tvStr = ViewBindings.findChildViewById(rootView, id);
      if (tvStr == null) {
        break missingId;
      }

      return new DanmuReportWindowBinding((LinearLayout) rootView, llReport, tvStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
