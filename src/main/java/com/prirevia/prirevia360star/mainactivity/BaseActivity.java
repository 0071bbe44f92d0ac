/*
 * Shared base activity that gives subclasses a loading dialog and simple alert dialogs, whose
 * labels are fields set in onCreate. onCreate must run first: it reads the application object,
 * replaces the labels through Prirevia360StarPM.gt when the device language isn't Chinese, and
 * builds loadingView, which the loading methods then use. The show, hide and update methods may be
 * called from any thread. Each touches the dialog on the UI thread, either directly when
 * isMainThread is true or through runOnUiThread.
 */
package com.prirevia.prirevia360star.mainactivity;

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
    // 加载对话框
    public Loading_view loadingView;
    /**
     * Cast in onCreate, so the app's Application class must be CustomApplication or the cast
     * throws ClassCastException.
     */
    private CustomApplication myapp;
    /**
     * Default loading label; showLoading() sets it and hideLoading() writes it back into
     * tv_load_dialog.
     */
    public String JiaZaiZhong = "加载中...";
    /**
     * Title of both showAlertDialog variants.
     */
    public String TiShi = "提示";
    /**
     * Label of their positive button.
     */
    public String QueDing = "确认";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取当前应用的Application对象
        myapp = (CustomApplication) getApplication();

        // Only the language code is compared, so zh_CN and zh_TW both give "zh" and keep the
        // labels, while en_US gives "en" and triggers the replacement.
        String language = getResources().getConfiguration().locale.getLanguage();

        String targetLanguage = new Locale("zh").getLanguage();

        // For any other language the three labels are replaced through Prirevia360StarPM.gt. This
        // happens once per onCreate, before any dialog uses them.
        if (!language.equals(targetLanguage)) {
            JiaZaiZhong = myapp.Prirevia360StarPM.gt(JiaZaiZhong);
            TiShi = myapp.Prirevia360StarPM.gt(TiShi);
            QueDing = myapp.Prirevia360StarPM.gt(QueDing);
        }

        // Built after the labels are final. The loading methods rely on it, so they can't be used
        // before onCreate.
        loadingView = new Loading_view(this, R.style.CustomDialog);
    }

    /**
     * Always goes through runOnUiThread and only changes the label, without showing the dialog. A
     * later showLoading() overwrites the text.
     */
    public void loadingUpdateText(final String finaltxt){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView textView = (TextView) loadingView.findViewById(R.id.tv_load_dialog);
                textView.setText(finaltxt);
            }
        });
    }

    public boolean isMainThread() {
        // Compares thread ids, so this is true only on the main Looper's thread.
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }


    /**
     * Resets the label to JiaZaiZhong on every show, so text left by loadingUpdateText or
     * showLoading(String) doesn't carry over. Exceptions are caught and ignored.
     */
    public void showLoading() {
        if (isMainThread()) {
            try {
                loadingView.show();
                Log.d("显示load", "showLoading:主线程显示load ");
                TextView textView = (TextView) loadingView.findViewById(R.id.tv_load_dialog);
                textView.setText(JiaZaiZhong);
            }catch (Exception e){}
        } else {
            // Off the main thread the steps are posted, so this method returns before the dialog
            // is visible.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        loadingView.show();
                        TextView textView = (TextView) loadingView.findViewById(R.id.tv_load_dialog);
                        textView.setText(JiaZaiZhong);
                        Log.d("显示load", "showLoading:子线程显示load ");
                    }catch (Exception e){}
                }
            });
        }
    }

    /**
     * Same steps with caller text, which stays until hideLoading restores the default.
     */
    public void showLoading(String finaltxt) {
        if (isMainThread()) {
            try {
                loadingView.show();
                TextView textView = (TextView) loadingView.findViewById(R.id.tv_load_dialog);
                textView.setText(finaltxt);
            }catch (Exception e){}
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        loadingView.show();
                        TextView textView = (TextView) loadingView.findViewById(R.id.tv_load_dialog);
                        textView.setText(finaltxt);
                    }catch (Exception e){}
                }
            });
        }
    }

    public void hideLoading() {
        if (isMainThread()) {
            try {
                // Dismisses only when the activity isn't finishing and the dialog exists and is
                // showing; the label is reset only in that case.
                if(!isFinishing() && loadingView!=null && loadingView.isShowing())
                {
                    loadingView.dismiss();
                    TextView textView = (TextView) loadingView.findViewById(R.id.tv_load_dialog);
                    textView.setText(JiaZaiZhong);
                }
            }catch (Exception e){}
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(!isFinishing() && loadingView!=null && loadingView.isShowing())
                        {
                            loadingView.dismiss();
                        }
                    }catch (Exception e){}
                    // In this branch the label is reset even when no dismiss happened.
                    TextView textView = (TextView) loadingView.findViewById(R.id.tv_load_dialog);
                    textView.setText(JiaZaiZhong);
                }
            });
        }

    }

    public void showAlertDialog(String message) {
        // The empty listener still closes the dialog, because AlertDialog buttons dismiss on
        // click.
        new AlertDialog.Builder(this)
                .setTitle(TiShi)
                .setMessage(message)
                .setPositiveButton(QueDing, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create()
                .show();
    }

    /**
     * The dialog is not cancelable. QueDing only closes it, and onDismiss calls the listener once,
     * with which = 0.
     */
    public void showAlertDialog(String message,final DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this)
                .setTitle(TiShi)
                .setMessage(message)
                .setPositiveButton(QueDing,null)
                .setCancelable(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // A null listener is allowed; the dialog then just closes.
                        if(onClickListener != null) onClickListener.onClick(dialog,0);
                    }
                })
                .create()
                .show();
    }
}
