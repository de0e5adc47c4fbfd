/*
 * Binds LoginActivity's eight view fields to views looked up by id in the given source, and reset
 * sets the same eight fields back to null. LoginActivity calls ButterKnife.inject, which runs
 * inject here. findRequiredView fails with the quoted field name if a layout lacks one of these
 * ids.
 */
package org.melvetor.danmaku.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class LoginActivity$$ViewInjector
{
	/**
	 * The casts to TextView and EditText must match the field types declared in LoginActivity.
	 */
	public static void inject(ButterKnife.Finder finder, LoginActivity target, Object source)
	{
		target.weiboLoginButton = finder.findRequiredView(source, R.id.weibologin, "field 'weiboLoginButton'");
		target.qqLoginButton = finder.findRequiredView(source, R.id.qqlogin, "field 'qqLoginButton'");
		target.weixinLoginButton = finder.findRequiredView(source, R.id.weixinlogin, "field 'weixinLoginButton'");
		target.signinView = ((TextView)finder.findRequiredView(source, R.id.tv_signin, "field 'signinView'"));
		target.phoneView = ((EditText)finder.findRequiredView(source, R.id.phonenumber, "field 'phoneView'"));
		target.passwordView = ((EditText)finder.findRequiredView(source, R.id.password, "field 'passwordView'"));
		target.phoneLoginButton = finder.findRequiredView(source, R.id.phonelogin, "field 'phoneLoginButton'");
		target.forgetPsw = ((TextView)finder.findRequiredView(source, R.id.forget_psw, "field 'forgetPsw'"));
	}

	/**
	 * Clears every field that inject set, so the activity no longer holds the views.
	 */
	public static void reset(LoginActivity target)
	{
		target.weiboLoginButton = null;
		target.qqLoginButton = null;
		target.weixinLoginButton = null;
		target.signinView = null;
		target.phoneView = null;
		target.passwordView = null;
		target.phoneLoginButton = null;
		target.forgetPsw = null;
	}
}
