package org.evvovo.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain screen base of the app (the scheme / deep-link entry SchemeActivity extends it): an
 * AppCompatActivity that sets its own content view.
 */
public class BaseActivity extends AppCompatActivity {
}
