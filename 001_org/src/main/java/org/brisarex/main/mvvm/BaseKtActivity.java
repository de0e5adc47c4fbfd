package org.brisarex.main.mvvm;

import androidx.viewbinding.ViewBinding;

/**
 * The base of the Kotlin screens; the same as {@link BaseActivity}.
 */
public abstract class BaseKtActivity<VB extends ViewBinding> extends BaseActivity<VB> {
}
