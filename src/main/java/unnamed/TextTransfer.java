/*
 * Gives the user two ways to take text out of the app: copy makes it the primary clip on the
 * system clipboard, and share starts an ACTION_SEND chooser. Both use the app name as the clip
 * label or the chooser title.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.ralviza.jadwalsholat.R;

/**
 * Puts a text on the clipboard, or hands it to another app through the share sheet.
 */
public class TextTransfer {

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is only the app name; the copied content is the text argument alone.
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
    }

    public static void share(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the intent in createChooser shows the picker every time instead of reusing a
        // default target app.
        context.startActivity(Intent.createChooser(send, context.getString(R.string.app_name)));
    }
}
