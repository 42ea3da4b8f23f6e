/*
 * Inflates the adsfr layout and keeps its WebView and banner LinearLayout in fields; the fragment
 * itself loads nothing into either view.
 */
package pnd.app2.vault5;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import pnd.app.vault_pro.R;

public class AdsFragment extends Fragment {
    LinearLayout adslayout;
    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.adsfr, container, false);
        webView = (WebView) view.findViewById(R.id.webView1);
        webView.setHorizontalScrollBarEnabled(false);
        adslayout = (LinearLayout) view.findViewById(R.id.adsbanner);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
}
