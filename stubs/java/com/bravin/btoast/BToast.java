// Stand-in for com.bravin.btoast.BToast (JitPack library, not served here); shows plain android.widget.Toast.
package com.bravin.btoast;

import android.app.Application;
import android.content.Context;
import android.util.SparseArray;
import android.widget.Toast;

/**
 * Toasts built as BToast.normal(context).text(..).tag(..).show(). A toast with a tag replaces
 * (cancels) the toast shown earlier with the same tag.
 */
public class BToast {

    private static Context appContext;
    private static final SparseArray<Toast> TAGGED = new SparseArray<>();

    /** Optional: toasts then use the application context instead of the caller's. */
    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    public static ToastDesc normal(Context context) {
        return new ToastDesc(appContext != null ? appContext : context);
    }

    public static class ToastDesc {
        private final Context context;
        private CharSequence text;
        private Integer tag;

        ToastDesc(Context context) {
            this.context = context;
        }

        public ToastDesc text(int textRes) {
            this.text = context.getText(textRes);
            return this;
        }

        public ToastDesc text(CharSequence text) {
            this.text = text;
            return this;
        }

        public ToastDesc tag(int tag) {
            this.tag = tag;
            return this;
        }

        public void show() {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            if (tag != null) {
                Toast previous = TAGGED.get(tag);
                if (previous != null) {
                    previous.cancel();
                }
                TAGGED.put(tag, toast);
            }
            toast.show();
        }
    }
}
