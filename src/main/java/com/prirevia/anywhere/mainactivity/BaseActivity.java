/*
 * Base activity that gives subclasses a shared loading dialog and two alert dialogs. Their title,
 * button and loading text start as Chinese defaults and are passed through myapp.PM.gt when the
 * system language is not Chinese. The loading helpers check isMainThread: on the UI thread they
 * act at once, otherwise they post the same work through runOnUiThread. The dialog and the
 * localized strings exist only after onCreate, so subclasses must call super.onCreate before using
 * them.
 */
package com.prirevia.anywhere.mainactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.otherview.Loading_view;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    public Loading_view loadingView;
    private CustomApplication myapp;


    /**
     * Public, mutable defaults; onCreate overwrites them once for non-Chinese locales, and
     * hideLoading puts the dialog text back to JiaZaiZhong.
     */
    public String JiaZaiZhong = "加载中...";
    public String TiShi = "提示";
    public String QueDing = "确认";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myapp = (CustomApplication) getApplication();


        Locale sysLocal = getResources().getConfiguration().locale;
        // Compares language codes only: en_US gives en and the strings are replaced, while zh_CN
        // and zh_TW both give zh and keep the defaults.
        if (!sysLocal.getLanguage().equals(new Locale("zh").getLanguage())) {
            JiaZaiZhong = myapp.PM.gt(JiaZaiZhong);
            TiShi = myapp.PM.gt(TiShi);
            QueDing = myapp.PM.gt(QueDing);
        }

        loadingView = new Loading_view(this, R.style.CustomDialog);
    }

    /**
     * Always posts, even from the UI thread, so the text changes after the current UI work; it
     * does not check whether the dialog is showing.
     */
    public void loadingUpdateText(final String finaltxt) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                TextView tv = (TextView) loadingView.findViewById(R.id.tv_load_dialog);
                tv.setText(finaltxt);


            }
        });
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    public void showLoading() {
        if (isMainThread()) {
            try {
                // Showing is skipped while the activity is finishing or the dialog is already up,
                // so a repeated call does not reset the text; any exception from show is
                // swallowed.
                if (!isFinishing() && loadingView != null && !loadingView.isShowing()) {
                    loadingView.show();
                    TextView tv = (TextView) loadingView.findViewById(R.id.tv_load_dialog);
                    tv.setText(JiaZaiZhong);

                }
            } catch (Exception e) {

            }
            Log.d("显示load", "showLoading:主线程显示load ");
            return;

        }

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (!isFinishing() && loadingView != null && !loadingView.isShowing()) {
                        loadingView.show();
                        TextView tv = (TextView) loadingView.findViewById(R.id.tv_load_dialog);
                        tv.setText(JiaZaiZhong);

                    }
                } catch (Exception e) {

                }
                Log.d("显示load", "showLoading:子线程显示load ");

            }
        });
    }

    /**
     * Same guards as showLoading(), but with caller text, which is applied only if the dialog was
     * not already showing; loadingUpdateText changes it while visible.
     */
    public void showLoading(final String finaltxt) {
        if (isMainThread()) {
            try {
                if (!isFinishing() && loadingView != null && !loadingView.isShowing()) {
                    loadingView.show();
                    TextView tv = (TextView) loadingView.findViewById(R.id.tv_load_dialog);
                    tv.setText(finaltxt);

                }
            } catch (Exception e) {

            }
            return;
        }

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (!isFinishing() && loadingView != null && !loadingView.isShowing()) {
                        loadingView.show();
                        TextView tv = (TextView) loadingView.findViewById(R.id.tv_load_dialog);
                        tv.setText(finaltxt);

                    }
                } catch (Exception e) {

                }
            }
        });
    }

    public void hideLoading() {
        if (isMainThread()) {
            try {

                // After dismissing, the text goes back to JiaZaiZhong so the next plain
                // showLoading starts from the default.
                if (!isFinishing() && loadingView != null && loadingView.isShowing()) {
                    loadingView.dismiss();
                    TextView tv = (TextView) loadingView.findViewById(R.id.tv_load_dialog);

                    tv.setText(JiaZaiZhong);
                }

            } catch (Exception e) {

            }
            return;
        }

        // From a worker thread the dismiss is guarded as above, but the text reset runs on every
        // call, whether or not the dialog was showing.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (!isFinishing() && loadingView != null && loadingView.isShowing()) {
                        loadingView.dismiss();

                    }
                } catch (Exception e) {

                }
                TextView tv = (TextView) loadingView.findViewById(R.id.tv_load_dialog);
                tv.setText(JiaZaiZhong);

            }
        });
    }

    /**
     * The positive button's listener is empty, so pressing it only closes the dialog; unlike the
     * overload below, this dialog stays cancelable.
     */
    public void showAlertDialog(String content) {
        new AlertDialog.Builder(this).setTitle(TiShi).setMessage(content).setPositiveButton(QueDing, new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }


    /**
     * Not cancelable. The confirm button only closes the dialog; the listener is called once, from
     * onDismiss, with which = 0.
     */
    public void showAlertDialog(String content, final DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this).setTitle(TiShi).setMessage(content).
                setPositiveButton(QueDing, null)
                .setCancelable(false).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        // A null listener is allowed; the dialog then just closes.
                        if (onClickListener != null) {
                            onClickListener.onClick(dialog, 0);
                        }

                    }
                })
                .create().
                show();
    }

}
