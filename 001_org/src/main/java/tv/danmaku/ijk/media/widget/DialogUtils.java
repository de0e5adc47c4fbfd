/*
 * Creates AlertDialog builders whose context is wrapped in a dialog theme chosen from the API
 * level and the horizontal flag.
 */
package tv.danmaku.ijk.media.widget;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;

public class DialogUtils {

    public static AlertDialog.Builder getAlertDialog(Context context, boolean ishorizontal){

        return new AlertDialog.Builder(new ContextThemeWrapper (context, getDialogTheme(ishorizontal)));
    }

    /**
     * Builds the same themed AlertDialog.Builder as getAlertDialog; no progress widget is added
     * here.
     */
    public static AlertDialog.Builder getProgressDialog(Context context, boolean ishorizontal){

        return new AlertDialog.Builder(new ContextThemeWrapper (context, getDialogTheme(ishorizontal)));
    }

    /**
     * On API 11 or later, true picks Holo Light Dialog and false picks Holo Dialog; below 11, both
     * values get Theme_Dialog.
     */
    @TargetApi(11)
    public static int getDialogTheme(boolean ishorizontal){
        if (Build.VERSION.SDK_INT >= 11){
            if (ishorizontal){
                return android.R.style.Theme_Holo_Light_Dialog;
            }else{
                return android.R.style.Theme_Holo_Dialog;
            }
        }else{
            return android.R.style.Theme_Dialog;
        }
    }
}
