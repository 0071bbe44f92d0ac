/*
 * Reuses the base voice-intercom fragment for the 360 host. The constructor chooses the layout and
 * id prefix, onCreateView exposes the base labels under star360YY names, and the overrides send
 * loading, connection and status lookups to Star360Activity and the 360 protocol and socket
 * managers. The host activity must be a Star360Activity, or every cast here fails.
 */
package com.prirevia.prirevia360star.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirevia.anywhere.R;
import com.prirevia.anywhere.fragment.AnywhereYYFragment;
import com.prirevia.prirevia360star.mainactivity.Star360Activity;
import com.prirevia.prirevia360star.tool.ProtocolManager;

/**
 * Voice intercom settings of the 360 camera: the AnywhereYYFragment screen with the star360YY ids,
 * Star360Activity as host and app.Prirevia360StarPM.
 */
public class Star360YYFragment extends AnywhereYYFragment {
    public TextView star360YYLblShangChuanFangShiShouGongCertificate;
    public TextView star360YYLblShangChuanFangShiShouGongDeviceID;

    /**
     * Set in the constructor so that the layout and id prefix already hold when the base class's
     * onCreateView runs.
     */
    public Star360YYFragment() {
        layout = R.layout.star360_fragment_star360_yy;
        idPrefix = "star360YY";
    }

    /**
     * A base fragment is built only to borrow its argument Bundle, so both classes put param1 and
     * param2 under the same keys.
     */
    public static Star360YYFragment newInstance(String param1, String param2) {
        Star360YYFragment fragment = new Star360YYFragment();
        fragment.setArguments(AnywhereYYFragment.newInstance(param1, param2).getArguments());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Copied after super.onCreateView returns, so they take the labels that the base view
        // setup assigned.
        star360YYLblShangChuanFangShiShouGongCertificate = anywhereYYLblShangChuanFangShiShouGongCertificate;
        star360YYLblShangChuanFangShiShouGongDeviceID = anywhereYYLblShangChuanFangShiShouGongDeviceID;
        return view;
    }

    @Override
    public void showParentLoading() {
        ((Star360Activity) mActivity).showLoading();
    }

    @Override
    public void hideParentLoading() {
        ((Star360Activity) mActivity).hideLoading();
    }

    /**
     * The covariant return type gives base code the 360 protocol manager without a cast.
     */
    @Override
    protected ProtocolManager pm() {
        return app.Prirevia360StarPM;
    }

    /**
     * Reads the 360 socket manager's isConnect flag, not the one belonging to the anywhere
     * cameras.
     */
    @Override
    protected boolean wsConnected() {
        return app.Prirevia360StarWSM.isConnect;
    }

    @Override
    protected boolean hostNotCloseWS() {
        return ((Star360Activity) mActivity).notCloseWS;
    }

    @Override
    protected View hostYYStateInfo() {
        return ((Star360Activity) mActivity).star360MainLblYYStateInfo;
    }

    @Override
    protected TextView hostYYInfo() {
        return ((Star360Activity) mActivity).star360MainLblYYInfo;
    }
}
