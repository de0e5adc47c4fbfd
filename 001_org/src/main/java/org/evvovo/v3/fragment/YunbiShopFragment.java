package org.evvovo.v3.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.user.UserSp;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.view.ProgressWebView;

/**
 * The coin shop tab of ShopActivity (and the page of YunbiShopActivity): the store page of the user
 * service, signed and with the user token, as MoreActivity opens "yunbimarket".
 */
public class YunbiShopFragment extends Fragment {
    public ProgressWebView mWebView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        // This binds mWebView from the layout, so it must come before loadUrl.
        unbinder = new YunbiShopFragment_ViewBinding(this, view);
        String url = ServiceHostManager.getInstall().getUser_service() + "/v3/store/index?stype=1";
        // The user token is appended after signing, so it is not part of the signed URL.
        mWebView.loadUrl(Utils.signUrl(url) + "&_u=" + UserSp.getInstance().getEntity()._u);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bound view references of the destroyed layout.
        unbinder.unbind();
    }
}
